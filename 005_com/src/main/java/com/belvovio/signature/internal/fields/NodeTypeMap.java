/*
 * A RevisionWalker that maps a node of each matched result to that result. Type 22 keys by
 * getDocument12(), type 24 by getFieldRange(), and type 23 by getSeparate(), skipping matches that
 * have none. A later match with the same key replaces the earlier one. Any other type throws
 * IllegalArgumentException on the first match.
 */
package com.belvovio.signature.internal.fields;

import java.util.HashMap;

final class NodeTypeMap
extends RevisionWalker {
    private int nodeType;
    private HashMap nodesByType = new HashMap();

    NodeTypeMap() {
        // The no-argument form uses type 22.
        this(22);
    }

    NodeTypeMap(int nodeType) {
        this.nodeType = nodeType;
    }

    final HashMap getNodesByType() {
        return this.nodesByType;
    }

    @Override
    protected final void processMatch() {
        switch (this.nodeType) {
            case 22: {
                this.nodesByType.put(this.getResult3().getDocument12(), this.getResult3());
                return;
            }
            case 23: {
                if (this.getResult3().getSeparate() != null) {
                    this.nodesByType.put(this.getResult3().getSeparate(), this.getResult3());
                    return;
                }
                return;
            }
            case 24: {
                this.nodesByType.put(this.getResult3().getFieldRange(), this.getResult3());
                return;
            }
        }
        throw new IllegalArgumentException();
    }
}
