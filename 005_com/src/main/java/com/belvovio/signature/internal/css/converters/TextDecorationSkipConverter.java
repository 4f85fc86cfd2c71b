/*
 * Converts TextDecorationSkip values to and from the keywords none, objects, spaces, ink and
 * edges. The token list order matches the numeric values format switches on, so value n and parse
 * position n name the same keyword for n from 0 to 4.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.core.drawing.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.core.drawing.css.internal.enums.TextDecorationSkip;
import com.belvovio.signature.internal.environment.StringHelper;

/// <summary>
/// The <see cref="TextDecorationSkip"/> converter.
/// </summary>
class  TextDecorationSkipConverter extends EnumConverter2<TextDecorationSkip>
{
	/**
	 * A keyword's position here is the case number parse uses. Keep the list aligned with the
	 * enum's numeric order, or parse and format stop agreeing.
	 */
	private final static KeywordIndex tokens = new KeywordIndex(
		"none",
		"objects",
		"spaces",
		"ink",
		"edges"
	);

	@Override
	public String format(TextDecorationSkip value)
	{
		switch (value.getValue())
		{
			case 0:
				return "none";

			case 1:
				return "objects";

			case 2:
				return "spaces";

			case 3:
				return "ink";

			case 4:
				return "edges";

			default:
				throw new InvalidValueException("value");
		}
	}

	@Override
	public boolean parse(String text, TextDecorationSkip[] value)
	{
		// Anything outside positions 0 to 4 throws instead of returning false.
		switch (tokens.indexOf(StringHelper.normalize(text)))
		{
			case 0:
				value[0] = TextDecorationSkip.NONE;
				return true;

			case 1:
				value[0] = TextDecorationSkip.OBJECTS;
				return true;

			case 2:
				value[0] = TextDecorationSkip.SPACES;
				return true;

			case 3:
				value[0] = TextDecorationSkip.INK;
				return true;

			case 4:
				value[0] = TextDecorationSkip.EDGES;
				return true;

			default:
				throw new InvalidValueException("value");
		}
	}
}
