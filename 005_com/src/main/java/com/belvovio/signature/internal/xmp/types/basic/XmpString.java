package com.belvovio.signature.internal.xmp.types.basic;

import com.belvovio.signature.internal.xmp.types.XmpBaseValue;

/**
 * The <b>XmpString</b> class represents an XMP value that is just a wrapper around string.
 */
public class XmpString extends XmpBaseValue
{
	/**
	 * May be null, since no check is made; getXmpRepresentation then returns null.
	 */
	private String value;

	/**
	 * Initializes an XmpString instance with the specified value.
	 * 
	 * @param value
	 *            A string.
	 */
	public XmpString(String value)
	{
		setValue(value);
	}

	/**
	 * Gets the string value.
	 * 
	 * @return the value
	 */
	public String getValue()
	{
		return this.value;
	}

	/**
	 * Sets the string value.
	 * 
	 * @param value the value to set
	 */
	public void setValue(String value)
	{
		this.value = value;
	}

	/**
	 * Gets a string representation of a value.
	 * 
	 * @return A string representation of a value.
	 */
	@Override
	public String getXmpRepresentation()
	{
		// The value is returned as is, with no escaping for XML.
		return getValue();
	}
}
