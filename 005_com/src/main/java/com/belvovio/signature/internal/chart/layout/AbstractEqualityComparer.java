/*
 * Defines the null rules that every equality comparer built on this class shares, so subclasses
 * only handle non-null values. Two nulls are equal, and exactly one null is unequal. A null value
 * always hashes to 0. Any other case goes to equalsCore or getHashCodeCore.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.shapes.collections.Generic.IEqualityComparer;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.ObjectHelper;

abstract class AbstractEqualityComparer<T, TComparer> implements IEqualityComparer<T> {
    @Override
    public boolean equals(Object x, Object y) {
        if (x == null && y == null) {
            return true;
        } else if ((x == null) | (y == null)) {
            return false;
        } else {
            return equalsCore((T) x, (T) y);
        }
    }

    @Override
    public boolean equalsT(T x, T y) {
        if (x == null && y == null) {
            return true;
        } else if ((x == null) | (y == null)) {
            return false;
        } else {
            return equalsCore(x, y);
        }
    }

    /**
     * Called only with two non-null values. The result must agree with getHashCodeCore: values
     * that compare equal must hash alike.
     */
    protected abstract boolean equalsCore(T x, T y);

    /**
     * All three hash entry points share one rule: null returns 0 before the subclass hook is
     * called.
     */
    public final int getHashCode(Object obj) {
        if (ObjectHelper.referenceEquals(obj, null))
            return 0;
        return getHashCodeCore((T) obj);
    }

    @Override
    public int hashCodeT(T obj) {
        if (ObjectHelper.referenceEquals(obj, null)) {
            return 0;
        }
        return getHashCodeCore(obj);
    }

    @Override
    public int hashCode(Object obj) {
        if (ObjectHelper.referenceEquals(obj, null)) {
            return 0;
        }
        return getHashCodeCore((T) obj);
    }

    protected abstract int getHashCodeCore(T obj);

    /**
     * A helper for subclasses combining field hashes, so a null field hashes to 0 instead of
     * throwing.
     */
    protected static <TObj> int hashOf(TObj obj) {
        if (ObjectHelper.referenceEquals(obj, null)) {
            return 0;
        }
        return obj.hashCode();
    }

    public AbstractEqualityComparer() {
    }
}
