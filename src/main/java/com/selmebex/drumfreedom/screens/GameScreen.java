/*
 * Runs the drum game screen: each frame it advances the ControlPanel's slide animation, then draws
 * the background, the Drumset and the panel through one SpriteBatch under the World camera.
 * Touches are mapped to world coordinates and offered to the panel first; only those the panel
 * does not claim reach the Drumset. Panel buttons call ButtonListener objects that drive the
 * Drumset and lock or select other buttons through ControlPanel.gameScreen. resize rebuilds the
 * camera, fits the background to it and lays the panel against the background's top edge.
 */
package com.selmebex.drumfreedom.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.selmebex.drumfreedom.DrumGame;
import com.selmebex.drumfreedom.GameAssets;
import com.selmebex.drumfreedom.sprite.BackgroundSprite;
import com.selmebex.drumfreedom.sprite.Drumset;

public final class GameScreen implements InputProcessor, Screen {
	DrumGame game;

	private World world;

	private SpriteBatch batch;

	private TextureAtlas atlas;

	private BackgroundSprite background = null;

	public Drumset drumset;

	ControlPanel controls;

	private Vector3 touchPoint = new Vector3();

	public GameScreen(DrumGame game) {
		this.game = game;
		world = new World();

		world.camera.a();
		world.centerCamera();
		
		batch = new SpriteBatch();

		if (!game.assets.b("data/atlas/realdrum.pack")) {
			game.assets.b("data/atlas/realdrum.pack", TextureAtlas.class);
			game.assets.a();
		}

		atlas = game.assets.a("data/atlas/realdrum.pack", TextureAtlas.class);

		// GameAssets.atlas and GameAssets.skin are static fields, so each new GameScreen reassigns
		// them for every other reader.
		GameAssets.atlas = atlas;
		
		// The Drumset must exist before the ControlPanel, whose constructor locks stopButton when
		// drumset.getCurrentFile() is null.
		drumset = new FinishAwareDrumset(this, atlas);

		GameAssets.skin = new Skin(atlas);
		
		NinePatch patch = atlas.d("background");
		background = new BackgroundSprite(patch);
		
		controls = new ControlPanel();
		// 416 is the 480 world height minus the 64 panel height, which is the open position at the
		// top; layout in resize later replaces it with a position derived from the background.
		controls.setPosition(0, 416);
	}

	@Override
	public final void a() {
		Gdx.d.setInputProcessor(this);
	}

	@Override
	public final void render(float delta) {
		Gdx.g.glClearColor(0, 0, 0, 1);
		Gdx.g.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// Setup the camera projection matrices
		batch.a(world.camera.f);

		controls.update(delta);
		batch.b();

		// Draw order sets the layering: the background first, the Drumset over it, and the panel
		// last on top of both.
		background.draw(batch);
		drumset.draw(batch);
		controls.draw(batch);
		batch.c();
	}

	@Override
	public final void resize(int width, int height) {
		// camera.j and camera.k hold the new size only for this first a() call; updateViewport
		// then overwrites both with the Viewport's values, and those are what the background and
		// panel read below.
		world.camera.j = width;
		world.camera.k = height;
		world.camera.a();
		world.camera.updateViewport();
		world.centerCamera();

		float viewportWidth = world.viewport.getViewportWidth();
		float viewportHeight = world.viewport.getViewportHeight();
		float worldWidth = world.viewport.getWorldWidth();
		float worldHeight = world.viewport.getWorldHeight();
		float camViewportWidth = world.camera.j;
		float camViewportHeight = world.camera.k;
		
		// If the Viewport reports 960 by 480 against the 800 by 480 world, the background becomes
		// 960 by 480 at x = (800 - 960) / 2 = -80, y = 0, overhanging both world edges by 80.
		background.setSize(camViewportWidth, camViewportHeight);
		background.setPosition((worldWidth - camViewportWidth) / 2,
				(worldHeight - camViewportHeight) / 2);

		controls.layout();
	}

	@Override
	public final void b() {
	}

	@Override
	public final void c() {
	}

	@Override
	public final void d() {
	}
	
	
	
	@Override
	public final boolean keyTyped(final char character) {
		return false;
	}

	@Override
	public final boolean a(final int keycode) {
		boolean result = false;

		// Escape and back are always consumed here, so the Drumset never sees them; other keys
		// return whatever drumset.triggerNote reports.
		if (keycode == Keys.ESCAPE || keycode == Keys.BACK) {
			// Escape / back keys toggle the control panel
			if (controls.open) {
				controls.collapse();
			} else {
				controls.expand();
			}

			result = true;
		} else {
			result = drumset.triggerNote(keycode);
		}

		return result;
	}

	@Override
	public final boolean b(final int keycode) {
		return false;
	}

	@Override
	public final boolean a(final int x, final int y, final int pointer,
			final int button) {
		// touchPoint is one shared field reused by all three touch handlers, and it is passed to
		// world.toWorldCoords before its x and y are read.
		touchPoint.a(x, y, 0);
		world.toWorldCoords(touchPoint);

		// First test control panel
		if (!controls.hitButton(touchPoint.x, touchPoint.y)) {
			// A touch the panel claims returns true without reaching the Drumset; otherwise the
			// result is whatever drumset.touchDown reports.
			return drumset.touchDown(touchPoint.x, touchPoint.y);
		}

		return true;
	}

	@Override
	public final boolean b(final int x, final int y, final int pointer,
			final int button) {
		touchPoint.a(x, y, 0);
		world.toWorldCoords(touchPoint);

		// releaseButton releases the panel buttons and may fire their listeners, so it must run
		// exactly once per touch-up.
		if (!controls.releaseButton(touchPoint.x, touchPoint.y)) {
			drumset.touchUp(touchPoint.x, touchPoint.y);
		}

		return true;
	}

	@Override
	public final boolean touchDragged(final int x, final int y, final int pointer) {
		touchPoint.a(x, y, 0);
		world.toWorldCoords(touchPoint);

		drumset.touchDragged(touchPoint.x, touchPoint.y);

		return true;
	}

	/**
	 * Holds the button row, its tinted background strip and the arrow toggle, and slides the row
	 * between an open position inside the background's top edge and a closed one just above it.
	 */
	final class ControlPanel {
		final GameScreen gameScreen = GameScreen.this;

		public float panelX = 0f, panelY = 0f;
		/**
		 * open decides whether hitButton and releaseButton test the button row; the arrow button
		 * is tested either way.
		 */
		boolean open = true;

		/**
		 * ArrangeAction stores stopButton's lock state here on entering setup; ArrangeAction,
		 * SaveLayoutAction and StopAction's recording branch restore stopButton from it.
		 */
		boolean stopWasLocked = false;
		
		PlayPauseButton playPauseButton;
		private ArrowButton arrowButton;
		LockableButton stopButton;
		private LockableButton exitButton;
		LockableButton arrangeButton;
		LockableButton saveButton;
		LockableButton menuButton;
		LockableButton recordButton;

		private NinePatch buttonBackground;

		private final Vector2 position = new Vector2();
		private final Vector2 targetPosition = new Vector2();
		private Array<LockableButton> buttons;
		private float animProgress = 1f;
		private float panelWidth;
		private float panelHeight;
		
		public ControlPanel() {
			playPauseButton = new PlayPauseButton(atlas.c("play"),
					atlas.c("pause"));
			arrowButton = new ArrowButton(atlas.c("arrow"));
			stopButton = new LockableButton(atlas.c("stop"));
			exitButton = new LockableButton(atlas.c("exit"));
			arrangeButton = new LockableButton(atlas.c("arrange"));
			saveButton = new LockableButton(atlas.c("diskette"));
			menuButton = new LockableButton(atlas.c("menu"));
			recordButton = new LockableButton(atlas.c("record"));
			
			Color tint = new Color(Color.g);
			tint.s = 0.3f;
			buttonBackground = new NinePatch(atlas.d("buttonback"),
					tint);
			open = true;
			
			/* Register buttons */
			playPauseButton.setListener(new PlayAction(this));
			// stopButton saves a recording, or else stops playback; arrangeButton toggles setup,
			// and saveButton leaves it and saves the layout.
			stopButton.setListener(new StopAction(this));
			arrangeButton.setListener(new ArrangeAction(this));
			saveButton.setListener(new SaveLayoutAction(this));
			menuButton.setListener(new MenuAction(this));
			exitButton.setListener(new ExitHandler(this));
			recordButton.setListener(new RecordStartListener(this));
			arrowButton.setListener(new PanelToggleListener(this));

			// This list order is the left-to-right order that setPosition lays the buttons out in;
			// the arrow button stays out of it and is drawn and tested on its own.
			buttons = new Array<LockableButton>();
			buttons.a(playPauseButton);
			buttons.a(stopButton);
			buttons.a(recordButton);
			buttons.a(arrangeButton);
			buttons.a(saveButton);
			buttons.a(menuButton);
			buttons.a(exitButton);

			// Default button state
			stopButton.setLocked(drumset.getCurrentFile() == null);
			// saveButton stays locked until ArrangeAction unlocks it on entering setup.
			saveButton.setLocked(true);

			// Set panel position
			setPosition(0f, 0f);
			
			// Default panel size
			this.panelWidth = 800f;
			this.panelHeight = 64f;
		}

		public final void returnToMenu() {
			// The track screen is created once and reused on later returns.
			if (game.trackSelectScreen == null) {
				game.trackSelectScreen = new TrackSelectScreen(game);
			}

			game.setScreen(game.trackSelectScreen);

			game.tickAd();
		}
		
		public final void draw(SpriteBatch batch) {
			buttonBackground.draw(batch, panelX, panelY, panelWidth, panelHeight);
			
			arrowButton.draw(batch);
			
			for (LockableButton btn : buttons) {
				btn.draw(batch);
			}
		}
		
		public final void update(float deltaTime) {
			arrowButton.update(deltaTime);
			
			// update adds deltaTime to animProgress, passes it with targetPosition to position.a
			// and moves the panel to the result; this stops once animProgress exceeds 1, until
			// expand or collapse resets it.
			if (animProgress <= 1f) {
				// Position positioning animation
				animProgress += deltaTime;
				position.a(targetPosition, animProgress);
				setPosition(position.x, position.y);
			}
		}

		public final boolean hitButton(float worldX, float worldY) {
			boolean result = false;
			// The arrow is tested first and responds even when the panel is closed; within the
			// row, the first button whose press succeeds wins, and locked buttons never succeed.
			if (arrowButton.press(worldX, worldY)) {
				result = true;
			} else if (open) {
				for (LockableButton btn : buttons) {
					if (btn.press(worldX, worldY)) {
						result = true;
						break;
					}
				}
			}

			return result;
		}

		public final void collapse() {
			arrowButton.rotateTo(0f);
			// Closing targets y at the background's top edge, so the row slides to just above it;
			// with the background at y 0 and height 480, the target is 480, against 416 for
			// expand.
			targetPosition.a(panelX, background.getY() + background.getHeight());
			position.a(panelX, panelY);
			animProgress = 0f;
			open = false;
		}

		public final boolean releaseButton(float worldX, float worldY) {
			boolean result = false;
			if (arrowButton.release(worldX, worldY)) {
				result = true;
			} else if (open) {
				// Unlike hitButton there is no break: every unlocked button gets release, so each
				// one clears its pressed flag, and the result is true if any release landed inside
				// a button.
				for (LockableButton btn : buttons) {
					if (btn.release(worldX, worldY)) {
						result = true;
					}
				}
			}

			return result;
		}

		public final void layout() {
			// Reposition buttons
			panelWidth = world.camera.j;
			arrowButton.setPosition(background.getX() + background.getWidth()
					- 50f, background.getY()
					+ background.getHeight() - 50f);

			float ph = this.panelHeight;
			float px = (world.viewport.getWorldWidth() - world.camera.j) / 2f;
			float py = background.getY() + background.getHeight() - ph;
						
			setPosition(px, py);
			
			if (open) {
				expand();
			} else {
				collapse();
			}

			// expand or collapse has just set animProgress to 0; resetting it to 1 here stops
			// update from animating, so the row stays at px, py.
			animProgress = 1f;
		}

		public final void setPosition(float x, float y) {
			panelX = x;
			panelY = y;

			// Layout buttons
			float currX = panelX;
			// Each button's x advances by its faceSprite.d() plus a gap of 3; if every face's d()
			// equals w, the k-th button (counting from 0) lands at panelX + k(w + 3).
			for (LockableButton btn : buttons) {
				btn.setPosition(currX, panelY);
				currX = btn.faceSprite.d() + 3f + currX;
			}
			currX += 3f; // Also make more spacing for exit button
			// exitButton, already placed as the last list entry, moves again to currX, past its
			// own slot plus 3 more, and keeps the y that faceSprite.c() reports; with equal faces
			// w it lands at panelX + 7w + 24.
			exitButton.setPosition(currX, exitButton.faceSprite.c());
		}

		public final void expand() {
			arrowButton.rotateTo(180f);
			open = true;
			// Opening targets the background's top edge minus panelHeight, so the row sits inside
			// the background's top strip; the animation starts from the current panelX, panelY.
			targetPosition.a(panelX,
					background.getY() + background.getHeight()
							- panelHeight);
			position.a(panelX, panelY);
			animProgress = 0f;
		}

		public class LockableButton {
			boolean locked;
			private boolean selected;

			private boolean pressed = false;
			private ButtonListener listener = null;
			private final Rectangle bounds = new Rectangle();
			private Sprite faceSprite = atlas.c("button");
			private Sprite iconSprite;
			
			public LockableButton(Sprite sprite) {
				faceSprite.b(faceSprite.d() * 0.5f, faceSprite.e() * 0.5f);
				this.iconSprite = sprite;
				iconSprite.b(sprite.d() * 0.5f, sprite.e() * 0.5f);
				centerIcon();
			}

			/**
			 * The rectangle is rebuilt on each test from faceSprite.b(), c(), d() and e() as
			 * Rectangle's x, y, width and height, so it follows every move.
			 */
			private boolean hitTest(float worldX, float worldY) {
				bounds.set(faceSprite.b(), faceSprite.c(),
						faceSprite.d(), faceSprite.e());
				return bounds.contains(worldX, worldY);
			}

			public final void setPosition(float x, float y) {
				faceSprite.c(x, y);
				centerIcon();
			}

			public final void draw(SpriteBatch batch) {
				faceSprite.draw(batch);
				iconSprite.draw(batch);
			}

			public void setListener(ButtonListener listener) {
				this.listener = listener;
				
			}
			
			public final void setSelected(boolean selected) {
				if (this.selected != selected) {
					iconSprite.setColor(selected ? Color.d : Color.b);
				}
				
				this.selected = selected;
			}
			
			public final boolean isSelected() {
				return selected;
			}

			/**
			 * Centres the icon on the face and lifts it by 2.4; a 64 by 64 face at (0, 0) with a
			 * 32 by 32 icon puts the icon at (16, 18.4).
			 */
			public final void centerIcon() {
				iconSprite.c(faceSprite.b()
						+ (faceSprite.d() - iconSprite.d()) / 2f,
						faceSprite.c() + (faceSprite.e() - iconSprite.e())
								/ 2f + 2.4f);
			}
			
			public final void setLocked(boolean locked) {
				if (this.locked != locked) {
					faceSprite.setColor(locked ? Color.i : Color.b);
					iconSprite.setColor(locked ? Color.i : Color.b);
				}
				
				this.locked = locked;
			}

			public final boolean press(float worldX,
					float worldY) {
				boolean result = false;
				// A press only marks the button; the listener fires later in release, and only if
				// that release is also inside the bounds.
				if (!locked && hitTest(worldX, worldY)) {
					pressed = true;
					faceSprite.a(0.8f);
					result = true;
				}

				return result;
			}

			public final boolean release(float worldX,
					float worldY) {
				boolean result = false;
				if (!locked) {
					faceSprite.a(1f);
					// A release inside the bounds returns true even without an earlier press,
					// which claims the touch-up; a release outside clears pressed, so a later
					// release cannot fire from a stale press.
					if (hitTest(worldX, worldY)) {
						if (pressed) {
							listener.onClick();
							pressed = false;
						}

						pressed = false;
						result = true;
					} else {
						pressed = false;
					}
				}

				return result;
			}

			
		}

		public final class PlayPauseButton extends LockableButton {
			private Sprite playSprite;
			private Sprite pauseSprite;
			boolean playing = true;
			ButtonListener toggleListener;

			public PlayPauseButton(Sprite playSprite, Sprite pauseSprite) {
				super(playSprite);
				this.playSprite = playSprite;
				this.pauseSprite = pauseSprite;
				// This is the same call LockableButton's constructor makes on the icon, so the two
				// icons match when swapped.
				pauseSprite.b(pauseSprite.d() * 0.5f,
						pauseSprite.e() * 0.5f);

				/* Redirect listener to internal */
				super.setListener(new ToggleActionListener(this));
			}

			/**
			 * Listeners set from outside land in toggleListener, while the constructor's
			 * ToggleActionListener stays as the LockableButton click handler; that is why the
			 * constructor calls super.setListener.
			 */
			@Override
			public final void setListener(ButtonListener listener) {
				this.toggleListener = listener;
			}

			public final void setPlaying(boolean playing) {
				if (this.playing != playing) {
					super.iconSprite = playing ? playSprite : pauseSprite;
				}
				
				this.playing = playing;
				
				centerIcon();
			}
		}

		public final class ArrowButton {
			private Sprite sprite;
			private float targetAngle;
			private float startAngle;
			private boolean pressed = false;
			private ArrowListener listener = null;
			private final Rectangle bounds = new Rectangle();
			private float progress = 0f;
			private boolean locked;

			public ArrowButton(final Sprite sprite) {
				this.sprite = sprite;

				rotateTo(180f);

				sprite.b(sprite.d(), sprite.e());
			}

			private boolean hitTest(final float worldX, final float worldY) {
				bounds.set(sprite.b(), sprite.c(), sprite.d(),
						sprite.e());
				return bounds.contains(worldX, worldY);
			}

			public final void rotateTo(float angle) {
				this.startAngle = sprite.a();
				this.targetAngle = angle;
				this.progress = 0f;
			}

			public final void setPosition(final float x, final float y) {
				sprite.c(x, y);
			}

			public final void draw(final SpriteBatch batch) {
				sprite.draw(batch);
			}

			public final void setListener(final ArrowListener listener) {
				this.listener = listener;
			}

			public final void update(final float deltaTime) {
				if (progress <= 1f) {
					// progress grows by twice deltaTime, so the turn ends once deltaTime sums to
					// 0.5; turning from 0 to 180, progress 0.25 passes 45 to sprite.b, and at 1 or
					// more targetAngle is passed exactly.
					progress += deltaTime * 2;
					sprite.b(progress >= 1f ? targetAngle : (startAngle * (1f - progress))
							+ (targetAngle * progress));
				}
			}

			public final boolean press(final float worldX, final float worldY) {
				boolean result = false;
				if (!locked && hitTest(worldX, worldY)) {
					pressed = true;
					sprite.a(0.8f);
					result = true;
				}

				return result;
			}

			public final boolean release(final float worldX, final float worldY) {
				boolean result = false;
				if (!locked) {
					sprite.a(1f);
					if (hitTest(worldX, worldY)) {
						if (pressed) {
							listener.onClick();
							pressed = false;
						}

						pressed = false;
						result = true;
					} else {
						pressed = false;
					}
				}

				return result;
			}
		}
	}

	/**
	 * An event listener registered on button instances in the UI (ie an
	 * onClick handler)
	 */
	interface ButtonListener {
		public void onClick();
	}

	/**
	 * An event listener registered on arrow instances in the UI (ie an onClick
	 * handler)
	 */
	interface ArrowListener {
		public void onClick();
	}
}
