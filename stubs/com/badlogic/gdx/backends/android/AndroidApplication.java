/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;

/**
 * An activity running an application listener in a view: the view creates the listener once it
 * has a size, renders it from the main looper, and hands it touches and keys.
 */
public class AndroidApplication extends Activity implements Application {

	/** Applies the settings; the stand-in has no GL surface. */
	public void a(AndroidApplicationConfiguration config) {
	}

	/** The view that runs the listener. */
	public View a(ApplicationListener listener, AndroidApplicationConfiguration config) {
		return new GameView(listener);
	}

	@Override
	public void c() {
		finish();
	}

	@Override
	public void b(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}

	private final class GameView extends View implements Runnable {
		private final ApplicationListener listener;
		private final Graphics graphics = new Graphics();
		private final Input input = new Input();
		private boolean created;
		private long lastFrame;

		GameView(ApplicationListener listener) {
			super(AndroidApplication.this);
			this.listener = listener;
			setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			setFocusable(true);
			setFocusableInTouchMode(true);
		}

		@Override
		protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
			graphics.width = width;
			graphics.height = height;
			if (!created) {
				created = true;
				Gdx.a = AndroidApplication.this;
				Gdx.b = graphics;
				Gdx.d = input;
				Gdx.g = new GL20();
				Gdx.files = new Files(getFilesDir());
				Gdx.audio = new Audio();
				listener.a();
				lastFrame = SystemClock.uptimeMillis();
				postDelayed(this, 16);
				requestFocus();
			}
			listener.resize(width, height);
		}

		/** Renders a frame and schedules the next. */
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			graphics.delta = (now - lastFrame) / 1000f;
			lastFrame = now;
			listener.render();
			if (!isFinishing()) {
				postDelayed(this, 16);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			InputProcessor processor = input.processor;
			int index = event.getActionIndex();
			int pointer = event.getPointerId(index);
			int x = (int) event.getX(index), y = (int) event.getY(index);
			switch (processor == null ? -1 : event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				processor.a(x, y, pointer, 0);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_CANCEL:
				processor.b(x, y, pointer, 0);
				break;
			case MotionEvent.ACTION_MOVE:
				for (int i = 0; i < event.getPointerCount(); i++) {
					processor.touchDragged((int) event.getX(i), (int) event.getY(i), event.getPointerId(i));
				}
				break;
			}
			return true;
		}

		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			return passes(keyCode) ? super.onKeyDown(keyCode, event) : key(keyCode, true);
		}

		@Override
		public boolean onKeyUp(int keyCode, KeyEvent event) {
			return passes(keyCode) ? super.onKeyUp(keyCode, event) : key(keyCode, false);
		}

		/** Whether the key is left to Android: Back, unless the game catches it. */
		private boolean passes(int keyCode) {
			return keyCode == KeyEvent.KEYCODE_BACK && !input.catchBack;
		}

		/** Hands the key to the processor; a caught Back is always taken. */
		private boolean key(int keyCode, boolean down) {
			InputProcessor processor = input.processor;
			boolean handled = processor != null && (down ? processor.a(keyCode) : processor.b(keyCode));
			return handled || keyCode == KeyEvent.KEYCODE_BACK;
		}
	}
}
