/*
 * Reads ICC profile values from a ByteStream through a BinaryReader, reversing the byte order of
 * each 16-, 32- and 64-bit value. It also reads arrays of normalized or fixed-point numbers.
 * Construction rewinds the stream to position 0, and getPosition and setPosition act on the
 * underlying stream directly, which is how IccProfileReader jumps to tag offsets.
 */
package com.belvovio.signature.internal.icc.profile;

import com.belvovio.signature.internal.core.common.drawing.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.common.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.system.io.ByteStream;

public class ProfileStreamReader
{
	private BinaryReader source;

	public ProfileStreamReader(ByteStream dataStream)
	{
		dataStream.setPosition(0L);
		this.source = new BinaryReader(dataStream);
	}

	public byte read8()
	{
		return source.readByte();
	}

	public int read16()
	{
		 return ProfileStreamReader.swap16(source.readUInt16());
	}

	public long read32()
	{
		 return ProfileStreamReader.swap32(source.readUInt32());
	}

	public long read64()
	{
		 return ProfileStreamReader.swap64(source.readInt64());
	}

	public byte[] readBytes(int count)
	{
		 return source.readBytes(count);
	}

	public float[] read8fArray(int length)
	{
		float[] darray = new float[length];
		for (int i = 0; i < length; i++)
		{
			// Each byte is divided by 255 to give a fraction.
			darray[i] = TypeHelper.castToSingle(read8(), 6 ) / 255.0f;
		}
		return darray;
	}

	public float[] read16fArray(int length)
	{
		float[] darray = new float[length];
		for (int i = 0; i < length; i++)
		{
			// Each value is divided by 65535, so 65535 gives 1.0 and 32768 gives about 0.50001.
			darray[i] = TypeHelper.castToSingle(read16(), 8 ) / 65535.0f;
		}
		return darray;
	}

	public float[] read32fArray(int length)
	{
		float[] darray = new float[length];
		for (int i = 0; i < length; i++)
		{
			// Each 32-bit value is converted to int before it is divided by 65536, so 98304 gives
			// 1.5.
			darray[i] = TypeHelper.castToInt32((long)Long.valueOf(read32()), 10 ) / 65536.0f;
		}
		return darray;
	}

	public long[] read32nArray(int length)
	{
		long[] darray = new long[length];
		for (int i = 0; i < length; i++)
		{
			// Unlike the other array readers, values are kept as raw unsigned 32-bit numbers with
			// no scaling.
			darray[i] = read32();
		}
		return darray;
	}

	// ICC profile data is big-endian; the swaps reverse the byte order of the values read
	private static int swap16(int value)
	{
		byte[] bytes = ByteConverter.getBytes(value);
		// The bytes at indexes 0 and 1 are recombined with index 0 as the high byte, then cut to
		// an unsigned 16-bit value.
		return (int) TypeHelper.castToUInt16(TypeHelper.castToInt32((byte)bytes[0], 6 ) << 8 | TypeHelper.castToInt32((byte)bytes[1], 6 ), 9 );
	}

	private static long swap32(long value)
	{
		byte[] bytes = ByteConverter.getBytes(value);
		// The 32-bit value's bytes are reversed in place before being read back as an unsigned
		// 32-bit number.
		ArrayFactory.reverse(ArrayFactory.wrap(bytes));
		return 	ByteConverter.toUInt32(bytes,0);
	}

	private static long swap64(long value)
	{
		byte[] bytes = ByteConverter.getInt64Bytes(value);
		ArrayFactory.reverse(ArrayFactory.wrap(bytes));
		return 	ByteConverter.toInt64(bytes,0);
	}
	
	public long getPosition() {
		return source.getBaseStream().getPosition();
	}

	public void setPosition(long value) {
		source.getBaseStream().setPosition(value);
	}	


}
