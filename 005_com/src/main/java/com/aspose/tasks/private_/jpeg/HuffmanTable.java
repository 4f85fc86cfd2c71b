/*
 * Builds JPEG Huffman tables from per-length code counts and symbols, and reads and writes them as
 * DHT segment bodies. After bitCounts and symbols are set, build must run. It derives code sizes,
 * canonical codes, per-length maximum codes and value offsets, per-symbol code and size maps for
 * encoding, and an 8-bit lookup for decoding short codes, each step using arrays from the one
 * before. read builds every table it parses; write only serializes bitCounts and symbols and marks
 * the table as written.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.errors.FormatError;
import com.aspose.tasks.private_.errors.RangeError;
import com.aspose.tasks.private_.io.MemoryStream;
import com.aspose.tasks.private_.palette.ArrayUtils;

public class HuffmanTable {

    /**
     * The high nibble is the table class and the low nibble the table id.
     */
    public byte tableClassAndId;
    /**
     * Has 17 entries with index 0 unused; bitCounts[l] is the number of codes of length l for l in
     * 1..16.
     */
    private byte[] bitCounts;
    private int[] codeByValue = new int[256];
    private int[] sizeByValue = new int[256];
    private int[] huffCode;
    private byte[] huffSize;
    private byte[] symbols = new byte[256];
    private byte codeCount;
    private int[] lookupLength = new int[256];
    private int[] lookupValue = new int[256];
    private int[] maxCode;
    private short[] codeLengths;
    private boolean written;
    private int[] valOffset;

    public HuffmanTable() {
        this.bitCounts = new byte[17];
    }

    /**
     * bitCounts must use the same 1..16 indexing, and symbols must hold at least their total. Both
     * array references are stored as given.
     */
    public HuffmanTable(byte tableClass, byte tableId, byte[] bitCounts, byte[] symbols) {
        this.setTableId(tableId);
        this.setTableClass(tableClass);

        this.bitCounts = bitCounts;
        this.symbols = symbols;

        this.build();
    }

    public byte[] getBitCounts() {
        return bitCounts;
    }

    public byte getTableId() {
        return (byte) ((tableClassAndId & 0xFF) & 0xF);
    }

    public void setTableId(byte value) {
        tableClassAndId = (byte) ((tableClassAndId & 0xFF) & 240 | (value & 0xFF));
    }

    public int[] getCodeByValue() {
        return codeByValue;
    }

    public int[] getSizeByValue() {
        return sizeByValue;
    }

    public byte[] getSymbols() {
        return symbols;
    }

    public int[] getLookupLength() {
        return lookupLength;
    }

    public int[] getLookupValue() {
        return lookupValue;
    }

    public int[] getMaxCode() {
        return maxCode;
    }

    public boolean isWritten() {
        return written;
    }

    public byte getTableClass() {
        return (byte) (((tableClassAndId & 0xFF)) >> 4);
    }

    public void setTableClass(byte tableClass) {
        tableClassAndId = (byte) (tableClassAndId & 0xFF | (tableClass & 0xFF) << 4);
    }

    public int[] getValOffset() {
        return valOffset;
    }

    /**
     * Order matters: computeCodes needs huffSize, computeMaxCodes and computeValueMaps need
     * huffCode, and buildLookup needs huffCode and symbols.
     */
    public void build() {
        this.computeSizes();
        this.computeCodes();
        this.computeMaxCodes();
        this.computeValueMaps();
        this.buildLookup();
    }

    public static HuffmanTable[] read(JpegMarkerReader reader) {
        ObjectList<HuffmanTable> ht = new ObjectList<HuffmanTable>();

        int length;
        int[] refParam = new int[]{0};
        // loop counts bytes consumed, starting at 2 for the length field itself, so one segment
        // may hold several tables.
        int loop = 2;
        reader.readUInt16(refParam);
        length = refParam[0];

        while (loop < length) {
            HuffmanTable table = new HuffmanTable();
            int[] refParam2 = new int[]{0};
            reader.readUByte(refParam2);
            table.tableClassAndId = (byte) refParam2[0];
            loop++;
            int len = 0;

            for (int i = 1; i <= 16; i++) {
                int[] refParam3 = new int[]{0};
                reader.readUByte(refParam3);
                int count = refParam3[0];

                table.bitCounts[i] = (byte) count;
                len += table.bitCounts[i] & 0xFF;
            }
            loop += 16;

            // A total count beyond the 256-entry symbols array is rejected before any symbol is
            // read.
            if (len > table.symbols.length) {
                throw new FormatError("Cannot parse file.", new RangeError("Too many Huffman symbols."));
            }

            for (int i = 0; i < len; i++) {
                int[] refParam4 = new int[]{0};
                reader.readUByte(refParam4);
                int value = refParam4[0];
                table.symbols[i] = (byte) value;
            }
            // Each table costs 1 class/id byte, 16 count bytes and len symbol bytes.
            loop += len;

            table.build();

            ht.append(table);
        }

        return ht.toArray(new HuffmanTable[0]);
    }

    public static void write(JpegWriter writer, HuffmanTable[] tables) {
        // Tables are serialized into a buffer first because the segment length has to be written
        // before them.
        MemoryStream buffer = new MemoryStream();

        writer.writeByte((byte) 0xFF);
        writer.writeByte((byte) 0xC4);

        for (HuffmanTable table : tables) {
            buffer.writeByte(table.tableClassAndId);

            int len = 0;
            for (int i = 1; i <= 16; i++) {
                buffer.writeByte(table.bitCounts[i]);
                len += table.bitCounts[i] & 0xFF;
            }

            for (int i = 0; i < len; i++) {
                buffer.writeByte(table.symbols[i]);
            }

            table.written = true;
        }

        // The length includes its own two bytes.
        writer.writeShort((int) ((buffer.getLength() + 2) & 0xFFFF));
        writer.write(buffer.toByteArray());
    }

    /**
     * Assigns canonical codes: codes of one length are consecutive, and moving to the next length
     * shifts the code left one bit. Example: counts of 2 for length 2 and 1 for length 3 give
     * huffSize 2,2,3,0 and codes 0 and 1, then 2 shifted to 4 (binary 100).
     */
    private void computeCodes() {
        huffCode = new int[257];
        int code = 0;
        int size = huffSize[0] & 0xFF;
        int index = 0;
        while ((huffSize[index] & 0xFF) != 0) {
            while ((huffSize[index] & 0xFF) == size) {
                huffCode[index++] = code;
                code++;
            }
            code <<= 1;
            size++;
        }
    }

    /**
     * Fills a 256-entry table, indexed by the next 8 input bits, for every code of at most 8 bits;
     * a code of length j fills 2^(8-j) slots. Example: code binary 10 of length 2 starts at 2<<6 =
     * 128 and fills slots 128..191 with length 2 and its symbol. Slots left at length 0 match no
     * such code.
     */
    private void buildLookup() {
        ArrayUtils.clearInts(this.getLookupLength(), 0, this.getLookupLength().length);

        int p = 0;
        for (int j = 1; j <= 8; j++) {
            for (int k = 1; k <= (bitCounts[j] & 0xFF); k++, p++) {
                int pos = huffCode[p] << 8 - j;
                for (int z = 1 << 8 - j; z > 0; z--) {
                    lookupLength[pos] = (short) j;
                    lookupValue[pos] = symbols[p] & 0xFF;
                    pos++;
                }
            }
        }
    }

    /**
     * Lists each code's length in code order and ends with the 0 terminator that computeCodes
     * stops on; codeCount is the total number of codes.
     */
    private void computeSizes() {
        huffSize = new byte[257];
        byte index = 0;

        for (int l = 1; l <= 16; l++) {
            for (int i = 1; i <= (bitCounts[l] & 0xFF); i++) {
                huffSize[index++ & 0xFF] = (byte) l;
            }
        }
        huffSize[index & 0xFF] = (byte) 0;

        this.codeCount = index;
    }

    /**
     * For each length, maxCode holds the largest code of that length, or -1 if there is none, and
     * valOffset turns a code into its symbol index. With the computeCodes example, valOffset[3] =
     * 2 - 4 = -2, so code 4 maps to symbols[2].
     */
    private void computeMaxCodes() {
        codeLengths = new short[18];
        maxCode = new int[18];
        valOffset = new int[18];
        int j = 0;
        for (int length = 1; length <= 16; ++length) {
            if ((bitCounts[length] & 0xFF) != 0) {
                valOffset[length] = j - huffCode[j];
                j += (bitCounts[length] & 0xFF);
                this.maxCode[length] = huffCode[j - 1];
            } else {
                this.maxCode[length] = -1;
            }
        }
        // Sentinel at length 17 that no code exceeds.
        this.maxCode[17] = Integer.MAX_VALUE;
    }

    /**
     * Maps each symbol value to its code and code length for encoding; both arrays are indexed by
     * the symbol byte 0..255.
     */
    private void computeValueMaps() {
        codeByValue = new int[257];
        sizeByValue = new int[257];

        for (int i = 0; i < (codeCount & 0xFF); i++) {
            int value = symbols[i] & 0xFF;
            codeByValue[value] = huffCode[i];
            sizeByValue[value] = huffSize[i] & 0xFF;
        }
    }
}
