/*
 * Holds the counts nVer and nTri, the ulMode value, an EmfPolyTextData payload and a per-instance
 * rectangle buffer for a BaseDrawRecord. Each setter stores its value unchecked, so the counts may
 * be negative or disagree with the payload.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.core.graphics.drawing.Rectangle2;

public final class GradientFill extends BaseDrawRecord
{
	private int nVer;

	private int nTri;

	private int ulMode;

	private EmfPolyTextData gradientObject;

    private Rectangle2 buffer = new Rectangle2();

    public GradientFill(RecordBase record)
    {
        super(record);
    }

    /**
     * Passes buffer to rect.copyTo; a null rect throws NullPointerException.
     */
    public void writeTo(Rectangle2 rect)
    {
        rect.copyTo(buffer);
    }

    public int getNVer()
    {
        return nVer;
    }

    public void setNVer(int value)
    {
        nVer = value;
    }

    public int getNTri()
    {
        return nTri;
    }

    public void setNTri(int value)
    {
        nTri = value;
    }

    public int getUlMode()
    {
        return ulMode;
    }

    public void setUlMode(int value)
    {
        ulMode = value;
    }

    public void setGradientObject(EmfPolyTextData value)
    {
        gradientObject = value;
    }
}
