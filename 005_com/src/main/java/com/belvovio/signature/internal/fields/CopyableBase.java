/*
 * Base class giving subclasses a shallow copy through Object.clone, with
 * CloneNotSupportedException wrapped in IllegalStateException.
 */
package com.belvovio.signature.internal.fields;

abstract class CopyableBase implements Cloneable {

    final CopyableBase copy() {
        return (CopyableBase) this.memberwiseClone();
    }

    private Object memberwiseClone() {
        try {
            return this.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
