/*
 * Base class for array-valued entries, where the count is the array length. The element size
 * decides whether the data fits the 4-byte value field or sits at an offset.
 */
package com.aspose.tasks.private_.tagvalue;

import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.ops.Operators;

public abstract class NumericValue extends com.aspose.tasks.private_.tiff.IfdEntry
{
	public abstract long elementSize();

	public abstract SystemArray asDataArray();

	@Override
	public final long getCount()
	{
		long count = 0;

		if (asDataArray() != null)
		{
			count = Operators.castLong(asDataArray().getLength(), 9);
		}

		return count;
	}

	// Size of the data stored at an offset, or 0 when it fits into the 4-byte value field.
	@Override
	public final long getRawValue()
	{
		// For example, two 4-byte longs give 8 and are stored out of line, while one gives 4,
		// which yields 0.
		long rawValSize = Operators.castLong(Operators.castLong(elementSize(), 10) * Operators.castLong(getCount(), 10), 10);
		return Operators.castLong(rawValSize, 10) > 4 ? rawValSize : 0;
	}

	protected NumericValue(int tag)
	{
		super(tag);
	}

	@Override
	protected final void writeValue(com.aspose.tasks.private_.stream.DataStream stream, long offset)
	{
		if (Operators.castLong(getRawValue(), 10) > 0)
		{
			stream.writeUInt32(offset);
		}
		else
		{
			// A null array writes four zero bytes in place of data.
			if (asDataArray() == null)
			{
				stream.writeInt32(0);
			}
			else
			{
				writeInline(stream);
			}
		}
	}

	protected abstract void writeInline(com.aspose.tasks.private_.stream.DataStream stream);
}
