/*
 * Only sets display to block, and does so in the base pass.
 */
package com.belvovio.signature.internal.fields;

final class HiddenInlineRule extends StyleRule {
	@Override
	protected final void applyBase(FeatureFlags ele, CssStyleBuilder2 xcb) {
		xcb.add(new NamedPart("display", CssKeyword.block));
	}
}
