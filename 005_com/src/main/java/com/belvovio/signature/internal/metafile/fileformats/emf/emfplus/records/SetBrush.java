package com.belvovio.signature.internal.metafile.fileformats.emf.emfplus.records;

/**
 * EMF+ Set Brush Record. Selects a brush object in the graphics context.
 * Subsequent drawing operations will be done with the specified brush object.
 */
public final class SetBrush extends EmfPlusObjectRecord
{
    private int brushId;

    /**
     * Copies the header from source. brushId starts at 0 until setBrushId is called.
     */
    public SetBrush(EmfPlusRecord source)
    {
        super(source);
    }

    public void setBrushId(int brushId)
    {
        this.brushId = brushId;
    }
}
