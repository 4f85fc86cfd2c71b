/*
 * Layout node that reports type 3 and adds no state of its own.
 */
package com.belvovio.signature.internal.fields;

final class TextNode4 extends LayoutNode4
{
    @Override
    final int getNodeType() {
        return 3;
    }
}
