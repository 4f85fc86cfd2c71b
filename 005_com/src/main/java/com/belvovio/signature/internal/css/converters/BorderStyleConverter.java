/*
 * Converts BorderStyle values to and from keyword text. The keyword list is alphabetical, so the
 * parse positions differ from the numeric values format switches on: "dashed" is position 0, but
 * format maps 0 to "dotted".
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.core.drawing.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.core.drawing.css.internal.enums.BorderStyle;
import com.belvovio.signature.internal.environment.StringHelper;

/// <summary>
/// The <see cref="BorderStyle"/> converter.
/// </summary>
class  BorderStyleConverter extends EnumConverter2<BorderStyle>
{
	private final static KeywordIndex tokens = new KeywordIndex(
		"dashed",
		"dotted",
		"double",
		"solid",
		"wavy"
	);

	@Override
	public String format(BorderStyle value)
	{
		// The numeric order here is dotted, dashed, solid, double, wavy, which does not follow the
		// token list order.
		switch (value.getValue())
		{
			case 0:
				return "dotted";

			case 1:
				return "dashed";

			case 2:
				return "solid";

			case 3:
				return "double";

			case 4:
				return "wavy";

			default:
				throw new InvalidValueException("value");
		}
	}

	@Override
	public boolean parse(String text, BorderStyle[] value)
	{
		// For example, position 1 ("dotted") yields BorderStyle.DOTTED. Every unmatched position
		// throws.
		switch (tokens.indexOf(StringHelper.normalize(text)))
		{

			case 0:
				value[0] = BorderStyle.DASHED;
				return true;

			case 1:
				value[0] = BorderStyle.DOTTED;
				return true;

			case 2:
				value[0] = BorderStyle.DOUBLE;
				return true;

			case 3:
				value[0] = BorderStyle.SOLID;
				return true;

			case 4:
				value[0] = BorderStyle.WAVY;
				return true;

			default:
				throw new InvalidValueException("value");
		}
	}
}
