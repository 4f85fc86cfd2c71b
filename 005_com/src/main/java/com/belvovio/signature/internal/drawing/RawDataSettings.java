package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException;

/**
 * Class which holds different settings which are common for native raw data formats.
 */
public class RawDataSettings {
    /**
     * The color space.
     */
    private ColorPalette colorSpace;
    /**
     * The dithering method.
     */
    private int ditheringMethod;
    /**
     * The dithering matrix.
     */
    private DitherMatrix palette;
    /**
     * The color profile.
     */
    private ColorMatcher colorProfile;
    /**
     * The raw fallback color index.
     */
    private int fallbackIndex;
    /**
     * The line size.
     */
    private int lineSize;
    /**
     * The pixel format.
     */
    private PixelFormat pixelFormat;

    /**
     * @return Returns pixel format of raw data pixels.
     */
    public PixelFormat getPixelFormat() {
        return this.pixelFormat;
    }

    /**
     * Sets pixel format of raw data pixels.
     *
     * @param value
     */
    public void setPixelFormat(PixelFormat value) {
        // Only the pixel format rejects null; until it is set, the getter returns null. All other
        // setters store any value, including null or negative numbers.
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        this.pixelFormat = value;
    }

    /**
     * @return Gets ColorSpace.
     */
    public ColorPalette getColorSpace() {
        return this.colorSpace;
    }

    /**
     * @param value Sets ColorSpace.
     */
    public void setColorSpace(ColorPalette value) {
        this.colorSpace = value;
    }

    /**
     * @return Gets DitheringMethod.
     */
    public int getDitheringMethod() {
        return this.ditheringMethod;
    }

    /**
     * @param value Sets DitheringMethod.
     */
    public void setDitheringMethod(int value) {
        this.ditheringMethod = value;
    }

    /**
     * Gets the dithering matrix.
     *
     * @value The palette.
     */
    public DitherMatrix getPalette() {
        return this.palette;
    }

    /**
     * Sets the dithering matrix.
     */
    public void setPalette(DitherMatrix value) {
        this.palette = value;
    }

    /**
     * Gets the color profile.
     */
    public ColorMatcher getColorProfile() {
        return this.colorProfile;
    }

    /**
     * Sets the color profile.
     *
     * @param value
     */
    public void setColorProfile(ColorMatcher value) {
        this.colorProfile = value;
    }

    /**
     * Gets the raw fallback color index.
     */
    public int getFallbackIndex() {
        return this.fallbackIndex;
    }

    /**
     * Sets the raw fallback color index.
     */
    public void setFallbackIndex(int value) {
        this.fallbackIndex = value;
    }

    /**
     * Gets the size of the line.
     *
     * @value The size of the line.
     */
    public int getLineSize() {
        return this.lineSize;
    }

    /**
     * Sets the size of the line.
     */
    public void setLineSize(int value) {
        // Not validated. readRawBytes uses this value unchanged as the bytes per row whenever an
        // area spans the full image width.
        this.lineSize = value;
    }
}
