/*
 * Adds a single style item that sets display to block, whatever the element's attributes.
 */
package com.belvovio.signature.internal.fields;

final class DisplayAttributeHandler extends StyleHandler {
	@Override
	protected final void applyAttributes(HtmlElement element, StyleSink style) {
		style.add(new CategoryItem("display", CssKeyword.block));
	}
}
