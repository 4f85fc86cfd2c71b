package com.belvovio.signature.options.saveoptions.imagessaveoptions;

import com.belvovio.signature.utils.common.Public;

/**
 * Represents a save options for JPEG images.
 */
public final class JpegSaveOptions extends ImagesSaveOptions {
    /**
     * Gets or sets bits per channel of jpeg image.
     */
    private byte bitsPerChannel;

    @Public
    public byte getBitsPerChannel() {
        return this.bitsPerChannel;
    }

    @Public
    public void setBitsPerChannel(byte value) {
        this.bitsPerChannel = value;
    }

    /**
     * Gets or sets output image color type.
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
     * Gets or sets comment of jpeg image.
     */
    private String comment;

    @Public
    public String getComment() {
        return this.comment;
    }

    @Public
    public void setComment(String value) {
        this.comment = value;
    }

    /**
     * Gets or sets output image compression type.
     */
    private int compressionType;

    @Public
    public int getCompressionType() {
        return this.compressionType;
    }

    @Public
    public void setCompressionType(int value) {
        this.compressionType = value;
    }

    /**
     * Gets or sets quality of jpeg image.
     */
    private int quality;

    @Public
    public int getQuality() {
        return this.quality;
    }

    /**
     * The value is stored as given, with no range check.
     */
    @Public
    public void setQuality(int value) {
        this.quality = value;
    }

    /**
     * Gets or sets sample rounding mode when transforming 12-bit integer samples to encoded
     * frame buffer for inverse transform processing.
     */
    private int sampleRoundingMode;

    @Public
    public int getSampleRoundingMode() {
        return this.sampleRoundingMode;
    }

    @Public
    public void setSampleRoundingMode(int value) {
        this.sampleRoundingMode = value;
    }

    /**
     * Represents a save options for JPEG images.
     */
    @Public
    public JpegSaveOptions() {
        super();
        // Format code 3 selects the third case of applyFormat. Defaults are YCbCr, baseline
        // compression, extrapolate rounding, 8 bits per channel and quality 75.
        this.setFileFormat(3);
        this.setColorType(JpegCompressionColorMode.YCbCr);
        this.setCompressionType(JpegCompressionMode.Baseline);
        this.setSampleRoundingMode(JpegRoundingMode.Extrapolate);
        this.setBitsPerChannel((byte) 8);
        // The comment starts as null, not empty, so readers of getComment must allow null.
        this.setComment(null);
        this.setQuality(75);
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
