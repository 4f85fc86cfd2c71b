package com.belvovio.signature.internal.fields;

/**
 * Font style applicator
 */
final class FontStyleStyler extends StyleRule
{
	/**
	 * Implementing the application of text font style
	 */
	@Override
	protected final void applyStyle(HtmlElement element, StyleSink state)
	{
		// The element is not inspected; every match becomes italic.
		state.add(new CategoryItem("font-style", CssValue.italic));
	}
}
