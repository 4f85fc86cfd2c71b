/*
 * Defines page-break-inside, which accepts only avoid and auto.
 */
package com.belvovio.signature.internal.fields;

final class PageBreakInsideProperty extends KeywordProperty {
    PageBreakInsideProperty() {
        super("page-break-inside", false, CssKeyword.auto);
    }

    @Override
    final void apply(CssDeclaration value, TableRow node) {
        value.getCount();
        CssKeyword keyword = value.getFirstValue();
        // Only auto allows the row to break across pages and avoid turns that off, so with the
        // auto default a row stays breakable.
        node.getRowFormat().setAllowBreakAcrossPages(keyword.matchesValue(CssKeyword.auto));
    }

    @Override
    protected final boolean isAllowed(CssKeyword value) {
        if (!value.matchesValue(CssKeyword.avoid) &&
                !value.matchesValue(CssKeyword.auto))
            return false;
        return true;
    }
}
