package com.belvovio.signature.options.saveoptions.imagessaveoptions;

import com.belvovio.signature.utils.common.Public;

/**
 * Represents a save options for TIFF images.
 */
public final class TiffSaveOptions extends ImagesSaveOptions {
    /**
     * Gets or sets Tiff image format.
     */
    private int expectedTiffFormat;

    @Public
    public int getExpectedTiffFormat() {
        return this.expectedTiffFormat;
    }

    @Public
    public void setExpectedTiffFormat(int value) {
        this.expectedTiffFormat = value;
    }

    /**
     * Represents a save options for TIFF images.
     */
    @Public
    public TiffSaveOptions() {
        super();
        // Format code 7 selects the applyFormat case that builds p(15). The expected format 13 is
        // TiffNoCompressionRgba.
        this.setFileFormat(7);
        this.setExpectedTiffFormat(13);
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
