/*
 * Adjusts lengths by adding a middle and a trailing term on top of the base converter's default
 * handling, and inverts values through convertValue. Whether the terms are added in convert or in
 * applyDefault depends on isLeading.
 */
package com.belvovio.signature.internal.fields;

final class FixedWidthRule extends PropertyConverter
{
    private CssLength2 trailingTerm;
    private CssLength2 middleTerm;
    
    FixedWidthRule(final Paragraph2 paragraph2, final CssLength2 cssLength2, final CssLength2 trailingTerm, final CssLength2 middleTerm, final CssLength2 cssLength3, final boolean b, final boolean b2) {
        super(paragraph2, cssLength2, cssLength3, b, b2);
        this.trailingTerm = trailingTerm;
        this.middleTerm = middleTerm;
    }
    
    @Override
    final CssLength2 convert(final CssLength2 cssLength2, final CssLength2 cssLength3, final ListLevel listLevel) {
        final CssLength2 applyDefault = this.applyDefault(cssLength2, cssLength3);
        // When leading, applyDefault adds nothing extra, so the terms are added once here. When
        // not leading, applyDefault has already added them and this returns null.
        if (this.isLeading()) {
            return CssLength2.add(CssLength2.add(CssLength2.add(applyDefault, cssLength3), this.middleTerm), this.trailingTerm);
        }
        return null;
    }
    
    @Override
    final CssLength2 applyDefault(final CssLength2 cssLength2, final CssLength2 cssLength3) {
        CssLength2 cssLength4 = super.applyDefault(cssLength2, cssLength3);
        if (!this.isLeading()) {
            cssLength4 = CssLength2.add(CssLength2.add(CssLength2.add(cssLength4, cssLength3), this.middleTerm), this.trailingTerm);
        }
        return cssLength4;
    }
    
    @Override
    protected final CssLength2 convertValue(final CssLength2 cssLength2) {
        // Computes the negation of middle plus trailing plus (value minus source). For example,
        // middle 2, trailing 3, value 10 and source 4 give -(5 + 6) = -11.
        return CssLength2.negate(CssLength2.add(CssLength2.add(this.middleTerm, this.trailingTerm), CssLength2.subtract(cssLength2, this.getSource())));
    }
}
