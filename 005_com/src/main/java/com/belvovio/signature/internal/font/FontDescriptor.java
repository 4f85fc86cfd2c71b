/*
 * Holds an offset and length pair that is read and written as two 16-bit values, with copying and
 * field-by-field equality.
 */
package com.belvovio.signature.internal.font;

import com.belvovio.signature.internal.codec.BinaryReader;
import com.belvovio.signature.internal.codec.BinaryWriter;
import com.belvovio.signature.internal.runtime.ArrayEnumeratorBase;
import com.belvovio.signature.internal.dotnet.System.ObjectHelper;

public class FontDescriptor extends ArrayEnumeratorBase 
{
	public int offset;
	public short length;
	
	public FontDescriptor()
	{		
	}

	public FontDescriptor(int offset, short length)
	{
		this.offset = offset;
		this.length = length;
	}
	
	public FontDescriptor(BinaryReader reader)
	{
		// The offset is read unsigned, so it spans 0 to 65535.
		this.offset = reader.readUInt16();
		this.length = reader.readInt16();
	}

	public final void writeTo(BinaryWriter writer)
	{
        // Only the low 16 bits are written, so an offset of 70000 goes out as 4464. Only offsets
        // from 0 to 65535 round-trip exactly.
        writer.writeInt16(this.offset & 0xFFFF);
		writer.writeInt16(this.length);
	}

    public void copyTo(FontDescriptor fontDescriptor)
    {
        fontDescriptor.offset = offset;
        fontDescriptor.length = length;
    }

    /**
     * Both clone and Clone return this fresh copy, so changing the copy leaves the original
     * untouched.
     */
    public FontDescriptor copy()
    {
        FontDescriptor clone = new FontDescriptor();
        copyTo(clone);
        return clone;
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    private boolean matchesFields(FontDescriptor obj)
    {
        return obj.offset == this.offset &&
                obj.length == this.length;
    }

	/**
	 * Two objects are equal when the other one is a FontDescriptor, including a subclass, with the
	 * same offset and length. Null gives false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (ObjectHelper.referenceEquals(null, obj)) 
		{
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj)) 
		{
			return true;
		}
		if (!(obj instanceof FontDescriptor)) 
		{
			return false;
		}
		return matchesFields((FontDescriptor) obj);
	}

    @Override
	public Object Clone() {
		return copy();
	}
}
