/*
 * Inherited font-variant property with initial normal that accepts only normal or small-caps.
 */
package com.belvovio.signature.internal.fields;

final class FontVariantProperty extends KeywordProperty
{
	FontVariantProperty()
	{
		super("font-variant", true, CssValue.normal);
	}

	@Override
	protected final boolean isAllowed(CssValue value)
	{
		if (!value.matchesValue(CssValue.normal) && !value.matchesValue(CssValue.smallCaps)) return false;
		return true;
	}
}
