/* Stand-in for the libGDX engine, written for this project: only the members the game calls. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import java.util.ArrayList;

/**
 * A plain table layout: rows from the top down, cells from the left, each actor at its own size
 * (a table in a cell at its preferred size). Alignment, padding and expanding are not done.
 */
public class Table extends Group {
	private final ArrayList<Cell> cells = new ArrayList<Cell>();
	private Drawable background;

	/** Adds the actor in a new cell of the current row. */
	public Cell e(Actor actor) {
		c(actor);
		Cell cell = new Cell(actor);
		cells.add(cell);
		return cell;
	}

	/** Ends the current row. */
	public void J() {
		if (!cells.isEmpty()) {
			cells.get(cells.size() - 1).rowEnd = true;
		}
	}

	/** Aligns to the top; rows always start there. */
	public Table O() {
		return this;
	}

	/** Aligns to the left; cells always start there. */
	public Table d_() {
		return this;
	}

	/** Removes every cell and child. */
	public void L() {
		d();
		cells.clear();
	}

	/** Sizes the table to its preferred size and lays it out. */
	public void M() {
		c(prefWidth(), prefHeight());
		validate();
	}

	/** Sets the background. */
	public void a(Drawable background) {
		this.background = background;
	}

	/** Padding, which the plain layout leaves out. */
	public Table h(float pad) {
		return this;
	}

	public Table i(float pad) {
		return this;
	}

	public Table j(float pad) {
		return this;
	}

	public Table k(float pad) {
		return this;
	}

	/** The defaults for new cells, which the plain layout leaves out. */
	public Cell K() {
		return new Cell(null);
	}

	/** Draws debug lines; there is no renderer. */
	public static void c(Stage stage) {
	}

	protected float prefWidth() {
		float width = 0, row = 0;
		for (Cell cell : cells) {
			row += size(cell.actor, true);
			width = Math.max(width, row);
			row = cell.rowEnd ? 0 : row;
		}
		return Math.max(width, background == null ? 0 : background.minWidth);
	}

	protected float prefHeight() {
		float height = 0, row = 0;
		for (Cell cell : cells) {
			row = Math.max(row, size(cell.actor, false));
			if (cell.rowEnd) {
				height += row;
				row = 0;
			}
		}
		return Math.max(height + row, background == null ? 0 : background.minHeight);
	}

	private static float size(Actor actor, boolean width) {
		if (actor instanceof Table) {
			return width ? ((Table) actor).prefWidth() : ((Table) actor).prefHeight();
		}
		return width ? actor.k() : actor.l();
	}

	@Override
	protected void validate() {
		float top = l(), left = 0, row = 0;
		for (Cell cell : cells) {
			Actor actor = cell.actor;
			actor.c(size(actor, true), size(actor, false));
			actor.a(left, top - actor.l());
			left += actor.k();
			row = Math.max(row, actor.l());
			if (cell.rowEnd) {
				top -= row;
				left = 0;
				row = 0;
			}
		}
		super.validate();
	}
}
