package com.belvovio.signature.internal.fields;

final class BorderSpacingProperty extends KeywordProperty {
    private boolean allowNegative;


    /**
     * Initializes this object.
     *
     * @param allowNegative A bool.
     */
    BorderSpacingProperty(boolean allowNegative) {
        // The initial value is zeroNumber, and the flag is passed as true to the base keyword
        // property.
        super("border-spacing", true, CssKeyword.zeroNumber);
        this.allowNegative = allowNegative;
    }

    /**
     * Reports whether the specified css keyword allowed.
     *
     * @param value The current css keyword.
     */
    @Override
    protected final boolean isAllowed(CssKeyword value) {
        // A value passes only if allowsAuto accepts it under the allowNegative flag and its number
        // is not negative.
        return value.allowsAuto(this.allowNegative) && value.getNumber() >= 0.0;
    }
}
