/*
 * Holds a text color as one 32-bit int, set through setArgb32Color, beside the inherited record
 * fields.
 */
package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Set Text Color Record.
 */
public final class SetTextColor extends EmfPlusObjectRecord
{
    private int argb32Color;

    public SetTextColor(EmfPlusRecord source)
    {
        super(source);
    }

    public void setArgb32Color(int argb32Color)
    {
        this.argb32Color = argb32Color;
    }
}
