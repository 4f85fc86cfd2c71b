package com.belvovio.signature.internal.c.a.i.internal.bytes;

/**
* The little Endian word writer.
*/
public class LittleEndianWriter
{
    /**
     * Write int16 the little Endian. [X][Y]
     *
     * @param value The value.
     * @param out The out buffer.
     * @param offset The offset in the buffer.
     */
    public static void writeShortLittleEndian(short value, byte[] out, int offset)
    {
        // This check alone does not make offset + 1 a valid index. The write two lines below can
        // still throw ArrayIndexOutOfBoundsException.
        if (out.length < (offset + 1))
        {
            throw new ArrayIndexOutOfBoundsException(offset + 1);
        }

        out[offset] = (byte) (value & 0xff);
        out[offset + 1] = (byte) ((value >> 8) & 0xff);
    }

    /**
     * Write the low 16 bits of an int32 the little Endian. [X][Y]
     *
     * @param value The value.
     * @param out The out buffer.
     * @param offset The offset in the buffer.
     */
    public static void writeIntLittleEndian(int value, byte[] out, int offset)
    {
        if (out.length < (offset + 1))
        {
            throw new ArrayIndexOutOfBoundsException(offset + 1);
        }

        // Only the low 16 bits are written, low byte first. For example, 0x12345 writes 45 23.
        out[offset] = (byte) (value & 0xff);
        out[offset + 1] = (byte) ((value >> 8) & 0xff);
    }
}
