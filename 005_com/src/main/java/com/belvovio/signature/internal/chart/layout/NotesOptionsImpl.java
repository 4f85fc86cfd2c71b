package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;

public class NotesOptionsImpl implements NotesOptions {
	private int notesPosition;
	private int commentsPosition;
	private int commentsAreaWidth;

	private ArgbColor color = new ArgbColor();

	public NotesOptionsImpl() {
		this.notesPosition = 0;
		this.commentsPosition = 0;

		// Default width of the comments area, as stated on getCommentsAreaWidth.
		this.commentsAreaWidth = 150;

		// Copies the known color into this instance's own color object rather than keeping a
		// reference to it.
		ArgbColor.knownColor151().copyTo(this.color);
	}

	/**
	 * Gets the position of notes on slide.
	 */
	@Override
	public final int getNotesPosition() {
		return this.notesPosition;
	}

	/**
	 * Sets the position of notes on slide.
	 */
	@Override
	public final void setNotesPosition(int value) {
		this.notesPosition = value;
	}

	/**
	 * Gets the position of comments on slide.
	 */
	@Override
	public final int getCommentsPosition() {
		return this.commentsPosition;
	}

	ArgbColor getColor() {
		return this.color;
	}

	/**
	 * Gets the comments area width. Default is 150.
	 */
	@Override
	public final int getCommentsAreaWidth() {
		return this.commentsAreaWidth;
	}

	/**
	 * Zero means no position. A newly constructed instance returns false until either position is
	 * set to a non-zero value.
	 */
	final boolean hasPosition() {
		return 0 != getNotesPosition() || 0 != getCommentsPosition();
	}
}
