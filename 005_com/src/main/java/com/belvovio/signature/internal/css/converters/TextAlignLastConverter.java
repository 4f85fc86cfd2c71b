/*
 * Converts TextAlignLast values to and from keyword text. format follows the numeric order auto,
 * start, end, left, right, center, justify. parse switches on the position in the alphabetical
 * token list, so auto (0) and end (2) are the only keywords with the same number in both.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.core.drawing.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.core.drawing.css.internal.enums.TextAlignLast;
import com.belvovio.signature.internal.environment.StringHelper;

/// <summary>
/// The <see cref="TextAlignLast"/> converter.
/// </summary>
class  TextAlignLastConverter extends EnumConverter2<TextAlignLast>
{
	private final static KeywordIndex tokens = new KeywordIndex(
		"auto",
		"center",
		"end",
		"justify",
		"left",
		"right",
		"start"
	);

	@Override
	public String format(TextAlignLast value)
	{
		// Seven values, 0 to 6, are recognized; anything else throws.
		switch (value.getValue())
		{
			case 0:
				return "auto";

			case 1:
				return "start";

			case 2:
				return "end";

			case 3:
				return "left";

			case 4:
				return "right";

			case 5:
				return "center";

			case 6:
				return "justify";

			default:
				throw new InvalidValueException("value");
		}
	}

	@Override
	public boolean parse(String text, TextAlignLast[] value)
	{
		// For example, "start" is position 6 and yields TextAlignLast.START, which format reaches
		// through value 1.
		switch (tokens.indexOf(StringHelper.normalize(text)))
		{
			case 0:
				value[0] = TextAlignLast.AUTO;
				return true;

			case 1:
				value[0] = TextAlignLast.CENTER;
				return true;

			case 2:
				value[0] = TextAlignLast.END;
				return true;

			case 3:
				value[0] = TextAlignLast.JUSTIFY;
				return true;

			case 4:
				value[0] = TextAlignLast.LEFT;
				return true;

			case 5:
				value[0] = TextAlignLast.RIGHT;
				return true;

			case 6:
				value[0] = TextAlignLast.START;
				return true;

			default:
				throw new InvalidValueException("value");
		}
	}
}
