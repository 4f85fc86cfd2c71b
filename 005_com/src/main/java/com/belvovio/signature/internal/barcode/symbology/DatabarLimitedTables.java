/*
 * Holds the fixed lookup data for DataBar Limited in one shared instance, built once when the
 * class initialises. The constructor sets the default style, registers 89 sample width patterns of
 * 14 elements each and groups them by hash. It then builds a two-row weight table, used by the
 * processor's modulo 89 check, and a seven-row range table, used to turn a character's bar and
 * space widths into a value. getRatio and getThreshold supply fixed values to the processor's
 * candidate matching and side search.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.core.engine.barcode.impl.graphics.CharacterSetTable;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class DatabarLimitedTables extends BitmapSymbologyBase {
    /**
     * Every processor gets this object through getTables, so any change to it affects all of them.
     */
    public static final DatabarLimitedTables instance = new DatabarLimitedTables();

    protected DatabarLimitedTables() {
        // defaultStyle is set first because initPatternTable groups the samples under it.
        this.defaultStyle = CodeConstants.DATABAR_LIMITED;
        this.initPatternTable();

        this.bitmap = this.createCharacterSets();
        this.rowTable = this.createRangeTable();
    }

    public float getRatio() {
        // Passed to BitRunCodec.matchEach by the processor's findCandidates.
        return 0.8f;
    }

    public float getThreshold() {
        // Passed to findPattern by the processor's scanSegments, for both the forward and the
        // backward search.
        return 30f;
    }

    /**
     * In constructor order, each row holds 26, a key from 1 to 7, an inclusive value range, an
     * offset equal to the range start, bar and space width weights that add to 26, barRun and
     * spaceRun values that add to 9, and bar and space element counts. The ranges run without gaps
     * from 0 to 2013570, which is 2013571 values in all, the multiplier the processor uses to
     * combine the left and right values.
     */
    protected RowTable createRangeTable() {
        RowTable table = new RowTable();

        // In each row the two element counts multiply to the size of the range. Here 6538 * 28 =
        // 183064 = 183063 - 0 + 1, and in the next row 875 * 728 = 637000 = 820063 - 183064 + 1.
        table.addRow(new TableEntry(26, 1, 0, 183063, 0, 17, 9, 6, 3, 6538, 28));
        table.addRow(new TableEntry(26, 2, 183064, 820063, 183064, 13, 13, 5, 4, 875, 728));
        table.addRow(new TableEntry(26, 3, 820064, 1000775, 820064, 9, 17, 3, 6, 28, 6454));
        // The bar weights 17, 13, 9, 15, 11, 19 and 7 all differ, so any pair of bar and space
        // sums can match at most one row.
        table.addRow(new TableEntry(26, 4, 1000776, 1491020, 1000776, 15, 11, 5, 4, 2415, 203));
        table.addRow(new TableEntry(26, 5, 1491021, 1979844, 1491021, 11, 15, 4, 5, 203, 2408));
        // Rows 6 and 7 have an element count of 1 on one side, so each range size equals the other
        // count: 17094 and 16632.
        table.addRow(new TableEntry(26, 6, 1979845, 1996938, 1979845, 19, 7, 8, 1, 17094, 1));
        table.addRow(new TableEntry(26, 7, 1996939, 2013570, 1996939, 7, 19, 1, 8, 1, 16632));

        return table;
    }

    protected CharacterSetTable createCharacterSets() {
        // The table has 14 columns and 2 rows: one weight for each element of a 14-element
        // character, and one row for each side of the pair.
        CharacterSetTable table = new CharacterSetTable(14, 2);

        // The 28 weights are successive powers of 3 modulo 89, running on from row 1 into row 2.
        // For example, 81 * 3 = 243 = 2 * 89 + 65, and 66 * 3 = 198 = 2 * 89 + 20, which starts
        // row 2.
        this.addDataRow(1, table, new int[] {1, 3, 9, 27, 81, 65, 17, 51, 64, 14, 42, 37, 22, 66});
        this.addDataRow(2, table, new int[] {20, 60, 2, 6, 18, 54, 73, 41, 34, 13, 39, 28, 84, 74});

        return table;
    }

    protected void initPatternTable() {
        // A new clusterer is assigned here, so calling this method again would replace any samples
        // added before.
        this.sampleClusterer = new SampleClusterer();

        // The second argument is the sample's id; the ids run from 0 to 88 in order, the same
        // range of remainders a mod 89 check can produce. Sample 0 sums to 10 * 1 + 3 + 3 + 1 + 1
        // = 18, the value passed along with 14 to the processor's scans.
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 3, 3, 1, 1}, 0);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 3, 2, 1, 1}, 1);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1, 3, 3, 1, 1, 1}, 2);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 1, 2, 1, 1, 3, 2, 1, 1}, 3);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 1, 2, 1, 2, 3, 1, 1, 1}, 4);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 1, 3, 1, 1, 3, 1, 1, 1}, 5);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 2, 1, 1, 1, 1, 3, 2, 1, 1}, 6);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 2, 1, 1, 1, 2, 3, 1, 1, 1}, 7);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 2, 1, 2, 1, 1, 3, 1, 1, 1}, 8);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 3, 1, 1, 1, 1, 3, 1, 1, 1}, 9);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 2, 1, 1, 1, 1, 1, 1, 3, 2, 1, 1}, 10);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 2, 1, 1, 1, 1, 1, 2, 3, 1, 1, 1}, 11);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 2, 1, 1, 1, 2, 1, 1, 3, 1, 1, 1}, 12);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 2, 1, 2, 1, 1, 1, 1, 3, 1, 1, 1}, 13);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 3, 1, 1, 1, 1, 1, 1, 3, 1, 1, 1}, 14);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 3, 2, 1, 1}, 15);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 1, 1, 1, 1, 1, 1, 2, 3, 1, 1, 1}, 16);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 1, 1, 1, 1, 2, 1, 1, 3, 1, 1, 1}, 17);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 1, 1, 2, 1, 1, 1, 1, 3, 1, 1, 1}, 18);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 2, 1, 1, 1, 1, 1, 1, 3, 1, 1, 1}, 19);
        this.sampleClusterer.addSample(new int[] {1, 3, 1, 1, 1, 1, 1, 1, 1, 1, 3, 1, 1, 1}, 20);
        // Ids 21 to 41 have 2 as both the ninth and the eleventh element, where ids 0 to 20 have 1
        // and 3.
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 1, 1, 2, 1, 2, 3, 1, 1}, 21);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 1, 1}, 22);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 1, 1, 2, 3, 2, 1, 1, 1}, 23);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 1, 2, 2, 1, 2, 2, 1, 1}, 24);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 1, 1, 1}, 25);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 1, 3, 2, 1, 2, 1, 1, 1}, 26);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 2, 1, 1, 2, 1, 2, 2, 1, 1}, 27);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 2, 1, 1, 2, 2, 2, 1, 1, 1}, 28);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 2, 1, 2, 2, 1, 2, 1, 1, 1}, 29);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 3, 1, 1, 2, 1, 2, 1, 1, 1}, 30);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 2, 1, 1, 1, 1, 2, 1, 2, 2, 1, 1}, 31);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 2, 1, 1, 1, 1, 2, 2, 2, 1, 1, 1}, 32);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 2, 1, 1, 1, 2, 2, 1, 2, 1, 1, 1}, 33);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 2, 1, 2, 1, 1, 2, 1, 2, 1, 1, 1}, 34);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 3, 1, 1, 1, 1, 2, 1, 2, 1, 1, 1}, 35);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 1, 1, 1, 1, 1, 2, 1, 2, 2, 1, 1}, 36);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 1, 1, 1, 1, 1, 2, 2, 2, 1, 1, 1}, 37);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 1, 1, 1, 1, 2, 2, 1, 2, 1, 1, 1}, 38);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 1, 1, 2, 1, 1, 2, 1, 2, 1, 1, 1}, 39);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 2, 1, 1, 1, 1, 2, 1, 2, 1, 1, 1}, 40);
        this.sampleClusterer.addSample(new int[] {1, 3, 1, 1, 1, 1, 1, 1, 2, 1, 2, 1, 1, 1}, 41);
        // Ids 42 to 46 have 3 as the ninth element and 1 as the eleventh; sample 42 still sums to
        // 8 * 1 + 3 + 1 + 1 + 3 + 1 + 1 = 18.
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 1, 1, 3, 1, 1, 3, 1, 1}, 42);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 1, 1, 3, 2, 1, 2, 1, 1}, 43);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 1, 2, 3, 1, 1, 2, 1, 1}, 44);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 2, 1, 1, 1, 1, 3, 1, 1, 2, 1, 1}, 45);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 1, 1, 1, 1, 1, 3, 1, 1, 2, 1, 1}, 46);
        // Ids 47 to 58 carry 2 at the seventh element, with 1 at the ninth.
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 2, 1, 1, 1, 2, 3, 1, 1}, 47);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 2, 1, 1, 2, 2, 2, 1, 1}, 48);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 2, 1, 1, 3, 2, 1, 1, 1}, 49);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 1, 1, 2, 2, 1, 1, 2, 2, 1, 1}, 50);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 2, 1, 1, 2, 1, 1, 1, 2, 2, 1, 1}, 51);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 2, 1, 1, 2, 1, 1, 2, 2, 1, 1, 1}, 52);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 2, 1, 1, 2, 2, 1, 1, 2, 1, 1, 1}, 53);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 2, 1, 2, 2, 1, 1, 1, 2, 1, 1, 1}, 54);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 3, 1, 1, 2, 1, 1, 1, 2, 1, 1, 1}, 55);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 1, 1, 1, 2, 1, 1, 1, 2, 2, 1, 1}, 56);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 1, 1, 1, 2, 1, 1, 2, 2, 1, 1, 1}, 57);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 2, 1, 1, 2, 1, 1, 1, 2, 1, 1, 1}, 58);
        // Ids 59 to 70 carry 2 at the fifth element.
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 2, 1, 1, 1, 1, 1, 2, 3, 1, 1}, 59);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 2, 1, 1, 1, 1, 2, 2, 2, 1, 1}, 60);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 2, 1, 1, 1, 1, 3, 2, 1, 1, 1}, 61);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 2, 1, 1, 2, 1, 1, 2, 2, 1, 1}, 62);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 2, 1, 1, 2, 1, 2, 2, 1, 1, 1}, 63);
        this.sampleClusterer.addSample(new int[] {1, 1, 1, 1, 2, 2, 1, 1, 1, 1, 2, 2, 1, 1}, 64);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 1, 2, 1, 1, 1, 1, 1, 2, 2, 1, 1}, 65);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 1, 2, 1, 1, 1, 1, 2, 2, 1, 1, 1}, 66);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 1, 2, 1, 1, 2, 1, 1, 2, 1, 1, 1}, 67);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 1, 2, 2, 1, 1, 1, 1, 2, 1, 1, 1}, 68);
        this.sampleClusterer.addSample(new int[] {1, 2, 1, 2, 2, 1, 1, 1, 1, 1, 2, 1, 1, 1}, 69);
        this.sampleClusterer.addSample(new int[] {1, 3, 1, 1, 2, 1, 1, 1, 1, 1, 2, 1, 1, 1}, 70);
        // Ids 71 to 79 carry 2 at the third element.
        this.sampleClusterer.addSample(new int[] {1, 1, 2, 1, 1, 1, 1, 1, 1, 1, 2, 3, 1, 1}, 71);
        this.sampleClusterer.addSample(new int[] {1, 1, 2, 1, 1, 1, 1, 1, 1, 2, 2, 2, 1, 1}, 72);
        this.sampleClusterer.addSample(new int[] {1, 1, 2, 1, 1, 1, 1, 1, 1, 3, 2, 1, 1, 1}, 73);
        this.sampleClusterer.addSample(new int[] {1, 1, 2, 1, 1, 1, 1, 2, 1, 1, 2, 2, 1, 1}, 74);
        this.sampleClusterer.addSample(new int[] {1, 1, 2, 1, 1, 1, 1, 2, 1, 2, 2, 1, 1, 1}, 75);
        this.sampleClusterer.addSample(new int[] {1, 1, 2, 1, 1, 1, 1, 3, 1, 1, 2, 1, 1, 1}, 76);
        this.sampleClusterer.addSample(new int[] {1, 1, 2, 1, 1, 2, 1, 1, 1, 1, 2, 2, 1, 1}, 77);
        this.sampleClusterer.addSample(new int[] {1, 1, 2, 1, 1, 2, 1, 1, 1, 2, 2, 1, 1, 1}, 78);
        this.sampleClusterer.addSample(new int[] {1, 1, 2, 2, 1, 1, 1, 1, 1, 1, 2, 2, 1, 1}, 79);
        // Ids 80 to 88 are the only samples that start with 2, and of these only sample 88 also
        // has 2 at the ninth element.
        this.sampleClusterer.addSample(new int[] {2, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 1, 1}, 80);
        this.sampleClusterer.addSample(new int[] {2, 1, 1, 1, 1, 1, 1, 1, 1, 3, 2, 1, 1, 1}, 81);
        this.sampleClusterer.addSample(new int[] {2, 1, 1, 1, 1, 1, 1, 2, 1, 1, 2, 2, 1, 1}, 82);
        this.sampleClusterer.addSample(new int[] {2, 1, 1, 1, 1, 1, 1, 2, 1, 2, 2, 1, 1, 1}, 83);
        this.sampleClusterer.addSample(new int[] {2, 1, 1, 1, 1, 1, 1, 3, 1, 1, 2, 1, 1, 1}, 84);
        this.sampleClusterer.addSample(new int[] {2, 1, 1, 1, 1, 2, 1, 1, 1, 2, 2, 1, 1, 1}, 85);
        this.sampleClusterer.addSample(new int[] {2, 1, 1, 1, 1, 2, 1, 2, 1, 1, 2, 1, 1, 1}, 86);
        this.sampleClusterer.addSample(new int[] {2, 1, 1, 2, 1, 1, 1, 1, 1, 2, 2, 1, 1, 1}, 87);
        this.sampleClusterer.addSample(new int[] {2, 1, 1, 1, 1, 1, 1, 1, 2, 2, 1, 2, 1, 1}, 88);

        // Grouping runs after the last sample is added; the hashGroups it produces are what the
        // processor's findCandidates matches against.
        this.sampleClusterer.groupByHash(this.defaultStyle);
    }

    /**
     * A range-table row that turns separate bar and space values into one character value.
     */
    static class TableEntry extends Segment {
        public TableEntry(int contentLength, int keyCode, int valueStart, int valueEnd, int offset, int barWidthWeight, int spaceWidthWeight, int barRun, int spaceRun, int barElements, int spaceElements) {
            super(contentLength, keyCode, valueStart, valueEnd, offset, barWidthWeight, spaceWidthWeight, barRun, spaceRun, barElements, spaceElements);
        }

        @Override
        public int computeWidth(int barValue, int spaceValue) {
            return barValue * this.length + spaceValue + this.startIndex;
        }
    }
}
