package com.belvovio.signature.internal.fields;

/**
 * Font family selection style rule applicator
 */
final class FontFamilyStyler extends StyleRule
{
	/**
	 * Sets a monospace font family
	 */
	@Override
	protected final void applyStyle(HtmlElement element, StyleSink state)
	{
		// The element is not inspected; every match gets monospace.
		state.add(new CategoryItem("font-family", new CssFontValue(CssValue.monospace)));
	}
}
