package com.aspose.email;

import com.aspose.email.internal.lang.ObjectHelper;
import com.aspose.email.internal.lang.StringFormatter;
import com.aspose.email.internal.lang.StringHelper;
import com.aspose.email.internal.runtime.ObjectConverter;
import com.aspose.email.internal.runtime.ObjectFactory2;
import com.aspose.email.system.Struct;

/**
 * A packed set of values.
 */
class PackedValue extends Struct
{
	/**
	 * Bits.
	 */
	private long bits;
	
    static
    {
        ObjectConverter.register(PackedValue.class, new ObjectFactory2() {
    	public PackedValue createInstance() { return new PackedValue(); }

    	@Override public Object create() { return this.createInstance(); }
        }
        );
    }
    /**
	 * The empty value.
	 */
	public PackedValue() 
	{
	}
	
	/**
	 * @param bits The bits.
	 */
	PackedValue(long bits)
	{
		this.bits = bits;
	}

	/**
	 * @param first The first value.
	 * @param second The second value.
	 * @param third The third value.
	 */
	PackedValue(long first, long second, long third)
	{
		this.bits =
			((first << 16) & 0xFFFFFFFFL)
			| ((second << 8) & 0xFFFFFFFFL)
			| (third & 0xFFFFFFFFL);
	}
	
	/**
	 * @param first The first value.
	 * @param second The second value.
	 * @param third The third value.
	 * @param tag The tag.
	 */
	PackedValue(long first, long second, long third, long tag) 
	{
		this.bits =
			((first << 16) & 0xFFFFFFFFL)
			| ((second << 8) & 0xFFFFFFFFL)
			| (third & 0xFFFFFFFFL)
			| ((tag << 24) & 0xFFFFFFFFL);
	}
	
	/**
	 * Gets the bits.
	 * 
	 * @return The bits.
	 */
	final long getBits()
	{
		return this.bits;
	}

	/**
	 * Gets a value indicating whether this instance is wildcard.
	 * 
	 * @return {@code true} if this instance is wildcard; otherwise, {@code false}.
	 */
	final boolean isWildcard()
	{
		return this.getTag() == 7;
	}

	/**
	 * @return The tag.
	 */
	final long getTag()
	{
		return ((this.bits & 0xFFFFFFFFL) >> 24) & 7;
	}

	/**
	 * @return The first value.
	 */
	final long getFirst()
	{
		return ((this.bits & 0xFFFFFFFFL) >> 16) & 0xFF;
	}

	/**
	 * @return The second value.
	 */
	final long getSecond()
	{
		return ((this.bits & 0xFFFFFFFFL) >> 8) & 0xFF;
	}

	/**
	 * @return The third value.
	 */
	final long getThird()
	{
		return this.bits & 0xFF & 0xFFFFFFFFL;
	}

	/**
	 * Converts to String.
	 * 
	 * @return A String that represents this instance.
	 */
	@Override
	public String toString()
	{
		if (!this.isWildcard())
		{
			return StringHelper.concat(new String[] {
					 TextDecoder.decode(new byte[] {}),
					 StringFormatter.format(this.getFirst()),
					 ", ",
					 StringFormatter.format(this.getSecond()),
					 ", ",
					 StringFormatter.format(this.getThird()),
					 ")",
					 (this.getTag() != 0) ? StringHelper.concat(new String[] {"", StringFormatter.format(this.getTag())}) : ""});
		}

		return TextDecoder.decode(new byte[] {});
	}

	/**
	 * Copies bits to a PackedValue.
	 * 
	 * @param dst
	 *            The dst to copy to.
	 */
	public void copyTo(PackedValue dst)
	{
		dst.bits = this.bits;
	}

	/**
	 * Creates a copy of this value.
	 * 
	 * @return The copy.
	 */
	public PackedValue copy()
	{
		PackedValue dst = new PackedValue();
		this.copyTo(dst);
		return dst;
	}
	
	@Override
	public Object clone() 
	{
		return copy();
	}
	
	private boolean sameBits(PackedValue other)
	{
		return other.bits == this.bits;
	}
	
	@Override
	public int hashCode() 
	{
		final int prime = 31;
		int result=1;
		result = prime * result + (int)(this.bits ^ (this.bits >>> 32));
		return result;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		assert obj != null;
		if (ObjectHelper.referenceEquals((Object)null,obj)) return false;
		if (ObjectHelper.referenceEquals(this,obj)) return true;
        if (!(obj instanceof PackedValue)) return false;
		return sameBits((PackedValue)obj);
	}

	@Override
	public Object Clone() {
		return this.copy() ;
	}

	@Override
	public void CloneTo(Object obj) {
		this.copyTo((PackedValue)obj);
	}

}
