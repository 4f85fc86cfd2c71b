/*
 * Named style that carries one extra name and value pair as plain strings, with no logic of its
 * own.
 */
package com.belvovio.signature.internal.fields;

final class PageLayoutInfo extends NamedStyle
{
	private String styleName;
	private String styleValue;

	final String getStyleName()
    {
        return styleName;
    }

	final void setStyleName(String styleName)
    {
        this.styleName = styleName;
    }

	final String getStyleValue()
    {
        return styleValue;
    }

	final void setStyleValue(String styleValue)
    {
        this.styleValue = styleValue;
    }
}
