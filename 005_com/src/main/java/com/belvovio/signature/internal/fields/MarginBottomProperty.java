/*
 * Applies margin-bottom to a SectionFormat, resolving percentages against the page height and
 * storing the result as the bottom margin.
 */
package com.belvovio.signature.internal.fields;

final class MarginBottomProperty extends MarginProperty {
    MarginBottomProperty(boolean quirksMode) {
        super("margin-bottom", quirksMode);
    }

    @Override
    final void apply(CssDeclaration value, SectionFormat format) {
        value.getCount();
        format.setBottomMargin(computeMargin(value.getFirstValue(), format.getPageHeight()));
    }
}
