/*
 * Holds four settings as plain strings, which the setters replace without any validation or
 * conversion.
 */
package com.belvovio.signature.internal.fields;

/// <summary>
/// Контейнер настроек флага (checkbox).
/// </summary>
final class ToggleSettings
{

	/**
	 * Flags are kept as text: enabled starts as "true" and locked as "false", while label and hint
	 * start null.
	 */
	private String enabled = "true";

	private String label;

	private String hint;

	private String locked = "false";

	final String getEnabled()
	{
		return enabled;
	}

	final void setEnabled(String value)
	{
		enabled = value;
	}

	final String getLabel()
	{
		return label;
	}

	final void setLabel(String value)
	{
		label = value;
	}

	final String getHint()
	{
		return hint;
	}

	final void setHint(String value)
	{
		hint = value;
	}

	final String getLocked()
	{
		return locked;
	}

	final void setLocked(String value)
	{
		locked = value;
	}
}
