package com.belvovio.signature.options.saveoptions.imagessaveoptions;

import com.belvovio.signature.utils.common.Public;

/**
 * Represents a save options for BMP images.
 */
public final class BmpSaveOptions extends ImagesSaveOptions {
    /**
     * Gets or sets the color depth of the pixels.
     */
    private int bitsPerPixel;

    @Public
    public int getBitsPerPixel() {
        return this.bitsPerPixel;
    }

    @Public
    public void setBitsPerPixel(int value) {
        this.bitsPerPixel = value;
    }

    /**
     * Gets or sets the type of compression to use for this image.
     */
    private int compression;

    @Public
    public int getCompression() {
        return this.compression;
    }

    @Public
    public void setCompression(int value) {
        this.compression = value;
    }

    /**
     * Gets or sets the horizontal resolution, in dots-per-inch, of the image.
     */
    private double horizontalResolution;

    @Public
    public double getHorizontalResolution() {
        return this.horizontalResolution;
    }

    @Public
    public void setHorizontalResolution(double value) {
        this.horizontalResolution = value;
    }

    /**
     * Gets or sets the vertical resolution, in dots per inch, of the image.
     */
    private double verticalResolution;

    @Public
    public double getVerticalResolution() {
        return this.verticalResolution;
    }

    @Public
    public void setVerticalResolution(double value) {
        this.verticalResolution = value;
    }

    /**
     * Represents a save options for BMP images.
     */
    @Public
    public BmpSaveOptions() {
        super();
        // Format code 1 selects the first case of applyFormat. Defaults are 32 bits per pixel, no
        // compression, and 96 dots per inch in both directions.
        this.setFileFormat(1);
        this.setBitsPerPixel(32);
        this.setCompression(BitmapCompression.Rgb);
        this.setHorizontalResolution(96.0D);
        this.setVerticalResolution(96.0D);
    }

    /**
     * The image file format.
     */
    private int fileFormat;

    /**
     * This class keeps its own fileFormat field. The superclass constructor's setFileFormat(0)
     * already dispatches here, before this constructor sets 1, so the field in ImagesSaveOptions
     * stays 0.
     */
    @Override
    public int getFileFormat() {
        return fileFormat;
    }

    /**
     * Sets the image file format.
     *
     * @param value The file format.
     */
    @Override
    public void setFileFormat(int value) {
        this.fileFormat = value;
    }
}
