/*
 * Lets a subclass report its first change to the PropertyMap it is attached to; notifyChanging
 * notifies once and then drops the link until attach is called again.
 */
package com.belvovio.signature.internal.fields;

public abstract class AttachableElement {

    private PropertyMap owner;

    protected void notifyChanging() {
        if (owner != null) {
            owner.notifyModified();
            owner = null;
        }
    }

    final void attach(PropertyMap propertyMap) {
        owner = propertyMap;
    }

    final void detach() {
        owner = null;
    }
}
