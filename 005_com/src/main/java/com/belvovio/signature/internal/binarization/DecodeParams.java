/*
 * Mutable holder of what binarize reads: the region as a Quad, the module size that sets the
 * row-overlap minimum, the scale that turns pixel runs into module counts, and the background
 * colour whose single-run rows are skipped. Fields keep Java defaults until their setters run.
 */
package com.belvovio.signature.internal.binarization;

import com.belvovio.signature.internal.c.a.b.i.bits.Quad;

public class DecodeParams {
    private float moduleSize;
    private int scale;
    private int color;

    private Quad bitMatrix;



    public float getModuleSize() {
        return moduleSize;

    }

    public void setModuleSize(float value) {
        this.moduleSize = value;

    }

    public int getScale() {
        return scale;

    }

    public void setScale(int value)
    {
        this.scale = value;

    }

    public int getColor()
    {
        return color;

    }

    public void setColor(int value)
    {
        this.color = value;

    }

    public Quad getBitMatrix()
    {
        return bitMatrix;

    }

    public void setBitMatrix(Quad value)
    {
        this.bitMatrix = value;

    }

}
