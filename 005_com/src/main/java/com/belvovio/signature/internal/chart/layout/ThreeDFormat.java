package com.belvovio.signature.internal.chart.layout;

/**
 * <p>Represents three-dimensional visual properties for the shape.</p>
 */
public interface ThreeDFormat extends ObjectBase, Fill{
    /**
     * <p>Returns or sets a type of bevels.</p>

     */
    byte getType();

    /**
     * Bevel type as a byte code, the same type getType returns. The fill and effect getters below
     * are read-only here.
     */
    void setType(byte value);

    /**
     * <p>Gets a fill info for the shape.</p>

     */
    PictureFill getFill();

    /**
     * <p>Gets an effect info for the shape.</p>

     */
    ShapeEffects getEffects();

    /**
     * <p>Gets the color format of a shape or text.</p>

     */
    ColorFormat getColorFormat();

    /**
     * <p>Sets the style index.</p>

     */
    void setStyleIndex(int value);
}
