/*
 * A tom pad that loads its sound when built, shrinks itself, and tests touches against a cached
 * rectangle that only updateBounds refreshes.
 */
package com.selmebex.drumfreedom.sprite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class TomFour extends DrumPad {

	private Sound sound;
	private Rectangle bounds = new Rectangle();
	
	public TomFour(TextureRegion r) {
		super(r);
		// Scaled to 0.9 of the region, so a region 200 wide gives 180.
		float width = r.n() * 0.9f;
		float height = r.o() * 0.9f;
		sound = Gdx.audio.newSound(Gdx.files.b("data/sounds/drum/tom4.ogg"));
		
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
