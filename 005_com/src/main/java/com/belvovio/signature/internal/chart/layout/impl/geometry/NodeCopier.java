/*
 * Holds one integer that is fixed at construction and checked to lie from 1 to 32767.
 */
package com.belvovio.signature.internal.chart.layout.impl.geometry;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;

public class NodeCopier {
     public NodeCopier() {
        this.setValue(1);
    }

     public NodeCopier(int value) {
        this.setValue(value);
    }

     public int getValue() {
        return value;
    }

    /**
     * Private, so the value cannot change after construction; 0 or 32768 throws
     * ArgumentOutOfRangeException2, and the default constructor uses 1.
     */
    private void setValue(int value) {
        if (value < 1 || value > 32767) {
            throw new ArgumentOutOfRangeException2("value");
        }

        this.value = value;
    }

    private int value;

}
