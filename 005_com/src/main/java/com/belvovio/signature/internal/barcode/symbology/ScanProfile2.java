/*
 * Builds one shared set of width-pattern tables and tuning constants that PatternScanner reads
 * through defaultProfile. The constructor fills three SampleClusterer tables, each a list of
 * bar-and-space width patterns tagged with integer ids, and groups each one by hash after all its
 * rows are in. PatternScanner matches runs against those grouped tables, switching among them as
 * decoding moves from start patterns to symbols to the closing pattern. The getters return fixed
 * ratios and counts that steer matching, filtering and chain extension; PatternScanner only reads
 * these values and tables, so every scanner copy and worker thread can use the same instance.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.thirdparty.engine.barcode.recognition.collections.CharCodeMap;

/**
 * defaultStyle and boundsHolder are inherited from ChainSegmentOps and filled in by this
 * constructor.
 */
class ScanProfile2 extends ChainSegmentOps {
    /**
     * Built once when the class loads; PatternScanner reaches every table and constant through
     * this instance rather than building its own.
     */
    public static final ScanProfile2 defaultProfile = new ScanProfile2();
    /**
     * Four-element table, selected by decodeGroup for the closing extension of a chain.
     */
    public SampleClusterer compactTable = null;
    /**
     * Six-element table, matched at stage 2 both by filterPatterns and by the first extension in
     * decodeGroup.
     */
    public SampleClusterer fullTable = null;
    /**
     * Built from the eight ids of the five-element table, 220 to 227, listed in the same order as
     * its rows.
     */
    public CharCodeMap<Integer, Integer> tableCodes5;
    /**
     * Built from the eight ids of the four-element table, 240 to 247, listed in the same order as
     * its rows.
     */
    public CharCodeMap<Integer, Integer> tableCodes4;

    protected ScanProfile2() {
        // Set before any table is filled because each groupByHash call below receives it.
        this.defaultStyle = CodeConstants.CODE_16K;
        // five-element patterns, codes 220-227
        this.boundsHolder = new SampleClusterer();
        // Each of these eight rows adds up to 8 width units, e.g. 3 + 2 + 1 + 1 + 1 = 8 for id
        // 220.
        this.boundsHolder.addSample(new int[]{3, 2, 1, 1, 1}, 220);
        this.boundsHolder.addSample(new int[]{2, 2, 2, 1, 1}, 221);
        this.boundsHolder.addSample(new int[]{2, 1, 2, 2, 1}, 222);
        this.boundsHolder.addSample(new int[]{1, 4, 1, 1, 1}, 223);
        this.boundsHolder.addSample(new int[]{1, 1, 3, 2, 1}, 224);
        this.boundsHolder.addSample(new int[]{1, 2, 3, 1, 1}, 225);
        this.boundsHolder.addSample(new int[]{1, 1, 1, 4, 1}, 226);
        this.boundsHolder.addSample(new int[]{3, 1, 1, 2, 1}, 227);
        // Called once, after the table's last addSample; PatternScanner then reads the resulting
        // hashGroups of this table in layoutItems and createSecondaryParts.
        this.boundsHolder.groupByHash(this.defaultStyle);
        // four-element patterns, codes 240-247
        this.compactTable = new SampleClusterer();
        // Each row is the five-element row with the same position and its final 1 dropped, so each
        // sums to 7 and id 240 + k pairs with id 220 + k, e.g. 3,2,1,1,1 for 220 becomes 3,2,1,1
        // for 240.
        this.compactTable.addSample(new int[]{3, 2, 1, 1}, 240);
        this.compactTable.addSample(new int[]{2, 2, 2, 1}, 241);
        this.compactTable.addSample(new int[]{2, 1, 2, 2}, 242);
        this.compactTable.addSample(new int[]{1, 4, 1, 1}, 243);
        this.compactTable.addSample(new int[]{1, 1, 3, 2}, 244);
        this.compactTable.addSample(new int[]{1, 2, 3, 1}, 245);
        this.compactTable.addSample(new int[]{1, 1, 1, 4}, 246);
        this.compactTable.addSample(new int[]{3, 1, 1, 2}, 247);
        // Grouped after its eighth row, in the same way as the five-element table; decodeGroup
        // reads it only after the first extension has run.
        this.compactTable.groupByHash(this.defaultStyle);
        // six-element symbol patterns, codes 0-106
        this.fullTable = new SampleClusterer();
        // Rows carry ids 0 to 106 in order, 107 in all, each with six widths to match
        // getSymbolLength; for example id 0 is 2,1,2,2,2,2, which sums to 11.
        this.fullTable.addSample(new int[]{2, 1, 2, 2, 2, 2}, 0);
        this.fullTable.addSample(new int[]{2, 2, 2, 1, 2, 2}, 1);
        this.fullTable.addSample(new int[]{2, 2, 2, 2, 2, 1}, 2);
        this.fullTable.addSample(new int[]{1, 2, 1, 2, 2, 3}, 3);
        this.fullTable.addSample(new int[]{1, 2, 1, 3, 2, 2}, 4);
        this.fullTable.addSample(new int[]{1, 3, 1, 2, 2, 2}, 5);
        this.fullTable.addSample(new int[]{1, 2, 2, 2, 1, 3}, 6);
        this.fullTable.addSample(new int[]{1, 2, 2, 3, 1, 2}, 7);
        this.fullTable.addSample(new int[]{1, 3, 2, 2, 1, 2}, 8);
        this.fullTable.addSample(new int[]{2, 2, 1, 2, 1, 3}, 9);
        this.fullTable.addSample(new int[]{2, 2, 1, 3, 1, 2}, 10);
        this.fullTable.addSample(new int[]{2, 3, 1, 2, 1, 2}, 11);
        this.fullTable.addSample(new int[]{1, 1, 2, 2, 3, 2}, 12);
        this.fullTable.addSample(new int[]{1, 2, 2, 1, 3, 2}, 13);
        this.fullTable.addSample(new int[]{1, 2, 2, 2, 3, 1}, 14);
        this.fullTable.addSample(new int[]{1, 1, 3, 2, 2, 2}, 15);
        this.fullTable.addSample(new int[]{1, 2, 3, 1, 2, 2}, 16);
        this.fullTable.addSample(new int[]{1, 2, 3, 2, 2, 1}, 17);
        this.fullTable.addSample(new int[]{2, 2, 3, 2, 1, 1}, 18);
        this.fullTable.addSample(new int[]{2, 2, 1, 1, 3, 2}, 19);
        this.fullTable.addSample(new int[]{2, 2, 1, 2, 3, 1}, 20);
        this.fullTable.addSample(new int[]{2, 1, 3, 2, 1, 2}, 21);
        this.fullTable.addSample(new int[]{2, 2, 3, 1, 1, 2}, 22);
        this.fullTable.addSample(new int[]{3, 1, 2, 1, 3, 1}, 23);
        this.fullTable.addSample(new int[]{3, 1, 1, 2, 2, 2}, 24);
        this.fullTable.addSample(new int[]{3, 2, 1, 1, 2, 2}, 25);
        this.fullTable.addSample(new int[]{3, 2, 1, 2, 2, 1}, 26);
        this.fullTable.addSample(new int[]{3, 1, 2, 2, 1, 2}, 27);
        this.fullTable.addSample(new int[]{3, 2, 2, 1, 1, 2}, 28);
        this.fullTable.addSample(new int[]{3, 2, 2, 2, 1, 1}, 29);
        this.fullTable.addSample(new int[]{2, 1, 2, 1, 2, 3}, 30);
        this.fullTable.addSample(new int[]{2, 1, 2, 3, 2, 1}, 31);
        this.fullTable.addSample(new int[]{2, 3, 2, 1, 2, 1}, 32);
        this.fullTable.addSample(new int[]{1, 1, 1, 3, 2, 3}, 33);
        this.fullTable.addSample(new int[]{1, 3, 1, 1, 2, 3}, 34);
        this.fullTable.addSample(new int[]{1, 3, 1, 3, 2, 1}, 35);
        this.fullTable.addSample(new int[]{1, 1, 2, 3, 1, 3}, 36);
        this.fullTable.addSample(new int[]{1, 3, 2, 1, 1, 3}, 37);
        this.fullTable.addSample(new int[]{1, 3, 2, 3, 1, 1}, 38);
        this.fullTable.addSample(new int[]{2, 1, 1, 3, 1, 3}, 39);
        this.fullTable.addSample(new int[]{2, 3, 1, 1, 1, 3}, 40);
        this.fullTable.addSample(new int[]{2, 3, 1, 3, 1, 1}, 41);
        this.fullTable.addSample(new int[]{1, 1, 2, 1, 3, 3}, 42);
        this.fullTable.addSample(new int[]{1, 1, 2, 3, 3, 1}, 43);
        this.fullTable.addSample(new int[]{1, 3, 2, 1, 3, 1}, 44);
        this.fullTable.addSample(new int[]{1, 1, 3, 1, 2, 3}, 45);
        this.fullTable.addSample(new int[]{1, 1, 3, 3, 2, 1}, 46);
        this.fullTable.addSample(new int[]{1, 3, 3, 1, 2, 1}, 47);
        this.fullTable.addSample(new int[]{3, 1, 3, 1, 2, 1}, 48);
        this.fullTable.addSample(new int[]{2, 1, 1, 3, 3, 1}, 49);
        this.fullTable.addSample(new int[]{2, 3, 1, 1, 3, 1}, 50);
        this.fullTable.addSample(new int[]{2, 1, 3, 1, 1, 3}, 51);
        this.fullTable.addSample(new int[]{2, 1, 3, 3, 1, 1}, 52);
        this.fullTable.addSample(new int[]{2, 1, 3, 1, 3, 1}, 53);
        this.fullTable.addSample(new int[]{3, 1, 1, 1, 2, 3}, 54);
        this.fullTable.addSample(new int[]{3, 1, 1, 3, 2, 1}, 55);
        this.fullTable.addSample(new int[]{3, 3, 1, 1, 2, 1}, 56);
        this.fullTable.addSample(new int[]{3, 1, 2, 1, 1, 3}, 57);
        this.fullTable.addSample(new int[]{3, 1, 2, 3, 1, 1}, 58);
        this.fullTable.addSample(new int[]{3, 3, 2, 1, 1, 1}, 59);
        this.fullTable.addSample(new int[]{3, 1, 4, 1, 1, 1}, 60);
        this.fullTable.addSample(new int[]{2, 2, 1, 4, 1, 1}, 61);
        this.fullTable.addSample(new int[]{4, 3, 1, 1, 1, 1}, 62);
        this.fullTable.addSample(new int[]{1, 1, 1, 2, 2, 4}, 63);
        this.fullTable.addSample(new int[]{1, 1, 1, 4, 2, 2}, 64);
        this.fullTable.addSample(new int[]{1, 2, 1, 1, 2, 4}, 65);
        this.fullTable.addSample(new int[]{1, 2, 1, 4, 2, 1}, 66);
        this.fullTable.addSample(new int[]{1, 4, 1, 1, 2, 2}, 67);
        this.fullTable.addSample(new int[]{1, 4, 1, 2, 2, 1}, 68);
        this.fullTable.addSample(new int[]{1, 1, 2, 2, 1, 4}, 69);
        this.fullTable.addSample(new int[]{1, 1, 2, 4, 1, 2}, 70);
        this.fullTable.addSample(new int[]{1, 2, 2, 1, 1, 4}, 71);
        this.fullTable.addSample(new int[]{1, 2, 2, 4, 1, 1}, 72);
        this.fullTable.addSample(new int[]{1, 4, 2, 1, 1, 2}, 73);
        this.fullTable.addSample(new int[]{1, 4, 2, 2, 1, 1}, 74);
        this.fullTable.addSample(new int[]{2, 4, 1, 2, 1, 1}, 75);
        this.fullTable.addSample(new int[]{2, 2, 1, 1, 1, 4}, 76);
        this.fullTable.addSample(new int[]{4, 1, 3, 1, 1, 1}, 77);
        this.fullTable.addSample(new int[]{2, 4, 1, 1, 1, 2}, 78);
        this.fullTable.addSample(new int[]{1, 3, 4, 1, 1, 1}, 79);
        this.fullTable.addSample(new int[]{1, 1, 1, 2, 4, 2}, 80);
        this.fullTable.addSample(new int[]{1, 2, 1, 1, 4, 2}, 81);
        this.fullTable.addSample(new int[]{1, 2, 1, 2, 4, 1}, 82);
        this.fullTable.addSample(new int[]{1, 1, 4, 2, 1, 2}, 83);
        this.fullTable.addSample(new int[]{1, 2, 4, 1, 1, 2}, 84);
        this.fullTable.addSample(new int[]{1, 2, 4, 2, 1, 1}, 85);
        this.fullTable.addSample(new int[]{4, 1, 1, 2, 1, 2}, 86);
        this.fullTable.addSample(new int[]{4, 2, 1, 1, 1, 2}, 87);
        this.fullTable.addSample(new int[]{4, 2, 1, 2, 1, 1}, 88);
        this.fullTable.addSample(new int[]{2, 1, 2, 1, 4, 1}, 89);
        this.fullTable.addSample(new int[]{2, 1, 4, 1, 2, 1}, 90);
        this.fullTable.addSample(new int[]{4, 1, 2, 1, 2, 1}, 91);
        this.fullTable.addSample(new int[]{1, 1, 1, 1, 4, 3}, 92);
        this.fullTable.addSample(new int[]{1, 1, 1, 3, 4, 1}, 93);
        this.fullTable.addSample(new int[]{1, 3, 1, 1, 4, 1}, 94);
        this.fullTable.addSample(new int[]{1, 1, 4, 1, 1, 3}, 95);
        this.fullTable.addSample(new int[]{1, 1, 4, 3, 1, 1}, 96);
        this.fullTable.addSample(new int[]{4, 1, 1, 1, 1, 3}, 97);
        this.fullTable.addSample(new int[]{4, 1, 1, 3, 1, 1}, 98);
        this.fullTable.addSample(new int[]{1, 1, 3, 1, 4, 1}, 99);
        this.fullTable.addSample(new int[]{1, 1, 4, 1, 3, 1}, 100);
        this.fullTable.addSample(new int[]{3, 1, 1, 1, 4, 1}, 101);
        this.fullTable.addSample(new int[]{4, 1, 1, 1, 3, 1}, 102);
        this.fullTable.addSample(new int[]{2, 1, 1, 4, 1, 2}, 103);
        this.fullTable.addSample(new int[]{2, 1, 1, 2, 1, 4}, 104);
        this.fullTable.addSample(new int[]{2, 1, 1, 2, 3, 2}, 105);
        this.fullTable.addSample(new int[]{2, 1, 1, 1, 3, 3}, 106);
        // Grouped after the last of the 107 rows, id 106, is added.
        this.fullTable.groupByHash(this.defaultStyle);
        // The two id maps are built after all three tables, from the same id lists as the five-
        // and four-element rows.
        this.tableCodes5 = toIdentityMap(new int[]{220, 221, 222, 223, 224, 225, 226, 227});
        this.tableCodes4 = toIdentityMap(new int[]{240, 241, 242, 243, 244, 245, 246, 247});
    }

    public float getNarrowRatio() {
        // The narrow and wide ratios travel together into every BitRunCodec.matchAll and
        // matchSequence call that PatternScanner makes.
        return 0.7f;
    }

    public float getWideRatio() {
        return 0.8f;
    }

    /**
     * Passed only to the density check in filterPatterns.
     */
    public float getQuietZoneRatio() {
        return 0.85f;
    }

    /**
     * Passed as the first numeric argument of the first extendChain call in decodeGroup, where it
     * is stored as a float.
     */
    public int getModuleCount() {
        return 7;
    }

    /**
     * Second numeric argument of that same first extendChain call.
     */
    public int getSymbolStride() {
        return 4;
    }

    /**
     * Used for both numeric arguments of the closing extendChain call in decodeGroup.
     */
    public int getSpaceCount() {
        return 4;
    }

    /**
     * Matches the six widths of each fullTable row; used by the density check in filterPatterns
     * and by filterByCheck in layoutItems.
     */
    public int getSymbolLength() {
        return 6;
    }
}
