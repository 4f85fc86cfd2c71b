/*
 * Base for comparers that supply equals and hashCode for values of T. The default subclass
 * delegates to the objects' own methods.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.comparers;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.runtime.collections.generic.HashEqualityComparer;

@com.belvovio.signature.internal.c.a.cad.internal.imaging.runtime.NodeContainer
public abstract class EqualityComparer<T> implements HashEqualityComparer<T> {
    @com.belvovio.signature.internal.c.a.cad.internal.imaging.runtime.NodeContainer
    public static final class DefaultEqualityComparer<T> extends EqualityComparer<T> {
        @Override
        public int hashCode(T obj) {
            // Null hashes to 0 and equals only null, so no method is ever called on a null
            // argument.
            if (obj == null) return 0;
            return obj.hashCode();
        }

        @Override
        public boolean equals(T x, T y) {
            if (x == null) return y == null;
            return x.equals(y);
        }
    }

    @Override
    public abstract boolean equals(T x, T y);
}
