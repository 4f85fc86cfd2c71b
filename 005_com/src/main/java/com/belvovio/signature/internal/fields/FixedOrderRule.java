/*
 * An ordered item that always reports a page break and order 8.
 */
package com.belvovio.signature.internal.fields;

final class FixedOrderRule extends OrderedItem
{
    @Override
    final boolean isPageBreak() {
        return true;
    }
    
    @Override
    final int getOrder() {
        return 8;
    }
}
