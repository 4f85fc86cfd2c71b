/*
 * Holds one double, which defaults to 1, and copies itself through Object.clone.
 */
package com.belvovio.signature.internal.fields;

/**
 * A box containing a double value.
 */
class DoubleValue extends Duplicable implements Cloneable {
    private double value;

    DoubleValue() {
        this(1);
    }

    DoubleValue(double value) {
        this.value = value;
    }

    @Override
    final Duplicable copy() {
        // A shallow clone is enough because the only field is a primitive. The class implements
        // Cloneable, so the wrapped exception is not expected.
        return (DoubleValue) memberwiseClone();
    }

    final double getValue() {
        return value;
    }

    private Object memberwiseClone() {
        try {
            return clone();
        }
        catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
