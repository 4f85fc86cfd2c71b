/*
 * Holds a text style set and a list style set, both created along with the container and never
 * replaced.
 */
package com.belvovio.signature.internal.fields;

final class StyleContainer
{
	private Insets textStyles = new Insets();
	private ListStyleSet listStyles = new ListStyleSet();

	final Insets getTextStyles()
	{
		return textStyles;
	}

	final ListStyleSet getListStyles()
	{
		return listStyles;
	}
}
