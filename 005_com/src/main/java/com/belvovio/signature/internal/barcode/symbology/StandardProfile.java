/*
 * Supplies one fixed set of match settings: bar patterns for the ten digits, a prefix block and a
 * suffix block, the tables built from them, and constant ratios, offsets and counts. The single
 * INSTANCE is built in a static initializer. The constructor fills three clusterers: compactSource
 * from the prefixed patterns, secondarySource from the bare digit patterns, and primarySource from
 * the suffixed patterns plus the prefix-and-suffix combinations.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.collections.ObjectList;

class StandardProfile extends MatchSettings {
    public static final StandardProfile INSTANCE;

    static {
        INSTANCE = new StandardProfile();
    }

    protected StandardProfile() {
        defaultStyle = CodeConstants.DEFAULT_TYPE;
        ObjectList<ChecksumBlock> all = buildPatterns();
        // The prefix and suffix carry ids 10000 and 20000, so index / 10000 gives them groups 1
        // and 2.
        ChecksumBlock prefix = new ChecksumBlock(new int[]{2, 1}, 10000);
        ChecksumBlock suffix = new ChecksumBlock(new int[]{1, 2, 1}, 20000);
        ObjectList<ChecksumBlock> prefixed = prependToAll(prefix, all);
        ObjectList<ChecksumBlock> suffixed = appendToAll(suffix, all);
        // The combined blocks are built with base 30000, whose index / 10000 is 3, the marker
        // group tested by sliceAroundMarker and expandDigits.
        suffixed.addRange(concatPatterns(prefix, suffix, all, 30000));
        compactSource = new SampleClusterer();
        compactSource.addAll(prefixed);
        compactSource.groupByLength(defaultStyle);
        secondarySource = new SampleClusterer();
        secondarySource.addAll(all);
        secondarySource.groupByLength(defaultStyle);
        primarySource = new SampleClusterer();
        primarySource.addAll(suffixed);
        primarySource.groupByLength(defaultStyle);
    }

    /**
     * The getters below return constants and never depend on instance state.
     */
    @Override
    public float getHighRatio() {
        return 1.5f;
    }

    @Override
    public float getLowRatio() {
        return 0.5f;
    }

    @Override
    public float getOffset() {
        return 0.45f;
    }

    @Override
    public float getScale() {
        return 0.65f;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getMaxValue() {
        return 12;
    }

    @Override
    public int getMinValue() {
        return 4;
    }

    @Override
    public int getCodeLength() {
        return 6;
    }

    @Override
    public int getStepCount() {
        return 6;
    }

    @Override
    public int getStartIndex() {
        return 1;
    }

    @Override
    public int getEndIndex() {
        return 0;
    }

    @Override
    public int getSkip() {
        return 1;
    }

    /**
     * Ten digit patterns of eight runs, each summing to 12. The digit's four bits, most
     * significant first, pick 1,2 for a 0 bit and 2,1 for a 1 bit in each run pair, so 5 (0101)
     * gives 1,2,2,1,1,2,2,1.
     */
    protected ObjectList<ChecksumBlock> buildPatterns() {
        ObjectList<ChecksumBlock> patterns = new ObjectList<ChecksumBlock>();
        patterns.addItem(new ChecksumBlock(new int[]{1, 2, 1, 2, 1, 2, 1, 2}, 0));
        patterns.addItem(new ChecksumBlock(new int[]{1, 2, 1, 2, 1, 2, 2, 1}, 1));
        patterns.addItem(new ChecksumBlock(new int[]{1, 2, 1, 2, 2, 1, 1, 2}, 2));
        patterns.addItem(new ChecksumBlock(new int[]{1, 2, 1, 2, 2, 1, 2, 1}, 3));
        patterns.addItem(new ChecksumBlock(new int[]{1, 2, 2, 1, 1, 2, 1, 2}, 4));
        patterns.addItem(new ChecksumBlock(new int[]{1, 2, 2, 1, 1, 2, 2, 1}, 5));
        patterns.addItem(new ChecksumBlock(new int[]{1, 2, 2, 1, 2, 1, 1, 2}, 6));
        patterns.addItem(new ChecksumBlock(new int[]{1, 2, 2, 1, 2, 1, 2, 1}, 7));
        patterns.addItem(new ChecksumBlock(new int[]{2, 1, 1, 2, 1, 2, 1, 2}, 8));
        patterns.addItem(new ChecksumBlock(new int[]{2, 1, 1, 2, 1, 2, 2, 1}, 9));
        return patterns;
    }
}
