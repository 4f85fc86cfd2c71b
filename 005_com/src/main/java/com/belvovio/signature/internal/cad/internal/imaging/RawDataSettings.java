package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.vendor.engine.cad.internal.imaging.system.exceptions.ArgumentNullException;

/// <summary>
/// Defines raw data settings
/// Defines pixel loader settings of a raw data to be loaded.
/// </summary>
public class RawDataSettings {
    /// <summary>
    /// The raw data palette.
    /// </summary>
    private Palette palette;
    /// <summary>
    /// The dithering algorithm to use.
    /// </summary>
    private int ditheringMethod;
    /// <summary>
    /// XMP Profile
    /// </summary>
    private BufferTransform xmpProfile;
    /// <summary>
    /// Specifies raw data color profile.
    /// </summary>
    private PixelConverter colorProfile;
    /// <summary>
    /// Specifies fallback Index.
    /// </summary>
    private int fallbackIndex;
    /// <summary>
    /// The line size of the raw data.
    /// </summary>
    private int lineSize;
    /// <summary>
    /// The raw data pixel format.
    /// </summary>
    private PixelFormat pixelFormat;

    /// <summary>
    /// Gets or sets raw pixel format.
    /// </summary>
    public PixelFormat getPixelFormat() {
        return pixelFormat;
    }

    /**
     * This must not be null. validateRawRegion and createRawBuffer read its bits per pixel, so it
     * has to be set before either of them runs.
     */
    public void setPixelFormat(PixelFormat value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        pixelFormat = value;
    }

    /// <summary>
    /// Gets raw data palette.
    /// </summary>
    public Palette getPalette() {
        return palette;
    }

    /**
     * A null palette is accepted here, unlike a null pixel format.
     */
    public void setPalette(Palette value) {
        this.palette = value;
    }

    /// <summary>
    /// Gets dithering method which is to be used in render.
    /// </summary>
    public int getDitheringMethod() {
        return ditheringMethod;
    }

    /// <summary>
    /// Gets raw data xmpProfile.
    /// </summary>
    public BufferTransform getXmpProfile() {
        return xmpProfile;
    }

    public void setXmpProfile(BufferTransform value) {
        this.xmpProfile = value;
    }

    /// <summary>
    /// Gets raw data color profile.
    /// </summary>
    public PixelConverter getColorProfile() {
        return colorProfile;
    }

    public void setColorProfile(PixelConverter value) {
        this.colorProfile = value;
    }

    /// <summary>
    /// Gets raw data fallback index.
    /// </summary>
    public int getFallbackIndex() {
        return fallbackIndex;
    }

    public void setFallbackIndex(int value) {
        this.fallbackIndex = value;
    }

    /// <summary>
    /// Gets the line size of the raw data.
    /// </summary>
    public int getLineSize() {
        return lineSize;
    }

    /**
     * This is the byte count of one row, with no check made here. validateRawRegion requires at
     * least width*bpp/8, and createRawBuffer uses it unchanged for full-width rows. It is 0 until
     * set.
     */
    public void setLineSize(int value) {
        this.lineSize = value;
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="RawDataSettings"/> class.
    /// </summary>
    public RawDataSettings() {
    }
}
