/*
 * Holds one Handle and gives it value-like equality, hashing and copying. equals delegates to
 * Handle.isEqual on the two held handles, and hashCode uses the handle's own hashCode. Copies
 * assign the same Handle reference to the new wrapper.
 */
package com.aspose.email.internal.reader;

import com.aspose.email.array.ValueType;

class HandleWrapper extends ValueType {
    private Handle handle;

    public HandleWrapper() {
    }

    public HandleWrapper(Handle handle) {
        this.handle = handle;
    }

    public Handle getHandle() {
        return this.handle;
    }

    /**
     * Both wrappers must be non-null; the handles themselves are compared through Handle.isEqual.
     */
    public static boolean handlesEqual(HandleWrapper obj1, HandleWrapper obj2) {
        boolean result = Handle.isEqual(obj1.getHandle(), obj2.getHandle());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof HandleWrapper) {
            HandleWrapper c = (HandleWrapper) obj;

            result = handlesEqual(c, this);
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Throws NullPointerException for a wrapper built with the no-argument constructor, whose
        // handle is null.
        result = handle.hashCode();
        return result;
    }

    public void copyTo(HandleWrapper copyTarget) {
        // Shallow: the target ends up referring to the same Handle object.
        copyTarget.handle = handle;
    }

    public HandleWrapper copy() {
        HandleWrapper dest = new HandleWrapper();
        this.copyTo(dest);
        return dest;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public Object Clone() {
        return copy();
    }
}
