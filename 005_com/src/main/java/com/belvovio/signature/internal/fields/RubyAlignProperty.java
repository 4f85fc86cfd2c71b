/*
 * Defines ruby-align as a keyword property that defaults to auto. isAllowed accepts only auto,
 * left, center, right, distributeLetter, distributeSpace and lineEdge, and rejects every other
 * value.
 */
package com.belvovio.signature.internal.fields;

/**
 * Ruby-align
 */
final class RubyAlignProperty extends KeywordProperty {
    RubyAlignProperty() {
        super("ruby-align", true, CssValue.auto);
    }

    @Override
    protected final boolean isAllowed(CssValue value) {
    	if (!value.matchesValue(CssValue.auto) && !value.matchesValue(CssValue.left) && !value.matchesValue(CssValue.center)
            && !value.matchesValue(CssValue.right) && !value.matchesValue(CssValue.distributeLetter) && !value.matchesValue(CssValue.distributeSpace)
            && !value.matchesValue(CssValue.lineEdge)) {
            return false;
        }
        return true;
    }
}
