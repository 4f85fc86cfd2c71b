/*
 * Adds nothing in the base pass and, as its default, sets font-family to the generic sans-serif
 * identifier.
 */
package com.belvovio.signature.internal.fields;

final class FontFamilyRule3 extends StyleRule {
	@Override
	protected final void applyBase(FeatureFlags ele, CssStyleBuilder2 writer) {
		// NOP
	}

	@Override
	protected final void applyDefaults(FeatureFlags ele, CssStyleBuilder2 writer) {
		FontFamilyValue value = new FontFamilyValue(new Identifier("sans-serif"));
		writer.add(new NamedPart("font-family", value));
	}
}
