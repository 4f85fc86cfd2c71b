/*
 * Declares a getter for a scale factor and a method that applies scale to a value.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

interface Scalable {
    double applyScale(double value);

    double getScale();
}
