/*
 * Holds one JPEG Huffman table, reads and writes the table bodies of a DHT segment (marker 0xFF
 * 0xC4), and derives the tables a coder needs from the 16 per-length code counts and the symbol
 * list. build() must run after codeLengths and symbols are filled: buildSizes lists each code's
 * bit length, buildCodes assigns canonical codes from those lengths, and the later steps turn
 * codes into per-symbol encode tables, max-code and offset tables for bit-by-bit decoding, and an
 * 8-bit fast decode lookup. readTables builds each table as it parses it, and writeTables emits
 * every given table under one marker and flags each as written.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.jpeg;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.imagingexceptions.ImagingException;
import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.imagingexceptions.InvalidImageException;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.drawing.ArrayHelper;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.system.collections.generic.ObjectList;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.system.io.MemoryStream;

public class HuffmanTable
{
    /**
     * Table info
     */
    public byte tableInfo;

    /**
     * Code lengths
     */
    private byte[] codeLengths;

    /**
     * Codes lookup
     */
    private int[] codeLookup = new int[256];

    /**
     * Sizes lookup
     */
    private int[] sizeLookup = new int[256];

    /**
     * Huffman codes
     */
    private int[] huffCodes;

    /**
     * Huffman sizes
     */
    private byte[] huffSizes;

    /**
     * Symbols
     */
    private byte[] symbols = new byte[256];

    /**
     * Symbol count
     */
    private byte symbolCount;

    /**
     * Size lookups
     */
    private int[] lookupSize = new int[256];

    /**
     * Value lookup
     */
    private int[] lookupValue = new int[256];

    /**
     * Max codes
     */
    private int[] maxCode;

    private short[] scratch;

    /**
     * Value indexes
     */
    private int[] valueOffset;

    /**
     * Table was written
     */
    private boolean written;

    /**
     * Initializes a new instance of the {@link HuffmanTable} class.
     */
    public HuffmanTable()
    {
        // Seventeen entries so that index 1..16 is the bit length itself; index 0 is never read by
        // the build steps.
        codeLengths = new byte[17];
    }

    /**
     * Initializes a new instance of the {@link HuffmanTable} class.
     *
     * @param tableClass Table class
     * @param destination Destination of Huffman table
     * @param codeLengths Huffman table code lengths
     * @param symbols Huffman table symbols
     */
    public HuffmanTable(byte tableClass, byte destination, byte[] codeLengths, byte[] symbols)
    {
        // tableInfo starts at 0 here, so both setters only add bits: class 1 with destination 3
        // gives 0x13. Both arrays are kept by reference, not copied.
        setDestination(destination);
        setTableClass(tableClass);

        this.codeLengths = codeLengths;
        this.symbols = symbols;

        build();
    }

    /**
     * Code lengths
     */
    public byte[] getCodeLengths()
    {
        return codeLengths;
    }

    /**
     * Destination of Huffman table
     */
    public byte getDestination()
    {
        // The destination is the low nibble of tableInfo.
        return (byte)((int)tableInfo & 15);
    }

    public void setDestination(byte value)
    {
        // 240 keeps the class nibble; value is ORed in unmasked, so it must be 0..15 or it spills
        // into the class bits.
        tableInfo = (byte)(tableInfo & 240 | value);
    }

    /**
     * Code lookup
     */
    public int[] getCodeLookup()
    {
        return codeLookup;
    }

    /**
     * Size lookup
     */
    public int[] getSizeLookup()
    {
        return sizeLookup;
    }

    /**
     * Symbols
     */
    public byte[] getSymbols()
    {
        return symbols;
    }

    /**
     * Gets the size lookup.
     *
     * @return Size lookup
     */
    public int[] getLookupSize()
    {
        return lookupSize;
    }

    /**
     * Gets the value lookup.
     *
     * @return Value lookup
     */
    public int[] getLookupValue()
    {
        return lookupValue;
    }

    /**
     * Max codes
     */
    public int[] getMaxCode()
    {
        return maxCode;
    }

    /**
     * Table was written
     */
    public boolean isWritten()
    {
        return written;
    }

    public byte getTableClass()
    {
        // Masking with 0xFF stops sign extension before the shift, so 0x13 yields class 1 even
        // when the high bit is set.
        return (byte)((tableInfo & 0xFF) >> 4);
    }

    public void setTableClass(byte value)
    {
        // Only ORs the class in and never clears the old class bits, so it gives the intended
        // result only while the high nibble is still zero.
        tableInfo = (byte)((int)tableInfo | ((int)value << 4));
    }

    /**
     * Value indexes
     */
    public int[] getValueOffset()
    {
        return valueOffset;
    }

    public void build()
    {
        // Order matters: codes need the size list, and the max-code and lookup steps both need the
        // codes.
        buildSizes();
        buildCodes();
        buildMaxCodes();
        buildLookupTables();
        buildLookup();
    }

    /**
     * Parses the body of a DHT segment whose two-byte length counts itself, which is why bytesRead
     * starts at 2. Each pass reads one table: an info byte, 16 counts and then that many symbols,
     * so one table with 12 symbols has length 2 + 1 + 16 + 12 = 31 and the loop runs once.
     */
    public static HuffmanTable[] readTables(StreamReader reader)
    {
        ObjectList<HuffmanTable> tables = new ObjectList<HuffmanTable>();

        int bytesRead = 2;

        int[] lengthHolder = {0};
        reader.readUInt16(lengthHolder);
        int length = lengthHolder[0];

        while (bytesRead < length)
        {
            HuffmanTable table = new HuffmanTable();
            int[] infoHolder = {0};
            reader.readByte(infoHolder); table.tableInfo = (byte)infoHolder[0];
            ++bytesRead;

            int size = 0;
            for (int i = 1; i <= 16; ++i)
            {

            int[] codeHolder = {0};
            reader.readByte(codeHolder); table.codeLengths[i] = (byte)codeHolder[0];
                size += table.codeLengths[i] & 0xFF;
            }

            bytesRead += 16;
            // The count total can reach 16 * 255, so it is checked against the 256-entry symbols
            // array before any symbol is stored.
            if (size > table.symbols.length)
            {
                throw new ImagingException("Cannot parse file.", new InvalidImageException("Invalid Huffman table."));
            }
            for (int i = 0; i < size; ++i)
            {
                int[] symHolder = {0};
                reader.readByte(symHolder); table.symbols[i] = (byte)symHolder[0];
            }

            bytesRead += size;

            table.build();

            tables.addItem(table);
        }

        return tables.toArray(new HuffmanTable[0]);
    }

    /**
     * Table bodies are gathered in memory first because the segment length, written before them,
     * is the body size plus its own 2 bytes.
     */
    public static void writeTables(StreamWriter writer, HuffmanTable[] tables)
    {
        MemoryStream tableData = new MemoryStream();

        writer.writeByte((byte)(0xFF));
        writer.writeByte((byte)(0xC4)); //DHT

        for (HuffmanTable table : tables)
        {
            tableData.writeByte(table.tableInfo);
            int total = 0;
            for (int i = 1; i <= 16; i++)
            {
                tableData.writeByte(table.codeLengths[i]);
                total += table.codeLengths[i] & 0xFF;
            }
            for (int i = 0; i < total; i++)
                tableData.writeByte(table.symbols[i]);

            // Marks the table once its bytes are in the buffer, before the segment itself is
            // written.
            table.written = true;
        }
        writer.writeShort((int)((tableData.getLength() + 2L) & 0xFFFFL));
        writer.write(tableData.toArray());
    }

    /**
     * Assigns canonical codes: codes of one length are consecutive, and moving to the next length
     * shifts the counter left. With one 2-bit and two 3-bit codes the sizes are 2,3,3,0, giving
     * codes 00, 010 and 011. The loop stops at the 0 that buildSizes puts after the last size.
     */
    private void buildCodes()
    {
        huffCodes = new int[257];

        int k = 0;
        int si = huffSizes[0] & 0xFF;
        int p = 0;
        while ((huffSizes[p] & 0xFF) != 0)
        {
            while ((huffSizes[p] & 0xFF) == si)
                huffCodes[p++] = k++;
            k <<= 1;
            ++si;
        }
    }

    /**
     * Fast decode for codes of at most 8 bits: every 8-bit index whose top l bits equal the code
     * gets that code's length and symbol. A 3-bit code 010 starts at 2 << 5 = 64 and fills the 32
     * entries 64..95. Indexes left with size 0 belong to longer codes; only lookupSize is cleared,
     * so lookupValue there keeps older values.
     */
    private void buildLookup()
    {
        ArrayHelper.fill(this.getLookupSize(), 0, this.getLookupSize().length);
        int p = 0;
        for (int l = 1; l <= 8; l++)
        {
            for (int i = 1; i <= (codeLengths[l] & 0xFF); ++i)
            {
                int k = huffCodes[p] << (8 - l);
                for (int n = (1 << (8 - l)); n > 0; --n)
                {
                    lookupSize[k] = (short)l;
                    lookupValue[k] = symbols[p] & 0xFF;
                    ++k;
                }
                ++p;
            }
        }
    }

    /**
     * Writes each code's bit length once per code, in symbol order, then a 0 terminator, and
     * stores the code count. The byte counter is always read through & 0xFF as an unsigned index.
     */
    private void buildSizes()
    {
        huffSizes = new byte[257];

        byte p = 0;

        for (byte l = 1; (l & 0xFF) <= 16; ++l)
        {
            for (int i = 1; i <= (codeLengths[l & 0xFF] & 0xFF); ++i)
            {
                huffSizes[p & 0xFF] = l;
                ++p;
            }
        }

        huffSizes[p & 0xFF] = 0;
        symbolCount = p;
    }

    /**
     * For each length i, valueOffset[i] is the index of its first symbol minus that symbol's code,
     * so a code c of length i maps to symbol index c + valueOffset[i]. maxCode[i] is the largest
     * code of that length, or -1 when there is none, and maxCode[17] is the largest int so a
     * bit-by-bit search always stops. With codes 00, 010, 011: maxCode[3] = 3, valueOffset[3] = 1
     * - 2 = -1, so code 3 maps to index 2.
     */
    private void buildMaxCodes()
    {
        scratch = new short[18];
        maxCode = new int[18];
        valueOffset = new int[18];

        int j = 0;
        for (int i = 1; i <= 16; ++i)
        {
            if ((codeLengths[i] & 0xFF) != 0)
            {
                valueOffset[i] = j - huffCodes[j];
                j += (codeLengths[i] & 0xFF);
                maxCode[i] = huffCodes[j - 1];
            }
            else
            {
                maxCode[i] = -1;
            }
        }
        maxCode[17] = 0x7FFFFFFF;
    }

    /**
     * Encode tables indexed by symbol value, giving the code and its bit length; a symbol listed
     * twice keeps the code of its last position.
     */
    private void buildLookupTables()
    {
        codeLookup = new int[257];
        sizeLookup = new int[257];

        for (int i = 0; i < (symbolCount & 0xFF); i++)
        {
            int symbol = (symbols[i] & 0xFF);
            codeLookup[symbol] = huffCodes[i];
            sizeLookup[symbol] = huffSizes[i] & 0xFF;
        }
    }
}
