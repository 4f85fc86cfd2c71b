/*
 * Accepts nine writing-mode keywords, with horizontal-tb as the default, and sets the cell's
 * orientation from the keyword's text.
 */
package com.belvovio.signature.internal.fields;

final class WritingModeProperty extends KeywordProperty
{
    WritingModeProperty() {
        super("writing-mode", true, CssValue.horizontalTb);
    }
    
    @Override
    final void applyStyle(final CssDeclaration cssDeclaration, final CellFormat2 cellFormat2) {
        cssDeclaration.getCount();
        final CssValue value;
        // Only kind-0 values are applied. They are cast to Identifier, and their text is turned
        // into an orientation by CssStyles.parseTextDirection; values of any other kind leave the
        // orientation unchanged.
        if ((value = cssDeclaration.getFirstValue()).getKind() == 0) {
            cellFormat2.setOrientation(CssStyles.parseTextDirection(((Identifier)value).getValue()));
        }
    }
    
    @Override
    protected final boolean isAllowed(final CssValue cssValue) {
        // Three hyphenated mode names plus six two-part direction pairs are accepted; any other
        // value is rejected.
        return cssValue.matchesValue(CssValue.horizontalTb) || cssValue.matchesValue(CssValue.verticalRl) || cssValue.matchesValue(CssValue.verticalLr) || cssValue.matchesValue(CssValue.lrTb) || cssValue.matchesValue(CssValue.rlTb) || cssValue.matchesValue(CssValue.tbRl) || cssValue.matchesValue(CssValue.btRl) || cssValue.matchesValue(CssValue.tbLr) || cssValue.matchesValue(CssValue.btLr);
    }
}
