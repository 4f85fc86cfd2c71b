/*
 * Unit subtype holding one writable boolean from-black flag.
 */
package com.belvovio.signature.internal.chart.layout;

public interface GrayscaleEffect3 extends Unit {
    boolean getFromBlack();

    void setFromBlack(boolean value);
}
