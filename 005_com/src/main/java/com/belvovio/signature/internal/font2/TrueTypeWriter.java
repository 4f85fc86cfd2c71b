/*
 * Rebuilds a TrueType font file from the three blocks of an MtxFontParts, each decoded by LzwCodec
 * in the constructor. build reads the table directory from the first block, and parseTables turns
 * each table into a TableWriter. Some tables get dedicated classes, while hmtx, hdmx, glyf and
 * loca are rebuilt after the loop from values held in other tables, and glyf also uses the other
 * two blocks. sortTables puts the writers in a fixed order. writeFont then lays out the tables
 * with 4-byte padding, writes the directory and stores the whole-file checksum adjustment in head.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.api.shared.collections.SortedList;
import com.belvovio.signature.internal.core.api.shared.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.ms.System.ArrayUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.StringUtils;
import com.belvovio.signature.internal.core.api.shared.ms.System.SystemArray;
import java.util.Iterator;

class TrueTypeWriter {
    private byte[] fontBytes;
    private byte[] headBytes;
    private byte[] tableBytes;

    /**
     * fontBytes holds the table directory and the table data; headBytes and tableBytes are used
     * only by GlyphTableBuilder.
     */
    public TrueTypeWriter(MtxFontParts mtx) {
        fontBytes = LzwCodec.decode(mtx.firstBlock);
        headBytes = LzwCodec.decode(mtx.dataBlock);
        tableBytes = LzwCodec.decode(mtx.codeBlock);
    }

    public final byte[] build() {
        TableDirectory tableDict = new TableDirectory(fontBytes);
        TableWriter[] writers = this.parseTables(tableDict);
        return writeFont(writers);
    }

    /**
     * Returns one TableWriter per directory record, sorted. Every slot of tbls receives a writer
     * inside the loop, so the later steps can read tbls[i].data for any recorded index.
     */
    private TableWriter[] parseTables(TableDirectory tableDict) {
        //Special table classes
        MaxpTable mt = null;
        HeadTable ht = null;
        HHEATable ht2 = null;
        OS2Table ot = null;

        //Positions of the hdmx, hmtx, glyf and loca tables, and of the current table.
        int hdmxIndex = 0;
        int hmtxIndex = 0;
        int glyfIndex = 0;
        int locaIndex = 0;
        // b is the slot of the record being read, so slots follow directory order.
        int b = 0;

        TableWriter[] tbls = new TableWriter[tableDict.numTables];
        // These flags record whether glyf, hdmx and hmtx were seen, because their index variables
        // default to 0, which is itself a valid slot.
        boolean bGlyf = false;
        boolean bHdx = false;
        boolean bHtx = false;

        for (TableRecord tr : tableDict.tables) {
            int tableLength = TypeHelper.toInt32(tr.length, 10);
            int tableOffset = TypeHelper.toInt32(tr.offset, 10);
            // Adding as long stops a large offset plus length from wrapping negative. For example,
            // offset 2,147,483,000 with length 1,000 sums to 2,147,484,000 and is rejected, where
            // an int sum would overflow and pass the check.
            if (tableLength < 0 || tableOffset < 0 || (long) tableOffset + tableLength > fontBytes.length) {
                throw new IllegalArgumentException("Font table '" + tr.tag + "' lies outside the font data.");
            }
            // Each table gets its own copy of its bytes from fontBytes, and the table classes work
            // on that copy.
            byte[] tble = new byte[tableLength];
            ArrayUtils.copy(SystemArray.wrap(fontBytes), tableOffset, SystemArray.wrap(tble), 0, tble.length);
            if (StringUtils.equalsNullSafe(tr.tag, "head")) {
                ht = new HeadTable(tble);
                tbls[b] = ht;
            } else if (StringUtils.equalsNullSafe(tr.tag, "loca")) {
                // For loca only the index is recorded; the raw copy stored below is replaced once
                // glyf is compiled.
                locaIndex = b;
            } else if (StringUtils.equalsNullSafe(tr.tag, "cvt ")) {
                // The cvt data is passed through GlyphDeltaDecoder.decode before it is stored.
                tbls[b] = new TableWriter(tr.tag, GlyphDeltaDecoder.decode(tble));
            } else if (StringUtils.equalsNullSafe(tr.tag, "maxp")) {
                mt = new MaxpTable(tble);
                tbls[b] = mt;
            } else if (StringUtils.equalsNullSafe(tr.tag, "hdmx")) {
                // Decoding hdmx needs the HmtxTable, which may not exist yet, so only the slot is
                // noted here.
                hdmxIndex = b;
                bHdx = true;
            } else if (StringUtils.equalsNullSafe(tr.tag, "hhea")) {
                HHEATable hTmp = new HHEATable(tble);
                ht2 = hTmp;
                tbls[b] = hTmp;
            } else if (StringUtils.equalsNullSafe(tr.tag, "hmtx")) {
                // hmtx needs numberOfHMetrics from hhea, which may come later in the directory, so
                // it is built after the loop.
                hmtxIndex = b;
                bHtx = true;
            } else if (StringUtils.equalsNullSafe(tr.tag, "glyf")) {
                bGlyf = true;
                glyfIndex = b;
            } else if (StringUtils.equalsNullSafe(tr.tag, "VDMX")) {
                tbls[b] = new TableWriter(tr.tag, VdmxTable.parse(tble));
            } else if (StringUtils.equalsNullSafe(tr.tag, "OS/2")) {
                OS2Table tmp2 = new OS2Table(tble);
                ot = tmp2;
                tbls[b] = tmp2;
            }

            //Tables without special handling are copied without modification.
            if (tbls[b] == null) {
                tbls[b] = new TableWriter(tr.tag, tble);
            }

            b++;
        }

        if (bHtx) {
            // Runs after the loop so that ht2 is set wherever hhea sits in the directory; the raw
            // bytes already stored at hmtxIndex become the input.
            tbls[hmtxIndex] = new HmtxTable(TypeHelper.toInt32(ht2.numberOfHMetrics, 8), tbls[hmtxIndex].data);
        }
        if (bHdx) {
            // hdmx is rebuilt from the HmtxTable, the glyph count from maxp and unitsPerEm from
            // head, and is stored as a plain TableWriter tagged hdmx.
            tbls[hdmxIndex] = new TableWriter("hdmx", HdmxTable.decodeHdmx((HmtxTable) tbls[hmtxIndex], tbls[hdmxIndex].data, mt.numGlyphs, ht.unitsPerEm));
        }
        // head is told whether an hdmx table was present; the value is false when none was seen.
        ht.setAdvanceWidthAltered(bHdx);

        if (bGlyf) {
            //Compiles the glyf and loca tables.
            GlyphTableBuilder.GlyphTable glyf = new GlyphTableBuilder(tbls[glyfIndex].data, headBytes, tableBytes)
                    .compile(TypeHelper.toInt32(mt.numGlyphs, 8), (HmtxTable) tbls[hmtxIndex]);

            //Replace the loca and glyf entries in the directory with the compiled ones.
            tbls[locaIndex] = new TableWriter("loca", glyf.locaBytes);
            tbls[glyfIndex] = new TableWriter("glyf", glyf.glyphBytes);

            // In TrueType, indexToLocFormat 1 means 32-bit loca offsets and 0 means 16-bit ones,
            // so head must match how loca was compiled.
            ht.setIndexToLocFormat(glyf.longOffsets ? (short) 1 : (short) 0);
            // The font bounding box in head is taken from the compiled glyphs.
            ht.setXMax(glyf.xMax);
            ht.setYMax(glyf.yMax);
            ht.setXMin(glyf.xMin);
            ht.setYMin(glyf.yMin);

            mt.setMaxComponentElements(glyf.componentCount);
            mt.setMaxSizeOfInstructions(glyf.maxInstructionLength);

            // hhea's advance-width and side-bearing limits come from the compiled glyph data.
            ht2.setAdvanceWidthMax(glyf.maxAdvanceWidth);
            ht2.setMinLeftSideBearing(glyf.minLeftSideBearing);
            ht2.setMinRightSideBearing(glyf.minRightSideBearing);
            ht2.setXMaxExtent(glyf.maxRightSideBearing);
            // The ascender is only ever lowered: with yMax 1900, an ascender of 2000 becomes 1900
            // while 1800 stays. The descender works the mirror way: -500 with yMin -400 becomes
            // -400.
            if (ht2.getAscender() > glyf.yMax) {
                ht2.setAscender(glyf.yMax);
            }
            if (ht2.getDescender() < glyf.yMin) {
                ht2.setDescender(glyf.yMin);
            }
        }

        //Tweak the os/2 table
        if (ot.getTypoDescender() > 0) {
            // A positive typo descender is replaced with head's yMin, which reflects the compiled
            // bounding box when glyf was present.
            ot.setTypoDescender(ht.getYMin());
        }

        return sortTables(tbls);
    }

    //Sorts the tables into the recommended order, unknown tables go at the end.
    private static TableWriter[] sortTables(TableWriter[] tbls) {
        // Tags are matched exactly, including the trailing space in "cvt ". For each listed tag,
        // in list order, the first table carrying it is taken.
        String[] tableOrder = new String[]{"head", "hhea", "maxp", "OS/2", "hmtx", "LTSH", "VDMX", "hdmx", "cmap", "fpgm", "prep", "cvt ", "loca", "glyf", "kern", "name", "post", "gasp"};
        TableWriter[] sTais = new TableWriter[tbls.length];
        int i = 0;
        //Pull the tables out in the right order.
        for (int a = 0; a < tableOrder.length; a++) {
            for (int b = 0; b < tbls.length; b++) {
                if (StringUtils.equalsNullSafe(tbls[b].header.tag, tableOrder[a])) {
                    sTais[i] = tbls[b];
                    i++;
                    break;
                }
            }
        }

        //Tack any remaining tables on the end.
        for (int a = 0; a < tbls.length; a++) {
            // A table is placed here only if its tag is not already among the first i entries. For
            // example, tags head, glyf, DSIG give head, glyf from the first pass and DSIG from
            // this one.
            String tag = tbls[a].header.tag;
            boolean found = false;
            for (int b = 0; b < i; b++) {
                if (StringUtils.equalsNullSafe(tag, sTais[b].header.tag)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                sTais[i] = tbls[a];
                i++;
            }
        }

        return sTais;
    }

    /**
     * Two passes apply the same padding rule: the first sizes the buffer, and the second places
     * each table and records its offset and checksum in its header. The offset table and the
     * tag-sorted directory are then written at the front, and the head checksum adjustment is
     * written last.
     */
    private byte[] writeFont(TableWriter[] tbl) {
        int ptr; // next available byte offset to store table data

        //Measure the needed size of the font, each table padded to 4 bytes.
        ptr = 12 + (16 * tbl.length);
        for (TableWriter t : tbl) {
            // Rounds the length up to a multiple of 4 as (length + 4 - 1) & ~3, so 13 becomes 16
            // and 16 stays 16.
            ptr += (int) TypeHelper.toUInt32(TypeHelper.toInt64(TypeHelper.toUInt32(TypeHelper.toUInt32(t.header.length, 10) + TypeHelper.toUInt32(4, 9), 10) - 1L, 10) & ~3L, 11);
        }

        // A new Java array is zero-filled, so the gap after each table is zero padding that
        // checksum can read as part of a whole word.
        byte[] obuf = new byte[ptr];
        //Directory offset is 12 bytes, plus 16 bytes per table entry
        ptr = 12 + (16 * tbl.length);

        BigEndianReader reader = new BigEndianReader(obuf);
        for (TableWriter r : tbl) {
            //set the header offset to the table location
            r.header.offset = TypeHelper.toUInt32(ptr, 9);

            // The reader is moved to the start of the table so that checksum sums this table's
            // bytes in obuf. When the length is not divisible by 4, the last word takes in padding
            // zeros.
            reader.setPosition(ptr);
            //Copy the contents of the table into the final array
            ArrayUtils.copy(SystemArray.wrap(r.data), 0, SystemArray.wrap(obuf), ptr, r.data.length);
            //Calculate in file checksum and place it in the directory
            r.header.checksum = checksum(reader, TypeHelper.toInt32(Long.valueOf(r.header.length), 10));
            //Increment pointer
            ptr += (int) TypeHelper.toUInt32(TypeHelper.toInt64(TypeHelper.toUInt32(TypeHelper.toUInt32(r.header.length, 10) + TypeHelper.toUInt32(4, 9), 10) - 1L, 10) & ~3L, 11);
        }

        // entrySelector is the base-2 log of the table count and pwr is 2 to that power. For 10
        // tables the log is about 3.32; taken as 3, pwr is 8, the search range is 128 and the
        // range shift is (10 - 8) * 16 = 32.
        int sel = TypeHelper.toUInt16(MathUtils.log10(tbl.length) / MathUtils.log10(2.0), 14);
        int pwr = TypeHelper.toUInt16(MathUtils.pow(2.0, TypeHelper.toDouble(sel, 8)), 14);

        //Create a stream for writing the font header.
        BigEndianWriter w = new BigEndianWriter(obuf);

        //truetype outlines
        int flavor = 0x00010000;
        w.writeInt32(flavor);
        //Number of tables
        w.writeUShort(TypeHelper.toUInt16(tbl.length, 9));
        //Search range: 16 times the largest power of two not above the number of tables
        w.writeUShort(TypeHelper.toUInt16(TypeHelper.toInt32(pwr, 8) * 16, 9));
        //Entry selector
        w.writeUShort(sel);
        //Range shift
        w.writeUShort(TypeHelper.toUInt16((tbl.length - TypeHelper.toInt32(pwr, 8)) * 16, 9));

        // head is picked up again while the entries are written, because the final step needs its
        // offset in the file.
        HeadTable ht = null;
        //Directory entries are written ordered by tag.
        SortedList sl = new SortedList();
        for (TableWriter r : tbl) {
            // Keys are the numeric form of each tag, so the directory comes out in ascending tag
            // order, which the TrueType directory requires.
            sl.addItem(TableTag.toNumber(r.header.tag), r);
        }
        Iterator iterator = sl.getKeys().iterator();
        try {
            while (iterator.hasNext()) {
                // Each record written here uses the offset and checksum set in the layout loop
                // above.
                TableWriter eTbl = (TableWriter) sl.get_Item(TypeHelper.unbox(iterator.next(), long.class).longValue());
                w.writeUInt32(TableTag.toNumber(eTbl.header.tag));
                w.writeUInt32(eTbl.header.checksum);
                w.writeUInt32(eTbl.header.offset);
                w.writeUInt32(eTbl.header.length);

                //Remember the Head table
                if (StringUtils.equalsNullSafe(eTbl.header.tag, "head")) {
                    ht = (HeadTable) eTbl;
                }
            }
        } finally {
            // The iterator is disposed only if it implements Disposable.
            if (TypeHelper.isAssignable(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        //The final checksum adjustment is calculated, and written into the head table
        w.setPosition(TypeHelper.toInt32(TypeHelper.toUInt32(ht.header.offset, 10) + TypeHelper.toUInt32(8, 9), 10));
        // Reading from 0 over reader.getLength() covers the offset table, the directory and every
        // padded table.
        reader.setPosition(0);
        long chk = 0xB1B0AFBAL;
        w.writeUInt32(TypeHelper.toUInt32(TypeHelper.toUInt32(0xB1B0AFBAL, 10) - TypeHelper.toUInt32(checksum(reader, reader.getLength()), 10), 10));
        return obuf;
    }

    //Sums the data as 32-bit words.
    private static long checksum(BigEndianReader ibr, int nLen) {
        long output = 0;

        // Each step reads one big-endian word and advances 4 bytes, so nLen 13 reads four words
        // covering bytes 0 to 15. Every partial sum is converted with toUInt32.
        for (int a = 0; a < nLen; a += 4) {
            output = TypeHelper.toUInt32(TypeHelper.toUInt32(output, 10) + TypeHelper.toUInt32(ibr.readUInt32(), 10), 10);
        }

        return output;
    }
}
