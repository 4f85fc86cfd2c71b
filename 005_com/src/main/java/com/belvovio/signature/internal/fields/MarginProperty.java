/*
 * Base for the four margin side properties. It shares a zero default, the quirks-mode validation,
 * and the conversion of a keyword into a number that the shown subclasses write into a section
 * format.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;

abstract class MarginProperty extends KeywordProperty {
    private boolean quirksMode;

    protected MarginProperty(String name, boolean quirksMode) {
        super(name, false, CssKeyword.zeroNumber);
        this.quirksMode = quirksMode;
    }

    static double toDoubleOrZero(CssDeclaration value) {
        double margin;
        // A result equal to -Double.MAX_VALUE is treated as absent and replaced by 0.
        if (MathHelper.equals((margin = CssLayoutHelper.getNumericValue(value)), -1.7976931348623157E308))
            margin = 0;
        return margin;
    }

    // Percentages are relative to the given parent size
    protected static double computeMargin(CssKeyword value, double parentSize) {
        double margin = 0;
        switch (value.getKind()) {
            case 5: {
                // For example, 10 percent against a parent size of 600 gives 10 * 600 / 100 = 60.
                margin = ((CssNumericValue) value).getNumber() * parentSize / 100.0;
                break;
            }

            default: {
                // Any other kind goes through toPixels, and a -Double.MAX_VALUE result from it
                // falls back to 0.
                if (!MathHelper.equals((margin = CssLayoutHelper.toPixels(value)), -1.7976931348623157E308))
                    break;
                margin = 0;
                break;
            }
        }
        return margin;
    }

    @Override
    protected final boolean isAllowed(CssKeyword value) {
        // A value passes if it is of kind 5, is the auto keyword, or is accepted by allowsAuto
        // under the quirks flag.
        if (value.getKind() != 5 &&
                !value.matchesValue(CssKeyword.auto) &&
                !value.allowsAuto(quirksMode))
            return false;
        return true;
    }
}
