/*
 * Accepts only kind-3 values for widows, with a DoubleValue2 of 2.0 as the default.
 */
package com.belvovio.signature.internal.fields;

final class WidowsProperty extends KeywordProperty
{
    WidowsProperty() {
        super("widows", true, new DoubleValue2(2.0));
    }
    
    @Override
    protected final boolean isAllowed(final CssValue cssValue) {
        return cssValue.getKind() == 3;
    }
}
