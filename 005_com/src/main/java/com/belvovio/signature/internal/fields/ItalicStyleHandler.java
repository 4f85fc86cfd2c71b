/*
 * Style rule that sets font-style: italic on each element it is applied to, ignoring attributes.
 */
package com.belvovio.signature.internal.fields;

final class ItalicStyleHandler extends StyleRule {
    @Override
    protected final void applyStyles(FeatureFlags element, StyleSink elementStyle) {
        elementStyle.set(new NamedPart("font-style", CssKeyword.italic));
    }
}
