/*
 * Reads ICC profile data through a BinaryReader, reordering the bytes of the multi-byte integers
 * it returns and turning raw samples into floats. ProfileParser reads the header and the tag
 * directory sequentially through it, then uses setPosition5 to jump to tag bodies.
 */
package com.belvovio.signature.internal.c.a.s.i.colortransform;

import com.belvovio.signature.internal.external.engine.core.dotnet.System.BitConverter;
import com.belvovio.signature.internal.external.engine.core.dotnet.System.SystemArray;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.external.engine.core.imaging.utils.TypeHelper;

/**
 * Reads primitive data types for encoding within an International Color Consortium (ICC) profile.
 *
 */
public class ProfileStream
{	
	private BinaryReader stream;

	/**
	 * Initializes a new instance of the ProfileStream class with the given source stream.
	 */
	public ProfileStream(RandomAccessStream stream)
	{
		// Every new ProfileStream starts reading at byte 0, whatever the stream position was.
		stream.setPosition(0L);
		this.stream = new BinaryReader(stream);
	}

	/**
	 * Reads a 1 byte unsigned integer.
	 */
	public byte readUInt8()
	{
		return stream.readByte();
	}
	
	/**
	 * Reads a 2 byte unsigned integer.
	 */
	public int readUInt16()
	{
		return readUInt16Swapped(stream.readUInt16());
	}
	
	/**
	 * Reads a 4 byte unsigned integer.
	 */		
	public long readUInt32()
	{
		return swapUInt32(stream.readUInt32());
	}

	/**
	 * Reads a big-endian signed integer as a long.
	 */
	public long readInt16AsLong()
	{
		return swapUInt16(stream.readInt16());
	}

	/**
	 * Reads the specified number of raw bytes from the source stream.
	 */
	public byte[] readBytes(int count)
	{
		return stream.readBytes(count);
	}

	/**
	 * Reads an array of unsigned 1 byte integers as fixed precision bytes.
	 */
	public float[] readUInt8Array(int count)
	{
		float[] readArray = new float[count];
		for (int i = 0; i < count; i++)
			readArray[i] = TypeHelper.toUnsigned(readUInt8(), 6) / 255.0f;
		return readArray;
	}

	/**
	 * Reads an array of unsigned 2 byte integers as fixed precision bytes.
	 */
	public float[] readUInt16Array(int count)
	{
		float[] readArray = new float[count];
		for (int i = 0; i < count; i++)
			readArray[i] = TypeHelper.toUnsigned(readUInt16(), 8) / 65535.0f;
		return readArray;
	}

	/**
	 * Reads an array of 4 byte fixed-point numbers with 16 fractional bits.
	 */
	public float[] readFixed16Array(int count)
	{
		float[] readArray = new float[count];
		for (int i = 0; i < count; i++)
        {
            // Raw 65536 becomes 1.0 and 32768 becomes 0.5.
            readArray[i] = TypeHelper.toInt(readUInt32(), 10) / 65536.0f;
        }
		return readArray;
	}

	/**
	 * Reads an array of unsigned 4 byte integers.
	 */
	public long[] readUInt32Array(int count)
	{
		long[] readArray = new long[count];
		for (int i = 0; i < count; i++)
			readArray[i] = readUInt32();
		return readArray;
	}

	private static int readUInt16Swapped(int number)
	{
		byte[] bytes = BitConverter.getBytesUInt16(number);
		// bytes[0] becomes the high byte: if getBytesUInt16 yields {0x12, 0x34}, the combined
		// value is 0x1234 before toSignedBits.
		return TypeHelper.toSignedBits((TypeHelper.toInt(bytes[0], 6) << 8) | TypeHelper.toInt(bytes[1], 6), 9);
	}

	private static long swapUInt32(long number)
	{
		byte[] bytes = BitConverter.getBytesUInt32(number);
		// Reversing the four bytes between getBytesUInt32 and toUInt32 reverses the value's byte
		// order.
		SystemArray.reverse(SystemArray.wrap(bytes));
		return BitConverter.toUInt32(bytes, 0);
	}
	
	private static long swapUInt16(long number)
	{
		byte[] bytes = BitConverter.getBytesUInt64(number);
		SystemArray.reverse(SystemArray.wrap(bytes));
		return BitConverter.toInt64(bytes, 0);
	}

	/**
	 * Gets the position within the stream.
	 */
	public long getPosition5()
	{
		// Position is read and set on the underlying stream; readTag uses this to jump to a tag
		// offset and back.
		return this.stream.getBaseStream().getPosition();
	}

	/**
	 * Sets the position within the stream.
	 */
	public void setPosition5(long position)
	{
		this.stream.getBaseStream().setPosition(position);
	}
}
