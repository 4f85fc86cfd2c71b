package com.belvovio.signature.internal.fields;

/**
 * Implementing the use of a style of the centered text
 */
final class CenteredStyler extends StyleRule
{
	/**
	 * Sets block display and centered text alignment
	 */
	@Override
	protected final void applyStyle(HtmlElement element, StyleSink state)
	{
		state.add(new CategoryItem("display", CssValue.block));
		// Uses the awCenter value rather than plain center.
		state.add(new CategoryItem("text-align", CssValue.awCenter));
	}
}
