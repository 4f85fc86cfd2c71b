/*
 * Applies margin-left to a SectionFormat, resolving percentages against the page width before
 * setting the left margin.
 */
package com.belvovio.signature.internal.fields;

final class MarginLeftProperty extends MarginProperty {
    MarginLeftProperty(boolean quirksMode) {
        super("margin-left", quirksMode);
    }

    @Override
    final void apply(CssDeclaration value, SectionFormat format) {
        value.getCount();
        format.setLeftMargin(computeMargin(value.getFirstValue(), format.getPageWidth()));
    }
}
