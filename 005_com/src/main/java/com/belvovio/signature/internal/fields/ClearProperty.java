/*
 * Defines the clear keyword property with none as its default; isAllowed accepts only none, left,
 * right and both.
 */
package com.belvovio.signature.internal.fields;

final class ClearProperty extends KeywordProperty {
    ClearProperty() {
        super("clear", false, CssValue.none);
    }

    @Override
    protected final boolean isAllowed(CssValue value) {
        return value.matchesValue(CssValue.none) || value.matchesValue(CssValue.left) || value.matchesValue(CssValue.right) || value.matchesValue(CssValue.both);
    }
}
