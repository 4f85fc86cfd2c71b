package com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.f.e.tags;

import com.belvovio.signature.internal.c.a.ms.convert.ArrayConverter;
import com.belvovio.signature.internal.vendor.imaging.ms.core.graphics.codecs.tiff.common.metadata.fields.io.DataStream;
import com.belvovio.signature.internal.c.a.ms.core.tiff.decoder.TiffTag;

/** 
 Tag for array values.
*/
public abstract class ArrayTag extends TiffTag
{
	/** 
	 Get size of each element in the array.
	 
	 @return Returns size of each element in the array.
	*/
	public abstract long getElementSize();

	/** 
	 Get array object that holds the actual data.
	 
	 @return Returns array object that holds the actual data.
	*/
	public abstract ArrayConverter getArray();

	/**
	 * The count is the number of elements, not bytes; it is 0 when there is no array.
	 */
	@Override
	public final long getCount()
	{
		long count = 0;
		if (getArray() != null)
		{
			count = com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(getArray().getLength(), 9);
		}
		return count;
	}

	/** 
	 Get data size in bytes.
	 
	 @return Returns data size in bytes.
	*/
	@Override
	public final long getDataSize()
	{
		// Byte size is element size times count. A size of 4 or less fits inline and reports 0: 3
		// bytes report 0, while 5 bytes or one double (8 bytes) report their size.
		long size = com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(getElementSize(), 10) * com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(getCount(), 10), 10);
		return (com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(size, 10) <= 4) ? 0 : size;
	}

	protected ArrayTag(int tagId)
	{
		super(tagId);
	}

	/** 
	 Writes the value.
	 
	 @param dataStream The data stream.
	 @param count The count.
	*/
	@Override
	protected final void writeValues(DataStream dataStream, long count)
	{
		// Data stored elsewhere means the field holds the offset, passed in as count. With no
		// array the field is zero; otherwise the subclass writes the value inline.
		if (com.belvovio.signature.internal.vendor.imaging.ms.lang.Casts.castToUInt32(getDataSize(), 10) > 0)
		{
			dataStream.writeULong(count);
		}
		else if (getArray() == null)
		{
			dataStream.writeSlong(0);
		}
		else
		{
			writeValue(dataStream);
		}
	}

	/** 
	 Writes the value.
	 
	 @param dataStream The data stream.
	*/
	protected abstract void writeValue(DataStream dataStream);
}
