/*
 * Holds only a rectangle buffer for a BaseDrawRecord, created once per instance and never
 * replaced; assignBuffer passes it to the argument's copyTo.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

public final class RectangleRecord extends BaseDrawRecord
{
	private com.belvovio.signature.internal.core.graphics.drawing.Rectangle2 buffer = new com.belvovio.signature.internal.core.graphics.drawing.Rectangle2();

	public RectangleRecord(RecordBase record) {
		super(record);
	}

	public RectangleRecord()
	{
		super(43);
	}

	/**
	 * Returns the live buffer, not a copy, so caller changes alter this record.
	 */
	public com.belvovio.signature.internal.core.graphics.drawing.Rectangle2 getBuffer() {
		return buffer;
	}

	public void assignBuffer(com.belvovio.signature.internal.core.graphics.drawing.Rectangle2 rect)
	{
		rect.copyTo(buffer);
	}
}
