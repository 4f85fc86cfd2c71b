/*
 * Inherited font-style property with initial normal that accepts only normal, italic or oblique.
 */
package com.belvovio.signature.internal.fields;

final class FontStyleProperty extends KeywordProperty
{
	FontStyleProperty()
	{
		super("font-style", true, CssValue.normal);
	}

	@Override
	protected final boolean isAllowed(CssValue value)
	{
		if (!value.matchesValue(CssValue.normal) && !value.matchesValue(CssValue.italic) && !value.matchesValue(CssValue.oblique)) return false;
		return true;
	}
}
