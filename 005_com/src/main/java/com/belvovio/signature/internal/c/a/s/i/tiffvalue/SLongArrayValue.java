/*
 * Holds a tag value of field type code 9 as an int array, 4 bytes per element. Exactly one value
 * fits the 4-byte slot inside the entry. Any other count is read from a separate offset and
 * written out of line by writeTo. copyTo gives the clone the array returned by ArrayCopies.copy.
 */
package com.belvovio.signature.internal.c.a.s.i.tiffvalue;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.util.platform.imaging.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.core.util.platform.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ArrayCopies;
import com.belvovio.signature.internal.tiff.image.TiffTag;

public final class SLongArrayValue extends TiffArrayValue
{
	/**
	 * Null until set or read; setValue accepts null.
	 */
	private int[] ints;
	
	public SLongArrayValue(final int tagId)
	{
		super(tagId);
	}

	@Override
	public SystemArray getArray()
	{
		return SystemArray.wrap(this.ints);
	}

	@Override
	public long elementSize()
	{
		return 4L;
	}

	@Override
	public int getType()
	{
		return 9;
	}

	@Override
	public Object getValue()
	{
		return this.ints;
	}

	@Override
	public void setValue(final Object value)
	{
		if (value != null && !TypeHelper.isInstance(value, int[].class))
		{
			throw new ArgumentException2("Only signed integer array is supported.");
		}
		this.ints = TypeHelper.cast(value, int[].class);
	}

	@Override
	public long writeTo(final LittleEndianReader writer)
	{
		if (writer == null)
		{
			throw new ArgumentNullException2("dataStream");
		}
		long count = 0L;
		// a single value is written inline by writeValue instead
		if (this.ints != null && this.ints.length > 1)
		{
			writer.writeInts(this.ints);
			// Reports the bytes written: 3 ints give 3 * 4 = 12, and 0 or 1 ints give 0.
			count = TypeHelper.convert(TypeHelper.convert(TypeHelper.convert(this.ints.length, 9), 10) * 4L, 10);
		}
		return count;
	}

	@Override
	protected void writeBody(final LittleEndianReader reader, final long count)
	{
		if (TypeHelper.convert(Long.valueOf(count), 10) == 1L)
		{
			// A count of 1 is read straight from the entry without seeking.
			this.ints = reader.readInts(1);
		}
		else
		{
			// Every other count, including 0, seeks to the reported offset before reading.
			reader.seek(TypeHelper.convertChecked(reader.disposeOwnedStream(), 10), 0);
			this.ints = reader.readIntArray(count);
		}
	}

	@Override
	protected TiffTag createInstance()
	{
		return new SLongArrayValue(this.getTagId());
	}

	@Override
	protected void copyTo(final TiffTag j)
	{
		((SLongArrayValue)j).ints = ArrayCopies.copy(this.ints);
		super.copyTo(j);
	}

	@Override
	protected void writeValue(final LittleEndianReader writer)
	{
		writer.writeInts(this.ints);
		// For one int the padding is 4 - 4 = 0 bytes, so the slot is filled exactly.
		writer.writeBytes(new byte[4 - this.ints.length * 4]);
	}
}
