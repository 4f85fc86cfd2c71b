package com.aspose.tasks.private_.tiff2;

import com.aspose.tasks.private_.metadata.TrackWriter;
import com.aspose.tasks.private_.fill.FillFormat;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.imaging2.ColorConfig;
import com.aspose.tasks.private_.jpeg.JfifHeader;

/**
 * Represents options for saving images as JPEG files.
 */
public class JpegOptions extends ColorConfig {
    /**
     * The thumbnail.
     */
    private JfifHeader thumbnail;

    /**
     * The comment.
     */
    private String comment;

    /**
     * The metadata.
     */
    private TrackWriter metadata;

    /**
     * The restart interval.
     */
    private int restartInterval = 0;

    /**
     * The quality.
     */
    private int quality;

    /**
     * The scale.
     */
    private int scale;

    /**
     * The luma table.
     */
    private FillFormat lumaTable;

    /**
     * The chroma table.
     */
    private FillFormat chromaTable;

    /**
     * Pixel subsampling method.
     */
    private int subsampling = 1;

    /**
     * Initializes a new instance of the {@link JpegOptions} class.
     */
    public JpegOptions() {
        // Goes through setQuality so that quality and scale are always set together. The default
        // of 75 gives a scale of 200 - 150 = 50.
        setQuality(75);
    }

    /**
     * Gets the thumbnail.
     *
     * @return the thumbnail
     */
    public JfifHeader getThumbnail() {
        return thumbnail;
    }

    /**
     * Sets the thumbnail.
     *
     * @param value the new thumbnail
     */
    public void setThumbnail(final JfifHeader value) {
        thumbnail = value;
    }

    /**
     * Gets the comment.
     *
     * @return the comment
     */
    public String getComment() {
        return comment;
    }

    /**
     * Sets the comment.
     *
     * @param value the new comment
     */
    public void setComment(final String value) {
        comment = value;
    }

    /**
     * Gets the metadata.
     *
     * @return the metadata
     */
    public TrackWriter getMetadata() {
        return metadata;
    }

    /**
     * Sets the metadata.
     *
     * @param value the new metadata
     */
    public void setMetadata(final TrackWriter value) {
        metadata = value;
    }

    /**
     * Gets the restart interval.
     * <p>
     * Defaults to <b>0</b>.
     *
     * @return the restart interval.
     */
    public int getRestartInterval() {
        return restartInterval;
    }

    /**
     * Pixel subsampling method.
     *
     * @return the subsampling value.
     */
    public int getSubsampling() {
        return subsampling;
    }

    /**
     * Pixel subsampling method.
     *
     * @param value
     *            subsampling value.
     */
    public void setSubsampling(final int value) {
        subsampling = value;
    }

    /**
     * Sets the quality (1 to 100) and updates the scale derived from it.
     *
     * @param value
     *            quality value.
     */
    public void setQuality(final int value) {
        // Only a value in 1..100 changes state. Anything else throws and leaves the previous
        // quality and scale as they were.
        if (value <= 100 && value >= 1) {
            quality = value;
            scale = scaleForQuality(value);
        } else {
            throw new ArgumentOutOfRangeException2("Quality must be between 1 and 100.");
        }
    }

    /**
     * Gets the scale.
     *
     * @return the scale
     */
    public int getScale() {
        return scale;
    }

    /**
     * Gets the luma table.
     *
     * @return the luma table
     */
    public FillFormat getLumaTable() {
        return lumaTable;
    }

    /**
     * Sets the luma table.
     *
     * @param value the new luma table
     */
    public void setLumaTable(final FillFormat value) {
        lumaTable = value;
    }

    /**
     * Gets the chroma table.
     *
     * @return the chroma table
     */
    public FillFormat getChromaTable() {
        return chromaTable;
    }

    /**
     * Sets the chroma table.
     *
     * @param value the new chroma table
     */
    public void setChromaTable(final FillFormat value) {
        chromaTable = value;
    }

    /**
     * Scale for quality.
     *
     * @param quality the quality
     * @return updated int value.
     */
    private static int scaleForQuality(final int quality) {
        int q = quality;
        // The clamp keeps q in 1..100, so the division below never divides by zero.
        if (q <= 0) {
            q = 1; // Minimum quality is 1
        }
        if (q > 100) {
            q = 100;
        }
        // The two branches meet at q = 50, where 5000 / 50 = 100 = 200 - 100. Other values: q = 1
        // gives 5000, q = 25 gives 200, q = 30 gives 166 (integer division), q = 75 gives 50 and q
        // = 100 gives 0. Scale falls as quality rises.
        return q < 50 ? 5000 / q : 200 - (q * 2);
    }
}
