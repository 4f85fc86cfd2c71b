/*
 * Holds a type 1 entry as a byte array, one byte per element. Up to 4 bytes travel inline in the
 * value field through writeInline. Longer arrays are written out of line by readValue and read
 * back by writeData after it follows the stored offset.
 */
package com.aspose.tasks.private_.tagvalue;

import com.aspose.tasks.private_.arrays.ArrayHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.ops.Operators;

public final class ByteValue extends NumericValue
{
	public ByteValue(int tag)
	{
		super(tag);
	}

	private byte[] bytes;

	public void setBytes(byte[] bytes)
	{
		this.bytes = bytes;
	}

	@Override
	public SystemArray asDataArray()
	{
		return SystemArray.wrap(bytes);
	}

	@Override
	public long elementSize()
	{
		return 1;
	}

	@Override
	public int getType()
	{
		return 1;
	}

	@Override
	public Object getValue()
	{
		return bytes;
	}

	@Override
	public void setValue(Object value)
	{
		if (value != null && !Operators.isInstance(value, byte[].class))
			throw new com.aspose.tasks.private_.errors2.ArgumentException2("Only byte array is supported.");

		this.bytes = Operators.cast(value, byte[].class);
	}

	@Override
	public long readValue(com.aspose.tasks.private_.stream.DataStream stream)
	{
		if (stream == null)
			throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("dataStream");

		long residue = 0;

		if (bytes != null)
		{
			// Arrays of 4 bytes or fewer were written inline, so they add nothing out of line and
			// 0 is returned.
			if (bytes.length > 4)
			{
				stream.writeBytes(bytes);
				residue = Operators.castLong(bytes.length, 9);
			}
		}

		return residue;
	}

	@Override
	protected void writeData(com.aspose.tasks.private_.stream.DataStream stream, long count)
	{
		// A count of at most 4 means the bytes sit inline in the value field itself.
		if (Operators.castLong(count, 10) <= 4)
		{
			bytes = new byte[(int) Operators.castLong(count, 10)];
			stream.read(bytes);
		}
		else
		{
			stream.seek(Operators.boxedToLong(Long.valueOf(stream.readUInt32()), 10), 0);
			bytes = stream.readBytes(count);
		}
	}

	@Override
	protected com.aspose.tasks.private_.tiff.IfdEntry createEmpty()
	{
		return new ByteValue(this.getTag());
	}

	@Override
	protected void copyTo(com.aspose.tasks.private_.tiff.IfdEntry destDirEntry)
	{
		((ByteValue) destDirEntry).bytes = ArrayHelper.copyBytes(bytes);
		super.copyTo(destDirEntry);
	}

	@Override
	protected void writeInline(com.aspose.tasks.private_.stream.DataStream stream)
	{
		stream.writeBytes(bytes);
		// Pads the value field to 4 bytes, so 3 bytes get one zero; NumericValue calls this only
		// for a non-null array of at most 4 bytes.
		stream.writeBytes(new byte[4 - bytes.length]);
	}
}
