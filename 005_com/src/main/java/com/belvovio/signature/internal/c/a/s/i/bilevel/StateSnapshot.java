package com.belvovio.signature.internal.c.a.s.i.bilevel;

import com.belvovio.signature.internal.c.a.s.i.collections.ArrayEnumeratorBase;
import com.belvovio.signature.internal.c.a.s.ms.System.ObjectHelper;

/**
 * Result of a bit read: chunk status, chunk label and the bits read.
 */
public class StateSnapshot extends ArrayEnumeratorBase {
    /** Status of the chunk that was read */
    public int width;

    /** Label of the chunk that ended the read */
    public String name;

    /** Bits read */
    public int index;

    /**
     * Copies this object's state to the target object.
     *
     * @param target object to copy state into
     */
    public void copyTo(StateSnapshot target) {
        // name is a String, so sharing the reference between copies is harmless.
        target.width = width;
        target.name = name;
        target.index = index;
    }

    /**
     * Creates a copy of this object.
     *
     * @return cloned instance
     */
    public StateSnapshot copy() {
        StateSnapshot result = new StateSnapshot();
        copyTo(result);
        return result;
    }

    /**
     * clone() and Clone() both return copy(), so either gives a field-for-field copy.
     */
    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Compares fields for equality (internal helper).
     */
    private boolean sameAs(StateSnapshot other) {
        if (other.width != this.width)
            return false;
        if (!ObjectHelper.objectEquals(other.name, this.name))
            return false;
        return other.index == this.index;
    }

    /**
     * Compares two state snapshots for equality.
     *
     * @param obj object to compare
     * @return true if fields are equivalent
     */
    @Override
    public boolean equals(Object obj) {
        // The assert fires only with assertions enabled; otherwise null reaches the next check and
        // gives false.
        assert obj != null;

        if (ObjectHelper.referenceEquals(null, obj))
            return false;
        if (ObjectHelper.referenceEquals(this, obj))
            return true;
        // Subclasses pass this test and are compared on the three fields alone.
        if (!(obj instanceof StateSnapshot))
            return false;
        return sameAs((StateSnapshot) obj);
    }

    /**
     * Computes hash code from fields.
     *
     * @return hash code
     */
    @Override
    public int hashCode() {
        // Uses the same three fields as sameAs, so equal snapshots hash equally. A null name adds
        // 0.
        int hash = width;
        hash = 31 * hash + (name != null ? name.hashCode() : 0);
        return 31 * hash + index;
    }

    /**
     * Creates a copy of this object.
     *
     * @return cloned instance
     */
    @Override
    public Object Clone() {
        return copy();
    }
}
