/*
 * Scans a "PAK"-tagged archive, starting at the stream's current position, for the first entry
 * whose name matches exactly. It returns that entry's data as a rewound in-memory stream, or null
 * when no entry matches. findEntry walks the header and entry records in order. readBytes pulls
 * each name, readToMemory and copyExactly load the matching data, and skipBytes steps over the
 * data of every other entry.
 */
package com.belvovio.signature.internal.c.a.s.pak.resources;

import com.belvovio.signature.internal.shared.platform.runtime.impl.streams.PartialStream;
import com.belvovio.signature.internal.shared.platform.runtime.ms.System.BitConverter;
import com.belvovio.signature.internal.shared.platform.runtime.ms.System.StringUtils;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.RandomAccessStream;

import java.io.ByteArrayOutputStream;

public class PakReader {
    private static final int BUFFER_SIZE = 64 * 1024;
    /**
     * The stream must sit on the three ASCII bytes "PAK". Then come an 8-byte field, a 4-byte
     * entry count, and for each entry a 4-byte name length, the UTF-8 name, a 4-byte data size and
     * the data. Example: an entry named "a.bin" with size 3 costs 4+5+4 header bytes, and then its
     * 3 data bytes are copied or skipped.
     */
    public static ResourceEntry findEntry(RandomAccessStream input, String name) {
        byte[] bytes = new byte["PAK".length()];
        input.read(bytes, 0, "PAK".length());
        if (!StringUtils.equalsNullSafe("PAK", Encoding.getASCII().getString(bytes)))
            throw new IllegalArgumentException("unknown format");
        bytes = new byte[8];
        input.read(bytes, 0, 8);
        // The 8-byte value is decoded but not kept; reading it puts the stream on the entry count.
        BitConverter.toInt64Alt(bytes, 0);
        bytes = new byte[4];
        input.read(bytes, 0, 4);
        int count = BitConverter.toInt32Alt(bytes, 0);
        // A count of zero or less ends the loop at once, so the method returns null.
        for (int i = 0; i < count; i++) {
            bytes = new byte[4];
            input.read(bytes, 0, 4);
            int length = BitConverter.toInt32Alt(bytes, 0);
            if (length < 0)
                throw new IllegalArgumentException("unknown format");
            bytes = readBytes(input, length);
            String entryName = Encoding.getUTF8().getString(bytes);

            bytes = new byte[4];
            input.read(bytes, 0, 4);
            int dataSize = BitConverter.toInt32Alt(bytes, 0);
            if (dataSize < 0)
                throw new IllegalArgumentException("unknown format");
            // The comparison is exact and the first match returns, so a later entry with the same
            // name is never reached.
            if (StringUtils.equalsNullSafe(name, entryName)) {
                MemoryStream entry = readToMemory(input, dataSize);
                return new ResourceEntry(entryName, entry);
            } else {
                skipBytes(input, dataSize);
            }
        }
        return null;
    }

    /**
     * Reads in chunks of at most 64 KiB. If the stream ends early it stops and returns fewer bytes
     * than asked for, without an error.
     */
    private static byte[] readBytes(RandomAccessStream input, int count) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(count, BUFFER_SIZE));
        byte[] buf = new byte[Math.min(count, BUFFER_SIZE)];
        while (count > 0) {
            int read = input.read(buf, 0, Math.min(count, buf.length));
            if (read <= 0)
                break;
            out.write(buf, 0, read);
            count -= read;
        }
        return out.toByteArray();
    }

    /**
     * copyExactly throws if the input ends before count bytes. Both buffers are rewound, so the
     * returned stream reads from its first byte.
     */
    private static MemoryStream readToMemory(RandomAccessStream input, int count) {
        MemoryStream src = new MemoryStream(Math.min(count, BUFFER_SIZE));
        copyExactly(input, src, count);
        src.setPosition(0);
        MemoryStream ret = new MemoryStream(count);
        try {
            copyStream(src, ret);
        } finally {
            src.close();
        }
        ret.setPosition(0);
        return ret;
    }

    private static void skipBytes(RandomAccessStream input, int count) {
        input.seek(count, 1);
    }

    private static void copyStream(RandomAccessStream input, RandomAccessStream output) {
        PartialStream inputWrapper = new PartialStream(input, 1, true);
        try {
            byte[] buf = new byte[64 * 1024];
            int read = 0;
            while ((read = inputWrapper.read(buf, 0, buf.length)) > 0)
                output.write(buf, 0, read);
        } finally {
            inputWrapper.close();
        }
    }

    /**
     * The loop returns once count reaches zero, so no byte past the entry is consumed. Input that
     * is too short ends in an IllegalArgumentException.
     */
    static void copyExactly(RandomAccessStream input, RandomAccessStream output, int count) {
        byte[] buf = new byte[Math.min(count, BUFFER_SIZE)];
        int read = 0;
        while ((read = input.read(buf, 0, Math.min(count, buf.length))) > 0) {
            output.write(buf, 0, read);
            count -= read;
            if (count <= 0)
                return;
        }
        if (count > 0)
            throw new IllegalArgumentException("input stream length less then Count");
    }
}
