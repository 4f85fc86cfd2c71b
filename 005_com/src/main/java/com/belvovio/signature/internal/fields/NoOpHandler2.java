/*
 * Applies no attribute styling: applyAttributes is empty and adds nothing to the sink.
 */
package com.belvovio.signature.internal.fields;

final class NoOpHandler2 extends StyleHandler {
	@Override
	protected final void applyAttributes(HtmlElement element, StyleSink style) {
	}
}
