package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.vendor.imaging.ms.core.graphics.codecs.tiff.common.metadata.fields.io.DataStream;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;
import com.belvovio.signature.internal.ms.core.io.buffer.ArrayUtils;

/** 
 Tag for 0-255 byte data.
*/
public final class ByteTag extends ArrayTag
{
	private byte[] data;

	/** 
	 Set array of byte values.
	 
	 @param value Byte values.
	*/
	public void setValues(byte[] value)
	{
		data = value;
	}

	@Override
	public ArrayConverter getArray()
	{
		return ArrayConverter.wrap(data);
	}

	@Override
	public long getElementSize()
	{
		return 1;
	}

	/** 
	 Get tag type.
	 
	 @return Returns tag type.
	*/
	@Override
	public int getTagType()
	{
		return 1;
	}

	/** 
	 Get a value of the tag.
	 
	 @return Returns byte array.
	*/
	@Override
	public Object getValue()
	{
		return data;
	}

	/** 
	 Set a value of the tag (must be of a byte array type).
	 
	 @param value byte array value.
	*/
	@Override
	public void setValue(Object value)
	{
		if (value != null && !com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.is(value, byte[].class))
		{
			throw new ArgumentException2("Only byte array is supported.");
		}
		data = com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.as(value, byte[].class);
	}

	/** 
	 Writes the data.
	 
	 @param dataStream The data stream.
	 @return Length of written data.
	*/
	@Override
	public long writeData(DataStream dataStream)
	{
		if (dataStream == null)
		{
			throw new ArgumentNullException2("dataStream");
		}
		long result = 0;
		// Arrays of up to 4 bytes go inline through writeValue, so only longer ones are written
		// here. The result is the number of bytes written, or 0.
		if (data != null && data.length > 4)
		{
			dataStream.write(data);
			result = com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(data.length, 9);
		}
		return result;
	}

	/** 
	 Initiates a new instance of ByteTag class.
	 
	 @param tagId Tag id.
	*/
	public ByteTag(int tagId)
	{
		super(tagId);
	}

	/** 
	 Reads the values.
	 
	 @param dataStream The data stream.
	 @param count The count.
	*/
	@Override
	protected void readValues(DataStream dataStream, long count)
	{
		// Up to 4 values sit in the entry's value field; a count of 3 reads exactly 3 bytes.
		// Larger counts store an offset, which is followed first.
		if (com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(count, 10) <= 4)
		{
			data = new byte[(int)com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(count, 10)];
			dataStream.read(data);
		}
		else
		{
			dataStream.seek(com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToInt64(dataStream.readULong(), 10), 0);
			data = dataStream.readUByteArrayUInt32(count);
		}
	}

	/** 
	 Creates an empty tag with the same tag id.
	 
	 @return Returns new TiffTag instance.
	*/
	@Override
	protected TiffTag createEmpty()
	{
		return new ByteTag(getTagId());
	}

	/** 
	 Copies the properties.
	 
	 @param target Target object for set properties.
	*/
	@Override
	protected void copyTo(TiffTag target)
	{
		((ByteTag)target).data = ArrayUtils.copyByte(data);
		super.copyTo(target);
	}

	/** 
	 Writes the value.
	 
	 @param dataStream The data stream.
	*/
	@Override
	protected void writeValue(DataStream dataStream)
	{
		dataStream.write(data);
		// Pads the inline field to exactly 4 bytes, so 3 data bytes get 1 zero byte. This is
		// reached only when the data size is 4 or less.
		dataStream.write(new byte[4 - data.length]);
	}
}
