package com.belvovio.signature.internal.cad.xmp;

import com.belvovio.signature.internal.components.bundled.cad.internal.conversion.NumberConverter;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.Flag;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.ObjectUtil;
import com.belvovio.signature.internal.components.bundled.cad.internal.system.Strings;

/**
 * Defines open/closed state of XMP packet
 */
public final class XmpTrailer implements XmlValueProvider
{
	private boolean writable;

	/**
	 * Initializes a new instance with specified open/closed state
	 * 
	 * @param writable
	 *            Represents open/closed state of XMP packet
	 */
	public XmpTrailer(boolean writable)
	{
		this.setWritable(writable);
	}

	/**
	 * Initializes a new instance with 'r' (read only) open/closed state
	 */
	public XmpTrailer()
	{
		this(false);
	}

	/**
	 * Returns true packet writable
	 * 
	 * @return Returns true packet writable
	 */
	public boolean isWritable()
	{
		return this.writable;
	}

	/**
	 * Sets open/closed state
	 * 
	 * @param value
	 *            Represents open/closed state of XMP packet
	 */
	public void setWritable(boolean value)
	{
		this.writable = value;
	}

	/**
	 * Returns XMP packet description
	 * 
	 * @return XMP packet description
	 */
	@Override
	public String getXmlValue()
	{
		// Produces the closing processing instruction, for example <?xpacket end='w'?> when
		// writable and <?xpacket end='r'?> otherwise.
		return Strings.format("<?{0} end='{1}'?>", new Object[] { "xpacket", isWritable() ? "w" : "r" });
	}

	/**
	 * Compares flags (open/closed state) with specified another XmpTrailer
	 * 
	 * @param obj
	 *            Specified a XmpTrailer to compare in flags with
	 * @return True, if packets have and same flags
	 */
	public boolean sameFlagsAs(XmpTrailer obj)
	{
		// A null trailer never has the same flags.
		if (obj == null)
			return false;
		// Only the writable flag is compared, so two trailers with the same state match even if
		// they are different instances.
		return Flag.areEqual(this.isWritable(), obj.isWritable());

	}

	/**
	 * Indicates whether this instance and a specified object are equal.
	 * 
	 * @param obj
	 *            Another object to compare to.
	 * @return true if obj and this instance are the same type and represent the
	 *         same value; otherwise, false.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
			return false;
		if (ObjectUtil.referenceEquals(this, obj))
			return true;
		// The runtime types must match exactly before the cast below, so any other type compares
		// unequal.
		if (ObjectUtil.getType(this) != ObjectUtil.getType(obj))
			return false;
		return this.sameFlagsAs(NumberConverter.cast(obj, XmpTrailer.class));
	}

	/**
	 * Returns the hash code for this XmpTrailer
	 * 
	 * @return A 32-bit signed integer hash code.
	 */
	@Override
	public int hashCode()
	{
		// The hash is built from a fixed prefix plus the flag, so trailers that are equal by
		// sameFlagsAs hash alike.
		return Strings.concat(new Object[] { "XMpTrailer", NumberConverter.box(Boolean.valueOf(this.isWritable())) }).hashCode();
	}
}
