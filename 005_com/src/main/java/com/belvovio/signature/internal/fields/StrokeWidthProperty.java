/*
 * Accepts stroke-width values of kind 3, 4 or 5, and is constructed with DoubleValue2(1.0).
 */
package com.belvovio.signature.internal.fields;

final class StrokeWidthProperty extends KeywordProperty
{
    StrokeWidthProperty() {
        super("stroke-width", true, new DoubleValue2(1.0));
    }
    
    @Override
    protected final boolean isAllowed(final CssValue cssValue) {
        return cssValue.getKind() == 5 || cssValue.getKind() == 3 || cssValue.getKind() == 4;
    }
}
