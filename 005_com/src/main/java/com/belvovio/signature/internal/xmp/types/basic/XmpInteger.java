package com.belvovio.signature.internal.xmp.types.basic;

import com.belvovio.signature.internal.bundled.library.runtime.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.bundled.library.runtime.internal.environment.LongHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.xmp.types.XmpBaseValue;

/**
 * The XmpInteger class represents the XMP Integer type.
 */
public final class XmpInteger extends XmpBaseValue
{
	/**
	 * Held as a long, so the input must fit 64 bits. There is no default constructor, so every
	 * instance starts from a string.
	 */
	private long value;

	/**
	 * Initializes an XmpInteger instance with the specified value.
	 * 
	 * @param value
	 *            A string containing an integer value.
	 */
	public XmpInteger(String value)
	{
		// Null and empty are rejected before LongHelper.parse sees the value.
		if (StringHelper.isNullOrEmpty(value))
		{
			throw new ArgumentNullException("value");
		}

		setValue(LongHelper.parse(value));
	}

	/**
	 * Gets the integer value.
	 * 
	 * @return the value
	 */
	public long getValue()
	{
		return this.value;
	}

	/**
	 * Sets the integer value.
	 * 
	 * @param value the value to set
	 */
	public void setValue(long value)
	{
		this.value = value;
	}

	@Override
	public String getXmpRepresentation()
	{
		return LongHelper.format(getValue());
	}
}
