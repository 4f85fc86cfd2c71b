package com.belvovio.signature.internal.barcode;

import com.belvovio.signature.internal.engine.barcode.generator.runtime.collections.CharCodeMap;
import com.belvovio.signature.internal.engine.barcode.generator.runtime.drawing.Color;

/**
 * A stroke with a color, a width and a dash pattern.
 */
class DashedStroke implements PathElement
{
    /**
     * The dash patterns by stroke type.
     */
    private static final CharCodeMap<Integer, float[]> dashPatterns = new CharCodeMap<>();
    /**
     * Keys are stroke types, and each array alternates dash and gap lengths. Type 0 and other
     * missing keys make getDashArray return null.
     */
    static
    {
        dashPatterns.add(1, new float[] {3F, 1F});
        dashPatterns.add(2, new float[] {1F, 1F});
        dashPatterns.add(3, new float[] {3F, 1F, 1F, 1F});
        dashPatterns.add(4, new float[] {3F, 1F, 1F, 1F, 1F, 1F});
    }

    /**
     * The stroke color
     */
    private final ColorFormatter color;

    /**
     * The stroke width
     */
    private final float width;

    private int phase;

    /**
     * This stroke holds nothing to free.
     */
    @Override
    public void release()
    {
    }

    /**
     * Initializes a new instance of the {@link DashedStroke} class.
     * 
     * @param color The stroke color
     * @param width The stroke width
     */
    public DashedStroke(Color color, float width)
    {
        // The caller's color is copied, so later changes to it do not alter this stroke.
        this.color = new ColorFormatter(color.copy());
        this.width = width;
        this.phase = 0;
    }

    /**
     * Gets the stroke color.
     * 
     * @return The stroke color.
     */
    public ColorFormatter getColor()
    {
        return this.color;
    }

    /**
     * Gets the stroke width.
     * 
     * @return The stroke width.
     */
    @Override
    public float getValue()
    {
        return this.width;
    }

    @Override
    public void setValue(int phase)
    {
        // Despite its name, setValue chooses the dash pattern; the width stays fixed.
        this.phase = phase;
    }

    public float[] getDashArray()
    {
        final float[][] out = { null };
        dashPatterns.tryGetValue(this.phase, out);
        return out[0];
    }
}
