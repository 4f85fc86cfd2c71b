/*
 * Converts WritingMode values to and from the keywords horizontal-tb, vertical-rl and vertical-lr.
 * The list positions marked 0 to 2 equal the numeric values format switches on, so each keyword
 * maps to one number in both directions.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.core.drawing.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.core.drawing.css.internal.enums.WritingMode;
import com.belvovio.signature.internal.environment.StringHelper;

/// <summary>
/// The <see cref="WritingMode"/> converter.
/// </summary>
class  WritingModeConverter extends EnumConverter2<WritingMode>
{
	private final static KeywordIndex tokens = new KeywordIndex(
		"horizontal-tb", // 0
		"vertical-rl",   // 1
		"vertical-lr"    // 2
	);

	@Override
	public String format(WritingMode value)
	{
		// Values above 2 have no keyword and throw.
		switch (value.getValue())
		{
			case 0:
				return "horizontal-tb";

			case 1:
				return "vertical-rl";


			case 2:
				return "vertical-lr";

			default:
				throw new InvalidValueException("value");
		}
	}

	@Override
	public boolean parse(String text, WritingMode[] value)
	{
		// value needs at least one slot and is written only on a match; an unmatched index throws.
		switch (tokens.indexOf(StringHelper.normalize(text)))
		{
			case 0:
				value[0] = WritingMode.HORIZONTAL_TB;
				return true;

			case 1:
				value[0] = WritingMode.VERTICAL_RL;
				return true;

			case 2:
				value[0] = WritingMode.VERTICAL_LR;
				return true;

			default:
				throw new InvalidValueException("value");
		}
	}
}
