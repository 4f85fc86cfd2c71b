/*
 * Converts TextDecoration values to and from keyword text. format switches on the single-bit
 * values 0, 1, 2, 4 and 8, while parse switches on the consecutive list positions 0 to 4. So
 * "line-through" is position 3 in parse but value 4 in format.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.core.drawing.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.core.drawing.css.internal.enums.TextDecoration;
import com.belvovio.signature.internal.environment.StringHelper;

/// <summary>
/// The <see cref="TextDecoration"/> converter.
/// </summary>
class  TextDecorationConverter extends EnumConverter2<TextDecoration>
{
	private final static KeywordIndex tokens = new KeywordIndex(
		"none",
		"underline",
		"overline",
		"line-through",
		"blink"
	);

	@Override
	public String format(TextDecoration value)
	{
		// decoration values are bit flags
		switch (value.getValue())
		{
			// format names only one value at a time: a combination such as 3 (1 plus 2) has no
			// case and throws.
			case 0:
				return "none";

			case 1:
				return "underline";

			case 2:
				return "overline";

			case 4:
				return "line-through";

			case 8:
				return "blink";

			default:
				throw new InvalidValueException("value");
		}
	}

	@Override
	public boolean parse(String text, TextDecoration[] value)
	{
		// value[0] is written only on a match; unmatched positions throw with the message "token".
		switch (tokens.indexOf(StringHelper.normalize(text)))
		{
			case 0:
				value[0] = TextDecoration.NONE;
				return true;

			case 1:
				value[0] = TextDecoration.UNDERLINE;
				return true;

			case 2:
				value[0] = TextDecoration.OVERLINE;
				return true;

			case 3:
				value[0] = TextDecoration.LINE_THROUGH;
				return true;

			case 4:
				value[0] = TextDecoration.BLINK;
				return true;

			default:
				throw new InvalidValueException("token");
		}
	}
}
