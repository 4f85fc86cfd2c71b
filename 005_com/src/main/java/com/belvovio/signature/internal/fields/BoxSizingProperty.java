/*
 * Accepts only content-box, padding-box or border-box, starting from content-box. It passes true
 * as the base flag, where the border properties pass false.
 */
package com.belvovio.signature.internal.fields;

final class BoxSizingProperty extends KeywordProperty
{
    BoxSizingProperty()
    {
        super("box-sizing", true, CssValue.contentBox);
    }
    
    @Override
    protected final boolean isAllowed(CssValue value)
    {
        return value.matchesValue(CssValue.contentBox) ||
               value.matchesValue(CssValue.paddingBox) ||
               value.matchesValue(CssValue.borderBox);
    }
}
