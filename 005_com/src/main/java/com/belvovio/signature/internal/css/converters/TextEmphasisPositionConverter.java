/*
 * Converts TextEmphasisPosition values to and from keyword text. The keyword list holds over,
 * under, left, right at positions 0 to 3. format, however, maps value 2 to "right" and value 3 to
 * "left", so the two switches agree only for over and under.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.core.drawing.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.core.drawing.css.internal.enums.TextEmphasisPosition;
import com.belvovio.signature.internal.environment.StringHelper;

/// <summary>
/// The <see cref="TextEmphasisPosition"/> converter.
/// </summary>
class  TextEmphasisPositionConverter extends EnumConverter2<TextEmphasisPosition>
{
	private final static KeywordIndex tokens = new KeywordIndex(
		"over",  // 0
		"under", // 1
		"left",  // 2
		"right"  // 3
	);

	@Override
	public String format(TextEmphasisPosition value)
	{
		switch (value.getValue())
		{
			case 0:
				return "over";

			case 1:
				return "under";

			case 2:
				return "right";

			case 3:
				return "left";

			default:
				throw new InvalidValueException("value");
		}
	}

	@Override
	public boolean parse(String text, TextEmphasisPosition[] value)
	{
		// For example, "left" is position 2 and yields TextEmphasisPosition.LEFT. The number that
		// constant carries decides what format prints for it.
		switch (tokens.indexOf(StringHelper.normalize(text)))
		{
			case 0:
				value[0] = TextEmphasisPosition.OVER;
				return true;

			case 1:
				value[0] = TextEmphasisPosition.UNDER;
				return true;

			case 2:
				value[0] = TextEmphasisPosition.LEFT;
				return true;

			case 3:
				value[0] = TextEmphasisPosition.RIGHT;
				return true;

			default:
				throw new InvalidValueException("value");
		}
	}
}
