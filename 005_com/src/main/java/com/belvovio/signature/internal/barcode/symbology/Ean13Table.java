/*
 * Holds the fixed pattern set and tuning constants for EAN-13 style reading, built once into the
 * INSTANCE singleton. The constructor takes ten width patterns tagged with the values 0 to 9 and
 * groups them three ways: each preceded by a start pattern, each alone, and each followed by an
 * end pattern together with the start-and-end combinations. The getters return constants that the
 * shared matching code reads.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.engines.vendor.barcode.recognition.collections.ObjectList;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class Ean13Table extends MatchSettings {

    public static final Ean13Table INSTANCE = new Ean13Table();

    protected Ean13Table() {
        super();
        // defaultStyle must be set before the groupByLength calls below, which receive it.
        defaultStyle = CodeConstants.UPCA;
        ObjectList<ChecksumBlock> patterns = buildPatterns();
        // Tags 10000, 20000 and 30000 keep start, end and combined blocks apart from the digit
        // tags 0 to 9 in the same lists.
        ChecksumBlock startPattern = new ChecksumBlock(new int[] { 1, 1, 1, 1 }, 10000);
        ChecksumBlock endPattern = new ChecksumBlock(new int[] { 3, 1, 1 }, 20000);
        ObjectList<ChecksumBlock> prepended = prependToAll(startPattern, patterns);
        ObjectList<ChecksumBlock> appended = appendToAll(endPattern, patterns);
        // primarySource therefore holds both the end-suffixed digit blocks and the concatPatterns
        // blocks tagged 30000.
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
        return 1.7F;
    }

    @Override
    public float getOffset() {
        return 0.65F;
    }

    @Override
    public float getThreshold() {
        return 0.4F;
    }

    @Override
    public int getCount() {
        return 10;
    }

    @Override
    public int getMinLength() {
        // Minimum and maximum length are equal, so the allowed range has the single value 6.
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

    protected ObjectList<ChecksumBlock> buildPatterns() {
        // Each pattern has ten widths, and its tag equals its position in the list, 0 to 9.
        ObjectList<ChecksumBlock> res = new ObjectList<ChecksumBlock>();
        res.add(new ChecksumBlock(new int[] { 1, 1, 1, 1, 3, 1, 3, 1, 1, 1 }, 0));
        res.add(new ChecksumBlock(new int[] { 3, 1, 1, 1, 1, 1, 1, 1, 3, 1 }, 1));
        res.add(new ChecksumBlock(new int[] { 1, 1, 3, 1, 1, 1, 1, 1, 3, 1 }, 2));
        res.add(new ChecksumBlock(new int[] { 3, 1, 3, 1, 1, 1, 1, 1, 1, 1 }, 3));
        res.add(new ChecksumBlock(new int[] { 1, 1, 1, 1, 3, 1, 1, 1, 3, 1 }, 4));
        res.add(new ChecksumBlock(new int[] { 3, 1, 1, 1, 3, 1, 1, 1, 1, 1 }, 5));
        res.add(new ChecksumBlock(new int[] { 1, 1, 3, 1, 3, 1, 1, 1, 1, 1 }, 6));
        res.add(new ChecksumBlock(new int[] { 1, 1, 1, 1, 1, 1, 3, 1, 3, 1 }, 7));
        res.add(new ChecksumBlock(new int[] { 3, 1, 1, 1, 1, 1, 3, 1, 1, 1 }, 8));
        res.add(new ChecksumBlock(new int[] { 1, 1, 3, 1, 1, 1, 3, 1, 1, 1 }, 9));
        return res;
    }
}
