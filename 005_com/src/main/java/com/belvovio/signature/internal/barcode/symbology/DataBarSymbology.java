/*
 * Holds the fixed recognition settings for the DATABAR style as a singleton. The constructor
 * builds one table of four-width entries, derives two prefixed variants and loads them into three
 * SampleClusterer fields, each grouped by hash under defaultStyle. The overrides return constant
 * tuning values.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.components.barcode.recognition.impl.collections.ObjectList;

class DataBarSymbology extends RecognitionSettings {
    /**
     * Built during class initialization, so the pattern tables below are assembled when this class
     * is first used.
     */
    public final static DataBarSymbology INSTANCE = new DataBarSymbology();

    protected DataBarSymbology() {
        // Set first, because every groupByHash call below takes defaultStyle as its argument.
        defaultStyle = CodeConstants.DATABAR;
        ObjectList<ChecksumBlock> symbologyTable = new ObjectList();
        // Each of the 20 entries holds four widths that sum to 7, no two alike, paired with a
        // value from 0 to 19 in table order.
        symbologyTable.add(new ChecksumBlock(new int[]{3, 2, 1, 1}, 0));
        symbologyTable.add(new ChecksumBlock(new int[]{2, 2, 2, 1}, 1));
        symbologyTable.add(new ChecksumBlock(new int[]{2, 1, 2, 2}, 2));
        symbologyTable.add(new ChecksumBlock(new int[]{1, 4, 1, 1}, 3));
        symbologyTable.add(new ChecksumBlock(new int[]{1, 1, 3, 2}, 4));
        symbologyTable.add(new ChecksumBlock(new int[]{1, 2, 3, 1}, 5));
        symbologyTable.add(new ChecksumBlock(new int[]{1, 1, 1, 4}, 6));
        symbologyTable.add(new ChecksumBlock(new int[]{1, 3, 1, 2}, 7));
        symbologyTable.add(new ChecksumBlock(new int[]{1, 2, 1, 3}, 8));
        symbologyTable.add(new ChecksumBlock(new int[]{3, 1, 1, 2}, 9));
        symbologyTable.add(new ChecksumBlock(new int[]{1, 1, 2, 3}, 10));
        symbologyTable.add(new ChecksumBlock(new int[]{1, 2, 2, 2}, 11));
        symbologyTable.add(new ChecksumBlock(new int[]{2, 2, 1, 2}, 12));
        symbologyTable.add(new ChecksumBlock(new int[]{1, 1, 4, 1}, 13));
        symbologyTable.add(new ChecksumBlock(new int[]{2, 3, 1, 1}, 14));
        symbologyTable.add(new ChecksumBlock(new int[]{1, 3, 2, 1}, 15));
        symbologyTable.add(new ChecksumBlock(new int[]{4, 1, 1, 1}, 16));
        symbologyTable.add(new ChecksumBlock(new int[]{2, 1, 3, 1}, 17));
        symbologyTable.add(new ChecksumBlock(new int[]{3, 1, 2, 1}, 18));
        symbologyTable.add(new ChecksumBlock(new int[]{2, 1, 1, 3}, 19));
        // The three-width left pattern is prepended to every entry for boundsHolder; the two-width
        // right pattern is prepended for the other two sources.
        ChecksumBlock leftPattern = new ChecksumBlock(new int[]{1, 1, 2}, 100);
        ChecksumBlock rightPattern = new ChecksumBlock(new int[]{1, 1}, 0);
        boundsHolder = new SampleClusterer();
        boundsHolder.addAll(prependToAll(leftPattern, symbologyTable));
        boundsHolder.groupByHash(defaultStyle);
        currentSource = new SampleClusterer();
        currentSource.addAll(prependToAll(rightPattern, symbologyTable));
        currentSource.groupByHash(defaultStyle);
        // primarySource gets the same content as currentSource, but it is a separate
        // SampleClusterer filled from its own prependToAll call.
        primarySource = new SampleClusterer();
        primarySource.addAll(prependToAll(rightPattern, symbologyTable));
        primarySource.groupByHash(defaultStyle);
    }

    @Override
    public float getThresholdLow() {
        return 0.7F;
    }

    @Override
    public float getThresholdHigh() {
        return 0.75F;
    }

    @Override
    public boolean isAdaptive() {
        return true;
    }

    @Override
    public int getBlockSize() {
        return 4;
    }

    @Override
    public int getStepSize() {
        return 8;
    }

    @Override
    public float getMinScale() {
        return 0.85F;
    }

    @Override
    public boolean isInverted() {
        return true;
    }

    /**
     * Width runs from 0 to 6 and height from 1 to 6, so a zero width is allowed while height must
     * be at least 1.
     */
    @Override
    public int getMinWidth() {
        return 0;
    }

    @Override
    public int getMaxWidth() {
        return 6;
    }

    @Override
    public int getMaxHeight() {
        return 6;
    }

    @Override
    public int getMinHeight() {
        return 1;
    }

    @Override
    public int getPadding() {
        return 2;
    }

    @Override
    public int getRetries() {
        return 2;
    }
}
