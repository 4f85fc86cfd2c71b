package com.belvovio.signature.internal.fields;

/**
 * Styles an element as a table column. Hidden elements are collapsed, and a width attribute
 * is carried over as the width style.
 */
final class HiddenWidthStyler extends StyleRule
{	
	@Override
	protected final boolean isInherited()
	{
		return false;
	}
	
	/**
	 * Implementing the styling of hidden columns in word tables
	 */
	@Override
	protected final void applyStyle(HtmlElement element, StyleSink state)
	{
		state.add(new CategoryItem("display", CssValue.tableColumn));

		// A hidden attribute collapses the element
		if (element.getAttribute("hidden") != null)
		{
			state.add(new CategoryItem("visibility", CssValue.collapse));
		}

		// No width is set when parsing yields no value; the hidden check above is independent of
		// this.
		CssValue value = CssValueParser.parseNumber(element.getAttribute("width"));
		if (value != null)
		{
			state.add(new CategoryItem("width", value));
		}
	}
}
