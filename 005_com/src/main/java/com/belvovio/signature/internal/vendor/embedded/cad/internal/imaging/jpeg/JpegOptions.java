/*
 * Holds settings for writing JPEG images: compression and color type, custom luminance and
 * chrominance tables, comment, metadata, XMP data, JPEG-LS parameters, sampling arrays and a
 * quality value. Quality is set through setQuality, which checks the range and derives
 * scaledQuality in the same step, so the two stay in step. The default constructor sets quality to
 * 75. The copy constructor takes most fields straight from another instance, including both
 * quality fields, so the check is not run again.
 */
package com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.jpeg;

import com.belvovio.signature.internal.cad.internal.imaging.ImageOptionsBase;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.fileformats.jpeg.JpegLsPreset;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.fileformats.jpeg.SourceImageData;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.formats.FillFormat;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.metadata.ImageMetadata;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.xmp.XmpPacket;

/**
 * Represents JPEG writing options.
 */
public class JpegOptions extends ImageOptionsBase {
    private int compressionType = 0;

    private FillFormat luminanceTable;

    private FillFormat chrominanceTable;

    private int colorType = 1;

    private String comment;

    private ImageMetadata metadata;

    private SourceImageData sourceImage;

    private byte bitsPerChannel = 8;

    /**
     * Quality from 1 to 100, as accepted by setQuality.
     */
    private int quality;

    /**
     * Derived from quality by computeScaledQuality; a lower quality gives a larger value, from
     * 5000 at quality 1 down to 0 at quality 100.
     */
    private int scaledQuality;

    /**
     * 100 * 1024 * 1024 = 104,857,600; returned by getDefaultMemoryAllocationLimit, and no method
     * of this class changes it.
     */
    private int memoryAllocationLimit = 100 * 1024 * 1024;

    private JpegQualityRange qualityRange;

    private int jpegLsAllowedLossyError;

    private int jpegLsInterleaveMode;

    private JpegLsPreset jpegLsPreset;

    private int sampleRoundingMode = 0;

    private byte[] horizontalSampling;

    private byte[] verticalSampling;

    public JpegOptions() {
        // Quality 75 gives a scaledQuality of 200 - 150 = 50.
        this.setQuality(75);
    }

    /**
     * Initializes a new instance of the JpegOptions class using the specified options.
     *
     * @param source The source to copy.
     */
    public JpegOptions(JpegOptions source) {
        super(source);
        // Both quality fields are copied directly, which keeps them consistent without calling
        // setQuality.
        this.quality = source.quality;
        this.scaledQuality = source.scaledQuality;
        this.compressionType = source.compressionType;
        // The tables, metadata and source image are shared by reference with the source, so
        // changes made inside those objects show in both instances.
        this.luminanceTable = source.luminanceTable;
        this.chrominanceTable = source.chrominanceTable;
        this.colorType = source.colorType;
        this.comment = source.comment;
        this.metadata = source.metadata;
        this.sourceImage = source.sourceImage;
        this.bitsPerChannel = source.bitsPerChannel;
        // The quality range object is shared with the source rather than duplicated.
        this.setQualityRange(source.getQualityRange());
        this.setContainer(source.getContainer());
        this.xmpData = source.xmpData;
    }

    /**
     * Default memory allocation limit.
     *
     * @return Default memory allocation limit.
     */
    public int getDefaultMemoryAllocationLimit() {
        return this.memoryAllocationLimit;
    }

    /**
     * Gets the Xmp data of this object.
     */
    @Override
    public XmpPacket getXmpData() {
        return this.xmpData;
    }

    @Override
    public void setXmpData(XmpPacket value) {
        this.xmpData = value;
    }

    /**
     * Gets the source image.
     */
    public SourceImageData getSourceImage() {
        return this.sourceImage;
    }

    /**
     * Gets the comment.
     */
    public String getComment() {
        return this.comment;
    }

    /**
     * Gets image metadata.
     */
    public ImageMetadata getMetadata() {
        return this.metadata;
    }

    public void setMetadata(ImageMetadata value) {
        this.metadata = value;
    }

    /**
     * Gets the compression type for saving.
     */
    public int getCompressionType() {
        return this.compressionType;
    }

    /**
     * Gets the color type for saving image.
     */
    public int getColorType() {
        return this.colorType;
    }

    /**
     * Gets bits per channel value for saving image.
     */
    public byte getBitsPerChannel() {
        return this.bitsPerChannel;
    }

    /**
     * Sets the quality of an image.
     */
    public void setQuality(int value) {
        // Values outside 1 to 100, such as 0 or 101, throw before either field is changed.
        if (value > 100 || value < 1) {
            throw new ArgumentOutOfRangeException2("Quality must be between 1 and 100.");
        }

        this.quality = value;
        // Recomputed on each successful set, so scaledQuality follows quality.
        this.scaledQuality = computeScaledQuality(value);
    }

    /**
     * Gets the scaled quality of an image.
     */
    public int getScaledQuality() {
        return this.scaledQuality;
    }

    /**
     * Gets the quality range settings.
     */
    public JpegQualityRange getQualityRange() {
        return qualityRange;
    }

    public void setQualityRange(JpegQualityRange value) {
        this.qualityRange = value;
    }

    /**
     * Custom table for luminance parameter.
     */
    public FillFormat getLuminanceTable() {
        return this.luminanceTable;
    }

    public void setLuminanceTable(FillFormat value) {
        this.luminanceTable = value;
    }

    /**
     * Custom table for chrominance parameter.
     */
    public FillFormat getChrominanceTable() {
        return this.chrominanceTable;
    }

    public void setChrominanceTable(FillFormat value) {
        this.chrominanceTable = value;
    }

    public int getJpegLsAllowedLossyError() {
        return this.jpegLsAllowedLossyError;
    }

    public int getJpegLsInterleaveMode() {
        return this.jpegLsInterleaveMode;
    }

    public JpegLsPreset getJpegLsPreset() {
        return this.jpegLsPreset;
    }

    public byte[] getHorizontalSampling() {
        return this.horizontalSampling;
    }

    public byte[] getVerticalSampling() {
        return this.verticalSampling;
    }

    public int getSampleRoundingMode() {
        return this.sampleRoundingMode;
    }

    private static int computeScaledQuality(int quality) {
        // Clamping to the range 1 to 100 keeps the division below from ever dividing by zero.
        if (quality <= 0) {
            quality = 1;
        }

        if (quality > 100) {
            quality = 100;
        }

        // Below 50 the result is 5000 / quality with integer division (25 gives 200, 30 gives
        // 166); from 50 up it is 200 - 2 * quality (50 gives 100, 75 gives 50, 100 gives 0).
        return quality < 50
                ? (5000 / quality)
                : (200 - (quality * 2));
    }
}
