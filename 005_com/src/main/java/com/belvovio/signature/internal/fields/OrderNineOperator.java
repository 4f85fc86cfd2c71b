/*
 * An OrderedItem that reports order 9 and always counts as a section break.
 */
package com.belvovio.signature.internal.fields;

final class OrderNineOperator
extends OrderedItem {
    @Override
    final int getOrder() {
        return 9;
    }

    @Override
    final boolean isSectionBreak() {
        return true;
    }
}
