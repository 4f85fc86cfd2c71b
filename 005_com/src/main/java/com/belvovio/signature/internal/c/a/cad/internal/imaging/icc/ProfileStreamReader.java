/*
 * Wraps a seekable stream in a BinaryReader and decodes each value by reading it and then
 * reordering its bytes. The array helpers build on the scalar readers and scale raw integers into
 * floats. getPosition and setPosition act on the underlying stream directly, which lets IccProfile
 * seek to tag offsets and keep reading through the same reader.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.icc;

public class ProfileStreamReader {
    private com.belvovio.signature.internal.c.a.cad.internal.imaging.core.io.BinaryReader stream;

    public ProfileStreamReader(com.belvovio.signature.internal.c.a.cad.internal.imaging.system.io.NodeContainer stream) {
        // Rewinds before wrapping, so a new reader always starts at byte 0.
        stream.setPosition(0L);
        this.stream = new com.belvovio.signature.internal.c.a.cad.internal.imaging.core.io.BinaryReader(stream);
    }

    public byte readByte() {
        return stream.readByte();
    }

    /**
     * Reads through readUInt16 and passes the result to decodeUInt16. Used for the header date
     * fields and by readNormalizedShorts.
     */
    public int readInt32() {
        return decodeUInt16(stream.readUInt16());
    }

    public long readUInt32() {
        return decodeUInt32(stream.readUInt32());
    }

    /**
     * Reads through readInt64 and reverses all eight bytes. IccProfile stores the result in
     * attributes.
     */
    public long readFixed32() {
        return decodeUInt32Swapped(stream.readInt64());
    }

    public byte[] readBytes(int count) {
        return stream.readBytes(count);
    }

    /**
     * Divides each value by 255; for example, 51 becomes 0.2.
     */
    public float[] readNormalizedBytes(int count) {
        float[] result = new float[count];
        for (int i = 0; i < count; i++) {
            result[i] = com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toFloat(readByte(), 6) / (float)0xFF;
        }
        return result;
    }

    /**
     * Divides each 16-bit value by 65535; for example, 0x8000 becomes about 0.5.
     */
    public float[] readNormalizedShorts(int count) {
        float[] result = new float[count];
        for (int i = 0; i < count; i++) {
            result[i] = com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toFloat(readInt32(), 8) / (float)0xFFFF;
        }
        return result;
    }

    /**
     * Converts each 32-bit value with toInt32 and divides it by 65536; for example, 0x00018000
     * gives 1.5.
     */
    public float[] readFixedFloats(int count) {
        float[] result = new float[count];
        for (int i = 0; i < count; i++) {
            result[i] = com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toInt32(readUInt32(), 10) / (float)0x10000;
        }
        return result;
    }

    public long[] readUInt32Array(int count) {
        long[] result = new long[count];
        for (int i = 0; i < count; i++) {
            result[i] = readUInt32();
        }
        return result;
    }

    // swaps the two low bytes of the value read from the stream
    private static int decodeUInt16(int value) {
        byte[] bytes = com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ByteConverter.shortToBytes(value);
        return com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toUInt16(
                (com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toInt32(bytes[0], 6) << 8)
                        | com.belvovio.signature.internal.c.a.cad.internal.imaging.core.runtime.MathUtil.toInt32(bytes[1], 6),
                9);
    }

    // reverses the byte order of the value read from the stream
    private static long decodeUInt32(long value) {
        byte[] bytes = com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ByteConverter.uint32ToBytes(value);
        com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef.reverse(com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef.fromArray(bytes));
        return com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ByteConverter.readUInt32(bytes, 0);
    }

    /**
     * Applies the same reversal as decodeUInt32 to all eight bytes of a long.
     */
    private static long decodeUInt32Swapped(long value) {
        byte[] bytes = com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ByteConverter.longToBytes(value);
        com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef.reverse(com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ArrayRef.fromArray(bytes));
        return com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ByteConverter.readInt64(bytes, 0);
    }

    /**
     * The position comes from the base stream rather than being tracked here, so reads made
     * through this reader show up in it at once.
     */
    public long getPosition() { return stream.getBaseStream().getPosition(); }

    public void setPosition(long value) { stream.getBaseStream().setPosition(value); }
}
