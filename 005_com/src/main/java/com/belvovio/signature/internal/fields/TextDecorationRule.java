/*
 * Sets text-decoration to underline for every element this rule applies to, whatever the context
 * holds.
 */
package com.belvovio.signature.internal.fields;

// Applies text-decoration: underline
final class TextDecorationRule extends StyleRule {

    @Override
    protected final void applyProperties(FeatureFlags context, CssStyleBuilder2 properties) {
        properties.set(new CategoryItem("text-decoration",
            new TextDecorationValue(CssValue.underline)));
    }
}
