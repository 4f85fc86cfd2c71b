package com.belvovio.signature.options.saveoptions.imagessaveoptions;

import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PngOptions;
import com.belvovio.signature.utils.common.Public;

/**
 * Represents a save options for PNG images.
 */
public final class PngSaveOptions extends ImagesSaveOptions {
    /**
     * Gets or sets bits per channel of PNG image.
     */
    private byte bitDepth;

    @Public
    public byte getBitDepth() {
        return this.bitDepth;
    }

    @Public
    public void setBitDepth(byte value) {
        this.bitDepth = value;
    }

    /**
     * Gets or sets pixel color type.
     */
    private int colorType;

    @Public
    public int getColorType() {
        return this.colorType;
    }

    @Public
    public void setColorType(int value) {
        this.colorType = value;
    }

    /**
     * Gets or sets the compression level of PNG images.
     */
    private int compressionLevel;

    @Public
    public int getCompressionLevel() {
        return this.compressionLevel;
    }

    @Public
    public void setCompressionLevel(int value) {
        this.compressionLevel = value;
    }

    /**
     * Gets or sets PNG filter-method for non-interlaced images.
     */
    private int filterType;

    @Public
    public int getFilterType() {
        return this.filterType;
    }

    @Public
    public void setFilterType(int value) {
        this.filterType = value;
    }

    /**
     * Gets or sets the flag indicating that code format should use progressive mode.
     */
    private boolean progressive;

    @Public
    public boolean getProgressive() {
        return this.progressive;
    }

    @Public
    public void setProgressive(boolean value) {
        this.progressive = value;
    }

    /**
     * Represents a save options for PNG images.
     */
    @Public
    public PngSaveOptions() {
        super();
        // Format code 4 makes applyFormat return a new PngOptions.
        this.setFileFormat(4);

        // Bit depth, compression level and progressive mode come from a fresh PngOptions. Color
        // type and filter are fixed here to Truecolor and None, whatever PngOptions defaults to.
        PngOptions png = new PngOptions();

        this.setBitDepth(png.getBitDepth());
        this.setColorType(PngColorType.Truecolor);  //2
        this.setCompressionLevel(png.getCompressionLevel());
        this.setFilterType(PngFilterType.None);   //0
        this.setProgressive(png.getProgressive());
    }

    /**
     * The image file format.
     */
    private int fileFormat;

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
