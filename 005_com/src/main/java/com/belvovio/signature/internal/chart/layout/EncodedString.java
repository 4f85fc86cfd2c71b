/*
 * Reads a length-prefixed string from a binary reader: an int byte count, then that many bytes
 * decoded as little-endian UTF-16. A count of zero gives an empty string, and a negative count
 * raises a format exception.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.animation.exceptions.FormatException2;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.encoding.Encoding;
import java.io.ByteArrayOutputStream;

class EncodedString {
    private final int length;
    private final String value;

    private EncodedString(BinaryReader reader) {
        this.length = reader.readInt();
        if (this.length == 0) {
            this.value = "";
            return;
        }
        if (this.length < 0) {
            throw new FormatException2();
        }
        byte[] data = readData(reader, this.length);
        this.value = Encoding.getLittleEndianUnicode().getString(data);
    }

    private static byte[] readData(BinaryReader reader, int count) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int remaining = count;
        // Each call asks for at most 8192 bytes. A short chunk means the input ended, so the loop
        // stops and decodes fewer bytes than requested instead of failing.
        while (remaining > 0) {
            int requested = Math.min(remaining, 8192);
            byte[] chunk = reader.readBytes(requested);
            out.write(chunk, 0, chunk.length);
            if (chunk.length < requested) {
                break;
            }
            remaining -= chunk.length;
        }
        return out.toByteArray();
    }

    public static EncodedString read(BinaryReader reader) {
        return new EncodedString(reader);
    }
}
