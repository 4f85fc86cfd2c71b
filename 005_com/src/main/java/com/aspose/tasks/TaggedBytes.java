/*
 * Pairs an int tag with a byte array; two instances are equal when their tags, lengths and every
 * byte match.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.runtime.ArrayConverter;

class TaggedBytes
{
	
	
	public TaggedBytes(int tag, byte[] data)
	{
		this.tag = tag;
		this.data = data;
	}
	
	
	private int tag;
	
	
	private byte[] data;
	
	
	public byte[] getData()
	{
		return this.data;
	}
	
	
	public int getLength()
	{
		// Null data counts as length 0, so a null array and an empty array compare equal under the
		// same tag.
		if (this.data == null)
		{
			return 0;
		}
		
		return this.data.length;
	}
	
	
	@Override
	public boolean equals(Object obj)
	{
		TaggedBytes tb = ArrayConverter.cast(obj, TaggedBytes.class);
		
		if (tb != null)
		{
			if (this.tag != tb.tag || this.getLength() != tb.getLength())
			{
				return false;
			}
			
			for (int i = 0; i < this.getLength(); i++)
			{
				if (ArrayConverter.convertTo(this.data[i], 6) != ArrayConverter.convertTo(tb.data[i], 6))
				{
					return false;
				}
			}
			
			return true;
		}
		
		// A value that does not cast to TaggedBytes falls back to Object equality.
		return super.equals(obj);
	}
	
	@Override
	public int hashCode()
	{
		return super.hashCode();
	}
	
	
}
