/*
 * Holds a tag value of field type code 5 as an array of Rational, 8 bytes each, and moves it
 * through a LittleEndianReader. An element never fits the 4-byte inline slot, so reading always
 * seeks to a stored offset first. Writing always emits the array out of line and reports its byte
 * size, while writeValue throws. copyTo gives the clone its own array but shares the Rational
 * elements.
 */
package com.belvovio.signature.internal.c.a.s.i.tiffvalue;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.core.util.platform.imaging.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.core.util.platform.ms.System.SystemArray;
import com.belvovio.signature.internal.tiff.image.Rational;
import com.belvovio.signature.internal.tiff.image.TiffTag;

public final class RationalArrayValue extends TiffArrayValue
{
	/**
	 * Null until set or read; setValue accepts null and stores it.
	 */
	private Rational[] rationals;
	
	public RationalArrayValue(final int tagId)
	{
		super(tagId);
	}

	public Rational[] getRationals()
	{
		return this.rationals;
	}

	public void setRationals(final Rational[] value)
	{
		this.rationals = value;
	}

	@Override
	public SystemArray getArray()
	{
		return SystemArray.wrap(this.rationals);
	}

	@Override
	public long elementSize()
	{
		return 8L;
	}

	@Override
	public int getType()
	{
		return 5;
	}

	@Override
	public Object getValue()
	{
		return this.rationals;
	}

	@Override
	public void setValue(final Object value)
	{
		if (value != null && !TypeHelper.isInstance(value, Rational[].class))
		{
			throw new ArgumentException2("Only TiffRational array is supported.");
		}
		this.rationals = TypeHelper.cast(value, Rational[].class);
	}

	@Override
	public long writeTo(final LittleEndianReader writer)
	{
		if (writer == null)
		{
			throw new ArgumentNullException2("dataStream");
		}
		Rational[] rationals = this.rationals;
		// an empty value is still written as a single default rational
		if (this.rationals == null || this.rationals.length == 0)
		{
			rationals = new Rational[] { new Rational() };
		}
		writer.writeUnsignedRationals(rationals);
		// Returns the bytes written. Three rationals give 3 * 8 = 24, and a null or empty array
		// gives 8 because of the placeholder.
		return TypeHelper.convert(TypeHelper.convert(TypeHelper.convert(rationals.length, 9), 10) * 8L, 10);
	}

	@Override
	protected void writeBody(final LittleEndianReader reader, final long count)
	{
		// The reader is moved to the offset it reports before reading count rationals, since the
		// data is never stored inline.
		reader.seek(TypeHelper.convertChecked(reader.disposeOwnedStream(), 10), 0);
		this.rationals = reader.readUnsignedRationals(count);
	}

	@Override
	protected TiffTag createInstance()
	{
		return new RationalArrayValue(this.getTagId());
	}

	@Override
	protected void copyTo(final TiffTag j)
	{
		((RationalArrayValue)j).rationals = copyRationals(this.rationals);
		super.copyTo(j);
	}

	@Override
	protected void writeValue(final LittleEndianReader writer)
	{
		// Reached only through the inline path, which an 8-byte element can never use.
		throw new NotImplementedException("The tag value cannot fit 4 bytes.");
	}

	private static Rational[] copyRationals(final Rational[] rationals)
	{
		Rational[] array = null;
		if (rationals != null)
		{
			array = new Rational[rationals.length];
			for (long i = 0L; TypeHelper.convert(i, 10) < rationals.length; ++i)
			{
				// Copies references only, so both tags hold the same Rational objects.
				array[(int)i] = rationals[(int)i];
			}
		}
		return array;
	}
}
