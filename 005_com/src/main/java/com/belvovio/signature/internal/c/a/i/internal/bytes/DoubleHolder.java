/*
 * Holds one mutable double, 0.0 until set, read and written through a getter and a setter.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

public class DoubleHolder {
    private double value;
    public double getValue() {
        return this.value;
    }
    public void setValue(double newValue) {
        this.value = newValue;
    }
}
