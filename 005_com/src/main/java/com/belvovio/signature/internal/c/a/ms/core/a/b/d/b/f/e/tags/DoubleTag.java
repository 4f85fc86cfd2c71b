package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.c.a.ms.convert.NotImplementedException;
import com.belvovio.signature.internal.vendor.imaging.ms.core.graphics.codecs.tiff.common.metadata.fields.io.DataStream;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;
import com.belvovio.signature.internal.ms.core.io.buffer.ArrayUtils;

/** 
 Tag of double values.
*/
public final class DoubleTag extends ArrayTag
{
	private double[] values;

	@Override
	public ArrayConverter getArray()
	{
		return ArrayConverter.wrap(values);
	}

	/** 
	 Get tag type.
	 
	 @return Returns tag type.
	*/
	@Override
	public int getTagType()
	{
		return 12;
	}

	@Override
	public long getElementSize()
	{
		// At 8 bytes per element, a single double already exceeds the 4-byte inline field. So any
		// non-empty array reports a nonzero data size and is stored by offset.
		return 8;
	}

	/** 
	 Get a value of the tag.
	 
	 @return Returns double array.
	*/
	@Override
	public Object getValue()
	{
		return values;
	}

	/** 
	 Set a value of the DoubleTag (must be of a double array type).
	 
	 @param value double array value.
	*/
	@Override
	public void setValue(Object value)
	{
		if (value != null && !com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.is(value, double[].class))
		{
			throw new ArgumentException2("Only double array is supported.");
		}
		values = com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.as(value, double[].class);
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
		double[] data = values;
		// Null or empty values still write a single 0.0, so 8 bytes go out. The returned length
		// matches what was written; 3 values give 24.
		if ((values == null) || (values.length == 0))
		{
			data = new double[]{0};
		}
		dataStream.writeDoubleArray(data);
		return com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(data.length, 9), 10) * 8, 10);
	}

	/** 
	 Initiates a new instance of DoubleTag class.
	 
	 @param tagId Tag id.
	*/
	public DoubleTag(int tagId)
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
		// Values are always read from the offset in the entry, because no double fits in the
		// 4-byte field.
		dataStream.seek(com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToInt64(dataStream.readULong(), 10), 0);
		values = dataStream.readDoubleArrayUInt32(count);
	}

	/** 
	 Creates an empty tag with the same tag id.
	 
	 @return Returns new TiffTag instance.
	*/
	@Override
	protected TiffTag createEmpty()
	{
		return new DoubleTag(getTagId());
	}

	/** 
	 Copies the properties.
	 
	 @param target Target object for set properties.
	*/
	@Override
	protected void copyTo(TiffTag target)
	{
		((DoubleTag)target).values = ArrayUtils.copyDouble(values);
		super.copyTo(target);
	}

	/** 
	 Writes the value.
	 
	 @param dataStream The data stream.
	*/
	@Override
	protected void writeValue(DataStream dataStream)
	{
		throw new NotImplementedException("The tag value cannot fit 4 bytes.");
	}
}
