/*
 * Collects tables by integer tag and serializes them as a directory followed by data, laid out
 * like an sfnt (OpenType) table directory. toBytes first adds the TableHolder's bytes under
 * RecordTypes.fontTable, sorts the tags, writes a 12-byte header and one 16-byte entry per tag,
 * and copies each table's bytes after the directory, padded to 4 bytes. highestOneBit and
 * numberOfLeadingZeros supply the header's binary-search fields.
 */
package com.belvovio.signature.internal.c.a.s.i.huffman;

import com.belvovio.signature.internal.c.a.s.i.records.RecordTypes;
import com.belvovio.signature.internal.c.a.s.i.format.FillFormat;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.Dictionary2;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.DictionaryEntry;
import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;

import java.util.Iterator;

public class RecordTableWriter {
    /**
     * 0x00010000, written as the header's first 32-bit field.
     */
    private static int version = 65536;
    private static int headerSize = 12;
    private static int entrySize = 16;
    private static int alignment = 4;
    private Dictionary2<Integer, FillFormat> tables = new Dictionary2();
    private TableHolder tableHolder = new TableHolder();

    public final TableHolder getTableHolder() {
        return this.tableHolder;
    }

    public final void addTable(int tag, FillFormat table) {
        this.tables.addItem(tag, table);
    }

    public final void addTableData(int tag, byte[] data) {
        this.addTable(tag, FillFormat.fromBytes(data));
    }

    /**
     * Stores the low 16 bits of n big-endian; writeInt below does the same with all 32 bits.
     */
    private static void writeShort(final byte[] array, final int startIndex, final int n) {
        array[startIndex] = (byte) (n >> 8);
        array[startIndex + 1] = (byte) n;
    }

    private static void writeInt(final byte[] array, final int startIndex, final int n) {
        array[startIndex] = (byte) (n >> 24);
        array[startIndex + 1] = (byte) (n >> 16);
        array[startIndex + 2] = (byte) (n >> 8);
        array[startIndex + 3] = (byte) n;
    }

    public final byte[] toBytes() {
        // Runs on every call, so the holder's current bytes join the tables before the count and
        // sizes are taken.
        this.addTable(RecordTypes.fontTable, this.tableHolder.getBytes());

        GenericList tags = new GenericList();
        Iterator<Integer> iterator = tables.getKeys().iterator();
        try {
            while (iterator.hasNext()) {
                int tag = TypeHelper.cast(iterator.next(), int.class);
                tags.addItem(tag);
            }
        } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        // Directory entries and table data both follow this sorted tag order.
        tags.sort();
        int count = tables.size();
        // E.g. 5 tables need 12 + 16 * 5 = 92 bytes before any table data.
        int headerLength = headerSize + entrySize * count;
        int dataLength = 0;
        Iterator<DictionaryEntry<Integer, FillFormat>> iterator2 = tables.iterator();
        try {
            while (iterator2.hasNext()) {
                final DictionaryEntry<Integer, FillFormat> dictionaryEntry = iterator2.next();
                final FillFormat value;
                // Rounding uses (size + 3) & -4, so 13 becomes 16 and 16 stays 16; null tables
                // take no space.
                if ((value = (dictionaryEntry.getValue())) != null) {
                    // Each table is padded to the alignment boundary.
                    dataLength += (value.size() + alignment - 1 & -alignment);
                }
            }
        } finally {
            if (TypeHelper.isInstance(iterator2, Disposable.class)) {
                ((Disposable) iterator2).dispose();
            }
        }
        // The new array is zero-filled, so padding bytes stay 0.
        byte[] array = new byte[dataLength + headerLength];
        // Directory header: version, table count, search range, entry selector, range shift.
        writeInt(array, 0, version);
        writeShort(array, 4, count);
        // For 5 tables: power 4, search range 64, entry selector 2, range shift 16.
        final int power = largestPowerOfTwo(count);
        writeShort(array, 6, power * entrySize);
        writeShort(array, 8, log2(power));
        writeShort(array, 10, (count - power) * entrySize);

        int dataOffset = headerLength;
        int entryOffset = headerSize;
        Iterator<Integer> iterator3 = tags.iterator();
        try {
            while (iterator3.hasNext()) {
                final int tag = TypeHelper.cast(iterator3.next(), int.class);
                final FillFormat table;
                FillFormat[] holder = new FillFormat[]{null};
                // tryGetValue fills holder[0]; a null table gets offset and length 0.
                tables.tryGetValue(tag, holder);
                table = holder[0];
                writeInt(array, entryOffset, tag);
                // The checksum field is written as 0.
                writeInt(array, entryOffset + 4, 0);
                if (table == null) {
                    writeInt(array, entryOffset + 8, 0);
                    writeInt(array, entryOffset + 12, 0);
                } else {
                    // Offsets count from the start of the returned array, beginning right after
                    // the directory.
                    writeInt(array, entryOffset + 8, dataOffset);
                    int length = table.size();
                    writeInt(array, entryOffset + 12, length);
                    table.copyTo(0, array, dataOffset, length);
                    dataOffset += (length + alignment - 1 & -alignment);
                }
                entryOffset += entrySize;
            }
        } finally {
            if (TypeHelper.isInstance(iterator3, Disposable.class)) {
                ((Disposable) iterator3).dispose();
            }
        }
        return array;
    }


    /**
     * Copies the top set bit into every lower bit, then subtracts the value shifted right by one
     * (unsigned, through the long mask), leaving only that bit: 13 (1101) becomes 15, and 15 - 7 =
     * 8. Zero gives 0.
     */
    public static int highestOneBit(int i) {
        i |= (i >> 1);
        i |= (i >> 2);
        i |= (i >> 4);
        i |= (i >> 8);
        i |= (i >> 16);
        return i - ((int) (((long) i & 0xffffffffL) >> 1));
    }

    /**
     * Binary search on the top 16, 8, 4 and 2 bits, shifting left when they are all zero; the long
     * masking makes each shift unsigned. For 1 the steps add 16, 8, 4 and 2 to the starting 1,
     * giving 31.
     */
    public static int numberOfLeadingZeros(int i) {
        if (i == 0) return 32;
        int n = 1;
        if (((int) (((long) i & 0xffffffffL) >> 16)) == 0) {
            n += 16;
            i <<= 16;
        }
        if (((int) (((long) i & 0xffffffffL) >> 24)) == 0) {
            n += 8;
            i <<= 8;
        }
        if (((int) (((long) i & 0xffffffffL) >> 28)) == 0) {
            n += 4;
            i <<= 4;
        }
        if (((int) (((long) i & 0xffffffffL) >> 30)) == 0) {
            n += 2;
            i <<= 2;
        }
        n -= ((int) (((long) i & 0xffffffffL) >> 31));
        return n;
    }

    private static int largestPowerOfTwo(int n) {
        return highestOneBit(n);
    }

    /**
     * Index of the top set bit: log2(4) = 31 - 29 = 2; for 0 it gives -1.
     */
    private static int log2(int n) {
        return 31 - numberOfLeadingZeros(n);
    }
}
