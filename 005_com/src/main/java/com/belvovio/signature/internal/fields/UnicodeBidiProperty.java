/*
 * Defines the non-inherited unicode-bidi keyword property, defaulting to normal and accepting only
 * normal, embed or bidiOverride.
 */
package com.belvovio.signature.internal.fields;

final class UnicodeBidiProperty extends KeywordProperty
{
    UnicodeBidiProperty()
    {
        super("unicode-bidi", false, CssKeyword.normal);
    }

    @Override
    protected final boolean isAllowed(CssKeyword keyword)
    {
        return !keyword.matchesValue(CssKeyword.normal) && !keyword.matchesValue(CssKeyword.embed) && !keyword.matchesValue(CssKeyword.bidiOverride)
            ? false
            : true;
    }
}
