/*
 * Holds the pattern set and tuning constants used by MultiFormatRecognizer, built once into
 * INSTANCE. Its digit patterns come in pairs: buildPairPatterns interleaves two five-width
 * patterns into one ten-width block tagged with the two-digit value. The constructor then groups
 * these blocks as Ean13Table does, with start, end and combined variants. Unlike Ean13Table, it
 * also overrides the start index, end index and skip.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.engines.vendor.barcode.recognition.collections.ObjectList;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class Ean2AddOnTable extends MatchSettings {

    public static final Ean2AddOnTable INSTANCE = new Ean2AddOnTable();

    protected Ean2AddOnTable() {
        // Java's implicit super() runs first, so the base setup is done before the fields below
        // are assigned.
        defaultStyle = CodeConstants.EAN2;
        ObjectList<ChecksumBlock> patterns = buildPairPatterns();
        ChecksumBlock startPattern = new ChecksumBlock(new int[] { 1, 1, 1, 1 }, 10000);
        ChecksumBlock endPattern = new ChecksumBlock(new int[] { 3, 1, 1 }, 20000);
        // Start, end and combined blocks use tags 10000, 20000 and 30000, above every pair tag
        // from 0 to 99.
        ObjectList<ChecksumBlock> prepended = prependToAll(startPattern, patterns);
        ObjectList<ChecksumBlock> appended = appendToAll(endPattern, patterns);
        appended.addAll(concatPatterns(startPattern, endPattern, patterns, 30000));
        prependedSource = new SampleClusterer();
        prependedSource.addAll(prepended);
        prependedSource.groupByLength(defaultStyle);
        secondarySource = new SampleClusterer();
        secondarySource.addAll(patterns);
        secondarySource.groupByLength(defaultStyle);
        primarySource = new SampleClusterer();
        primarySource.addAll(appended);
        primarySource.groupByLength(defaultStyle);
    }

    @Override
    public float getScaleFactor() {
        return 1.5F;
    }

    @Override
    public float getOffset() {
        return 0.65F;
    }

    @Override
    public float getThreshold() {
        return 0.55F;
    }

    @Override
    public int getCount() {
        // Returns 16 where Ean13Table returns 10; like the other getters it is a fixed constant
        // with no computation.
        return 16;
    }

    @Override
    public int getMinLength() {
        return 6;
    }

    @Override
    public int getMaxLength() {
        return 6;
    }

    @Override
    public int getFlags() {
        return 7;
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
        return 0;
    }

    // Builds one interleaved pattern for every pair of digits.
    protected static ObjectList<ChecksumBlock> buildPairPatterns() {
        // The ten single patterns are tagged 0 to 9 by their position in this list.
        ObjectList<ChecksumBlock> parities = new ObjectList<ChecksumBlock>();
        parities.add(new ChecksumBlock(new byte[] { 1, 1, 3, 3, 1 }, 0));
        parities.add(new ChecksumBlock(new byte[] { 3, 1, 1, 1, 3 }, 1));
        parities.add(new ChecksumBlock(new byte[] { 1, 3, 1, 1, 3 }, 2));
        parities.add(new ChecksumBlock(new byte[] { 3, 3, 1, 1, 1 }, 3));
        parities.add(new ChecksumBlock(new byte[] { 1, 1, 3, 1, 3 }, 4));
        parities.add(new ChecksumBlock(new byte[] { 3, 1, 3, 1, 1 }, 5));
        parities.add(new ChecksumBlock(new byte[] { 1, 3, 3, 1, 1 }, 6));
        parities.add(new ChecksumBlock(new byte[] { 1, 1, 1, 3, 3 }, 7));
        parities.add(new ChecksumBlock(new byte[] { 3, 1, 1, 3, 1 }, 8));
        parities.add(new ChecksumBlock(new byte[] { 1, 3, 1, 3, 1 }, 9));
        ObjectList<ChecksumBlock> res = new ObjectList<ChecksumBlock>();
        // The outer index supplies the first digit, so tags run from 0 to 99 in list order and
        // each block's index equals its tag, 100 blocks in all.
        for (int i = 0; i < parities.size(); i++)
            for (int j = 0; j < parities.size(); j++)
                res.add(combinePatterns(parities.get(i), parities.get(j)));
        return res;
    }

    protected static ChecksumBlock combinePatterns(ChecksumBlock pattern1, ChecksumBlock pattern2) {
        // The result has twice pattern1's length and reads the same number of entries from
        // pattern2, so pattern2 must be at least as long as pattern1.
        byte[] pattern = new byte[pattern1.data.length * 2];
        for (int i = 0; i < pattern1.data.length; i++) {
            for (int w = 0; w < 2; w++) {
                // Even slots take pattern1 and odd slots take pattern2. Example: tag 3 {3,3,1,1,1}
                // with tag 7 {1,1,1,3,3} gives {3,1,3,1,1,1,1,3,1,3}.
                if (0 == w) pattern[i * 2 + w] = pattern1.data[i];
                else pattern[i * 2 + w] = pattern2.data[i];
            }
        }
        // For that example the tag is 3 * 10 + 7 = 37; tags stay distinct only while pattern2's
        // offset is between 0 and 9.
        int offset = pattern1.offset * 10 + pattern2.offset;
        return new ChecksumBlock(pattern, offset);
    }
}
