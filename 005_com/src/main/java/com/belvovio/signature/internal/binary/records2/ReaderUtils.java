package com.belvovio.signature.internal.binary.records2;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.api.shared.binary.conversion.TypeHelper;
import com.belvovio.signature.internal.core.api.shared.binary.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.core.api.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.io.file.BinaryReader;

class ReaderUtils {

    public static int peekUInt16(BinaryReader reader) {
        if (reader == null) 
            throw new ArgumentNullException2("reader");
        final int value = reader.readUInt16();
        // Seeks back over the two bytes just read, so the caller's next read sees the same value.
        reader.getBaseStream().seek(-2L, 1);
        return value;
    }


    public static byte peekByte(BinaryReader reader) {
        if (reader == null) 
            throw new ArgumentNullException2("reader");
        final byte value = reader.readByte();
        // Seeks back over the one byte just read, so the stream position is unchanged.
        reader.getBaseStream().seek(-1L, 1);
        return value;
    }

    public static String readString(BinaryReader reader, int count, int codePage) {
        if (reader == null) throw new ArgumentNullException2("reader");
        // Exactly count bytes are consumed, however many characters they decode to.
        return StringDecoder.decodeWithCodePage(reader.readBytes(count), codePage);
    }

    public static String readStringWithEncoding(BinaryReader reader, int count, Encoding encoding) {
        if (reader == null) throw new ArgumentNullException2("reader");
        if (encoding == null) throw new ArgumentNullException2("encoding");
        return StringDecoder.decodeWithEncoding(reader.readBytes(count), encoding);
    }

    public static byte[] readBytesUntil(BinaryReader reader, byte suffix) {
        byte next;
        GenericList<Byte> result = new GenericList<Byte>();
        // Reads up to and including the first suffix byte; the suffix is consumed but left out of
        // the result.
        while (TypeHelper.convert(Byte.valueOf(next = reader.readByte()), 6)
                != TypeHelper.convert(Byte.valueOf(suffix), 6)) result.addItem(next);
        return ArrayHelper.listToByteArray(result);
    }
}
