/*
 * Style rule that sets display: block on each element it is applied to, ignoring attributes.
 */
package com.belvovio.signature.internal.fields;

final class DisplayStyleHandler extends StyleRule {
	@Override
	protected final void applyStyles(FeatureFlags element, StyleSink elementStyle) {
		elementStyle.set(new NamedPart("display", CssKeyword.block));
	}
}
