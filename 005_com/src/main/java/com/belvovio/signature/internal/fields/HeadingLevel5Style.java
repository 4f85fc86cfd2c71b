/*
 * Styles a heading as a block that carries the element's attributes, and defaults it to bold with
 * font size 0.83.
 */
package com.belvovio.signature.internal.fields;

final class HeadingLevel5Style extends StyleRule {
	@Override
	protected final void applyBase(FeatureFlags ele, CssStyleBuilder2 xcb) {
		xcb.add(new NamedPart("display", CssKeyword.block));
		applyElementAttributes(ele, xcb, false);
	}

	@Override
	protected final void applyDefaults(FeatureFlags ele, CssStyleBuilder2 xcb) {
		xcb.add(new NamedPart("font-size", new CssLength(0.83, 7)));
		xcb.add(new NamedPart("font-weight", CssKeyword.bold));
	}
}
