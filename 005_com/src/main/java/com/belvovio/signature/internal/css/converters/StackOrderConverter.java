/*
 * Converts StackOrder values to and from the keywords above, behind, front and back. The token
 * list order matches the numeric values format switches on, so position n in parse and value n in
 * format name the same keyword.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.core.drawing.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.core.drawing.css.internal.enums.StackOrder;
import com.belvovio.signature.internal.environment.StringHelper;

/// <summary>
/// The StackOrder converter.
/// </summary>
class  StackOrderConverter extends EnumConverter2<StackOrder>
{
	private final static KeywordIndex tokens = new KeywordIndex("above", "behind", "front", "back");

	@Override
	public String format(StackOrder value)
	{
		switch (value.getValue())
		{
			case 0:
				return "above";

			case 1:
				return "behind";

			case 2:
				return "front";

			case 3:
				return "back";

			default:
				throw new InvalidValueException("value");
		}
	}

	@Override
	public boolean parse(String text, StackOrder[] value)
	{
		// value must have at least one slot; it receives the matched constant. An unknown index
		// throws with the message "token".
		switch (tokens.indexOf(StringHelper.normalize(text)))
		{
			case 0:
				value[0] = StackOrder.ABOVE;
				return true;

			case 1:
				value[0] = StackOrder.BEHIND;
				return true;

			case 2:
				value[0] = StackOrder.FRONT;
				return true;

			case 3:
				value[0] = StackOrder.BACK;
				return true;

			default:
				throw new InvalidValueException("token");
		}
	}
}
