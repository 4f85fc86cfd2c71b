/*
 * Inherited font-weight property with initial normal that accepts weight keywords or a numeric
 * weight.
 */
package com.belvovio.signature.internal.fields;

final class FontWeightProperty extends KeywordProperty
{
	FontWeightProperty()
	{
		super("font-weight", true, CssValue.normal);
	}

	@Override
	protected final boolean isAllowed(CssValue value)
	{
		// Numbers are accepted only at the nine hundreds from 100 to 900, so 450 matches none of
		// them.
		return value.matchesAny(CssValue.normal, CssValue.bold, CssValue.bolder, CssValue.lighter,
				CssValueParser.numberValue(100.0),
				CssValueParser.numberValue(200.0),
				CssValueParser.numberValue(300.0),
				CssValueParser.numberValue(400.0),
				CssValueParser.numberValue(500.0),
				CssValueParser.numberValue(600.0),
				CssValueParser.numberValue(700.0),
				CssValueParser.numberValue(800.0),
				CssValueParser.numberValue(900.0));
	}
}
