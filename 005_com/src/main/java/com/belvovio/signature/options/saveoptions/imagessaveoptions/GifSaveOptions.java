package com.belvovio.signature.options.saveoptions.imagessaveoptions;

import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.GifOptions;
import com.belvovio.signature.utils.common.Public;

/**
 * Represents a save options for GIF images.
 */
public final class GifSaveOptions extends ImagesSaveOptions {
    /**
     * Background color index.
     */
    private byte backgroundColorIndex;

    /**
     * Stored as a Java byte, so indexes above 127 read back negative: setting (byte) 200 returns
     * -56.
     */
    @Public
    public byte getBackgroundColorIndex() {
        return this.backgroundColorIndex;
    }

    @Public
    public void setBackgroundColorIndex(byte value) {
        this.backgroundColorIndex = value;
    }

    /**
     * Gets or sets number of bits per primary color available to the original image, minus 1.
     */
    private byte colorResolution;

    @Public
    public byte getColorResolution() {
        return this.colorResolution;
    }

    @Public
    public void setColorResolution(byte value) {
        this.colorResolution = value;
    }

    /**
     * Gets or sets whether palette correction is applied.
     */
    private boolean doPaletteCorrection;

    @Public
    public boolean getDoPaletteCorrection() {
        return this.doPaletteCorrection;
    }

    @Public
    public void setDoPaletteCorrection(boolean value) {
        this.doPaletteCorrection = value;
    }

    /**
     * Gets or sets the flag indicating that code format should use trailer.
     */
    private boolean trailer;

    @Public
    public boolean hasTrailer() {
        return this.trailer;
    }

    @Public
    public void setTrailer(boolean value) {
        trailer = value;
    }

    /**
     * Gets or sets whether the image is interlaced.
     */
    private boolean interlaced;

    @Public
    public boolean getInterlaced() {
        return this.interlaced;
    }

    @Public
    public void setInterlaced(boolean value) {
        this.interlaced = value;
    }

    /**
     * Boolean value that indicates if the global color table is sorted.
     */
    private boolean paletteSorted;

    @Public
    public boolean isPaletteSorted() {
        return this.paletteSorted;
    }

    @Public
    public void setPaletteSorted(boolean value) {
        paletteSorted = value;
    }

    /**
     * Byte that defines the conditions for pixel aspect ratio computation.
     */
    private byte pixelAspectRatio;

    @Public
    public byte getPixelAspectRatio() {
        return this.pixelAspectRatio;
    }

    @Public
    public void setPixelAspectRatio(byte value) {
        this.pixelAspectRatio = value;
    }

    /**
     * Represents a save options for GIF images.
     */
    @Public
    public GifSaveOptions() {
        super();
        // Format code 2 makes applyFormat return a new GifOptions.
        this.setFileFormat(2);

        // Defaults are copied from a fresh GifOptions so they match its values. pixelAspectRatio
        // is not copied and keeps its field default of 0.
        GifOptions gif = new GifOptions();

        this.setBackgroundColorIndex(gif.getBackgroundColorIndex());
        this.setColorResolution(gif.getColorResolution());
        this.setDoPaletteCorrection(gif.getDoPaletteCorrection());
        this.setTrailer(gif.hasTrailer());
        this.setInterlaced(gif.getInterlaced());
        this.setPaletteSorted(gif.isPaletteSorted());
    }

    /**
     * The image file format.
     */
    private int fileFormat;

    /**
     * This override and its own field hold the format. The superclass constructor's
     * setFileFormat(0) lands here before 2 is set.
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
