/*
 * Defines list-style-image with none as its default, accepting only the none keyword or a
 * UrlValue.
 */
package com.belvovio.signature.internal.fields;

final class ListStyleImageProperty extends KeywordProperty {
    ListStyleImageProperty() {
        super("list-style-image", true, CssKeyword.none);
    }

    @Override
    protected final boolean isAllowed(CssKeyword value) {
        if (!value.matchesValue(CssKeyword.none) &&
                !(value instanceof UrlValue))
            return false;

        return true;
    }
}
