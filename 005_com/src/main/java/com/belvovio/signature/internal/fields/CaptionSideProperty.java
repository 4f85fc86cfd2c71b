/*
 * Defines the caption-side keyword property with top as its default; isAllowed accepts only the
 * top and bottom keywords.
 */
package com.belvovio.signature.internal.fields;

final class CaptionSideProperty extends KeywordProperty {
    CaptionSideProperty() {
        super("caption-side", true, CssValue.top);
    }

    @Override
    protected final boolean isAllowed(CssValue value) {
        return value.matchesValue(CssValue.top) || value.matchesValue(CssValue.bottom);
    }
}
