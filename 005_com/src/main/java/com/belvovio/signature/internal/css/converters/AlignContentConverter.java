/*
 * Converts AlignContent values to and from their keyword text. format switches on the enum's
 * numeric value, while parse looks the normalized text up in the static keyword list and switches
 * on its position. Here both numberings run in the same order, from flex-start at 0 to stretch at
 * 5.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.core.drawing.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.core.drawing.css.internal.enums.AlignContent;
import com.belvovio.signature.internal.environment.StringHelper;

/// <summary>
/// The AlignContent converter
/// </summary>
public class  AlignContentConverter extends EnumConverter2<AlignContent>
{
	/**
	 * parse switches on a keyword's position in this list, so inserting or reordering a keyword
	 * shifts the meaning of every case after it.
	 */
	private final static KeywordIndex tokens = new KeywordIndex("flex-start", "flex-end", "center", "space-between", "space-around", "stretch");

	@Override
	public String format(AlignContent value)
	{
		switch (value.getValue())
		{
			case 0:
				return "flex-start";

			case 1:
				return "flex-end";

			case 2:
				return "center";

			case 3:
				return "space-between";

			case 4:
				return "space-around";

			case 5:
				return "stretch";

			default:
				throw new InvalidValueException("value");
		}
	}

	@Override
	public boolean parse(String text, AlignContent[] value)
	{
		// Only matched positions 0 to 5 write value[0], which must have at least one slot, and
		// return true. Any other index throws rather than returning false.
		switch (tokens.indexOf(StringHelper.normalize(text)))
		{
			case 0:
				value[0] = AlignContent.FLEX_START;
				return true;

			case 1:
				value[0] = AlignContent.FLEX_END;
				return true;

			case 2:
				value[0] = AlignContent.CENTER;
				return true;

			case 3:
				value[0] = AlignContent.SPACE_BETWEEN;
				return true;

			case 4:
				value[0] = AlignContent.SPACE_AROUND;
				return true;

			case 5:
				value[0] = AlignContent.STRETCH;
				return true;

			default:
				throw new InvalidValueException("value");
		}
	}
}
