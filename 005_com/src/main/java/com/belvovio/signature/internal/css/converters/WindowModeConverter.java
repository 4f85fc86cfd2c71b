/*
 * Converts WindowMode values to and from the keywords window, tab and none. The token positions 0
 * to 2, marked in the list, match the numeric values format switches on, so each keyword carries
 * one number in both directions.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.core.drawing.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.core.drawing.css.internal.enums.WindowMode;
import com.belvovio.signature.internal.environment.StringHelper;

/// <summary>
/// The converter for WindowMode
/// </summary>
class  WindowModeConverter extends EnumConverter2<WindowMode>
{
	private final static KeywordIndex tokens = new KeywordIndex(
		"window", // 0
		"tab",    // 1
		"none"    // 2
	);

	@Override
	public String format(WindowMode value)
	{
		switch (value.getValue())
		{
			case 0:
				return "window";

			case 1:
				return "tab";

			case 2:
				return "none";

			default:
				throw new InvalidValueException("value");
		}
	}

	@Override
	public boolean parse(String text, WindowMode[] value)
	{
		// A matched position writes value[0] and returns true; every other index throws
		// InvalidValueException.
		switch (tokens.indexOf(StringHelper.normalize(text)))
		{
			case 0:
				value[0] = WindowMode.WINDOW;
				return true;

			case 1:
				value[0] = WindowMode.TAB;
				return true;

			case 2:
				value[0] = WindowMode.NONE;
				return true;

			default:
				throw new InvalidValueException("value");
		}
	}
}
