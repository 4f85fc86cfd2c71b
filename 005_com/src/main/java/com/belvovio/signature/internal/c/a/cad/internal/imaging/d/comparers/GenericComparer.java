/*
 * Comparator base with one shared default instance, which getDefault returns for any T. The
 * default puts nulls first and otherwise relies on x being Comparable.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.comparers;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;

import java.util.Comparator;

@com.belvovio.signature.internal.c.a.cad.internal.imaging.runtime.NodeContainer
public abstract class GenericComparer<T> implements Comparator<T> {
    static GenericComparer defaultComparer = new DefaultComparer();

    /**
     * Unchecked: the same raw instance is returned for every T.
     */
    public static <T> GenericComparer<T> getDefault() {
        return defaultComparer;
    }

    @com.belvovio.signature.internal.c.a.cad.internal.imaging.runtime.NodeContainer
    final static class DefaultComparer<T> extends GenericComparer<T> {
        @Override
        public int compare(T x, T y) {
            if (x == null)
                return y == null ? 0 : -1;

            if (y == null)
                return 1;

            if (x instanceof Comparable)
                return ((Comparable) x).compareTo(y);

            // Reached when x is non-null but not Comparable; y is not checked at all.
            throw new ArgumentException2("Neither 'x' nor 'y' implement Comparable");
        }
    }
}
