/*
 * Converts CounterStyle values to and from keyword text using two independent numberings. format
 * switches on the numeric value, in the order repeating, numeric, alphabetic, symbolic, additive,
 * non-repeating, override. parse switches on the position in the alphabetical token list, marked 0
 * to 6.
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.core.drawing.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.core.drawing.css.internal.model.counters.CounterStyle;
import com.belvovio.signature.internal.environment.StringHelper;

/// <summary>
/// The <see cref="CounterStyle"/> converter.
/// </summary>
class  CounterStyleConverter extends EnumConverter2<CounterStyle>
{
	/**
	 * The trailing comments give each keyword's position, which is the case number parse uses;
	 * keep them in step when editing the list.
	 */
	private final static KeywordIndex tokens = new KeywordIndex(
		"additive",      // 0
		"alphabetic",    // 1
		"non-repeating", // 2
		"numeric",       // 3
		"override",      // 4
		"repeating",     // 5
		"symbolic"       // 6
	);

	@Override
	public String format(CounterStyle value)
	{
		switch (value.getValue())
		{
			case 0:
				return "repeating";

			case 1:
				return "numeric";

			case 2:
				return "alphabetic";

			case 3:
				return "symbolic";

			case 4:
				return "additive";

			case 5:
				return "non-repeating";

			case 6:
				return "override";

			default:
				throw new InvalidValueException("value");
		}
	}

	@Override
	public boolean parse(String text, CounterStyle[] value)
	{
		// For example, "numeric" sits at position 3 and becomes CounterStyle.NUMERIC, whose format
		// case is 1. Unmatched positions throw with the message "token".
		switch (tokens.indexOf(StringHelper.normalize(text)))
		{
			case 0:
				value[0] = CounterStyle.ADDITIVE;
				return true;

			case 1:
				value[0] = CounterStyle.ALPHABETIC;
				return true;

			case 2:
				value[0] = CounterStyle.NON_REPEATING;
				return true;

			case 3:
				value[0] = CounterStyle.NUMERIC;
				return true;

			case 4:
				value[0] = CounterStyle.OVERRIDE;
				return true;

			case 5:
				value[0] = CounterStyle.REPEATING;
				return true;

			case 6:
				value[0] = CounterStyle.SYMBOLIC;
				return true;

			default:
				throw new InvalidValueException("token");
		}
	}
}
