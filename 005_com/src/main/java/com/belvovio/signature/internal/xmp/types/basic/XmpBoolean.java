package com.belvovio.signature.internal.xmp.types.basic;

import com.belvovio.signature.internal.bundled.library.runtime.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.bundled.library.runtime.internal.environment.BooleanHelper;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.xmp.types.XmpBaseValue;

/**
 * The <b>XmpBoolean</b> class represents the XMP boolean type.
 */
public final class XmpBoolean extends XmpBaseValue
{
	/**
	 * Defaults to false, and every constructor routes through setValue.
	 */
	private boolean value;

	/**
	 * Initializes an XmpBoolean instance with the specified value.
	 * 
	 * @param value
	 *            The boolean value.
	 */
	public XmpBoolean(boolean value)
	{
		setValue(value);
	}

	/**
	 * Initializes an XmpBoolean instance using default value (False).
	 */
	public XmpBoolean()
	{
		this(false);
	}

	/**
	 * Initializes an XmpBoolean instance with string representation of bool
	 * value.
	 * 
	 * @param value String representation of a boolean value.
	 */
	public XmpBoolean(String value)
	{
		// Null and empty are both rejected as a missing argument, before any parsing is attempted.
		if (StringHelper.isNullOrEmpty(value))
		{
			throw new ArgumentNullException("value");
		}

		setValue(BooleanHelper.parse(value));
	}

	/**
	 * Gets the boolean value.
	 * 
	 * @return the value
	 */
	public boolean getValue()
	{
		return this.value;
	}

	/**
	 * Sets the boolean value.
	 * 
	 * @param value the value to set
	 */
	public void setValue(boolean value)
	{
		this.value = value;
	}

	/**
	 * The text comes from BooleanHelper.format, not from the string given to the constructor.
	 */
	@Override
	public String getXmpRepresentation()
	{
		return BooleanHelper.format(getValue());
	}
}
