/*
 * Links a PropertySet owner and a node index to the ObjectPoolVisitor fixed at construction;
 * package code assigns the other two fields.
 */
package com.belvovio.signature.internal.fields;

final class NodeHandle {
    PropertySet owner;
    int nodeIndex;
    private ObjectPoolVisitor parent;

    NodeHandle(ObjectPoolVisitor parent) {
        this.parent = parent;
    }

    final ObjectPoolVisitor getParent() {
        return this.parent;
    }
}
