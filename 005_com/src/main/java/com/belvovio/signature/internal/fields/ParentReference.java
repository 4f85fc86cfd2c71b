/*
 * Holds one mutable reference to a parent layout element, read and replaced through its getter and
 * setter.
 */
package com.belvovio.signature.internal.fields;

class ParentReference {
    private LayoutElement parent;

    ParentReference(LayoutElement parent) {
        super();
        this.parent = parent;
    }

    final LayoutElement getParent() {
        return this.parent;
    }

    final void setParent(LayoutElement parent) {
        this.parent = parent;
    }
}
