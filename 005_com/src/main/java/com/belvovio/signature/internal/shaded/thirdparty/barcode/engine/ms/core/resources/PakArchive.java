/*
 * Reads a PAK archive laid out as the ASCII signature, 8 reserved bytes and a 4-byte entry count,
 * then for each entry a 4-byte name length, a UTF-8 name, a 4-byte data size and that many
 * compressed bytes. readEntries inflates every entry into memory, while findEntry inflates only
 * the first entry whose name matches and skips the data of the others. Both read from the stream's
 * current position, so the stream must sit at the archive start and is left inside or after the
 * archive. Decompressed data come back as in-memory streams rewound to position 0.
 */
package com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.ms.core.resources;

import com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.compression.CompressionStream;
import com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.io.BufferStream;
import com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.io.ByteStream;
import com.belvovio.signature.internal.arrays.BitConverter;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.shaded.thirdparty.barcode.engine.text.Encodings;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads entries of a PAK archive.
 */
public class PakArchive {

    /**
     * Loads the entries.
     *
     * @param stream The stream.
     * @return the entries.
     */
    public static List<PakEntry> readEntries(ByteStream stream) {

        // The signature's character count is used as its byte count, which holds for this ASCII
        // text; a mismatch throws IllegalArgumentException before anything else is read.
        byte[] sig = new byte[PakConstants.SIGNATURE.length()];
        stream.read(sig, 0, PakConstants.SIGNATURE.length());

        if (!StringUtils.areEqual(PakConstants.SIGNATURE, Encodings.getAscii().getString(sig)))
            throw new IllegalArgumentException("unknown format");

        // Reserved bytes are read only to move past them and are never inspected.
        byte[] reserve = new byte[8];
        stream.read(reserve, 0, 8);

        List<PakEntry> result = new ArrayList<PakEntry>();

        byte[] i32 = new byte[4];
        stream.read(i32, 0, 4);

        // A count of zero or less yields an empty list.
        int nEntries = BitConverter.readInt32Alt(i32, 0);
        for (int i = 0; i < nEntries; ++i) {
            // read name
            i32 = new byte[4];
            stream.read(i32, 0, 4);
            int len = BitConverter.readInt32Alt(i32, 0);
            byte[] n = new byte[len];
            stream.read(n, 0, len);
            String name = Encodings.getUtf8().getString(n);
            // read data
            i32 = new byte[4];
            stream.read(i32, 0, 4);
            int size = BitConverter.readInt32Alt(i32, 0);

            // Each entry's data must be consumed fully here so the next header is read at the
            // right place.
            BufferStream data = readEntryData(stream, size);
            result.add(new PakEntry(name, data));
        }
        return result;
    }

    /**
     * Loads the specified entry.
     *
     * @param stream The stream.
     * @param name   The name.
     * @return the entry, or null if there is none with that name.
     */
    public static PakEntry findEntry(ByteStream stream, String name) {

        byte[] sig = new byte[PakConstants.SIGNATURE.length()];
        stream.read(sig, 0, PakConstants.SIGNATURE.length());

        if (!StringUtils.areEqual(PakConstants.SIGNATURE, Encodings.getAscii().getString(sig)))
            throw new IllegalArgumentException("unknown format");

        byte[] reserve = new byte[8];
        stream.read(reserve, 0, 8);
        byte[] i32 = new byte[4];
        stream.read(i32, 0, 4);

        int nEntries = BitConverter.readInt32Alt(i32, 0);
        for (int i = 0; i < nEntries; ++i) {
            // read name
            i32 = new byte[4];
            stream.read(i32, 0, 4);
            int len = BitConverter.readInt32Alt(i32, 0);
            byte[] n = new byte[len];
            stream.read(n, 0, len);
            String entryName = Encodings.getUtf8().getString(n);
            // read data
            i32 = new byte[4];
            stream.read(i32, 0, 4);
            int size = BitConverter.readInt32Alt(i32, 0);
            // The first entry whose name matches wins; later duplicates are never reached.
            if (StringUtils.areEqual(name, entryName)) {
                BufferStream data = readEntryData(stream, size);
                return new PakEntry(entryName, data);
            }
            // Data of non-matching entries is passed over by handing size and origin 1 to seek
            // instead of reading it.
            skipBytes(stream, size);
        }
        // Null when no entry matches, including an archive with zero entries.
        return null;
    }

    /**
     * Copies exactly compressedSize bytes into a memory buffer first, so decompression cannot read
     * past this entry into the next header; the compressed buffer is closed even if decompression
     * throws.
     */
    private static BufferStream readEntryData(ByteStream source, int compressedSize) {
        BufferStream compressed = new BufferStream(compressedSize);
        copyCount(source, compressed, compressedSize);
        compressed.setPosition(0L);

        BufferStream target = new BufferStream(compressedSize);
        try {
            copyStream(compressed, target);
        } finally {
            compressed.close();
        }

        // Rewound so the caller reads the decompressed data from the start.
        target.setPosition(0L);
        return target;
    }

    private static void skipBytes(ByteStream source, int bytesCount) {
        source.seek(bytesCount, 1);
    }

    /**
     * Reads the decompressing stream in 64 KiB chunks until read returns zero or less; the
     * decompressing wrapper is closed in finally.
     */
    private static void copyStream(ByteStream source, ByteStream target) {
        ByteStream ds = new CompressionStream(source, 1, true);
        try {
            byte[] buff = new byte[0x10000];
            int r;
            while ((r = ds.read(buff, 0, buff.length)) > 0) {
                target.write(buff, 0, r);
            }
        } finally {
            ds.close();
        }
    }

    /**
     * Same loop as copyCount, but the count is taken from the source's full length.
     */
    static void copyAll(ByteStream source, ByteStream target) {
        int count = (int) source.getLength();
        byte[] buff = new byte[count];
        int offset = 0;
        int read;
        while ((read = source.read(buff, 0, count)) > 0) {
            target.write(buff, 0, read);
            count -= read;
            if (count <= 0)
                return;
        }
        if (count > 0)
            throw new IllegalArgumentException("input stream length less then Count");
    }

    /**
     * Throws IllegalArgumentException when the source ends before count bytes were copied; each
     * pass reads into the start of one count-sized buffer and writes only what was read.
     */
    static void copyCount(ByteStream source, ByteStream target, int count) {
        byte[] buff = new byte[count];
        int offset = 0;
        int read;
        while ((read = source.read(buff, 0, count)) > 0) {
            target.write(buff, 0, read);
            count -= read;
            if (count <= 0)
                return;
        }
        if (count > 0)
            throw new IllegalArgumentException("input stream length less then Count");
    }
}
