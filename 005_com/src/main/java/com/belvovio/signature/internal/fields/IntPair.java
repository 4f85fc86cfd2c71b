/*
 * Value pair of two ints whose equality depends on both fields.
 */
package com.belvovio.signature.internal.fields;

final class IntPair {
    private int first;
    private int second;

    public IntPair() {
    }

    IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int hashCode() {
        // XOR of the fields, so swapped pairs collide: (3,5) and (5,3) both hash to 6, and any
        // (x,x) hashes to 0.
        return this.first ^ this.second;
    }

    @Override
    public final boolean equals(Object o) {
        boolean flag;
        label33:
        {
            // Only exact IntPair instances can compare equal; null gives false.
            if (o != null && this.getClass() == o.getClass()) {
                IntPair ip = (IntPair) o;
                if (this.first == ip.first && this.second == ip.second) {
                    flag = true;
                    break label33;
                }
            }

            flag = false;
        }

        return flag;
    }
}
