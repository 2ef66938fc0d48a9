/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A table cell. Its layout hints (fill, expand, alignment, padding) are kept by none: the
 * stand-in's table lays each actor out at its own size.
 */
public final class Cell {
	final Actor actor;
	boolean rowEnd;

	Cell(Actor actor) {
		this.actor = actor;
	}

	public Cell c() {
		return this;
	}

	public Cell e() {
		return this;
	}

	public Cell f() {
		return this;
	}

	public Cell g() {
		return this;
	}

	public Cell h() {
		return this;
	}

	public Cell i() {
		return this;
	}

	public Cell j() {
		return this;
	}

	public Cell k() {
		return this;
	}

	public Cell l() {
		return this;
	}

	public Cell n() {
		return this;
	}
}
