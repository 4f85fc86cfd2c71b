/*
 * Base class for drawing effects. Once Adapters.isSameType accepts the other object, equality and
 * hash depend only on typeId, so a subclass that adds state must extend both. Each effect also
 * carries a flag and must provide a copy.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;

abstract class Effect
{
    abstract int typeId();

    final boolean isFlagged() {
        return this.flagged;
    }

    private boolean flagged;

    final void setFlagged(boolean value) {
        this.flagged = value;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!Adapters.isSameType(this, obj))
            return false;
        Effect alpha = (Effect) obj;
        return alpha.typeId() == typeId();
    }

    public int hashCode() {
        return typeId();
    }

    boolean isEmpty()
    {
        return false;
    }

    abstract Effect copy();
}
