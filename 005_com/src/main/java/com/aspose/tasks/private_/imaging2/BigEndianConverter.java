/*
 * Converts ints, shorts, floats and doubles to and from big-endian byte order inside
 * caller-supplied arrays, with the most significant byte at the lowest index. The write methods
 * store at offset without checking bounds. Each read method first rejects a null array or an index
 * whose span runs past the end. Float and double conversions go through ByteConverter, reversing
 * the byte order it produces or reads.
 */
package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.decimal.ByteConverter;
import com.aspose.tasks.private_.errors2.ArgumentNullException2;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;

public class BigEndianConverter {
	/**
	 * Shifting right by 24, 16, 8 and 0 picks the bytes from high to low, so 0x12345678 becomes 12
	 * 34 56 78. With fewer than four bytes of room, the leading bytes are written before Java
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static void writeInt(int value, byte[] buffer, int offset) {
		buffer[offset] = (byte) ((value >> 24) & 255);
		buffer[offset + 1] = (byte) ((value >> 16) & 255);
		buffer[offset + 2] = (byte) ((value >> 8) & 255);
		buffer[offset + 3] = (byte) (value & 255);
	}
	public static void writeLong(long value, byte[] buffer, int offset) {

		buffer[offset] = (byte) ((((value & 0XFFFFFFFFL)) >> 24) & 0XFF);
		buffer[offset + 1] = (byte) ((((value & 0XFFFFFFFFL)) >> 16) & 0XFF);
		buffer[offset + 2] = (byte) ((((value & 0XFFFFFFFFL)) >> 8) & 0XFF);
		buffer[offset + 3] = (byte) ((value & 0XFFFFFFFFL) & 0XFF);
	}
	public static void writeFloat(float value, byte[] buffer, int offset) {
		// The four bytes from floatToBytes are stored in reverse, so its index 3 lands at offset
		// and its index 0 at offset + 3.
		byte[] bytes = ByteConverter.floatToBytes(value);
		buffer[offset] = bytes[3];
		buffer[offset + 1] = bytes[2];
		buffer[offset + 2] = bytes[1];
		buffer[offset + 3] = bytes[0];
	}
	public static void writeDouble(double value, byte[] buffer, int offset) {
		byte[] bytes = ByteConverter.doubleToBytes(value);
        buffer[offset+0]= bytes[7];
        buffer[offset+1]= bytes[6];
        buffer[offset+2]= bytes[5];
        buffer[offset+3]= bytes[4];
        buffer[offset+4]= bytes[3];
        buffer[offset+5]= bytes[2];
        buffer[offset+6]= bytes[1];
        buffer[offset+7]= bytes[0];
	}
	public static void writeShort(short value, byte[] buffer, int offset) {

		// The byte cast keeps only the low eight bits of each shifted value, so -2 (0xFFFE) is
		// written as FF FE.
		buffer[offset] = (byte) (value >> 8);
		buffer[offset + 1] = (byte) value;
	}
	public static void writeUShort(int value, byte[] buffer, int offset) {

		// Masking to 16 bits first means 65535 is written as FF FF and any bits above bit 15 are
		// dropped.
		buffer[offset] = (byte) ((value & 65535) >> 8);
		buffer[offset + 1] = (byte) (value & 65535);
	}
	public static int readInt(byte[] bytes, int index) {
		if (bytes == null) {
			throw new ArgumentNullException2("bytes");
		}
		if (index < 0 || index + 4 > bytes.length) {
			throw new ArgumentOutOfRangeException2("index", "The index falls outside the bytes array.");
		}
		// Each byte is masked with 0xFF before shifting; without the mask a byte such as 0x80
		// would sign-extend to -128 and set every higher bit of the result.
		return (int) ((((bytes[index] & 0xFF)) << 24)
				| (((bytes[index + 1] & 0xFF)) << 16)
				| (((bytes[index + 2] & 0xFF)) << 8)
				| (((bytes[index + 3] & 0xFF))));
	}
	public static float readFloat(byte[] bytes, int index) {
		if (bytes == null) {
			throw new ArgumentNullException2("bytes");
		}
		if (index < 0 || index + 4 > bytes.length) {
			throw new ArgumentOutOfRangeException2("index", "The index falls outside the bytes array.");
		}
		// The bytes are copied in reverse into a scratch array so ByteConverter.readSingle can
		// read them from index 0.
		byte[] byte2 = new byte[4];
		byte2[0] = bytes[index+3];
		byte2[1] = bytes[index+2];
		byte2[2] = bytes[index+1];
		byte2[3] = bytes[index+0];
		return ByteConverter.readSingle(byte2, 0);
	}
	public static double readDouble(byte[] bytes, int index) {
		if (bytes == null) {
			throw new ArgumentNullException2("bytes");
		}
		if (index < 0 || index + 8 > bytes.length) {
			throw new ArgumentOutOfRangeException2("index", "The index falls outside the bytes array.");
		}
		byte[] byte2 = new byte[8];
		byte2[0] = bytes[index+7];
		byte2[1] = bytes[index+6];
		byte2[2] = bytes[index+5];
		byte2[3] = bytes[index+4];
		byte2[4] = bytes[index+3];
		byte2[5] = bytes[index+2];
		byte2[6] = bytes[index+1];
		byte2[7] = bytes[index+0];
		return ByteConverter.readDouble(byte2, 0);
	}
	public static short readShort(byte[] bytes, int index) {
		if (bytes == null) {
			throw new ArgumentNullException2("bytes");
		}
		if (index < 0 || index + 2 > bytes.length) {
			throw new ArgumentOutOfRangeException2("index", "The index falls outside the bytes array.");
		}
		// The short cast makes the bytes FF FE read back as -2, not 65534.
		return (short) ((((bytes[index] & 0xFF)) << 8) | ((bytes[index + 1] & 0xFF)));
	}
}
