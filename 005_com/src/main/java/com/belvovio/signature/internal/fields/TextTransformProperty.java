/*
 * Defines the inherited text-transform keyword property, defaulting to none and accepting only
 * capitalize, uppercase, lowercase or none.
 */
package com.belvovio.signature.internal.fields;

final class TextTransformProperty extends KeywordProperty
{
    TextTransformProperty()
    {
        super("text-transform", true, CssKeyword.none);
    }

    @Override
    protected final boolean isAllowed(CssKeyword keyword)
    {
        return !keyword.matchesValue(CssKeyword.capitalize) && !keyword.matchesValue(CssKeyword.uppercase) && !keyword.matchesValue(CssKeyword.lowercase) && !keyword.matchesValue(CssKeyword.none) ? false : true;
    }
}
