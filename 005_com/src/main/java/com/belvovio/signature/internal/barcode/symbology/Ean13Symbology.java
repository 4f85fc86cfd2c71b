/*
 * Holds the fixed EAN13 matching settings as a singleton. The constructor builds a ten-entry base
 * table and derives a left table with a leading pattern. It also derives a right table with a
 * trailing pattern plus combined entries. The left, base and right tables go into boundsHolder,
 * secondarySource and primarySource, each grouped by length under defaultStyle.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.components.barcode.recognition.impl.collections.ObjectList;

class Ean13Symbology extends MatchSettings {
    public final static Ean13Symbology INSTANCE = new Ean13Symbology();

    protected Ean13Symbology() {
        defaultStyle = CodeConstants.EAN13;
        // A protected, overridable method runs from the constructor, so a subclass override
        // executes before that subclass's own field initializers.
        ObjectList<ChecksumBlock> symbologyTable = createPatternTable();
        ChecksumBlock doubleSidePattern = new ChecksumBlock(new int[]{3, 1, 3, 1, 1, 1}, 10000);
        ChecksumBlock centerPattern = new ChecksumBlock(new int[]{3, 1, 1, 1, 3}, 20000);
        ObjectList<ChecksumBlock> symbologyTableLeft = prependToAll(doubleSidePattern, symbologyTable);
        ObjectList<ChecksumBlock> symbologyTableRight = appendToAll(centerPattern, symbologyTable);
        // Only the right table also receives the concatPatterns entries that join both patterns
        // with the base table under 30000.
        symbologyTableRight.addAll(concatPatterns(doubleSidePattern, centerPattern, symbologyTable, 30000));
        boundsHolder = new SampleClusterer();
        boundsHolder.addAll(symbologyTableLeft);
        boundsHolder.groupByLength(defaultStyle);
        secondarySource = new SampleClusterer();
        secondarySource.addAll(symbologyTable);
        secondarySource.groupByLength(defaultStyle);
        primarySource = new SampleClusterer();
        primarySource.addAll(symbologyTableRight);
        primarySource.groupByLength(defaultStyle);
    }

    @Override
    public float getScaleFactor() {
        return 1.5F;
    }

    @Override
    public float getOffset() {
        return 0.7F;
    }

    @Override
    public float getThreshold() {
        return 0.4F;
    }

    @Override
    public int getCount() {
        return 10;
    }

    /**
     * Minimum and maximum length are both 6, so the allowed range is the single value 6.
     */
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
        return 12;
    }

    @Override
    public float getWeight() {
        return 0.75F;
    }

    @Override
    public int getStartIndex() {
        return 1;
    }

    @Override
    public int getEndIndex() {
        return 1;
    }

    @Override
    public int getSkip() {
        return 2;
    }

    /**
     * Each of the ten entries has ten widths summing to 14, with every second width equal to 1,
     * and its value is its position from 0 to 9.
     */
    protected ObjectList<ChecksumBlock> createPatternTable() {
        ObjectList<ChecksumBlock> patterns = new ObjectList();
        patterns.add(new ChecksumBlock(new int[]{1, 1, 1, 1, 3, 1, 3, 1, 1, 1}, 0));
        patterns.add(new ChecksumBlock(new int[]{3, 1, 1, 1, 1, 1, 1, 1, 3, 1}, 1));
        patterns.add(new ChecksumBlock(new int[]{1, 1, 3, 1, 1, 1, 1, 1, 3, 1}, 2));
        patterns.add(new ChecksumBlock(new int[]{3, 1, 3, 1, 1, 1, 1, 1, 1, 1}, 3));
        patterns.add(new ChecksumBlock(new int[]{1, 1, 1, 1, 3, 1, 1, 1, 3, 1}, 4));
        patterns.add(new ChecksumBlock(new int[]{3, 1, 1, 1, 3, 1, 1, 1, 1, 1}, 5));
        patterns.add(new ChecksumBlock(new int[]{1, 1, 3, 1, 3, 1, 1, 1, 1, 1}, 6));
        patterns.add(new ChecksumBlock(new int[]{1, 1, 1, 1, 1, 1, 3, 1, 3, 1}, 7));
        patterns.add(new ChecksumBlock(new int[]{3, 1, 1, 1, 1, 1, 3, 1, 1, 1}, 8));
        patterns.add(new ChecksumBlock(new int[]{1, 1, 3, 1, 1, 1, 3, 1, 1, 1}, 9));
        return patterns;
    }
}
