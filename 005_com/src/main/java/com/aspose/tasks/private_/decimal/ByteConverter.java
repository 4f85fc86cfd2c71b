/*
 * Reads numbers from byte arrays and turns numbers into byte arrays by delegating to the
 * parse-package converter of the same name. This class adds only the index scaling, unsigned
 * masking and narrowing of input.
 */
package com.aspose.tasks.private_.decimal;

/**
 * Every method but readUInt16 multiplies the index by 8 (i << 3) before handing it on, so i = 2 reaches the
 * parser as 16. All calls pass true as the last flag.
 */
public class ByteConverter {
	public static int readUInt16(final byte[] val, final int i) {
		// Combines the two bytes at i as a little-endian value, giving 0..65535.
		return (val[i] & 0xFF) | ((val[i + 1] & 0xFF) << 8);
	}

	public static long readUInt32(final byte[] val, final int i) {
		// Masking with 0xFFFF_FFFFL widens the 32-bit result as unsigned, so a bit pattern of all
		// ones comes back as 4294967295 rather than -1.
		return (com.aspose.tasks.private_.parse.ByteConverter.readInt32Unsigned(val, i << 3, true)) & 0xFFFF_FFFFL;
	}

    public static long readInt64(final byte[] val, final int i) {
		return com.aspose.tasks.private_.parse.ByteConverter.readInt64(val, i << 3, true);
	}

	public static int readInt32(final byte[] val, final int i) {
		return com.aspose.tasks.private_.parse.ByteConverter.readInt32(val, i << 3, true);
	}
	public static int readInt32Unsigned(final byte[] val, final int i) {
		// Unlike readUInt32, the result stays an int, so no unsigned widening happens here.
		return com.aspose.tasks.private_.parse.ByteConverter.readInt32Unsigned(val, i << 3, true);
	}

    /**
     * Makes the same call as readInt64, so the two always return the same value.
     */
    public static long readLong(final byte[] val, final int i) {
        return com.aspose.tasks.private_.parse.ByteConverter.readInt64(val, i << 3, true);
    }

	public static float readSingle(final byte[] val, final int i) {
	   return com.aspose.tasks.private_.parse.ByteConverter.readSingle(val, i << 3, true);
   }

	public static double readDouble(final byte[] val, final int i) {
		return com.aspose.tasks.private_.parse.ByteConverter.readDouble(val, i << 3, true);
	}

	public static byte[] doubleToBytes(final double value) {
		return com.aspose.tasks.private_.parse.ByteConverter.toBytes(value, true);
	}

	public static byte[] floatToBytes(final float value) {
		return com.aspose.tasks.private_.parse.ByteConverter.toBytes(value, true);
	}

	public static byte[] shortToBytes(final short value) {
		return com.aspose.tasks.private_.parse.ByteConverter.toBytes(value, true);
	}

	public static byte[] int16ToBytes(final int value) {
		// Only the low 16 bits are kept before narrowing to short, so 70000 (0x11170) is encoded
		// as 4464 (0x1170).
		return com.aspose.tasks.private_.parse.ByteConverter.toBytes((short) (value & 0xFFFF), true);
	}

	public static byte[] int32ToBytes(final int value) {
		return com.aspose.tasks.private_.parse.ByteConverter.toBytes(value, true);
	}

	public static byte[] uint32ToBytes(final long value) {
		return com.aspose.tasks.private_.parse.ByteConverter.toBytes((int) (value & 0xFFFF_FFFF), true);
	}

	public static byte[] int64ToBytes(final long value) {
		return com.aspose.tasks.private_.parse.ByteConverter.toBytes(value, true);
	}
}
