package com.belvovio.signature.internal.fields;

/**
 * Styles an element as a table column group. Hidden elements are collapsed, and side borders
 * are added when the first child is a table with group rules.
 */
final class HiddenRowStyler extends StyleRule
{
	@Override
	protected final boolean isInherited()
	{
		return false;
	}	
	
	/**
	 * Implementing the styling of hidden rows in word tables
	 */
	@Override
	protected final void applyStyle(HtmlElement element, StyleSink state)
	{
		state.add(new CategoryItem("display", CssValue.tableColumnGroup));

		// A hidden attribute collapses the element
		if (element.getAttribute("hidden") != null)
		{
			state.add(new CategoryItem("visibility", CssValue.collapse));
		}

		XmlNode firstChild = element.getFirstChild();
		// The attribute is compared case-insensitively. A missing rules attribute reads as "", so
		// no borders are added.
		if (firstChild != null && "table".equals(firstChild.getElementName()) &&
            "groups".equals(com.belvovio.signature.internal.pdf.StringHelper.toLowerCase(firstChild.getAttributeValue("rules", ""))))
		{
			// One length object is shared by both side widths.
			CssLength borderWidth = new CssLength(1.0, 6);

			state.add(new CategoryItem("border-right-width", borderWidth));
			state.add(new CategoryItem("border-left-width", borderWidth));

			state.add(new CategoryItem("border-right-style", CssValue.solid));
			state.add(new CategoryItem("border-left-style", CssValue.solid));
		}
	}
}
