/*
 * Layout node that reports type 1 and adds no state of its own.
 */
package com.belvovio.signature.internal.fields;

final class TableNode extends LayoutNode4
{
    @Override
    final int getNodeType() {
        return 1;
    }
}
