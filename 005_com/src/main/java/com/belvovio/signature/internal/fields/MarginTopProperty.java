/*
 * Applies margin-top to a SectionFormat, resolving percentages against the page height before
 * setting the top margin.
 */
package com.belvovio.signature.internal.fields;

final class MarginTopProperty extends MarginProperty {
    MarginTopProperty(boolean quirksMode) {
        super("margin-top", quirksMode);
    }

    @Override
    final void apply(CssDeclaration value, SectionFormat format) {
        value.getCount();
        format.setTopMargin(computeMargin(value.getFirstValue(), format.getPageHeight()));
    }
}
