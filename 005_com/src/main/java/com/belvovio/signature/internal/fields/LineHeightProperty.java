/*
 * Defines line-height, which accepts normal or a non-negative value of kind 3, 4 or 5, and turns a
 * lone percentage into a length before the base resolution runs.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;

final class LineHeightProperty extends KeywordProperty {
    LineHeightProperty() {
        super("line-height", true, CssKeyword.normal);
    }

    // A single percentage is resolved against the font size
    @Override
    final CssDeclaration resolveValue(CssDeclaration value, ResolveContext context) {
        // When the font size is zero the conversion is skipped, and the percentage goes to the
        // base class unchanged.
        if (value.getCount() == 1 && value.getFirstValue().getKind() == 5 &&
                !MathHelper.isZero(context.getFontSize())) {
            CssNumericValue number = (CssNumericValue) value.getFirstValue();
            // For example, 150 with a font size of 12 gives 12 * 150 / 100 = 18, which is wrapped
            // as a CssLength of unit 4.
            double lineHeight = context.getFontSize() * number.getNumber() / 100.0;
            value = new CssDeclaration(new CssLength(lineHeight, 4));
        }
        return super.resolveValue(value, context);
    }

    @Override
    protected final boolean isAllowed(CssKeyword value) {
        if (value.matchesValue(CssKeyword.normal))
            return true;
        boolean ok;
        if ((ok = value.getKind() == 3 || value.getKind() == 4 || value.getKind() == 5) &&
                value.getNumber() >= 0.0)
            return true;
        return false;
    }
}
