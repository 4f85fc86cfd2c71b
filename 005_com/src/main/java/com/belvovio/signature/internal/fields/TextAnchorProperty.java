/*
 * Defines the inherited text-anchor keyword property, defaulting to start and accepting only
 * start, middle or end.
 */
package com.belvovio.signature.internal.fields;

final class TextAnchorProperty extends KeywordProperty
{
    TextAnchorProperty()
    {
        super("text-anchor", true, CssKeyword.start);
    }

    @Override
    protected final boolean isAllowed(CssKeyword keyword)
    {
        return !keyword.matchesValue(CssKeyword.start) && !keyword.matchesValue(CssKeyword.middle) && !keyword.matchesValue(CssKeyword.end) ? false : true;
    }
}
