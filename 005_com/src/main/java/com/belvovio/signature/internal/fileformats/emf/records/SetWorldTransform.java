/*
 * Holds a graphics mode, two float scales, an EmrTextObject array xforms and a per-instance
 * rectangle buffer. Unlike ModifyWorldTransform it has no no-argument constructor, so it is always
 * built from an existing RecordBase.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.core.graphics.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.emf.objects.EmrTextObject;

public final class SetWorldTransform extends BaseDrawRecord
{
    private int graphicsMode;

    private float exScale;

    private float eyScale;

    private EmrTextObject[] xforms;

    private Rectangle2 buffer = new Rectangle2();

    public SetWorldTransform(RecordBase record)
            {
        super(record);
            }

    /**
     * Passes buffer to rect.copyTo; the buffer object itself is never replaced.
     */
    public void writeTo(Rectangle2  rect)
    {
        rect.copyTo(buffer);
    }

    public int getIGraphicsMode()
    {
        return graphicsMode;
    }

    public void setIGraphicsMode(int value)
    {
        graphicsMode = value;
    }

    public float getExScale()
    {
        return exScale;
    }

    /**
     * Any float is stored, including zero, negative or NaN.
     */
    public void setExScale(float value)
    {
        exScale = value;
    }

    public float getEyScale()
    {
        return eyScale;
    }

    public void setEyScale(float value)
    {
        eyScale = value;
    }

    public EmrTextObject[] getXforms()
    {
        return xforms;
    }

    /**
     * Stores the array reference, so later element changes show through getXforms; null is
     * accepted.
     */
    public void setXforms(EmrTextObject[] value)
    {
        xforms = value;
    }
}
