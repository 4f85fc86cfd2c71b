/*
 * Holds a type 11 entry as a float array of 4-byte elements. One float fits the value field and is
 * written inline. Two or more are written out of line by readValue and read back by writeData from
 * the stored offset.
 */
package com.aspose.tasks.private_.tagvalue;

import com.aspose.tasks.private_.arrays.ArrayHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.ops.Operators;

public final class FloatValue extends NumericValue
{
	public FloatValue(int tag)
	{
		super(tag);
	}

	private float[] floats;

	@Override
	public long elementSize()
	{
		return 4;
	}

	@Override
	public SystemArray asDataArray()
	{
		return SystemArray.wrap(floats);
	}

	@Override
	public int getType()
	{
		return 11;
	}

	@Override
	public Object getValue()
	{
		return floats;
	}

	@Override
	public void setValue(Object value)
	{
		if (value != null && !Operators.isInstance(value, float[].class))
		{
			throw new com.aspose.tasks.private_.errors2.ArgumentException2("Only float array is supported.");
		}

		this.floats = Operators.cast(value, float[].class);
	}

	@Override
	public long readValue(com.aspose.tasks.private_.stream.DataStream stream)
	{
		if (stream == null)
		{
			throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("dataStream");
		}

		long residue = 0;

		// A single float was written inline by writeValue, so only arrays longer than one add data
		// here; for example, 3 floats write 12 bytes.
		if (floats != null && floats.length > 1)
		{
			stream.writeFloats(floats);
			residue = Operators.castLong(Operators.castLong(Operators.castLong(floats.length, 9), 10) * 4, 10);
		}

		return residue;
	}

	@Override
	protected void writeData(com.aspose.tasks.private_.stream.DataStream stream, long count)
	{
		// A count of 1 means the float is the value field itself, with no offset to follow.
		if (Operators.castBoxed(Long.valueOf(count), 10) == 1)
		{
			floats = stream.readFloats(1);
		}
		else
		{
			stream.seek(Operators.boxedToLong(Long.valueOf(stream.readUInt32()), 10), 0);
			floats = stream.readFloatArray(count);
		}
	}

	@Override
	protected com.aspose.tasks.private_.tiff.IfdEntry createEmpty()
	{
		return new FloatValue(this.getTag());
	}

	@Override
	protected void copyTo(com.aspose.tasks.private_.tiff.IfdEntry destDirEntry)
	{
		((FloatValue) destDirEntry).floats = ArrayHelper.copyFloats(floats);
		super.copyTo(destDirEntry);
	}

	@Override
	protected void writeInline(com.aspose.tasks.private_.stream.DataStream stream)
	{
		stream.writeFloats(floats);
		// Pads to 4 bytes: one float needs no padding, and an empty array gets four zeros.
		stream.writeBytes(new byte[4 - floats.length * 4]);
	}
}
