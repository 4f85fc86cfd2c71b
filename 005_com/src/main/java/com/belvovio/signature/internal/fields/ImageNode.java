/*
 * Layout node that reports type 2 and adds no state of its own.
 */
package com.belvovio.signature.internal.fields;

final class ImageNode extends LayoutNode4
{
    @Override
    final int getNodeType() {
        return 2;
    }
}
