/*
 * Limits a keyword property to the ten border-style keywords, from none to outset, and uses none
 * as the initial value. Each per-side style property, such as the top one, subclasses it and
 * supplies only its name.
 */
package com.belvovio.signature.internal.fields;

/**
 * Implements the 'border-style' family of properties.
 */
abstract class BorderStyleProperty extends KeywordProperty
{
    protected BorderStyleProperty(String name)
    {
        super(name, false, CssValue.none);
    }
    
    @Override
    protected final boolean isAllowed(CssValue value)
    {
        // Each keyword is tested in turn, and any value outside this list is rejected, including
        // lengths and colors.
        return value.matchesValue(CssValue.none)
            || value.matchesValue(CssValue.hidden)
            || value.matchesValue(CssValue.dotted)
            || value.matchesValue(CssValue.dashed)
            || value.matchesValue(CssValue.solid)
            || value.matchesValue(CssValue.doubleLine)
            || value.matchesValue(CssValue.groove)
            || value.matchesValue(CssValue.ridge)
            || value.matchesValue(CssValue.inset)
            || value.matchesValue(CssValue.outset);
    }
}
