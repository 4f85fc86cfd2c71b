package com.belvovio.signature.internal.c.a.s.i.keys;

import com.belvovio.signature.internal.c.a.s.i.reflection.TypeHelper;

/**
 * Base for composite keys. Every subclass folds the parent chain into equals and hashCode, and the
 * parents are compared recursively.
 */
public abstract class ParentKey {
    /**
     * The parent.
     */
    private final ParentKey parent;

    /**
     * Initializes a new instance of the {@link ParentKey} class.
     */
    protected ParentKey() {
        parent = null;
    }

    /**
     * Initializes a new instance of the {@link ParentKey} class.
     *
     * @param parent The parent.
     */
    protected ParentKey(ParentKey parent) {
        this.parent = parent;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ParentKey sizeKey = TypeHelper.asType(obj, ParentKey.class);
        if (sizeKey == null) {
            return false;
        }
        // Two parentless keys are equal at this level; subclasses add their own field checks.
        if (parent == null && sizeKey.parent == null) {
            return true;
        }
        // Exactly one side has a parent, so the keys differ.
        if (parent == null | sizeKey.parent == null) {
            return false;
        }
        return parent.equals(sizeKey.parent);
    }

    @Override
    public int hashCode() {
        // A parentless key hashes to 0, so subclasses add nothing for a missing parent.
        if (parent == null) {
            return 0;
        }

        return -324743029 + parent.hashCode();
    }
}
