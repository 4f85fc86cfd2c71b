/*
 * Accepts stroke-miterlimit values only of kind 3 and at least 1.0 (0.5 fails), and is built with
 * DoubleValue2(4.0).
 */
package com.belvovio.signature.internal.fields;

final class StrokeMiterLimitProperty extends KeywordProperty
{
    StrokeMiterLimitProperty() {
        super("stroke-miterlimit", true, new DoubleValue2(4.0));
    }
    
    @Override
    protected final boolean isAllowed(final CssValue cssValue) {
        return cssValue.getKind() == 3 && cssValue.getNumber() >= 1.0;
    }
}
