/*
 * page-break-after property that defaults to auto. It accepts only auto, always, avoid, left or
 * right, each checked with matchesValue.
 */
package com.belvovio.signature.internal.fields;

final class PageBreakAfterProperty extends KeywordProperty {
    PageBreakAfterProperty() {
        super("page-break-after", false, CssKeyword.auto);
    }

    @Override
    protected final boolean isAllowed(CssKeyword value) {
        return value.matchesValue(CssKeyword.auto) || value.matchesValue(CssKeyword.always)
                || value.matchesValue(CssKeyword.avoid) || value.matchesValue(CssKeyword.left)
                || value.matchesValue(CssKeyword.right);
    }
}
