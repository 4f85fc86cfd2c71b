/*
 * A value node reporting type code 7 that carries one element list, created empty with the node.
 */
package com.belvovio.signature.internal.fields;

final class BoxValue extends ValueNode {
    private ElementList box = new ElementList();

    final ElementList getBox() {
        return box;
    }

    @Override
    final int getType() {
        return 7;
    }
}
