/*
 * Base for structured-tag property nodes that own an item collection; copy clones every field by
 * reference and then swaps in a deep copy of the collection.
 */
package com.belvovio.signature.internal.fields;

abstract class PropertiesNode extends SdtProperties implements Cloneable {

    private ListItemCollection properties;

    PropertiesNode() {
        this.properties = new ListItemCollection();
    }

    final ListItemCollection getProperties() {
        return properties;
    }

    /// <summary>
    /// Returns a shallow copy of this node whose properties are deep-copied.
    /// </summary>
    @Override
    final SdtProperties copy() {
        PropertiesNode copy = (PropertiesNode) this.memberwiseClone();
        // Without this reassignment the copy and the original would share one collection, since
        // the clone copies only the reference.
        copy.properties = this.properties.deepCopy();

        return copy;
    }

    @Override
    protected final Object memberwiseClone() {
        try {
            return this.clone();
        } catch (java.lang.CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

}
