/*
 * Defines letter-spacing with normal as its default; a value passes validation if it is normal or
 * if allowsAuto accepts it under the quirks flag given at construction.
 */
package com.belvovio.signature.internal.fields;

final class LetterSpacingProperty extends KeywordProperty {
    private boolean quirksMode;

    LetterSpacingProperty(boolean quirksMode) {
        super("letter-spacing", true, CssKeyword.normal);
        this.quirksMode = quirksMode;
    }

    @Override
    protected final boolean isAllowed(CssKeyword value) {
        if (!value.matchesValue(CssKeyword.normal) &&
                !value.allowsAuto(quirksMode))
            return false;

        return true;
    }
}
