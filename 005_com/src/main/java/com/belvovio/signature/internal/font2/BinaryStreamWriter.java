/*
 * Encodes values as big-endian bytes onto a RandomAccessStream and keeps no buffer of its own, so
 * every write lands at the stream's current position and moves it forward. The integer writers
 * split a value into bytes with shifts, highest byte first. The fixed-point and date writers turn
 * their value into integers and pass them to writeInt16 or writeInt64. The writer owns the stream
 * unless the two-argument constructor says otherwise, and in that case dispose closes it.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.api.shared.impl.convert.TypeHelper;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.core.api.shared.ms.System.DateTime;
import com.belvovio.signature.internal.core.api.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.api.shared.ms.System.MathUtils;

class BinaryStreamWriter implements Disposable {

    /**
     * Underlying stream.
     */
    private RandomAccessStream stream;
    /**
     * When true, closes source on dispose.
     */
    private boolean closeOnDispose;

    public BinaryStreamWriter(RandomAccessStream stream) {
        // Closes the stream on dispose by default, so a caller that keeps using the stream
        // afterwards must pass false through the other constructor.
        this(stream, true);
    }

    public BinaryStreamWriter(RandomAccessStream _stream, boolean _closeOnDispose) {
        stream = _stream;
        closeOnDispose = _closeOnDispose;
    }

    public final long getPosition() {
        return stream.getPosition();
    }

    public final void setPosition(long value) {
        // Moves the shared stream position, so the next write of any kind starts there.
        stream.setPosition(value);
    }

    public final void writeByte(byte b) {
        stream.writeByte(b);
    }

    public final void writeOctet(byte x) {
        writeByte(x);
    }

    public final void writeBytes(byte[] arr) {
        // Writes the whole array; a null array fails when its length is read.
        stream.write(arr, 0, arr.length);
    }

    public final void writeBytesCount(byte[] arr, int count) {
        // Takes the first count bytes from index 0; count is not checked here against the array
        // length.
        stream.write(arr, 0, count);
    }

    public final int writeString(String s) {
        // Returns the encoded byte count rather than the character count; for ASCII text the two
        // match.
        byte[] ascii = Encoding.getASCII().getBytes(s);
        stream.write(ascii, 0, ascii.length);
        return ascii.length;
    }

    public final int writeStringWithEncoding(String text, String _encodingName) {
        // Looks up the encoding by name on every call; the returned length can exceed the
        // character count when the encoding uses several bytes per character.
        byte[] arr = Encoding.getEncoding(_encodingName).getBytes(text);
        stream.write(arr, 0, arr.length);
        return arr.length;
    }

    public final int writeInt16(short x) {
        // The cast keeps only the low 8 bits, so sign extension from the shift has no effect: -2
        // (0xFFFE) is written as FF and then FE.
        stream.writeByte((byte) (x >> 8));
        stream.writeByte((byte) x);
        return 2;
    }

    // The second argument of the TypeHelper calls identifies the source numeric type.
    public final int writeUInt16(int x) {
        stream.writeByte((byte) (TypeHelper.castInt(x, 8) >> 8));
        stream.writeByte(TypeHelper.intToByte(x, 8));
        return 2;
    }

    public final int writeInt32(int x) {
        // For 0x01020304 the bytes come out as 01, 02, 03, 04.
        stream.writeByte((byte) (x >> 24));
        stream.writeByte((byte) (x >> 16));
        stream.writeByte((byte) (x >> 8));
        stream.writeByte((byte) x);
        return 4;
    }

    public final int writeInt32FromLong(long x) {
        // Shifts of 24, 16, 8 and 0 pick the four bytes, highest first, in the same order as
        // writeInt32.
        stream.writeByte(TypeHelper.longToByte(TypeHelper.castLong(TypeHelper.castLong(x, 10) >> 24, 10), 10));
        stream.writeByte(TypeHelper.longToByte(TypeHelper.castLong(TypeHelper.castLong(x, 10) >> 16, 10), 10));
        stream.writeByte(TypeHelper.longToByte(TypeHelper.castLong(TypeHelper.castLong(x, 10) >> 8, 10), 10));
        stream.writeByte(TypeHelper.longToByte(x, 10));
        return 4;
    }

    // Same as writeInt32FromLong
    public final int writeLongAsInt32(long x) {
        stream.writeByte(TypeHelper.longToByte(TypeHelper.castLong(TypeHelper.castLong(x, 10) >> 24, 10), 10));
        stream.writeByte(TypeHelper.longToByte(TypeHelper.castLong(TypeHelper.castLong(x, 10) >> 16, 10), 10));
        stream.writeByte(TypeHelper.longToByte(TypeHelper.castLong(TypeHelper.castLong(x, 10) >> 8, 10), 10));
        stream.writeByte(TypeHelper.longToByte(x, 10));
        return 4;
    }

    public final int writeInt64(long x) {
        // Takes eight bytes from shift 56 down to shift 0, highest first.
        stream.writeByte((byte) (x >> 56));
        stream.writeByte((byte) (x >> 48));
        stream.writeByte((byte) (x >> 40));
        stream.writeByte((byte) (x >> 32));
        stream.writeByte((byte) (x >> 24));
        stream.writeByte((byte) (x >> 16));
        stream.writeByte((byte) (x >> 8));
        stream.writeByte((byte) x);
        return 8;
    }

    // Integer part and fraction (scaled by 65536) as two 16-bit values.
    public final int writeSingle(float x) {
        writeInt16(TypeHelper.floatToShort(x, 13));
        writeInt16(TypeHelper.floatToShort((x - TypeHelper.floatToShort(x, 13)) * 65536.0F, 13));
        return 2;
    }

    // Fixed-point value with 14 fraction bits.
    public final int writeFixedDouble(double x) {
        // For example, 1.5 scales to 24576 before it is rounded and turned into a 16-bit value.
        writeInt16(TypeHelper.doubleToShort(MathUtils.round(x * 16384.0), 14));
        return 1;
    }

    // Time elapsed since 1904-01-01 as a 64-bit value.
    final int writeDateTime(DateTime dateTime) {
        // Takes the difference in seconds as a double and converts it to a long before the
        // eight-byte write.
        writeInt64(TypeHelper.doubleToLong(DateTime.subtract(dateTime, new DateTime(1904, 1, 1)).getTotalSeconds(), 14));
        return 8;
    }

    final int writeShortValue(short value) {
        // Package-level alias that returns the byte count from writeInt16.
        return writeInt16(value);
    }

    final int writeUInt16Value(int value) {
        return writeUInt16(value);
    }

    @Override
    public final void dispose() {
        // When the flag is false the stream stays open, and closing it is left to the caller.
        if (closeOnDispose) {
            stream.close();
        }
    }

}
