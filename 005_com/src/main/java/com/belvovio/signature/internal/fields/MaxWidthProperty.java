/*
 * Defines max-width with none as its default. A value is allowed if it is none, or if it is kind 5
 * or accepted by allowsAuto under the quirks flag and its number is not negative.
 */
package com.belvovio.signature.internal.fields;

final class MaxWidthProperty extends KeywordProperty {
    private boolean quirksMode;

    MaxWidthProperty(boolean quirksMode) {
        super("max-width", false, CssKeyword.none);
        this.quirksMode = quirksMode;
    }

    @Override
    protected final boolean isAllowed(CssKeyword value) {
        if (value.matchesValue(CssKeyword.none))
            return true;
        boolean ok;
        if ((ok = value.getKind() == 5 || value.allowsAuto(quirksMode)) &&
                value.getNumber() >= 0.0)
            return true;
        return false;
    }
}
