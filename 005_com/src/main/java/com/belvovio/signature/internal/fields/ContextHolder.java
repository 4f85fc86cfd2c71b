/*
 * Wraps one Field2 and answers lookups from it: whether a keyed field is found, and which
 * TableCell2 ancestor of type 7 and which table of that cell's row enclose its document node.
 */
package com.belvovio.signature.internal.fields;

final class ContextHolder {
    private Field2 anchor;

    ContextHolder(Field2 anchor) {
        this.anchor = anchor;
    }

    final boolean hasField(String key) throws Exception {
        return NodeTypes.findField(anchor, key) != null;
    }

    final Field2 getInner() {
        return anchor;
    }

    final Table getStyleIndex() {
        return getParentNode() != null ? getParentNode().getRow().getTable() : null;
    }

    final TableCell2 getParentNode() {
        return (TableCell2) anchor.getDocument12().getAncestorByType(7);
    }
}
