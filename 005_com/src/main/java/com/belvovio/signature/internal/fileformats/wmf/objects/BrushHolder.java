/*
 * Wraps a BrushObject in an IndexRecord, so a brush can be kept and looked up with an object
 * index.
 */
package com.belvovio.signature.internal.fileformats.wmf.objects;

public class BrushHolder extends IndexRecord {
    private BrushObject _brush;

    /**
     * A new brush is created here, so getBrush returns a non-null brush unless setBrush is later
     * given null.
     */
    public BrushHolder() {
        this.setBrush(new BrushObject());
    }

    /**
     * @return the Brush
     */
    public BrushObject getBrush() {
        return _brush;
    }

    /**
     * @param value the Brush
     */
    public void setBrush(BrushObject value) {
        _brush = value;
    }

}
