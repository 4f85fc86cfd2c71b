/*
 * Holds one rectangle buffer, created once per instance, on a ShapeRecordBase2 record.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.core.graphics.drawing.Rectangle2;

public final class SetClipRgn extends ShapeRecordBase2
{
	private Rectangle2 buffer = new Rectangle2();

	public SetClipRgn(RecordBase record)
	{
		super(record);
	}

	public Rectangle2 getClipBuffer() {
		return buffer;
	}

	/**
	 * Passes buffer to rect.copyTo; a null rect throws NullPointerException.
	 */
	public void assignClipBuffer(Rectangle2  rect)
	{
		rect.copyTo(buffer);
	}
}
