package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.vendor.imaging.ms.convert.text.Encodings;
import com.belvovio.signature.internal.vendor.imaging.ms.core.graphics.codecs.tiff.common.metadata.fields.io.DataStream;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;

/** 
 Tag of ASCII data.
*/
public final class AsciiTag extends TiffTag
{
	private String text;

	public String getText()
	{
		return text;
	}

	@Override
	public long getCount()
	{
		// The count includes one terminating zero byte. Null text still counts 1, and "AB" counts
		// 3, since Latin1 gives one byte per character.
		long count = 1;
		if (text != null)
		{
			count = com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(count, 10) + com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(Encodings.getEncoding("Latin1").getByteCount(text), 9), 10), 10);
		}
		return count;
	}

	/** 
	 Get tag type.
	 
	 @return Returns tag type.
	*/
	@Override
	public int getTagType()
	{
		return 2;
	}

	/** 
	 Get data size in bytes.
	 
	 @return Returns data size in bytes.
	*/
	@Override
	public long getDataSize()
	{
		long count = getCount();
		// Up to 4 bytes fit in the entry's value field, so only longer strings need separate data
		// space. "ABCD" has count 5, so 5 is returned.
		return (com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(count, 10) > 4) ? count : 0;
	}

	public AsciiTag(int tagId)
	{
		super(tagId);
	}

	/** 
	 Get a value of the tag.
	 
	 @return Returns text value.
	*/
	@Override
	public Object getValue()
	{
		return text;
	}

	/** 
	 Set a value of the tag (must be of a string type).
	 
	 @param value String value.
	*/
	@Override
	public void setValue(Object value)
	{
		if (value != null && !com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.is(value, String.class))
		{
			throw new ArgumentException2("Only string is supported.");
		}
		text = com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.as(value, String.class);
	}

	/** 
	 Reads the values from the data stream.
	 
	 @param dataStream Data stream to read from.
	 @param count Number of items.
	*/
	@Override
	protected void readValues(DataStream dataStream, long count)
	{
		byte[] temp = null;
		if ((com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(count, 10) > 4))
		{
			// With more than 4 bytes, the field holds an offset to the string, so the stream jumps
			// there before reading.
			dataStream.seek(com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToInt64(dataStream.readULong(), 10), 0);
			temp = dataStream.readUByteArrayUInt32(count);
		}
		else
		{
			// Otherwise the string sits in the 4-byte field itself. Reading all 4 bytes leaves the
			// stream just past the field.
			temp = new byte[4];
			dataStream.read(temp);
		}
		if (temp != null)
		{
			// Drops the trailing zero byte. A count of 0 gives -1, which leaves text unchanged.
			int len = com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToInt32(count, 10) - 1;
			if (len >= 0)
			{
				text = Encodings.getEncoding("Latin1").getString(temp, 0, len);
			}
		}
	}

	/** 
	 Write data.
	 
	 @param dataStream The TIFF stream.
	 @return Length of written data.
	*/
	@Override
	public long writeData(DataStream dataStream)
	{
		if (dataStream == null)
		{
			throw new ArgumentNullException2("dataStream");
		}
		long count = 0;
		if (com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(getCount(), 10) > 4)
		{
			count += writeText(dataStream);
		}
		return count;
	}

	/** 
	 Writes the value.
	 
	 @param dataStream The data stream.
	 @param count The count.
	*/
	@Override
	protected void writeValues(DataStream dataStream, long count)
	{
		if (com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(getCount(), 10) > 4)
		{
			// Out-of-line case: the field receives the data offset, which is passed in as count.
			dataStream.writeULong(count);
		}
		else
		{
			writeText(dataStream);
		}
	}

	/** 
	 Creates an empty tag with the same tag id.
	 
	 @return Returns new TiffTag instance.
	*/
	@Override
	protected TiffTag createEmpty()
	{
		return new AsciiTag(getTagId());
	}

	/** 
	 Copies the properties.
	 
	 @param target Target object for set properties.
	*/
	@Override
	protected void copyTo(TiffTag target)
	{
		((AsciiTag)target).text = text;
		super.copyTo(target);
	}

	private long writeText(DataStream dataStream)
	{
		long _return;
		if (text != null)
		{
			byte[] temp = Encodings.getEncoding("Latin1").getBytes(text);
			dataStream.write(temp);
			// At least one zero byte is always written as terminator, and short strings are padded
			// to 4. "AB" writes 2 + 2 = 4 bytes; "ABCDE" writes 5 + 1 = 6, matching its count.
			int paddingSize = MathHelper.max(1, 4 - temp.length);
			dataStream.write(new byte[paddingSize]);
			_return = com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(temp.length, 9), 10) + com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(paddingSize, 9), 10), 10);
		}
		else
		{
			// With no text, an empty 4-byte field is written, matching a count of 1 that fits
			// inline.
			dataStream.write(new byte[4]);
			_return = 4;
		}
		return _return;
	}
}
