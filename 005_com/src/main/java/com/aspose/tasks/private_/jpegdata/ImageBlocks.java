package com.aspose.tasks.private_.jpegdata;

import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.jpeg.HuffmanTable;
import com.aspose.tasks.private_.jpeg.QuantizationTable;

/**
 * The Class ImageBlocks.
 */
public class ImageBlocks extends ColorSetting {

    /**
     * The blocks.
     */
    private HuffmanTable[] blocks;

    /**
     * The frames.
     */
    private QuantizationTable[] frames;

    /**
     * The size.
     */
    private int size;

    /**
     * Gets the blocks.
     *
     * @return the blocks
     */
    public HuffmanTable[] getBlocks() {
        // Returns the same array the setter stored, so element changes made through either
        // reference are visible to the other.
        return this.blocks;
    }

    /**
     * Sets the blocks.
     *
     * @param value the new blocks
     */
    public void setBlocks(final HuffmanTable[] value) {
        // The array reference is kept as given and not copied. Nothing here checks it against
        // size.
        this.blocks = value;
    }

    /**
     * Gets the frames.
     *
     * @return the frames
     */
    public QuantizationTable[] getFrames() {
        return this.frames;
    }

    /**
     * Sets the frames.
     *
     * @param value the new frames
     */
    public void setFrames(final QuantizationTable[] value) {
        this.frames = value;
    }

    /**
     * Gets the size.
     *
     * @return the size
     */
    public int getSize() {
        return this.size;
    }

    /**
     * Sets the size.
     *
     * @param value the new size
     */
    public void setSize(final int value) {
        // Stored as given, with no check against the length of either array.
        this.size = value;
    }
}
