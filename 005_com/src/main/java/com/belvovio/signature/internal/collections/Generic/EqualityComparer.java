/*
 * Abstract equality strategy: the untyped equals and hashCode overloads settle null and
 * same-reference cases, then cast and delegate to the typed hashCodeT and equalsT that subclasses
 * supply. DefaultEqualityComparer implements those with Object.hashCode and equals, giving null a
 * hash of 0 and treating null as equal only to null.
 */
package com.belvovio.signature.internal.collections.Generic;

public abstract class EqualityComparer<T> implements IEqualityComparer<T> {
        /**
         * One shared instance that getDefault returns for every T through an unchecked generic
         * conversion.
         */
        static EqualityComparer defaultComparer = new DefaultEqualityComparer();

        @Override
        public int hashCode(Object obj) {

            if (obj == null) {

                return 0;
            }
            return hashCodeT((T) obj);
        }

        @Override
        public boolean equals(Object x, Object y) {

            // Identical references, including two nulls, are equal before any cast or typed call.
            if (x == y) {

                return true;
            }
            if (x == null || y == null) {

                return false;
            }
            return equalsT((T) x, (T) y);
        }

        @Override
        public abstract int hashCodeT(T obj);

        @Override
        public abstract boolean equalsT(T x, T y);

    public static <T> EqualityComparer<T> getDefault(){


        return defaultComparer;
    }


        public static final class DefaultEqualityComparer<T>
                extends EqualityComparer<T> {
            @Override
            public int hashCodeT(T obj) {

                if (obj == null) {

                    return 0;
                }

                return obj.hashCode();
            }

            @Override
            public boolean equalsT(T x, T y) {

                if (x == null) {

                    return y == null;
                }
                return x.equals(y);
            }
        }

    }
