/*
 * Holds one Huffman table as the count of codes for each length 1–16 (codeLengthCounts, index 0
 * unused) plus the symbols in code order (huffValues). build derives canonical code sizes and
 * codes from these. It then derives per-length value offsets and maximum codes, per-symbol code
 * and length maps for encoding, and an 8-bit lookup table for codes of up to 8 bits. packedInfo
 * holds the table class in its high nibble and the id in its low nibble. writeTables writes a
 * group of tables as one 0xFF 0xC4 segment and marks each one as written.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.cloning.FillFormat;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.lang.MathUtil;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.system.NodeContainer;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.system.io.MemoryStream;

import java.util.Arrays;

@NodeContainer
public class EncodedBlock {
    /**
     * Class in the high nibble, id in the low nibble.
     */
    public byte packedInfo;
    private byte[] codeLengthCounts;
    private int[] codeValues = new int[256];
    private int[] codeLengths = new int[256];
    private int[] huffCodes;
    private byte[] huffSizes;
    private byte[] huffValues = new byte[256];
    private int valueCount;
    private int[] lookupLengths = new int[256];
    private int[] lookupValues = new int[256];
    private int[] maxCode;
    private short[] shortValues;
    private boolean written;
    private int[] valueOffsets;

    public EncodedBlock() {
        // 17 entries so codes of lengths 1–16 can be indexed directly by length.
        this.codeLengthCounts = new byte[17];
    }

    public EncodedBlock(byte tableClass, byte tableId, byte[] codeLengthCounts, byte[] huffmanValues) {
        // The id is set first: setTableId keeps the high nibble and setTableClass ORs into it, so
        // class 1 and id 0 give 0x10.
        setTableId(tableId);
        setTableClass(tableClass);
        this.codeLengthCounts = codeLengthCounts;
        this.huffValues = huffmanValues;
        // The derived tables are built at once from the given arrays. Later changes to those
        // arrays are not reflected until build runs again.
        this.build();
    }

    public void setCodeLengthCounts(byte[] value) {
        codeLengthCounts = value;
    }

    public byte getTableId() {
        // Low nibble of packedInfo, read unsigned.
        return (byte) ((this.packedInfo & 0xFF) & 0xF);
    }

    public void setTableId(byte value) {
        this.packedInfo = (byte) (((this.packedInfo & 0xFF) & 0xF0) | (value & 0xFF));
    }

    public int[] getCodeValues() {
        return codeValues;
    }

    public int[] getCodeLengths() {
        return codeLengths;
    }

    public int[] getHuffCodes() {
        return huffCodes;
    }

    public byte[] getHuffValues() {
        return huffValues;
    }

    public boolean isWritten() {
        return written;
    }

    public byte getTableClass() {
        return (byte) ((this.packedInfo & 0xFF) >> 4);
    }

    public void setTableClass(byte value) {
        // The class is OR-ed in unmasked, so values above 15 spill past the nibble once the byte
        // cast is applied.
        this.packedInfo = (byte) (((this.packedInfo & 0xFF)) | ((value & 0xFF) << 4));
    }

    public EncodedBlock deepCopy() {
        return (EncodedBlock) FillFormat.deepCopy(this);
    }

    // --------------------------------- methods

    public void build() {
        // The order matters: codes need huffSizes, offsets need huffCodes, and the code maps need
        // sizes, codes and valueCount. buildLookup needs huffCodes and the counts.
        this.buildSizes();
        this.buildCodes();
        this.buildOffsets();

        this.buildCodeMaps();
        this.buildLookup();
    }

    /**
     * Tables are buffered first because the segment length must be written before their bytes, and
     * it is only known once every table is written.
     */
    public static void writeTables(OutputStreamWrapper output, EncodedBlock[] huffmanTables) {
        MemoryStream buffer = new MemoryStream();
        try {
            output.writeByte((byte) 0xFF);
            output.writeByte((byte) 0xC4);
            for (EncodedBlock table : huffmanTables) {
                buffer.writeByte(table.packedInfo);

                int sumOfHuffValues = 0;
                for (int codeLen = 1; codeLen <= 16; codeLen += 1) {
                    // Counts are summed as unsigned bytes, so the number of symbol bytes written
                    // equals the total number of codes.
                    buffer.writeByte(table.codeLengthCounts[codeLen]);
                    sumOfHuffValues += table.codeLengthCounts[codeLen] & 0xFF;
                }

                for (int j = 0; j < sumOfHuffValues; j += 1) {
                    buffer.writeByte(table.huffValues[j]);
                }

                table.written = true;
            }
            // The length covers the buffered tables plus its own two bytes.
            output.writeShort(MathUtil.convertLong(buffer.getLength() + 2L, 11));
            output.write(buffer.toArray());
        } finally {
            if (buffer != null) {
                buffer.dispose();
            }
        }
    }

    /**
     * Lists each code length once per code of that length, in ascending order, and ends with a 0
     * terminator. Counts 0,1,5 for lengths 1–3 give sizes 2,3,3,3,3,3,0 and valueCount 6. The
     * 257-entry array allows 256 codes plus the terminator.
     */
    private void buildSizes() {
        byte[] huffmanSizes = new byte[257];
        int k = 0;
        for (byte l = 1; MathUtil.convert(l, 6) <= 16; l++) {
            for (int i = 1; i <= MathUtil.convert(codeLengthCounts[MathUtil.convert(l, 6)], 6); i++) {
                huffmanSizes[k++] = l;
            }
        }
        huffmanSizes[k] = 0;
        valueCount = k;
        this.huffSizes = huffmanSizes;
    }

    /**
     * Assigns canonical codes. Consecutive codes go to each run of equal size, then the code is
     * doubled when moving to the next length. For sizes 2,3,3,3,3,3 this gives 00, then 010, 011,
     * 100, 101 and 110. An empty table, where huffSizes[0] is 0, assigns nothing.
     */
    private void buildCodes() {
        int k;
        int code;
        int size;

        huffCodes = new int[257];
        code = 0;
        k = 0;
        size = (this.huffSizes[0]) & 0xFF;

        byte[] hs = this.huffSizes;
        int[] hc = this.getHuffCodes();
        for (; hs[k] != 0; ) {
            while ((hs[k] & 0xFF) == size) {
                hc[k++] = code;
                code++;
            }

            // Moving one length longer appends a 0 bit, so shorter codes never prefix longer ones.
            code <<= 1;
            size++;
        }
    }

    /**
     * Fills a 256-entry table indexed by the next 8 input bits, so a decoder can find any code of
     * up to 8 bits in one step. Each code of length len occupies 2^(8-len) consecutive entries.
     */
    private void buildLookup() {
        int len;

        // Entries left at length 0 mark bit patterns whose code is longer than 8 bits.
        Arrays.fill(this.lookupLengths, 0);

        int lookBits;
        int si = 0;
        int[] co = this.huffCodes;

        int[] ll = this.lookupLengths;
        int[] lv = this.lookupValues;
        byte[] hv = this.huffValues;

        for (len = 1; len <= 8; len += 1) {
            // si walks symbols in the same length order as huffCodes, so it stays aligned because
            // sizes are sorted ascending.
            for (int i = 1; i <= (this.codeLengthCounts[len] & 0xFF); i += 1, si++) {
                // Left-aligns the code in 8 bits. The 3-bit code 010 starts at 64 and fills
                // entries 64–95.
                lookBits = co[si] << (8 - len);
                for (int indexShift = 1 << (8 - len); indexShift > 0; indexShift--, lookBits++) {
                    ll[lookBits] = (short) len;
                    lv[lookBits] = (hv[si] & 0xFF);
                }
            }
        }
    }

    /**
     * For each length that has codes, vo[l] is the index of its first symbol minus its first code,
     * so code c maps to symbol index c + vo[l]. mc[l] is its largest code. Lengths with no codes
     * get -1, and entry 17 gets Integer.MAX_VALUE as a sentinel. With codes 00, 010–110: vo[2]=0,
     * mc[2]=0, vo[3]=1-2=-1, mc[3]=6.
     */
    private void buildOffsets() {
        int l, i, j;

        this.shortValues = new short[18];
        int[] mc = new int[18];
        int[] vo = new int[18];

        int[] codes = this.huffCodes;
        byte[] counts = this.codeLengthCounts;

        j = 0;
        for (l = 1; l <= 16; l++) {
            if (MathUtil.convert(counts[l], 6) != 0) {
                vo[l] = j - codes[j];
                j += MathUtil.convert(counts[l], 6);
                mc[l] = codes[j - 1];
            } else {
                mc[l] = -1;
            }
        }
        mc[17] = Integer.MAX_VALUE;
        this.maxCode = mc;
        this.valueOffsets = vo;
    }

    /**
     * Indexes codes and lengths by symbol value, for encoding. If a symbol appears twice, its
     * later entry overwrites the earlier one.
     */
    private void buildCodeMaps() {
        this.codeValues = new int[257];
        this.codeLengths = new int[257];

        for (int i = 0; i < this.valueCount; i++) {
            int symbol = MathUtil.convert(huffValues[i], 6);
            codeValues[symbol] = huffCodes[i];
            codeLengths[symbol] = MathUtil.convert(huffSizes[i], 6);
        }
    }
}
