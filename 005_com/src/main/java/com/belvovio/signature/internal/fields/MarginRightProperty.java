/*
 * Applies margin-right to a SectionFormat, resolving percentages against the page width before
 * setting the right margin.
 */
package com.belvovio.signature.internal.fields;

final class MarginRightProperty extends MarginProperty {
    MarginRightProperty(boolean quirksMode) {
        super("margin-right", quirksMode);
    }

    @Override
    final void apply(CssDeclaration value, SectionFormat format) {
        value.getCount();
        format.setRightMargin(computeMargin(value.getFirstValue(), format.getPageWidth()));
    }
}
