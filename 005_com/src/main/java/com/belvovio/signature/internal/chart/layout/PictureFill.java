package com.belvovio.signature.internal.chart.layout;

/**
 * Fill formatting properties of the picture - that is, the interior of the picture.
 */
public interface PictureFill extends ObjectBase {
    /**
     * Gets a flag value that indicates the type of fill (if any) for a picture.
     */
    byte getFillType();

    /**
     * Sets a flag value that indicates the type of fill (if any) for a picture.
     */
    void setFillType(byte value);

    /**
     * Gets the ColorFormat.
     */
    ColorFormat getPictureColor();

    /**
     * Gets picture tile.
     */
    GradientFill6 getPictureTile();

    /**
     * Gets picture stretch options.
     */
    PatternFill2 getPictureStretch();

    /**
     * Gets images container for a picture fill type.
     */
    PictureFormat getPictureBlip();

    /**
     * Gets the rotate picture with shape flag.
     */
    byte getRotateWithShape();

    /**
     * Sets the rotate picture with shape flag.
     */
    void setRotateWithShape(byte value);
}
