/*
 * Style rule that makes an element display as a block, then applies the child styles with the flag
 * set to false.
 */
package com.belvovio.signature.internal.fields;

final class DivStyleHandler extends StyleRule {
    @Override
    protected final void applyStyle(FeatureFlags k, CssStyleBuilder2 u) {
        u.set(new NamedPart("display", CssKeyword.block));
        applyChildStyles(k, u, false);
    }
}
