/*
 * Defines list-style-position with outside as its default; validation accepts exactly the inside
 * and outside keywords.
 */
package com.belvovio.signature.internal.fields;

final class ListStylePositionProperty extends KeywordProperty {
    ListStylePositionProperty() {
        super("list-style-position", true, CssKeyword.outside);
    }

    @Override
    protected final boolean isAllowed(CssKeyword value) {
        if (value.matchesValue(CssKeyword.inside) ||
                value.matchesValue(CssKeyword.outside))
            return true;
        return false;
    }
}
