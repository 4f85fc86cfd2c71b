/*
 * Holds a tag value of field type code 2 as a string, stored as Latin-1 bytes with a terminating
 * null. Every size, read and write branches on whether the count exceeds 4: shorter values sit
 * inside the entry itself, longer ones at a separate offset. writeTo emits only the out-of-line
 * bytes. writeData writes either that offset or the inline padded string.
 */
package com.belvovio.signature.internal.c.a.s.i.tiffvalue;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.core.util.platform.imaging.types.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.encoding.Encoding;
import com.belvovio.signature.internal.core.util.platform.ms.System.MathUtils;
import com.belvovio.signature.internal.tiff.image.TiffTag;

public final class AsciiStringValue extends TiffTag
{
	/**
	 * Null means no value, and getCount then still reports 1 for the lone terminator.
	 */
	private String text;
	
	public AsciiStringValue(final int tagId)
	{
		super(tagId);
	}

	public String getText()
	{
		return this.text;
	}

	@Override
	public long getCount()
	{
		// encoded length plus the terminating null byte
		long num = 1L;
		if (this.text != null)
		{
			// For "abc" this is 1 + 3 = 4.
			num = TypeHelper.convert(TypeHelper.convert(num, 10) + TypeHelper.convert(TypeHelper.convert(Encoding.getEncoding("Latin1").getByteCount(this.text), 9), 10), 10);
		}
		return num;
	}

	@Override
	public int getType()
	{
		return 2;
	}

	@Override
	public long getLength()
	{
		long count = this.getCount();
		// A count of 4 or less fits inline and takes no separate storage, so the length is 0.
		// "abcd" gives count 5 and length 5.
		if (TypeHelper.convert(count, 10) <= 4L)
		{
			count = 0L;
		}
		return count;
	}

	@Override
	public Object getValue()
	{
		return this.text;
	}

	@Override
	public void setValue(final Object value)
	{
		if (value != null && !TypeHelper.isInstance(value, String.class))
		{
			throw new ArgumentException2("Only string is supported.");
		}
		this.text = TypeHelper.cast(value, String.class);
	}

	@Override
	protected void writeBody(final LittleEndianReader reader, final long count)
	{
		byte[] bytes;
		if (TypeHelper.convert(count, 10) > 4L)
		{
			// Longer data sits elsewhere, so the reader first seeks to the offset it reports.
			reader.seek(TypeHelper.convertChecked(reader.disposeOwnedStream(), 10), 0);
			bytes = reader.readBytes(count);
		}
		else
		{
			// Inline values always fill a whole 4-byte slot, whatever the count says.
			bytes = new byte[4];
			reader.readBuffer(bytes);
		}
		if (bytes != null)
		{
			// Drops the trailing null. A count of 0 gives -1, which skips decoding and leaves text
			// unchanged.
			final int length = TypeHelper.convertInt(count, 10) - 1;
			if (length >= 0)
			{
				this.text = Encoding.getEncoding("Latin1").getString(bytes, 0, length);
			}
		}
	}

	@Override
	public long writeTo(final LittleEndianReader writer)
	{
		if (writer == null)
		{
			throw new ArgumentNullException2("dataStream");
		}
		long num = 0L;
		if (TypeHelper.convert(this.getCount(), 10) > 4L)
		{
			num = this.writeString(writer);
		}
		return num;
	}

	@Override
	protected void writeData(final LittleEndianReader writer, final long valueOffset)
	{
		if (TypeHelper.convert(this.getCount(), 10) > 4L)
		{
			// Values over 4 bytes keep only their offset in the entry; writeTo writes the bytes
			// themselves.
			writer.writeUInt(valueOffset);
		}
		else
		{
			this.writeString(writer);
		}
	}

	@Override
	protected TiffTag createInstance()
	{
		return new AsciiStringValue(this.getTagId());
	}

	@Override
	protected void copyTo(final TiffTag j)
	{
		((AsciiStringValue)j).text = this.text;
		super.copyTo(j);
	}

	private long writeString(final LittleEndianReader writer)
	{
		long num = 0L;
		if (this.text != null)
		{
			final byte[] bytes = Encoding.getEncoding("Latin1").getBytes(this.text);
			writer.writeBytes(bytes);
			// at least one null byte, padded up to 4 bytes in total
			final int maxInt = MathUtils.maxInt(1, 4 - bytes.length);
			writer.writeBytes(new byte[maxInt]);
			// "ab" writes 2 + 2 = 4 bytes; "abcdef" writes 6 + 1 = 7.
			num = TypeHelper.convert(TypeHelper.convert(TypeHelper.convert(bytes.length, 9), 10) + TypeHelper.convert(TypeHelper.convert(maxInt, 9), 10), 10);
		}
		else
		{
			// A null text still fills the 4-byte inline slot with zeros.
			writer.writeBytes(new byte[4]);
			num = 4L;
		}
		return num;
	}
}
