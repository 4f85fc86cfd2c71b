/*
 * Converts SymbolType values to and from keyword text. format's numeric order is numeric, digits,
 * alpha, latin, alphanumeric, while the token list is alphabetical. So the parse positions differ:
 * "alpha" is position 0, but format maps 0 to "numeric".
 */
package com.belvovio.signature.internal.css.converters;

import com.belvovio.signature.internal.core.drawing.css.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.core.drawing.css.internal.collections.KeywordIndex;
import com.belvovio.signature.internal.core.drawing.css.internal.enums.SymbolType;
import com.belvovio.signature.internal.environment.StringHelper;

/// <summary>
/// The <see cref="SymbolType"/> converter.
/// </summary>
class  SymbolTypeConverter extends EnumConverter2<SymbolType>
{
	private final static KeywordIndex tokens = new KeywordIndex(
		"alpha",
		"alphanumeric",
		"digits",
		"latin",
		"numeric"
	);

	@Override
	public String format(final SymbolType value)
	{
		// Marking value final only stops reassignment inside format. A value outside 0 to 4
		// throws.
		switch (value.getValue())
		{

			case 0:
				return "numeric";

			case 1:
				return "digits";

			case 2:
				return "alpha";

			case 3:
				return "latin";

			case 4:
				return "alphanumeric";

			default:
				throw new InvalidValueException("value");
		}
	}

	@Override
	public boolean parse(String text, SymbolType[] value)
	{
		// For example, "latin" is position 3 and yields SymbolType.LATIN, which format reaches
		// through value 3.
		switch (tokens.indexOf(StringHelper.normalize(text)))
		{
			case 0:
				value[0] = SymbolType.ALPHA;
				return true;

			case 1:
				value[0] = SymbolType.ALPHANUMERIC;
				return true;

			case 2:
				value[0] = SymbolType.DIGITS;
				return true;

			case 3:
				value[0] = SymbolType.LATIN;
				return true;

			case 4:
				value[0] = SymbolType.NUMERIC;
				return true;

			default:
				throw new InvalidValueException("value");
		}
	}
}
