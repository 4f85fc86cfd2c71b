/*
 * Sets font-style to italic on the style of any element, ignoring the element itself.
 */
package com.belvovio.signature.internal.fields;

/**
 * Applies font-style: italic.
 */
final class ItalicStyleRule extends StyleRule
{
    @Override
    protected final void apply(FeatureFlags element, CssStyleBuilder2 style)
    {
        style.set(new NamedPart("font-style", CssKeyword.italic));
    }
}
