/*
 * Holds a tag value of field type code 10 as an array of IntRational, 8 bytes each, through a
 * LittleEndianReader. An element never fits the 4-byte inline slot, so reading always seeks to a
 * stored offset first. Writing always emits the array out of line and reports its byte size, while
 * writeValue throws. copyTo gives the clone its own array but shares the IntRational elements.
 */
package com.belvovio.signature.internal.c.a.s.i.tiffvalue;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.core.util.platform.imaging.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.core.util.platform.ms.System.SystemArray;
import com.belvovio.signature.internal.tiff.image.IntRational;
import com.belvovio.signature.internal.tiff.image.TiffTag;

public final class SRationalArrayValue extends TiffArrayValue
{
	/**
	 * Null until set or read; setValue accepts null and stores it.
	 */
	private IntRational[] signedRationals;
	
	public SRationalArrayValue(final int tagId)
	{
		super(tagId);
	}

	@Override
	public SystemArray getArray()
	{
		return SystemArray.wrap(this.signedRationals);
	}

	@Override
	public long elementSize()
	{
		return 8L;
	}

	@Override
	public int getType()
	{
		return 10;
	}

	@Override
	public Object getValue()
	{
		return this.signedRationals;
	}

	@Override
	public void setValue(final Object value)
	{
		if (value != null && !TypeHelper.isInstance(value, IntRational[].class))
		{
			throw new ArgumentException2("Only TiffSRational array is supported.");
		}
		this.signedRationals = TypeHelper.cast(value, IntRational[].class);
	}

	@Override
	public long writeTo(final LittleEndianReader writer)
	{
		if (writer == null)
		{
			throw new ArgumentNullException2("dataStream");
		}
		IntRational[] signedRationals = this.signedRationals;
		// an empty value is still written as a single default rational
		if (this.signedRationals == null || this.signedRationals.length == 0)
		{
			signedRationals = new IntRational[] { new IntRational() };
		}
		writer.writeSignedRationals(signedRationals);
		// Returns the bytes written. Two rationals give 2 * 8 = 16, and a null or empty array
		// gives 8 because of the placeholder.
		return TypeHelper.convert(TypeHelper.convert(TypeHelper.convert(signedRationals.length, 9), 10) * 8L, 10);
	}

	@Override
	protected void writeBody(final LittleEndianReader reader, final long length)
	{
		// The reader is moved to the offset it reports before reading the given number of
		// rationals, since the data is never inline.
		reader.seek(TypeHelper.convertChecked(reader.disposeOwnedStream(), 10), 0);
		this.signedRationals = reader.readSignedRationals(length);
	}

	@Override
	protected TiffTag createInstance()
	{
		return new SRationalArrayValue(this.getTagId());
	}

	@Override
	protected void copyTo(final TiffTag j)
	{
		((SRationalArrayValue)j).signedRationals = copySignedRationals(this.signedRationals);
		super.copyTo(j);
	}

	@Override
	protected void writeValue(final LittleEndianReader writer)
	{
		// Reached only through the inline path, which an 8-byte element can never use.
		throw new NotImplementedException("The tag value cannot fit 4 bytes.");
	}

	private static IntRational[] copySignedRationals(final IntRational[] rationals)
	{
		IntRational[] array = null;
		if (rationals != null)
		{
			array = new IntRational[rationals.length];
			for (long i = 0L; TypeHelper.convert(i, 10) < rationals.length; ++i)
			{
				// Copies references only, so both tags hold the same IntRational objects.
				array[(int)i] = rationals[(int)i];
			}
		}
		return array;
	}
}
