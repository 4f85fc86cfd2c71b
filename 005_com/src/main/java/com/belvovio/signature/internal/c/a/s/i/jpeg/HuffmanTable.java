/*
 * Reads, builds and writes JPEG Huffman table definitions, the segment behind marker 0xFF 0xC4.
 * read takes the segment length and then, for each table, a header byte, sixteen code-length
 * counts and the symbols; it checks the counts against the available code space and calls build.
 * write emits the same layout for several tables behind one shared length. build derives the
 * decoding arrays in a fixed order, each step reading what earlier ones produced. The header byte
 * holds two 4-bit fields: setClass and getId use the high nibble, setId and getId2 the low one.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.core.lib.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.palette.ArrayOps;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.i.exceptions.SignatureException;
import com.belvovio.signature.internal.c.a.s.i.exceptions.ValidationException;
import com.belvovio.signature.internal.core.lib.shared.ms.System.StringUtils;

public class HuffmanTable {

    public byte header;
    /**
     * Index l from 1 to 16 holds how many codes are l bits long; index 0 is unused, hence 17
     * entries.
     */
    private byte[] bitCounts;
    private int[] codeLookup = new int[256];
    private int[] codeLengthLookup = new int[256];
    /**
     * After buildMinCodes, entry k holds the canonical code of the k-th symbol in code-length
     * order.
     */
    private int[] maxCodes;
    /**
     * Code length of each symbol in table order, followed by a 0 terminator that stops
     * buildMinCodes.
     */
    private byte[] huffCodes;
    private byte[] symbols = new byte[256];
    private byte symbolCount;
    /**
     * Indexed by the next 8 input bits: lookupBits gives the code length and lookupValues the
     * symbol, for codes of up to 8 bits.
     */
    private int[] lookupBits = new int[256];
    private int[] lookupValues = new int[256];
    /**
     * Per length, the largest code of that length, or -1 when no code has that length.
     */
    private int[] valueOffsets;
    private short[] shortCodes;
    private boolean built;
    /**
     * Per length, first symbol index minus first code, so a code of length l maps to symbol index
     * code + lookupOffsets[l].
     */
    private int[] lookupOffsets;

    public HuffmanTable() {
        bitCounts = new byte[17];
    }

    public HuffmanTable(byte type, byte huffID, byte[] bitCounts, byte[] symbols) {
        setId(huffID);
        setClass(type);
        this.bitCounts = bitCounts;
        this.symbols = symbols;
        build();
    }

    public byte[] getBitCounts() {
        return bitCounts;
    }

    public byte getId2() {
        return (byte) ((this.header & 0xFF) & 0x0F);
    }

    public void setId(byte value) {
        this.header = (byte) (((this.header & 0xFF) & 0xF0) | (value & 0xFF));
    }

    public int[] getCodeLookup() {
        return codeLookup;
    }

    public int[] getCodeLengthLookup() {
        return codeLengthLookup;
    }

    public byte[] getSymbols() {
        return symbols;
    }

    public int[] getHuffCodes() {
        return lookupBits;
    }

    public int[] getLookupValues() {
        return lookupValues;
    }

    public int[] getValueOffsets() {
        return valueOffsets;
    }

    public int[] getLookupOffsets() {
        return lookupOffsets;
    }

    public boolean isBuilt() {
        return built;
    }

    public byte getId() {
        return (byte) ((this.header & 0xFF) >> 4);
    }

    public void setClass(byte value) {
        // ORs the shifted value in without clearing the high nibble, so it relies on those bits
        // being zero, as on a newly built table.
        this.header = (byte) ((this.header & 0xFF) | (value & 0xFF) << 4);
    }

    /**
     * The order matters: buildMinCodes reads huffCodes, buildValueOffsets and buildCodeMaps read
     * maxCodes, and buildLookupTables reads maxCodes and symbols.
     */
    public void build() {
        buildHuffCodes();
        buildMinCodes();
        buildValueOffsets();
        buildCodeMaps();
        buildLookupTables();
    }

    public static HuffmanTable[] read(JpegScanReader reader) {

        GenericList<HuffmanTable> output = new GenericList<HuffmanTable>();

        int length;
        int nr_symbols;
        int tempI;
        int tempC;
        byte value;
        int[] refIValue = new int[1];
        // Starts at 2 because the segment length counts its own two bytes.
        int totalBytesRead = 2;

        refIValue[0] = 0;
        reader.readUInt16(refIValue);
        length = refIValue[0];

        // One segment can define several tables back to back, so parsing repeats until the
        // declared length is used up.
        while (totalBytesRead < length) {
            HuffmanTable table = new HuffmanTable();

            refIValue[0] = 0;
            reader.readUInt8(refIValue);
            table.header = (byte) refIValue[0];
            totalBytesRead++;

            nr_symbols = 0;
            for (tempI = 1; tempI <= 16; tempI++) {
                refIValue[0] = 0;
                reader.readUInt8(refIValue);
                value = (byte) refIValue[0];
                table.bitCounts[tempI] = value;
                nr_symbols += (table.bitCounts[tempI] & 0xFF);
            }

            totalBytesRead += 16;

            // The symbol count must fit the 256-entry symbols array, and the counts must not claim
            // more codes than each bit length can hold.
            if (nr_symbols > table.symbols.length || !hasValidCodeSpace(table.bitCounts))
                throw new SignatureException(StringUtils.EMPTY,
                        new ValidationException("Corrupted Jpeg huffman table definition. Cannot load image."));

            for (tempC = 0; tempC < nr_symbols; tempC++) {
                refIValue[0] = 0;
                reader.readUInt8(refIValue);
                value = (byte) refIValue[0];
                table.symbols[tempC] = value;
            }

            totalBytesRead += nr_symbols;

            table.build();

            output.addItem(table);
        }

        return output.toArray(new HuffmanTable[0]);
    }

    public static void write(JpegStream ms, HuffmanTable[] tables) {

        // The table bodies are buffered first so the segment length can be written before them.
        MemoryStream length = new MemoryStream();

        ms.writeByte((byte) 0xFF);
        ms.writeByte((byte) 0xC4);

        for (HuffmanTable table : tables) {
            length.writeByte(table.header);

            int symbolCount = 0;
            for (int tempI = 1; tempI <= 16; tempI++) {
                length.writeByte(table.bitCounts[tempI]);
                symbolCount += (table.bitCounts[tempI] & 0xFF);
            }

            for (int tempI = 0; tempI < symbolCount; tempI++) {
                length.writeByte(table.symbols[tempI]);
            }
            table.built = true;
        }

        // The length adds 2 for its own field; one table with 12 symbols gives 1 + 16 + 12 = 29
        // body bytes and a length of 31.
        ms.writeShort((int) ((length.getLength() + 2) & 0xFFFF));
        ms.writeBytes(length.toArray());
    }

    /**
     * Tracks how many slots at length l are used, out of 2^l; shifting left carries them to the
     * next length. Two 1-bit codes use both slots, so code becomes 4 at length 2, and any 2-bit
     * code then exceeds 4 and fails.
     */
    private static boolean hasValidCodeSpace(byte[] counts) {
        long code = 0;
        for (int l = 1; l <= 16; l++) {
            code += counts[l] & 0xFF;
            if (code > (1L << l))
                return false;
            code <<= 1;
        }
        return true;
    }

    // assigns canonical codes in order of increasing code length
    private void buildMinCodes() {
        maxCodes = new int[257];
        int code = 0;
        // The first code length in huffCodes is the shortest one present; an empty table has the
        // terminator first, and the outer loop never runs.
        int i = huffCodes[0] & 0xFF;
        int k = 0;

        while ((huffCodes[k] & 0xFF) != 0) {
            while ((huffCodes[k] & 0xFF) == i) {
                maxCodes[k++] = code;
                code++;
            }

            // Moving to the next length doubles the code. For example, lengths 2, 2, 3 get codes
            // 0, 1 and 4, which is binary 00, 01 and 100.
            code <<= 1;
            i++;
        }
    }

    // fast lookup for codes of up to 8 bits
    private void buildLookupTables() {
        int i;
        int j;
        int k = 0;
        int temp;

        ArrayOps.clearInts(getHuffCodes(), 0, getHuffCodes().length);
        for (i = 1; i <= 8; i++) {
            for (j = 1; j <= (bitCounts[i] & 0xFF); j++) {
                // Left-aligns the i-bit code in 8 bits and fills every slot that shares that
                // prefix. For example, the 3-bit code 100 gives 128 and fills slots 128 to 159
                // with length 3.
                temp = (int) ((maxCodes[k++]) << (8 - i));
                for (int k1 = 1 << (8 - i); k1 > 0; k1--) {
                    lookupBits[temp] = (short) i;
                    // The symbol index is k - 1 because k was already advanced when the code was
                    // read.
                    lookupValues[temp] = (int) (symbols[k - 1] & 0xFF);
                    temp++;
                }
            }
        }
    }

    /**
     * Writes each length once per code of that length. For example, bitCounts[2] = 2 and
     * bitCounts[3] = 1 give 2, 2, 3, then 0; the number written is kept as symbolCount.
     */
    private void buildHuffCodes() {
        byte code_len = 1;
        byte code_index = 0;

        huffCodes = new byte[257];

        while ((code_len & 0xFF) <= 16) {
            for (int ii = 1; ii <= (bitCounts[code_len & 0xFF] & 0xFF); ii++)
                huffCodes[code_index++ & 0xFF] = code_len;

            code_len++;
        }

        huffCodes[code_index & 0xFF] = 0;

        symbolCount = code_index;
    }

    private void buildValueOffsets() {
        int p = 0;

        shortCodes = new short[18];
        valueOffsets = new int[18];
        lookupOffsets = new int[18];

        for (int l = 1; l <= 16; l++) {
            if ((bitCounts[l] & 0xFF) != 0) {
                // p is the index of the first symbol of length l, and maxCodes[p] is its code.
                lookupOffsets[l] = p - maxCodes[p];
                p += bitCounts[l] & 0xFF;
                // After p moves past this length, p - 1 is its last symbol, so this stores the
                // largest code of length l.
                valueOffsets[l] = maxCodes[p - 1];
            } else {
                valueOffsets[l] = -1;
            }
        }

        // Index 17 acts as a sentinel above every real code.
        valueOffsets[17] = Integer.MAX_VALUE;
    }

    private void buildCodeMaps() {
        int i;
        int j;

        codeLookup = new int[257];
        codeLengthLookup = new int[257];

        // Maps each symbol value to its code and code length, the direction an encoder needs.
        for (i = 0; i < (symbolCount & 0xFF); i++) {
            j = symbols[i] & 0xFF;
            codeLookup[j] = (int) maxCodes[i];
            codeLengthLookup[j] = (int) (huffCodes[i] & 0xFF);
        }
    }
}
