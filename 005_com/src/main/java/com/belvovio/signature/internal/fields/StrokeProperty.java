/*
 * Accepts stroke values of kind 0, 2 or 6, plus the none and currentColor keywords, and is built
 * with none.
 */
package com.belvovio.signature.internal.fields;

final class StrokeProperty extends KeywordProperty
{
    StrokeProperty() {
        super("stroke", true, CssValue.none);
    }
    
    @Override
    protected final boolean isAllowed(final CssValue cssValue) {
        return cssValue.getKind() == 0 || cssValue.getKind() == 2 || cssValue.getKind() == 6 || cssValue.matchesValue(CssValue.none) || cssValue.matchesValue(CssValue.currentColor);
    }
}
