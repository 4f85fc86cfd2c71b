/*
 * Builds the fixed width-pattern tables that the shared INSTANCE exposes to matching code. The
 * constructor turns a list of twenty four-element patterns, a list of ten, and three guard
 * patterns into SampleClusterer tables, each filled and then grouped by hash under defaultStyle.
 * Two of the results are maps keyed by a bottom pattern's offset, built by buildTableMap, which
 * calls combineCodes once per tail to join three patterns and merge their offsets into one key.
 * The remaining methods return constant numeric settings.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.barcode.core.engine.recognition.collections.CharCodeMap;
import com.belvovio.signature.internal.barcode.core.engine.recognition.collections.ObjectList;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.CodeConstants;

class CodeTables extends ChainSegmentOps {
    //#region Singleton instance

    public static final CodeTables INSTANCE = new CodeTables();

    //#endregion

    public CharCodeMap<Integer, SampleClusterer> codeTableA = null;
    /**
     * Keyed the same way as codeTableA (bottom offsets 0 to 9), but its header patterns are the
     * ten bottom patterns, so each mapped table holds ten entries.
     */
    public CharCodeMap<Integer, SampleClusterer> codeTableB = null;
    public SampleClusterer codeTableC = null;
    public SampleClusterer codeTableD = null;
    public SampleClusterer codeTableE = null;
    public SampleClusterer codeTableF = null;

    protected CodeTables() {
        super();
        defaultStyle = CodeConstants.defaultCode;

        // Twenty patterns with offsets 0 to 19; the four widths of each always sum to 7, for
        // example 3+2+1+1 or 1+4+1+1, so every pattern spans seven units.
        ObjectList<ChecksumBlock> upCodes = new ObjectList<ChecksumBlock>();
        upCodes.add(new ChecksumBlock(new int[]{3, 2, 1, 1}, 0));
        upCodes.add(new ChecksumBlock(new int[]{2, 2, 2, 1}, 1));
        upCodes.add(new ChecksumBlock(new int[]{2, 1, 2, 2}, 2));
        upCodes.add(new ChecksumBlock(new int[]{1, 4, 1, 1}, 3));
        upCodes.add(new ChecksumBlock(new int[]{1, 1, 3, 2}, 4));
        upCodes.add(new ChecksumBlock(new int[]{1, 2, 3, 1}, 5));
        upCodes.add(new ChecksumBlock(new int[]{1, 1, 1, 4}, 6));
        upCodes.add(new ChecksumBlock(new int[]{1, 3, 1, 2}, 7));
        upCodes.add(new ChecksumBlock(new int[]{1, 2, 1, 3}, 8));
        upCodes.add(new ChecksumBlock(new int[]{3, 1, 1, 2}, 9));
        upCodes.add(new ChecksumBlock(new int[]{1, 1, 2, 3}, 10));
        upCodes.add(new ChecksumBlock(new int[]{1, 2, 2, 2}, 11));
        upCodes.add(new ChecksumBlock(new int[]{2, 2, 1, 2}, 12));
        upCodes.add(new ChecksumBlock(new int[]{1, 1, 4, 1}, 13));
        upCodes.add(new ChecksumBlock(new int[]{2, 3, 1, 1}, 14));
        upCodes.add(new ChecksumBlock(new int[]{1, 3, 2, 1}, 15));
        upCodes.add(new ChecksumBlock(new int[]{4, 1, 1, 1}, 16));
        upCodes.add(new ChecksumBlock(new int[]{2, 1, 3, 1}, 17));
        upCodes.add(new ChecksumBlock(new int[]{3, 1, 2, 1}, 18));
        upCodes.add(new ChecksumBlock(new int[]{2, 1, 1, 3}, 19));

        // These ten entries repeat the first ten upCodes exactly, widths and offsets 0 to 9 alike.
        ObjectList<ChecksumBlock> btmCodes = new ObjectList<ChecksumBlock>();
        btmCodes.add(new ChecksumBlock(new int[]{3, 2, 1, 1}, 0));
        btmCodes.add(new ChecksumBlock(new int[]{2, 2, 2, 1}, 1));
        btmCodes.add(new ChecksumBlock(new int[]{2, 1, 2, 2}, 2));
        btmCodes.add(new ChecksumBlock(new int[]{1, 4, 1, 1}, 3));
        btmCodes.add(new ChecksumBlock(new int[]{1, 1, 3, 2}, 4));
        btmCodes.add(new ChecksumBlock(new int[]{1, 2, 3, 1}, 5));
        btmCodes.add(new ChecksumBlock(new int[]{1, 1, 1, 4}, 6));
        btmCodes.add(new ChecksumBlock(new int[]{1, 3, 1, 2}, 7));
        btmCodes.add(new ChecksumBlock(new int[]{1, 2, 1, 3}, 8));
        btmCodes.add(new ChecksumBlock(new int[]{3, 1, 1, 2}, 9));

        // The guard offsets are multiples of 10000, while the pattern offsets here stay below 20;
        // the left guard spans 3 units, the other two span 5.
        ChecksumBlock leftGuard = new ChecksumBlock(new int[]{1, 1, 1}, 10000);
        ChecksumBlock rightGuard = new ChecksumBlock(new int[]{1, 1, 1, 1, 1}, 30000);
        ChecksumBlock midGuard = new ChecksumBlock(new int[]{1, 1, 1, 1, 1}, 20000);

        // boundsHolder is inherited from ChainSegmentOps and gets the midGuard combined with each
        // bottom pattern.
        boundsHolder = new SampleClusterer();
        boundsHolder.addAll(prependToAll(midGuard, btmCodes));
        // Every table in this constructor is filled with addAll before groupByHash is called on
        // it.
        boundsHolder.groupByHash(defaultStyle);

        // For each bottom offset 0 to 9, codeTableA holds twenty entries: an up pattern, then
        // rightGuard, then that bottom pattern.
        codeTableA = buildTableMap(upCodes, rightGuard, btmCodes, defaultStyle);
        codeTableB = buildTableMap(btmCodes, rightGuard, btmCodes, defaultStyle);

        // The bare pattern tables keep the pattern offsets unchanged, 0 to 19 here and 0 to 9 in
        // codeTableD.
        codeTableC = new SampleClusterer();
        codeTableC.addAll(upCodes);
        codeTableC.groupByHash(defaultStyle);

        codeTableD = new SampleClusterer();
        codeTableD.addAll(btmCodes);
        codeTableD.groupByHash(defaultStyle);

        codeTableE = new SampleClusterer();
        codeTableE.addAll(prependToAll(leftGuard, upCodes));
        codeTableE.groupByHash(defaultStyle);

        codeTableF = new SampleClusterer();
        codeTableF.addAll(appendToAll(leftGuard, btmCodes));
        codeTableF.groupByHash(defaultStyle);
    }

    //#region Table helpers

    protected static CharCodeMap<Integer, SampleClusterer> buildTableMap(ObjectList<ChecksumBlock> header,
                                                                         ChecksumBlock middle,
                                                                         ObjectList<ChecksumBlock> alts, BarCodeType type) {
        // One SampleClusterer is built per entry of alts and stored under that entry's offset, so
        // the map has as many keys as alts has distinct offsets.
        CharCodeMap<Integer, SampleClusterer> map = new CharCodeMap<Integer, SampleClusterer>();
        for (int i = 0; i < alts.size(); i++) {
            ChecksumBlock altCode = alts.get(i);
            ObjectList<ChecksumBlock> list = combineCodes(header, middle, altCode);
            SampleClusterer table = new SampleClusterer();
            table.addAll(list);
            table.groupByHash(type);
            map.put(Integer.valueOf(altCode.offset), table);
        }
        return map;
    }

    protected static ObjectList<ChecksumBlock> combineCodes(ObjectList<ChecksumBlock> header, ChecksumBlock middle,
                                                            ChecksumBlock tail) {
        ObjectList<ChecksumBlock> list = new ObjectList<ChecksumBlock>();
        for (int i = 0; i < header.size(); i++) {
            ChecksumBlock code = header.get(i);
            // Example: header offset 7, rightGuard 30000 and tail 4 give 700 + 30000 + 4 = 30704.
            // With the lists used here the header and tail part is at most 1909, so it never
            // reaches the guard's ten-thousands digit.
            int pos = code.offset * 100 + middle.offset + tail.offset;
            // For the tables built here the combined pattern has 4 + 5 + 4 = 13 widths; offs
            // advances by each part's length so the three copies lie back to back.
            byte[] listData = new byte[code.data.length + middle.data.length + tail.data.length];
            int offs = 0;
            SystemArray.wrap(code.data).copyTo(SystemArray.wrap(listData), offs);
            offs += code.data.length;
            SystemArray.wrap(middle.data).copyTo(SystemArray.wrap(listData), offs);
            offs += middle.data.length;
            SystemArray.wrap(tail.data).copyTo(SystemArray.wrap(listData), offs);
            list.add(new ChecksumBlock(listData, pos));
        }
        return list;
    }

    //#endregion

    //#region Settings

    public float getHighRatio() {
        // These settings are constants: each getter returns the same literal on every call and
        // reads no field.
        return 0.9f;
    }

    public float getLowRatio() {
        return 0.7f;
    }

    public float getOffset() {
        return -0.02f;
    }

    public float getMaxValue() {
        return 10f;
    }

    public float getMinValue() {
        return 3f;
    }

    public int getCodeLength() {
        return 8;
    }

    public int getStepCount() {
        return 3;
    }

    public float getScale() {
        return 6f;
    }

    //#endregion
}
