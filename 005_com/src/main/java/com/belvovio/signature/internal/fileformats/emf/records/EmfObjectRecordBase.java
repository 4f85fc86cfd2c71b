/*
 * Abstract base that adds one brush matrix to RecordBase. Subclasses choose either the wrapping
 * constructor or the type-code constructor.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.drawing.Matrix;

public abstract class EmfObjectRecordBase extends RecordBase
{
    /**
     * Held by reference. It is null until setBrush is called.
     */
    private Matrix brush;

    protected EmfObjectRecordBase(RecordBase aRecord)
    {
        super(aRecord);
    }

    protected EmfObjectRecordBase(int type)
    {
        super(type);
    }

    public Matrix getBrush()
    {
        return brush;
    }

    public void setBrush(Matrix brush)
    {
        this.brush = brush;
    }
}
