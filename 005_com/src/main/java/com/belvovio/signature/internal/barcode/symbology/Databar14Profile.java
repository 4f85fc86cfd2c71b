/*
 * Holds the fixed tables and thresholds that Databar14Processor reads through the single INSTANCE.
 * These are two pattern sets grouped for matching, a 4×8 weight table for checksumMatches, and a
 * row table that decodeSymbol uses to turn element widths into character values. Every table is
 * built once in the constructor.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.components.barcode.recognition.core.BitmapTypes;
import com.belvovio.signature.internal.components.barcode.recognition.core.collections.ObjectList;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class Databar14Profile extends BitmapSymbologyBase {
    /**
     * Returned by every getProfile call; the processor code only reads its tables.
     */
    public static final Databar14Profile INSTANCE = new Databar14Profile();
    /**
     * Filled from the rows that offsetRows derives from the nine base patterns; combineSegments
     * matches it as the secondary set.
     */
    public SampleClusterer oddTree = null;

    protected Databar14Profile() {
        this.defaultStyle = CodeConstants.TYPE_PRIMARY;

        // Nine five-element patterns with ids 0 to 8; each sums to 15 (for example 3+8+2+1+1) and
        // ends with 1, 1.
        final ObjectList<ChecksumBlock> oddPatterns = new ObjectList<ChecksumBlock>();
        oddPatterns.addItem(new ChecksumBlock(new int[]{3, 8, 2, 1, 1}, 0));
        oddPatterns.addItem(new ChecksumBlock(new int[]{3, 5, 5, 1, 1}, 1));
        oddPatterns.addItem(new ChecksumBlock(new int[]{3, 3, 7, 1, 1}, 2));
        oddPatterns.addItem(new ChecksumBlock(new int[]{3, 1, 9, 1, 1}, 3));
        oddPatterns.addItem(new ChecksumBlock(new int[]{2, 7, 4, 1, 1}, 4));
        oddPatterns.addItem(new ChecksumBlock(new int[]{2, 5, 6, 1, 1}, 5));
        oddPatterns.addItem(new ChecksumBlock(new int[]{2, 3, 8, 1, 1}, 6));
        oddPatterns.addItem(new ChecksumBlock(new int[]{1, 5, 7, 1, 1}, 7));
        oddPatterns.addItem(new ChecksumBlock(new int[]{1, 3, 9, 1, 1}, 8));

        final ObjectList<ChecksumBlock> evenPatterns = offsetRows(oddPatterns, 0);

        // groupByHash runs after addAll, because matchAll reads the resulting hashGroups.
        this.boundsHolder = new SampleClusterer();
        this.boundsHolder.addAll(oddPatterns);
        this.boundsHolder.groupByHash(this.defaultStyle);

        this.oddTree = new SampleClusterer();
        this.oddTree.addAll(evenPatterns);
        this.oddTree.groupByHash(this.defaultStyle);

        this.bitmap = this.createInnerTable();
        this.rowTable = this.createOuterTable();
    }

    /**
     * Passed to BitRunCodec.matchAll by both findCandidates and combineSegments.
     */
    public float getScanThreshold() {
        return 0.7f;
    }

    public float getMatchTolerance() {
        return 0.8f;
    }

    /**
     * Used for both side searches in findSegmentPairs.
     */
    public float getMaxDeviation() {
        return 20.0f;
    }

    /**
     * Five rows for 16-module characters cover 0 to 2840 and four rows for 15-module characters
     * cover 0 to 1596; the ranges are contiguous and each starts at its offset. In every row
     * oddModules + evenModules equals the total, and the range size equals oddCombinations ×
     * evenCombinations, e.g. 961 to 2014 holds 1054 = 31 × 34 values.
     */
    protected BitmapSymbologyBase.RowTable createOuterTable() {
        final BitmapSymbologyBase.RowTable table = new BitmapSymbologyBase.RowTable();
        table.addRow(new TableRowSpec(16, 1, 0, 160, 0, 12, 4, 8, 1, 161, 1));
        table.addRow(new TableRowSpec(16, 2, 161, 960, 161, 10, 6, 6, 3, 80, 10));
        table.addRow(new TableRowSpec(16, 3, 961, 2014, 961, 8, 8, 4, 5, 31, 34));
        table.addRow(new TableRowSpec(16, 4, 2015, 2714, 2015, 6, 10, 3, 6, 10, 70));
        table.addRow(new TableRowSpec(16, 5, 2715, 2840, 2715, 4, 12, 1, 8, 1, 126));
        table.addRow(new TableRowSpec(15, 1, 0, 335, 0, 5, 10, 2, 7, 4, 84));
        table.addRow(new TableRowSpec(15, 2, 336, 1035, 336, 7, 8, 4, 5, 20, 35));
        table.addRow(new TableRowSpec(15, 3, 1036, 1515, 1036, 9, 6, 6, 3, 48, 10));
        table.addRow(new TableRowSpec(15, 4, 1516, 1596, 1516, 11, 4, 8, 1, 81, 1));
        return table;
    }

    /**
     * Row numbers 1 to 4 match the positions that checksumMatches passes to Glyph.lookupWeight.
     */
    protected BitmapTypes.ModularTable createInnerTable() {
        final BitmapTypes.ModularTable innerTable = new BitmapTypes.ModularTable(8, 4);
        this.addDataRow(1, innerTable, new int[]{1, 3, 9, 27, 2, 6, 18, 54});
        this.addDataRow(2, innerTable, new int[]{4, 12, 36, 29, 8, 24, 72, 58});
        this.addDataRow(3, innerTable, new int[]{16, 48, 65, 37, 32, 17, 51, 74});
        this.addDataRow(4, innerTable, new int[]{64, 34, 23, 69, 49, 68, 46, 59});
        return innerTable;
    }

    static class TableRowSpec extends BitmapSymbologyBase.Segment {
        public TableRowSpec(final int totalModules, final int group, final int minValue, final int maxValue, final int offset, final int oddModules, final int evenModules, final int oddWidest, final int evenWidest, final int oddCombinations, final int evenCombinations) {
            super(totalModules, group, minValue, maxValue, offset, oddModules, evenModules, oddWidest, evenWidest, oddCombinations, evenCombinations);
        }

        /**
         * For kind 16 the head weight is scaled by length and the tail added; otherwise the tail
         * weight is scaled by endIndex and the head added. startIndex is added in both cases, so
         * the row kind decides which decoded value is the major one.
         */
        @Override
        public int computeWidth(final int headWeight, final int tailWeight) {
            if (16 == this.kind) {
                return headWeight * this.length + tailWeight + this.startIndex;
            }
            return tailWeight * this.endIndex + headWeight + this.startIndex;
        }
    }
}
