/*
 * Holds a graphics mode, two float scales, an EmrTextObject array xforms and a per-instance
 * rectangle buffer. It is built either from an existing RecordBase or empty through the
 * no-argument constructor. In both cases every field stays zero or null until its setter runs.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

import com.belvovio.signature.internal.core.graphics.drawing.Rectangle2;
import com.belvovio.signature.internal.fileformats.emf.objects.EmrTextObject;

public final class ModifyWorldTransform extends BaseDrawRecord
{
    private int graphicsMode;

    private float exScale;

    private float eyScale;

    private EmrTextObject[] xforms;

    private Rectangle2 buffer = new Rectangle2();

    public ModifyWorldTransform(RecordBase record)
            {
        super(record);
            }

    /**
     * Passes 97 to the base constructor, and xforms stays null.
     */
    public ModifyWorldTransform(){super(97);}

    /**
     * Passes buffer to rect.copyTo; a null rect throws NullPointerException.
     */
    public void writeTo(Rectangle2 rect)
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
     * Stores the array reference itself, so later edits to its elements show through getXforms.
     */
    public void setXforms(EmrTextObject[] value)
    {
        xforms = value;
    }
}
