/*
 * Converts TextAlign values to and from keyword text. format numbers the values left, right,
 * center, justify, while the token list is alphabetical. So parse position 0 ("center")
 * corresponds to format value 2.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.core.drawing.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.core.drawing.css.internal.enums.TextAlign;
import com.belvovio.signature.internal.environment.StringHelper;

/// <summary>
/// The <see cref="TextAlign"/> converter.
/// </summary>
class  TextAlignConverter2 extends EnumConverter2<TextAlign>
{
	private final static KeywordIndex tokens = new KeywordIndex(
		"center",
		"justify",
		"left",
		"right"
	);

	@Override
	public String format(TextAlign value)
	{
		// Values outside 0 to 3 have no keyword and throw.
		switch (value.getValue())
		{
			case 0:
				return "left";

			case 1:
				return "right";

			case 2:
				return "center";

			case 3:
				return "justify";

			default:
				throw new InvalidValueException("value");
		}
	}

	@Override
	public boolean parse(String text, TextAlign[] value)
	{
		// Each case writes value[0] based on the alphabetical position, so editing the token list
		// requires renumbering these cases.
		switch (tokens.indexOf(StringHelper.normalize(text)))
		{
			case 0:
				value[0] = TextAlign.CENTER;
				return true;

			case 1:
				value[0] = TextAlign.JUSTIFY;
				return true;

			case 2:
				value[0] = TextAlign.LEFT;
				return true;

			case 3:
				value[0] = TextAlign.RIGHT;
				return true;

			default:
				throw new InvalidValueException("value");
		}
	}
}
