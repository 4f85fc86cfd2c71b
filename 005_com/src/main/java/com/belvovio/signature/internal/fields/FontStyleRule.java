/*
 * Style rule that adds font-style italic to the CSS builder whatever the flags.
 */
package com.belvovio.signature.internal.fields;

final class FontStyleRule extends StyleRule {
	@Override
	protected final void apply(FeatureFlags flags, CssStyleBuilder2 cssWriter) {
		cssWriter.add(new NamedPart("font-style", CssValue.italic));
	}
}
