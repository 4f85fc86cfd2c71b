/*
 * Holds a type 5 entry as an array of Rational, 8 bytes each on the stream, so any non-empty array
 * sits out of line. readValue writes the rationals and reports their size. writeData seeks to the
 * stored offset and reads that many back. copyTo gives a clone its own array.
 */
package com.aspose.tasks.private_.tagvalue;

import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.ops.Operators;
import com.aspose.tasks.private_.tiff.Rational;

public final class RationalValue extends NumericValue
{
	public RationalValue(int tag)
	{
		super(tag);
	}

	private Rational[] rationals;

	public Rational[] getRationals()
	{
		return rationals;
	}

	public void setRationals(Rational[] rationals)
	{
		this.rationals = rationals;
	}

	@Override
	public SystemArray asDataArray()
	{
		return SystemArray.wrap(rationals);
	}

	@Override
	public long elementSize()
	{
		return 8;
	}

	@Override
	public int getType()
	{
		return 5;
	}

	@Override
	public Object getValue()
	{
		return rationals;
	}

	@Override
	public void setValue(Object value)
	{
		if (value != null && !Operators.isInstance(value, Rational[].class))
		{
			throw new com.aspose.tasks.private_.errors2.ArgumentException2("Only TiffRational array is supported.");
		}

		this.rationals = Operators.cast(value, Rational[].class);
	}

	@Override
	public long readValue(com.aspose.tasks.private_.stream.DataStream stream)
	{
		if (stream == null)
		{
			throw new com.aspose.tasks.private_.errors2.ArgumentNullException2("dataStream");
		}

		Rational[] rationals = this.rationals;
		// A null or empty array is written as one default Rational, so the stored offset always
		// points at real data.
		if (rationals == null || rationals.length == 0)
		{
			rationals = new Rational[1];
			rationals[0] = new Rational();
		}

		stream.writeRationals(rationals);
		// For example, 2 rationals report 16 bytes.
		return Operators.castLong(Operators.castLong(Operators.castLong(rationals.length, 9), 10) * 8, 10);
	}

	@Override
	protected void writeData(com.aspose.tasks.private_.stream.DataStream stream, long count)
	{
		// Always follows the offset, since no rational fits the value field.
		stream.seek(Operators.boxedToLong(Long.valueOf(stream.readUInt32()), 10), 0);
		rationals = stream.readRationals(count);
	}

	@Override
	protected com.aspose.tasks.private_.tiff.IfdEntry createEmpty()
	{
		return new RationalValue(this.getTag());
	}

	@Override
	protected void copyTo(com.aspose.tasks.private_.tiff.IfdEntry destDirEntry)
	{
		((RationalValue) destDirEntry).rationals = copyRationals(this.rationals);
		super.copyTo(destDirEntry);
	}

	@Override
	protected void writeInline(com.aspose.tasks.private_.stream.DataStream stream)
	{
		// Reached only when getRawValue is 0, which requires an empty array because each element
		// takes 8 bytes.
		throw new com.aspose.tasks.private_.errors2.NotImplementedException("The tag value cannot fit 4 bytes.");
	}

	private static Rational[] copyRationals(Rational[] source)
	{
		Rational[] copy = null;

		if (source != null)
		{
			copy = new Rational[source.length];

			// Copies references only: the new array shares its Rational objects with the source,
			// and a null source stays null.
			for (long i = 0; Operators.castLong(i, 10) < source.length; i++)
			{
				copy[(int) i] = source[(int) i];
			}
		}

		return copy;
	}
}
