/*
 * Numeric value readable and writable as a literal double.
 */
package com.belvovio.signature.internal.chart.layout;

public interface LiteralDouble extends NumericValue {
    double getAsLiteralDouble();

    void setAsLiteralDouble(double value);

    double toDouble();
}
