/*
 * Style rule that writes the base properties, then the extra properties, to the CSS builder with
 * the same flags.
 */
package com.belvovio.signature.internal.fields;

final class VmlStyleRule extends StyleRule {
	@Override
	protected final void apply(FeatureFlags flags, CssStyleBuilder2 cssWriter) {
		this.writeBaseProperties(flags, cssWriter);
		this.writeExtraProperties(flags, cssWriter);
	}
}
