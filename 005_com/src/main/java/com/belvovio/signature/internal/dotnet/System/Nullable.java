/*
 * Wraps an optional value with a hasValue flag. The no-argument constructor makes an empty
 * instance and the one-argument constructor rejects null, so hasValue holds exactly when a value
 * was supplied or copied in. getValue throws when the instance is empty, while getValueOrDefault
 * falls back to a given value or to a type default. equals, hashCode and toString treat an empty
 * instance like null, and copy, clone and Clone all build a new instance through copyTo.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.compat.dotnet.runtime.ex.InvalidOperationException;
import com.belvovio.signature.internal.compat.dotnet.runtime.impl.types.ArrayEnumeratorBase;
import com.belvovio.signature.internal.compat.dotnet.runtime.impl.types.TypeHelper;

public class Nullable<T> extends ArrayEnumeratorBase {
    private T value;
    private boolean hasValue;

    public final T getValue() {
        if (!hasValue) {
            throw new InvalidOperationException("Nullable object must have a value.");
        }
        return value;
    }

    public final boolean hasValue() {
        return hasValue;
    }

    public Nullable() {

    }

    public Nullable(T value) {
        if (value == null) {
            throw new InvalidOperationException("Nullable object must have a value.");
        }
        this.value = value;
        this.hasValue = true;
    }

    public final T getValueOrDefault(Class<?> clazz) {
        return hasValue() ? value : (T) TypeHelper.getDefaultValue(clazz);
    }

    public final T getValueOrDefault(T t) {
        return hasValue() ? value : t;
    }

    @Override
    public boolean equals(Object obj) {
        // An empty Nullable argument counts as null, so two empty instances are equal, and an
        // empty instance also equals null.
        boolean objNull = (obj == null);

        if (obj != null && obj instanceof Nullable) {
            if (!((Nullable) obj).hasValue())
                objNull = true;
        }

        if (!this.hasValue) {
            return objNull;
        } else if (objNull)
            return false;

        // Compares the wrapped values, so new Nullable<>(5) equals both another new Nullable<>(5)
        // and the plain Integer 5.
        if (obj instanceof Nullable)
            return value.equals(((Nullable) obj).value);

        return value.equals(obj);
    }

    @Override
    public int hashCode() {
        if (!this.hasValue) {
            return 0;
        } else {
            return value.hashCode();
        }
    }

    @Override
    public String toString() {
        if (!this.hasValue) {
            return "";
        }

        return value.toString();
    }

    /**
     * Overwrites both fields of target, emptying it when this instance is empty. The value
     * reference is shared with target, not cloned.
     */
    public void copyTo(Nullable<T> target) {
        target.hasValue = hasValue;
        target.value = value;
    }

    public Nullable<T> copy() {
        Nullable<T> result = new Nullable<T>();
        copyTo(result);

        return result;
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
