package com.belvovio.signature.internal.fields;

/**
 * Indentation styling
 */
final class IndentedStyler extends StyleRule
{
	/**
	 * Left and right margin of the indented block
	 */
	private static CssValue indentWidth = new CssLength(40.0, 6);
	/**
	 * Built once from the shared width, so both margins are always equal.
	 */
	private static CssStyleDeclaration indentStyle = new CssStyleDeclaration(
		new CategoryItem("display", CssValue.block),
		new CategoryItem("margin-left", indentWidth),
		new CategoryItem("margin-right", indentWidth));

	/**
	 * Implementing the styling of indents
	 */
	@Override
	protected final void applyStyle(HtmlElement element, StyleSink state)
	{
		// Every match gets the same shared declaration, whatever the element.
		state.setAll(indentStyle);
	}
}
