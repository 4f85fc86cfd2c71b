/*
 * Adds a single style item that sets the font family to the monospace keyword, whatever the
 * element's attributes.
 */
package com.belvovio.signature.internal.fields;

final class FontFamilyHandler extends StyleHandler {
	@Override
	protected final void applyAttributes(HtmlElement element, StyleSink style) {
		style.add(new CategoryItem("font-family", new CssFontValue(CssKeyword.monospace)));
	}
}
