package com.belvovio.signature.internal.content.writer;

/**
 * Represents the content paint.
 */
public abstract class Pattern2
{
    /**
     * The tile bits.
     */
    protected byte[] tileBits;

    /**
     * The transparency mask.
     */
    protected byte[] maskBits;

    /**
     * The color table for the tile bits.
     */
    protected com.belvovio.signature.internal.engine.rendering.graphics.Color[] tileColors;

    /**
     * Gets the image data.
     */
    public abstract com.belvovio.signature.internal.engine.rendering.graphics.platform.system.drawing.RasterImage getImageData();

    /**
     * Gets the width of the pattern.
     */
    public abstract int getWidth();

    /**
     * Gets the height of the pattern.
     */
    public abstract int getHeight();

    /**
     * Gets the paint type of the pattern.
     */
    public abstract int getPaintType() throws java.lang.Exception;

    /**
     * Gets the kind of the pattern.
     */
    public abstract Paint2 getPatternKind();

    /**
     * Returns the array itself, so changes made by the caller alter the pattern. It is null until
     * a subclass sets it.
     */
    public byte[] getTileBits()
    {
        return tileBits;
    }

    /**
     * TiledPattern stores 64 alpha bytes for its 8 x 8 tile here, or an empty array when opaque.
     */
    public byte[] getMaskBits()
    {
        return maskBits;
    }

    /**
     * In TiledPattern, index 0 is the color for clear tile bits and 1 for set bits.
     */
    public com.belvovio.signature.internal.engine.rendering.graphics.Color[] getTileColors()
    {
        return tileColors;
    }

    /**
     * Gets a value indicating whether pattern's colors are transparent.
     */
    public abstract boolean isTransparent();

    /**
     * Gets a value indicating whether pattern's colors are opaque.
     */
    public abstract boolean isOpaque();

    /**
     * Does nothing by default.
     */
    public void reset()
    {
    }
}
