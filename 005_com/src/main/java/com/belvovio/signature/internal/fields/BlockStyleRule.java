/*
 * Adds display: block and an -aw-margin-start length of 40 to the style of any element, ignoring
 * the element itself.
 */
package com.belvovio.signature.internal.fields;

/**
 * Applies display: block and an -aw-margin-start of 40.
 */
final class BlockStyleRule extends StyleRule
{
    @Override
    protected final void apply(FeatureFlags element, CssStyleBuilder2 style)
    {
        style.set(new NamedPart("display", CssKeyword.block));
        style.set(new NamedPart("-aw-margin-start", new CssLength(40, 6)));
    }
}
