/*
 * Style rule that sets the CSS display property of the styled element to block.
 */
package com.belvovio.signature.internal.fields;

final class BlockStyleHandler extends StyleRule {
    @Override
    protected final void applyStyle(FeatureFlags k, CssStyleBuilder2 u) {
        u.set(new NamedPart("display", CssKeyword.block));
    }
}
