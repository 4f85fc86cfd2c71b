package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.components.barcode.engine.impl.collections.ObjectList;
import com.belvovio.signature.internal.barcode2.CodeConstants;

/**
 * Singleton decoder configuration for 4-state barcodes. Exposes region limits and symbol clusters used during
 * recognition.
 */
class FourStateTables extends RecognitionSettings {
    /**
     * The singleton decoder profile for four-state barcodes.
     */
    public static final FourStateTables INSTANCE = new FourStateTables();

    /**
     * The constructor is protected so that INSTANCE stays the shared profile; FourStateDecoder
     * always reads that instance.
     */
    protected FourStateTables() {
        {
            // This is set first because each table below is grouped by defaultStyle.
            defaultStyle = CodeConstants.FOUR_STATE;
            ObjectList<ChecksumBlock> blocks = new ObjectList<ChecksumBlock>();
            // There are twenty blocks with values 0 to 19, and every width pattern sums to 7.
            // MailCodeParser reads a value below 10 as track 'A' and 10 or more as 'B', keeping
            // only its last digit. Blocks 3 and 13 therefore give the same digit on different
            // tracks.
            blocks.addItem(new ChecksumBlock(new int[]{3, 2, 1, 1}, 0));
            blocks.addItem(new ChecksumBlock(new int[]{2, 2, 2, 1}, 1));
            blocks.addItem(new ChecksumBlock(new int[]{2, 1, 2, 2}, 2));
            blocks.addItem(new ChecksumBlock(new int[]{1, 4, 1, 1}, 3));
            blocks.addItem(new ChecksumBlock(new int[]{1, 1, 3, 2}, 4));
            blocks.addItem(new ChecksumBlock(new int[]{1, 2, 3, 1}, 5));
            blocks.addItem(new ChecksumBlock(new int[]{1, 1, 1, 4}, 6));
            blocks.addItem(new ChecksumBlock(new int[]{1, 3, 1, 2}, 7));
            blocks.addItem(new ChecksumBlock(new int[]{1, 2, 1, 3}, 8));
            blocks.addItem(new ChecksumBlock(new int[]{3, 1, 1, 2}, 9));
            blocks.addItem(new ChecksumBlock(new int[]{1, 1, 2, 3}, 10));
            blocks.addItem(new ChecksumBlock(new int[]{1, 2, 2, 2}, 11));
            blocks.addItem(new ChecksumBlock(new int[]{2, 2, 1, 2}, 12));
            blocks.addItem(new ChecksumBlock(new int[]{1, 1, 4, 1}, 13));
            blocks.addItem(new ChecksumBlock(new int[]{2, 3, 1, 1}, 14));
            blocks.addItem(new ChecksumBlock(new int[]{1, 3, 2, 1}, 15));
            blocks.addItem(new ChecksumBlock(new int[]{4, 1, 1, 1}, 16));
            blocks.addItem(new ChecksumBlock(new int[]{2, 1, 3, 1}, 17));
            blocks.addItem(new ChecksumBlock(new int[]{3, 1, 2, 1}, 18));
            blocks.addItem(new ChecksumBlock(new int[]{2, 1, 1, 3}, 19));
            // The separator values 100 and 200 are multiples of 100. MailCodeParser.match reduces
            // every value modulo 100 before reading it.
            ChecksumBlock sepWithData1 = new ChecksumBlock(new int[]{1, 1, 1, 1, 1, 1}, 100);
            ChecksumBlock sepWithData2 = new ChecksumBlock(new int[]{1, 1, 1}, 200);
            startTable = new SampleClusterer();
            // All three tables are built from the same twenty blocks; only startTable and
            // sourceImage add a separator pattern.
            startTable.addAll(appendToAll(sepWithData1, blocks));
            startTable.groupByHash(defaultStyle);
            currentSource = new SampleClusterer();
            currentSource.addAll(blocks);
            currentSource.groupByHash(defaultStyle);
            sourceImage = new SampleClusterer();
            sourceImage.addAll(prependToAll(sepWithData2, blocks));
            sourceImage.groupByHash(defaultStyle);
        }
    }

    /**
     * Provides the lower threshold of the four-state profile.
     *
     * @return The lower threshold ratio.
     */
    @Override
    public float getThresholdLow() {
        return 0.70F;
    }

    /**
     * Provides the upper threshold of the four-state profile.
     *
     * @return The upper threshold ratio.
     */
    @Override
    public float getThresholdHigh() {
        return 0.75F;
    }

    /**
     * Indicates whether the decoding pass should adapt thresholds.
     *
     * @return <c>false</c> for four-state symbols.
     */
    @Override
    public boolean isAdaptive() {
        // FourStateDecoder passes this as the smallErrorDots flag to segmentation, alignment and
        // trimming.
        return false;
    }

    /**
     * Supplies the block size.
     *
     * @return The block size.
     */
    @Override
    public int getBlockSize() {
        // FourStateDecoder uses the block size for the right edge stroke check and the step size
        // for the left one; both are 6.
        return 6;
    }

    /**
     * Supplies the step size.
     *
     * @return The step size.
     */
    @Override
    public int getStepSize() {
        return 6;
    }

    /**
     * Supplies the minimum width.
     *
     * @return The minimum width.
     */
    @Override
    public int getMinWidth() {
        return 0;
    }

    /**
     * Supplies the maximum width.
     *
     * @return The maximum width.
     */
    @Override
    public int getMaxWidth() {
        // The minimum and maximum widths are passed to segmentLines as the width range of a block.
        return 6;
    }

    /**
     * Supplies the maximum height.
     *
     * @return The maximum height.
     */
    @Override
    public int getMaxHeight() {
        return 6;
    }

    /**
     * Supplies the minimum height.
     *
     * @return The minimum height.
     */
    @Override
    public int getMinHeight() {
        return 2;
    }

    /**
     * Supplies the padding.
     *
     * @return The padding.
     */
    @Override
    public int getPadding() {
        // FourStateDecoder copies the padding into passCount before segmenting.
        return 2;
    }

    /**
     * Supplies the retry count.
     *
     * @return The retry count.
     */
    @Override
    public int getRetries() {
        return 1;
    }
}
