/*
 * Parses a binary string table into at most seven buckets, each mapping offsets to strings. Each
 * entry holds four integer fields followed by two strings, and every value is preceded by two
 * 16-bit fields. Only entries whose category is 0 are kept. getString then looks a string up by
 * bucket and offset.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.ByteSource;
import com.belvovio.signature.internal.pdf.CryptoInfo;
import com.belvovio.signature.internal.pdf.GlyphList;

final class StringTable {
    private GlyphList[] buckets;
    private static int bucketCount = 7;

    StringTable(byte[] strtblData) throws Exception {
        buckets = new GlyphList[bucketCount];

        BinaryReader reader = new BinaryReader(new ByteSource(strtblData));

        // A leading count of 18 gives 3 entries.
        int entryCount = reader.readInt32() / 6;
        // Starting at MAX_VALUE keeps the first kept entry in bucket 0.
        int runStart = Integer.MAX_VALUE;
        int currentBucket = 0;
        int offset, categ;

        for (int i = 0; i < entryCount; ++i) {
            readInt(reader);

            offset = readInt(reader);

            categ = readInt(reader);
            readInt(reader); // Not used.
            String enu = readString(reader, strtblData.length);
            readString(reader, strtblData.length);

            if (categ != 0) // Class 0 only
                continue;

            // Within one bucket the offsets must strictly decrease. For example, kept offsets 9, 4
            // and 7 put 9 and 4 in bucket 0 and 7 in bucket 1.
            if (offset >= runStart)
                ++currentBucket;

            // An eighth run of offsets means the data is malformed.
            if (currentBucket >= bucketCount)
                throw new IllegalStateException("Invalid string table data.");

            GlyphList list = buckets[currentBucket];
            if (list == null)
                list = buckets[currentBucket] = new GlyphList();

            list.add(offset, enu);

            runStart = offset;
        }
    }

    final String getString(int bucket, int offset) {
        GlyphList list = buckets[bucket];
        // Returns null for a bucket that received no entries. A bucket index outside 0 to 6 throws
        // ArrayIndexOutOfBoundsException.
        return (list != null) ? (String) list.get(offset) : null;
    }

    /**
     * Skips two 16-bit values and returns the 32-bit value that follows them.
     */
    private static int readInt(BinaryReader r) throws Exception {
        r.readInt16();
        r.readInt16();
        return r.readInt32();
    }

    private static String readString(BinaryReader reader) throws Exception {
        return readString(reader, Integer.MAX_VALUE);
    }

    private static String readString(BinaryReader reader, int dataLength)
            throws Exception {
        reader.readInt16();
        reader.readInt16();
        int length = reader.readInt32();
        // The declared character count, at two bytes per character, is checked against the bytes
        // left in the data. A negative or oversized length therefore fails before any read.
        long remaining = dataLength - reader.getBaseStream().getPosition();
        if (length < 0 || ((long) length << 1) > remaining)
            throw new IllegalStateException("Invalid string table data.");
        // For example, a length of 5 reads 10 bytes and then skips 2 padding bytes.
        byte[] buffer = reader.readBytes(length << 1);
        if (length % 2 != 0)
            // Odd lengths are followed by two padding bytes.
            reader.getBaseStream().setPosition((long) reader.getBaseStream().getPosition() + 2);
        // Disregard the last character.
        return CryptoInfo.getUnicode().getString(buffer, 0,
                buffer.length - 2);
    }
}
