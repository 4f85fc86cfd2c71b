package com.belvovio.signature.internal.fields;

/**
 * Implementing the styling content block
 */
final class BlockStyler extends StyleRule
{
	/**
	 * Implementing the styling content block
	 */
	@Override
	protected final void applyStyle(HtmlElement element, StyleSink state)
	{
		// The element is not inspected; only display is set.
		state.add(new CategoryItem("display", CssValue.block));
	}
}
