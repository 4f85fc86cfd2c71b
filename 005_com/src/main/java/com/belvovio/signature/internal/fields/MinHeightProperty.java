/*
 * Defines min-height with a zero default. Unlike the max variants it has no none keyword, so only
 * kind 5 or allowsAuto values with a non-negative number pass.
 */
package com.belvovio.signature.internal.fields;

final class MinHeightProperty extends KeywordProperty {
    private boolean quirksMode;

    MinHeightProperty(boolean quirksMode) {
        super("min-height", false, CssKeyword.zeroNumber);
        this.quirksMode = quirksMode;
    }

    @Override
    protected final boolean isAllowed(CssKeyword value) {
        boolean ok;
        if ((ok = value.getKind() == 5 || value.allowsAuto(quirksMode)) &&
                value.getNumber() >= 0.0)
            return true;
        return false;
    }
}
