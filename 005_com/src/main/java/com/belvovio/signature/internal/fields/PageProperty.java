/*
 * Defines the page property with auto as its default, accepting values of kind 0 except the
 * inherit keyword.
 */
package com.belvovio.signature.internal.fields;

final class PageProperty extends KeywordProperty {
    PageProperty() {
        super("page", false, CssKeyword.auto);
    }

    @Override
    protected final boolean isAllowed(CssKeyword value) {
        if (value.getKind() != 0 || value.matchesValue(CssKeyword.inherit))
            return false;
        return true;
    }
}
