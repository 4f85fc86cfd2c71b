/*
 * Holds a type 4 entry as unsigned 32-bit values kept in a long array, 4 bytes each on the stream.
 * One value fits the value field and is written inline. Longer arrays are written out of line by
 * readValue and read back by writeData from the stored offset.
 */
package com.aspose.tasks.private_.tagvalue;

import com.aspose.tasks.private_.arrays.ArrayHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.ops.Operators;

public final class LongValue extends NumericValue
{
	public LongValue(int tag)
	{
		super(tag);
	}

	private long[] longs;

	public long[] getLongs()
	{
		return longs;
	}

	public void setLongs(long[] longs)
	{
		this.longs = longs;
	}

	@Override
	public SystemArray asDataArray()
	{
		return SystemArray.wrap(longs);
	}

	@Override
	public long elementSize()
	{
		return 4;
	}

	@Override
	public int getType()
	{
		return 4;
	}

	@Override
	public Object getValue()
	{
		return longs;
	}

	@Override
	public void setValue(Object value)
	{
		if (value != null && !Operators.isInstance(value, long[].class))
		{
			throw new com.aspose.tasks.private_.errors2.ArgumentException2("Only uint array is supported.");
		}

		this.longs = Operators.cast(value, long[].class);
	}

	@Override
	public long readValue(com.aspose.tasks.private_.stream.DataStream stream)
	{
		if (stream == null)
		{
			throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("dataStream");
		}

		long residue = 0;

		// A single value went inline through writeValue, so only two or more values add data here;
		// for example, 3 values write 12 bytes.
		if (longs != null && longs.length > 1)
		{
			stream.writeUInt32s(longs);
			residue = Operators.castLong(Operators.castLong(Operators.castLong(longs.length, 9), 10) * 4, 10);
		}

		return residue;
	}

	@Override
	protected void writeData(com.aspose.tasks.private_.stream.DataStream stream, long count)
	{
		// A count of 1 means the value field holds the number itself rather than an offset.
		if (Operators.castBoxed(Long.valueOf(count), 10) == 1)
		{
			longs = stream.readUInt32s(1);
		}
		else
		{
			stream.seek(Operators.boxedToLong(Long.valueOf(stream.readUInt32()), 10), 0);
			longs = stream.readUInt32Array(count);
		}
	}

	@Override
	protected com.aspose.tasks.private_.tiff.IfdEntry createEmpty()
	{
		return new LongValue(this.getTag());
	}

	@Override
	protected void copyTo(com.aspose.tasks.private_.tiff.IfdEntry destDirEntry)
	{
		((LongValue) destDirEntry).longs = ArrayHelper.copyUInts(longs);
		super.copyTo(destDirEntry);
	}

	@Override
	protected void writeInline(com.aspose.tasks.private_.stream.DataStream stream)
	{
		stream.writeUInt32s(longs);
		// Pads to 4 bytes: one value needs no padding, and an empty array gets four zeros.
		stream.writeBytes(new byte[4 - longs.length * 4]);
	}
}
