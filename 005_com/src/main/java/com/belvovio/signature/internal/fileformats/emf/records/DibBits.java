/*
 * Holds a record's byte payload and its declared length cbData, plus a rectangle buffer made once
 * per instance that writeTo passes to the caller's copyTo. The two setters never check each other,
 * so nothing here keeps cbData equal to data.length.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.core.graphics.drawing.Rectangle2;

public final class DibBits extends AbstractPaletteRecord
{
	private int cbData;

    private byte[] data;

    private Rectangle2 buffer = new Rectangle2();

    public DibBits(RecordBase record)
    {
        super(record);
    }

    public void writeTo(Rectangle2 rect)
    {
        rect.copyTo(buffer);
    }

    public void setCbData(int value)
    {
        cbData = value;
    }

    public void setData(byte[] value)
    {
        data = value;
    }
}
