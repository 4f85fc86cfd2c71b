/*
 * Accepts the five white-space keywords, with normal as the default, and turns a declaration into
 * the cell's text-wrap flag.
 */
package com.belvovio.signature.internal.fields;

final class WhiteSpaceProperty extends KeywordProperty
{
    WhiteSpaceProperty() {
        super("white-space", true, CssValue.normal);
    }
    
    @Override
    protected final boolean isAllowed(final CssValue cssValue) {
        return cssValue.matchesValue(CssValue.normal) || cssValue.matchesValue(CssValue.pre) || cssValue.matchesValue(CssValue.nowrap) || cssValue.matchesValue(CssValue.preWrap) || cssValue.matchesValue(CssValue.preLine);
    }
    
    @Override
    final void applyStyle(final CssDeclaration cssDeclaration, final CellFormat2 cellFormat2) {
        cssDeclaration.getCount();
        final CssValue value = cssDeclaration.getFirstValue();
        // Only nowrap switches wrapping off; pre, pre-wrap, pre-line and normal all turn it on.
        cellFormat2.setWrapText(!value.matchesValue(CssValue.nowrap));
    }
}
