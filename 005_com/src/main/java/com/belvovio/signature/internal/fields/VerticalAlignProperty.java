/*
 * Validates vertical-align values, with baseline as the default, and maps a keyword onto one of
 * the cell's three vertical-alignment codes.
 */
package com.belvovio.signature.internal.fields;

final class VerticalAlignProperty extends KeywordProperty
{
    VerticalAlignProperty() {
        super("vertical-align", false, CssValue.baseline);
    }
    
    @Override
    final void applyStyle(final CssDeclaration cssDeclaration, final CellFormat2 cellFormat2) {
        cssDeclaration.getCount();
        final CssValue value;
        // Kinds 4 and 5 leave the cell unchanged, and so does any kind other than 0. For kind 0,
        // baseline and bottom both give 2, top gives 0, and every other keyword, including center,
        // middle, sub and text-top, gives 1.
        switch ((value = cssDeclaration.getFirstValue()).getKind()) {
            case 5:
            case 4: {
                return;
            }
            case 0: {
                if (value.matchesValue(CssValue.baseline)) {
                    cellFormat2.setVerticalAlignment(2);
                    return;
                }
                if (value.matchesValue(CssValue.top)) {
                    cellFormat2.setVerticalAlignment(0);
                    return;
                }
                // This condition is true only for bottom, because center is excluded first; center
                // therefore reaches the fallback setting of 1.
                if (!value.matchesValue(CssValue.center) && value.matchesValue(CssValue.bottom)) {
                    cellFormat2.setVerticalAlignment(2);
                    return;
                }
                cellFormat2.setVerticalAlignment(1);
            }
        }
    }
    
    @Override
    protected final boolean isAllowed(final CssValue cssValue) {
        // Accepts kinds 5 and 4 plus eight keywords. Center is not among them, so it reaches
        // applyStyle only through a path that skips this check.
        return cssValue.getKind() == 5 || cssValue.getKind() == 4 || cssValue.matchesValue(CssValue.baseline) || cssValue.matchesValue(CssValue.sub) || cssValue.matchesValue(CssValue.superScript) || cssValue.matchesValue(CssValue.top) || cssValue.matchesValue(CssValue.textTop) || cssValue.matchesValue(CssValue.middle) || cssValue.matchesValue(CssValue.bottom) || cssValue.matchesValue(CssValue.textBottom);
    }
}
