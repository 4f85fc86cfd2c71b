/*
 * Style rule that sets font-style to italic on any element, without reading the element.
 */
package com.belvovio.signature.internal.fields;

final class FontStyleWriter extends StyleRule {
    @Override
    protected final void apply(FeatureFlags element, CssStyleBuilder2 style) {

        style.set(new NamedPart("font-style", CssKeyword.italic));
    }
}
