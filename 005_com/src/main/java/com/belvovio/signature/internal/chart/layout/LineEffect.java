package com.belvovio.signature.internal.chart.layout;

/**
 * Line effect.
 */
public interface LineEffect extends Unit {
    //empty
}
