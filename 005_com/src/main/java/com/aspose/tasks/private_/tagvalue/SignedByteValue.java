/*
 * Holds a type 6 entry as a byte array, one byte per element. Up to 4 bytes go inline through
 * writeInline. Longer arrays are written out of line by readValue and read back by writeData after
 * it follows the stored offset.
 */
package com.aspose.tasks.private_.tagvalue;

import com.aspose.tasks.private_.arrays.ArrayHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.ops.Operators;

public final class SignedByteValue extends NumericValue
{
	public SignedByteValue(int tag)
	{
		super(tag);
	}

	private byte[] signedBytes;

	@Override
	public SystemArray asDataArray()
	{
		return SystemArray.wrap(signedBytes);
	}

	@Override
	public long elementSize()
	{
		return 1;
	}

	@Override
	public int getType()
	{
		return 6;
	}

	@Override
	public Object getValue()
	{
		return signedBytes;
	}

	@Override
	public void setValue(Object value)
	{
		if (value != null && !Operators.isInstance(value, byte[].class))
		{
			throw new com.aspose.tasks.private_.errors2.ArgumentException2("Only signed byte array is supported.");
		}

		this.signedBytes = Operators.cast(value, byte[].class);
	}

	@Override
	public long readValue(com.aspose.tasks.private_.stream.DataStream stream)
	{
		if (stream == null)
		{
			throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("dataStream");
		}

		long residue = 0;

		// Four bytes or fewer went inline, so nothing is written here and 0 is returned; an array
		// of 6 bytes gives 6.
		if (signedBytes != null && signedBytes.length > 4)
		{
			stream.writeSignedBytes(signedBytes);
			residue = Operators.castLong(signedBytes.length, 9);
		}

		return residue;
	}

	@Override
	protected void writeData(com.aspose.tasks.private_.stream.DataStream stream, long count)
	{
		// Both branches read count bytes, and only the out-of-line case first seeks to the offset
		// held in the value field.
		if (Operators.castLong(count, 10) <= 4)
		{
			signedBytes = stream.readSignedBytes(count);
		}
		else
		{
			stream.seek(Operators.boxedToLong(Long.valueOf(stream.readUInt32()), 10), 0);
			signedBytes = stream.readSignedBytes(count);
		}
	}

	@Override
	protected com.aspose.tasks.private_.tiff.IfdEntry createEmpty()
	{
		return new SignedByteValue(this.getTag());
	}

	@Override
	protected void copyTo(com.aspose.tasks.private_.tiff.IfdEntry destDirEntry)
	{
		((SignedByteValue) destDirEntry).signedBytes = ArrayHelper.copySignedBytes(this.signedBytes);
		super.copyTo(destDirEntry);
	}

	@Override
	protected void writeInline(com.aspose.tasks.private_.stream.DataStream stream)
	{
		stream.writeSignedBytes(signedBytes);
		// Pads to 4 bytes, so 1 byte gets three zeros; this is only called for a non-null array of
		// at most 4 bytes.
		stream.writeBytes(new byte[4 - signedBytes.length]);
	}
}
