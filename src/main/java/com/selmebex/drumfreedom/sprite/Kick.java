package com.selmebex.drumfreedom.sprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * Pad hit-tested against a cached rectangle; call updateBounds after every move, or touches land
 * on the old spot.
 */
public class Kick extends DrumPad {

	private Rectangle bounds = new Rectangle();
	private Sound sound;
	
	public Kick(TextureRegion r) {
		super(r);
		float width = r.n();
		float height = r.o();
		sound = Gdx.audio.newSound(Gdx.files.b("data/sounds/drum/kick.ogg"));
		
		b(width, height);
		updateBounds();
	}

	@Override
	public final boolean hitTest(float pointX, float pointY) {
		return bounds.contains(pointX, pointY);
	}

	@Override
	public final void updateBounds() {
		bounds.set(b(), c(), d(), e());
	}

	@Override
	protected final void playSound() {
		sound.a();
	}

}
