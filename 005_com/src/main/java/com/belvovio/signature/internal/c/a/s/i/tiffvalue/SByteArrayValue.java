/*
 * Holds a tag value of field type code 6 as a signed byte array, one byte per element. Up to 4
 * bytes live inside the entry and are read in place. Longer arrays are read from a separate offset
 * and written out of line by writeTo. copyTo gives the clone the array returned by
 * ArrayCopies.copy.
 */
package com.belvovio.signature.internal.c.a.s.i.tiffvalue;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.util.platform.imaging.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.core.util.platform.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ArrayCopies;
import com.belvovio.signature.internal.tiff.image.TiffTag;

public final class SByteArrayValue extends TiffArrayValue
{
	/**
	 * Null until set or read; setValue accepts null.
	 */
	private byte[] bytes;
	
	public SByteArrayValue(final int tagId)
	{
		super(tagId);
	}

	@Override
	public SystemArray getArray()
	{
		return SystemArray.wrap(this.bytes);
	}

	@Override
	public long elementSize()
	{
		return 1L;
	}

	@Override
	public int getType()
	{
		return 6;
	}

	@Override
	public Object getValue()
	{
		return this.bytes;
	}

	@Override
	public void setValue(final Object value)
	{
		if (value != null && !TypeHelper.isInstance(value, byte[].class))
		{
			throw new ArgumentException2("Only signed byte array is supported.");
		}
		this.bytes = TypeHelper.cast(value, byte[].class);
	}

	@Override
	public long writeTo(final LittleEndianReader writer)
	{
		if (writer == null)
		{
			throw new ArgumentNullException2("dataStream");
		}
		long num = 0L;
		// up to 4 bytes are written inline by writeValue instead
		if (this.bytes != null && this.bytes.length > 4)
		{
			writer.writeBytes2(this.bytes);
			// Reports the bytes written: 6 for a 6-byte array, and 0 when the array is short or
			// null.
			num = TypeHelper.convert(this.bytes.length, 9);
		}
		return num;
	}

	@Override
	protected void writeBody(final LittleEndianReader reader, long count)
	{
		if (TypeHelper.convert(count, 10) <= 4L)
		{
			// With 4 or fewer bytes the value sits in the entry itself, so no seek is needed.
			this.bytes = reader.readBytesCopy(count);
		}
		else
		{
			// Longer data lies elsewhere, so the reader first seeks to the offset it reports.
			reader.seek(TypeHelper.convertChecked(reader.disposeOwnedStream(), 10), 0);
			this.bytes = reader.readBytesCopy(count);
		}
	}

	@Override
	protected TiffTag createInstance()
	{
		return new SByteArrayValue(this.getTagId());
	}

	@Override
	protected void copyTo(final TiffTag j)
	{
		((SByteArrayValue)j).bytes = ArrayCopies.copy(this.bytes);
		super.copyTo(j);
	}

	@Override
	protected void writeValue(final LittleEndianReader writer)
	{
		writer.writeBytes2(this.bytes);
		// Pads to the 4-byte slot. Three bytes get 1 zero byte, and four bytes get none.
		writer.writeBytes(new byte[4 - this.bytes.length]);
	}
}
