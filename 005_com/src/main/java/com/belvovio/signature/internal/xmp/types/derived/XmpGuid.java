package com.belvovio.signature.internal.xmp.types.derived;

import com.belvovio.signature.internal.bundled.library.runtime.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.bundled.library.runtime.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.bundled.library.runtime.internal.environment.CompatibilitySettings;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.bundled.library.runtime.internal.helpers.TypeHelper;
import com.belvovio.signature.internal.xmp.types.XmpBaseValue;

/**
 * The <b>XmpGuid</b> class used as representation of UUID type. The value is either a bare UUID
 * or a leading prefix string, a colon and a UUID.
 */
public final class XmpGuid extends XmpBaseValue
{
	private String prefix;
	private CompatibilitySettings guid = new CompatibilitySettings();

	/**
	 * Initializes an instance of <see cref="XmpGuid"/> class with specified string value.
	 * 
	 * @param value
	 *            String value should be one of UUID forms.
	 */
	public XmpGuid(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
		{
			throw new ArgumentNullException("value");
		}

		String uuid;
		// Example: "abc:<uuid>" gives prefix "abc" and the UUID part, while a value without a
		// colon keeps a null prefix.
		String[] parts = StringHelper.split(value, ':');

		// More than one colon is rejected.
		if (parts.length > 2)
		{
			throw new InvalidValueException("Invalid guid form", "value");
		}
		else
		{
			uuid = parts.length == 2 ? parts[1] : parts[0];
			try
			{
				setGuid(new CompatibilitySettings(uuid).copy());
			}
			catch (RuntimeException e)
			{
				// Any failure building the UUID is reported as InvalidValueException, so callers
				// see one exception type for bad input.
				throw new InvalidValueException("Invalid guid value", "value");
			}
			// The prefix is null exactly when the input had no colon.
			setPrefix(parts.length == 2 ? parts[0] : null);
		}
	}

	/**
	 * Gets the prefix.
	 * 
	 * @return the prefix
	 */
	public String getPrefix()
	{
		return prefix;
	}

	/**
	 * Sets the prefix.
	 * 
	 * @param value the value to set
	 */
	public void setPrefix(String value)
	{
		prefix = value;
	}

	/**
	 * Gets the UUID.
	 * 
	 * @return the guid
	 */
	public CompatibilitySettings getGuid()
	{
		return guid.copy();
	}

	void setGuid(CompatibilitySettings value)
	{
		guid = value.copy();
	}

	/**
	 * Gets a string representation of XmpGuid instance.
	 * 
	 * @return A string representation of XmpGuid instance.
	 */
	@Override
	public String getXmpRepresentation()
	{
		// Keeps the input's shape: the prefix and colon are written only when one was given, e.g.
		// "abc:" followed by the UUID text.
		return getPrefix() == null ? getGuid().toString() : StringHelper.format("{0}:{1}", getPrefix(), TypeHelper.stringOf(getGuid()));
	}
}
