/*
 * Holds two fill styles compared as an ordered pair: two pairs are equal only when both members
 * match in order, and the hash is first times 397 XOR second. CropMargins folds this hash into
 * image cache keys.
 */
package com.belvovio.signature.internal.imagesize;

import com.belvovio.signature.internal.vendor.drawing.engine.internal.fills.FillStyle;

public class KeyPair {
    private FillStyle first;

    public FillStyle getFirst() {
        return first;
    }

    private FillStyle second;

    public FillStyle getSecond() {
        return second;
    }

    @Override
    public int hashCode() {
        return first.hashCode() * 397 ^ second.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof KeyPair)) {
            return false;
        }

        KeyPair casted = (KeyPair) obj;
        return casted.second.equals(second) && casted.first.equals(first);
    }

}
