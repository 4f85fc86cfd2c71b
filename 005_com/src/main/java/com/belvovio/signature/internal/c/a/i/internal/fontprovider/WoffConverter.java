/*
 * Converts a WOFF stream into a plain sfnt font stream. convert reads the WOFF header and table
 * directory and orders the entries by tag. It gives each table a 4-byte-aligned offset after the
 * new header and directory, writes the sfnt header and directory, and then copies each table. A
 * table is decompressed when its stored length is shorter than its original length. Table data is
 * fetched by seeking in the WOFF stream, so the output order does not depend on where tables sit
 * in the input.
 */
package com.belvovio.signature.internal.c.a.i.internal.fontprovider;

import com.belvovio.signature.internal.shaded.library.engine.internal.binary.BinaryWriter;
import com.belvovio.signature.internal.shaded.library.engine.internal.compression.DecompressStream;
import com.belvovio.signature.internal.shaded.library.engine.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.shaded.library.engine.internal.environment.LongComparer;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.support.foundation.ByteOrderUtils;
import com.belvovio.signature.internal.support.foundation.ByteReader;
import com.belvovio.signature.internal.system.io.ByteStream;
import com.belvovio.signature.internal.system.io.MemoryStream;

import java.util.Comparator;

public class WoffConverter {
    private static int align4(int value) {
        // Rounds up to a multiple of 4; for example, 13 becomes 16 and 16 stays 16.
        return (value + 3) & (~0x03);
    }

    private static int floorLog2(int value) {
        int p = 0;

        // Counts the powers of two not above value; for 10 the loop stops at p = 4 (16 > 10), so 3
        // is returned.
        while (MathUtils.pow(2.0, p) <= value) {
            p++;
        }

        return p - 1;
    }

    public void convert(ByteStream woffStream, ByteStream sfntStream) {
        ByteReader reader = new ByteReader(woffStream);
        BinaryWriter writer = new BinaryWriter(sfntStream);

        // Read header data.
        WoffHeader header = new WoffHeader();
        header.read(reader);

        // numTables is masked to 16 bits before it sizes the array.
        WoffTableEntry[] tableDirectory = new WoffTableEntry[(int) (header.numTables & 0xFFFF)];

        for (int i = 0; i < tableDirectory.length; i++) {
            WoffTableEntry entry = new WoffTableEntry();
            entry.read(reader);
            tableDirectory[i] = entry;
        }

        // OffsetComparator orders the entries by tag, which fixes both the directory order and the
        // data order in the output.
        ArrayFactory.sort(ArrayFactory.wrap(tableDirectory), new OffsetComparator());

        // Calculate offset of each table.
        int offset = 12 + (int) (header.numTables & 0xFFFF) * 16;

        // Data starts after the 12-byte header plus 16 bytes per table. With 2 tables the first
        // table goes at 44, and if it is 10 bytes long the next one starts at 56 after alignment.
        for (WoffTableEntry e : tableDirectory) {
            e.newOffset = align4(offset);
            // The sum is masked to 32 bits before narrowing, since + binds tighter than &.
            offset = (int) (e.newOffset + e.origLength & 0xFFFFFFFFL);
        }

        // Write TrueType header.
        writer.write(ByteOrderUtils.uint32ToBytes(header.flavor));
        int numTables = header.numTables;
        writer.write(ByteOrderUtils.uint16ToBytes(numTables));
        // Example: 10 tables give entrySelector 3, searchRange 128 and a last field of 160 - 128 =
        // 32.
        int entrySelector = floorLog2(numTables & 0xFFFF);
        int searchRange = (1 << entrySelector) * 16;
        writer.write(ByteOrderUtils.uint16ToBytes(searchRange));
        writer.write(ByteOrderUtils.uint16ToBytes(entrySelector));
        writer.write(ByteOrderUtils.uint16ToBytes((numTables & 0xFFFF) * 16 - (searchRange & 0xFFFF)));

        // Write table directory.
        for (WoffTableEntry e : tableDirectory) {
            writer.write(ByteOrderUtils.uint32ToBytes(e.tag));
            writer.write(ByteOrderUtils.uint32ToBytes(e.origChecksum));
            writer.write(ByteOrderUtils.uint32ToBytes(e.newOffset));
            writer.write(ByteOrderUtils.uint32ToBytes(e.origLength));
        }

        // Write table data.
        for (WoffTableEntry e : tableDirectory) {
            // Zero bytes fill the gap between the end of the previous table and this table's
            // aligned offset.
            int padding = (int) ((e.newOffset & 0xFFFFFFFFL) - writer.getStream().getPosition());

            if (padding > 0) {
                writer.write(new byte[padding]);
            }

            byte[] tableData = readTableData(reader, e);
            writer.write(tableData);
        }

        sfntStream.flush();
    }

    private byte[] readTableData(ByteReader reader, WoffTableEntry e) {
        // Seeks to the table's offset in the WOFF stream and reads its stored bytes.
        reader.getStream().seek(e.offset & 0xFFFFFFFFL, 0);

        byte[] tableData = reader.readBlock((int) ((e.compLength & 0xFFFFFFFFL)));

        // Tables whose original length is not larger than the stored length are copied as stored.
        if ((e.origLength & 0xFFFFFFFFL) > (e.compLength & 0xFFFFFFFFL)) {
            // Table is compressed.

            DecompressStream decompressedStream = new DecompressStream(new MemoryStream(tableData), 1);
            tableData = new byte[(int) ((e.origLength & 0xFFFFFFFFL))];
            int total = 0;
            // The decompressed stream may return fewer bytes per read, so reading repeats until
            // the buffer is full; if the stream ends early, the rest of the buffer stays zero.
            while (total < tableData.length) {
                int n = decompressedStream.read(tableData, total, tableData.length - total);
                if (n <= 0) {
                    break;
                }
                total += n;
            }
        }

        return tableData;
    }

    private static class OffsetComparator implements Comparator {
        @Override
        public int compare(Object x, Object y) {
            WoffTableEntry e1 = TypeHelper.cast(x, WoffTableEntry.class);
            WoffTableEntry e2 = TypeHelper.cast(y, WoffTableEntry.class);
            // Entries are ordered by tag, not by offset.
            return LongComparer.compare(e1.tag, e2.tag);
        }
    }

    private static class WoffHeader {
        public long signature;
        public long flavor;
        public long length;
        public int numTables;
        public long totalSfntSize;
        public int majorVersion;
        public int minorVersion;
        public long metaOffset;
        public long metaLength;
        public long metaOrigLength;
        public long privOffset;
        public long privLength;

        public void read(ByteReader reader) {
            signature = reader.readUInt32();
            // The first 32-bit value must equal the expected signature; otherwise conversion stops
            // with UnsupportedOperationException before any output is written.
            if ((int) ((signature & 0xFFFFFFFFL)) != 0x774F4646) {
                throw new UnsupportedOperationException("Unsupported woff signature version.");
            }

            flavor = reader.readUInt32();
            length = reader.readUInt32();
            numTables = reader.readUInt16();
            // Skip the reserved field.
            reader.readUInt16();
            totalSfntSize = reader.readUInt32();
            majorVersion = reader.readUInt16();
            minorVersion = reader.readUInt16();
            metaOffset = reader.readUInt32();
            metaLength = reader.readUInt32();
            metaOrigLength = reader.readUInt32();
            privOffset = reader.readUInt32();
            privLength = reader.readUInt32();
        }
    }

    private static class WoffTableEntry {
        public long tag;
        public long offset;
        public long compLength;
        public long origLength;
        public long origChecksum;
        public long newOffset;

        /**
         * Reads the five 32-bit fields of one WOFF directory entry in order; newOffset is set
         * later by convert.
         */
        public void read(ByteReader reader) {
            this.tag = reader.readUInt32();
            this.offset = reader.readUInt32();
            this.compLength = reader.readUInt32();
            this.origLength = reader.readUInt32();
            this.origChecksum = reader.readUInt32();
        }
    }
}
