/*
 * Reads and writes strings as byte blocks of two bytes per character plus a two-byte terminator.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.BinaryWriter;
import com.belvovio.signature.internal.pdf.ByteConverter;

final class StringCodec {
    private static ByteConverter byteConverter = ByteConverter.getInstance();

    /**
     * The position is the block length in bytes, and the last two bytes are left out; zero gives
     * an empty string without reading.
     */
    static String readString(BinaryReader reader, int position) throws Exception {
        if (position == 0) {
            return "";
        }
        byte[] bytes = reader.readBytes(position);
        return byteConverter.getString(bytes, 0, position - 2);
    }

    static int writeString(String value, BinaryWriter writer) throws Exception {
        // Shift has lower precedence than addition, so this is (length + 1) * 2: "ab" needs 6
        // bytes, and the last two stay zero as terminator.
        byte[] bytes = new byte[value.length() + 1 << 1];
        StringCodec.byteConverter.getBytes(value, 0, value.length(), bytes, 0);
        writer.writeBytes(bytes);
        return bytes.length;
    }
}
