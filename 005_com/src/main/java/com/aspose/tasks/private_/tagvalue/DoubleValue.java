/*
 * Holds a type 12 entry as a double array. At 8 bytes per element even a single value is larger
 * than the 4-byte field, so the data always sits out of line. readValue writes it, and writeData
 * seeks to the stored offset to read it back.
 */
package com.aspose.tasks.private_.tagvalue;

import com.aspose.tasks.private_.arrays.ArrayHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.ops.Operators;

public final class DoubleValue extends com.aspose.tasks.private_.tagvalue.NumericValue
{
	public DoubleValue(int tag)
	{
		super(tag);
	}

	private double[] doubles;

	@Override
	public SystemArray asDataArray()
	{
		return SystemArray.wrap(doubles);
	}

	@Override
	public int getType()
	{
		return 12;
	}

	@Override
	public long elementSize()
	{
		return 8;
	}

	@Override
	public Object getValue()
	{
		return doubles;
	}

	@Override
	public void setValue(Object value)
	{
		if (value != null && !Operators.isInstance(value, double[].class))
		{
			throw new com.aspose.tasks.private_.errors2.ArgumentException2("Only double array is supported.");
		}

		this.doubles = Operators.cast(value, double[].class);
	}

	@Override
	public long readValue(com.aspose.tasks.private_.stream.DataStream stream)
	{
		if (stream == null)
		{
			throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("dataStream");
		}

		double[] doubles = this.doubles;
		// A null or empty array is still written as one zero double, so the entry always points at
		// 8 bytes of data.
		if (doubles == null || doubles.length == 0)
		{
			doubles = new double[1];
			doubles[0] = 0d;
		}

		stream.writeDoubles(doubles);
		// Bytes written out of line, 8 per element, so 3 doubles give 24.
		return Operators.castLong(Operators.castLong(Operators.castLong(doubles.length, 9), 10) * 8, 10);
	}

	@Override
	protected void writeData(com.aspose.tasks.private_.stream.DataStream stream, long count)
	{
		// Always follows the offset, since no double fits the value field.
		stream.seek(Operators.boxedToLong(Long.valueOf(stream.readUInt32()), 10), 0);
		doubles = stream.readDoubles(count);
	}

	@Override
	protected com.aspose.tasks.private_.tiff.IfdEntry createEmpty()
	{
		return new DoubleValue(this.getTag());
	}

	@Override
	protected void copyTo(com.aspose.tasks.private_.tiff.IfdEntry destDirEntry)
	{
		((DoubleValue) destDirEntry).doubles = ArrayHelper.copyDoubles(doubles);
		super.copyTo(destDirEntry);
	}

	@Override
	protected void writeInline(com.aspose.tasks.private_.stream.DataStream stream)
	{
		// Reached only if getRawValue is 0, which with 8-byte elements requires an empty array.
		throw new com.aspose.tasks.private_.errors2.NotImplementedException("The tag value cannot fit 4 bytes.");
	}
}
