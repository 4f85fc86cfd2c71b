/*
 * Three mutable static ints that start at 0, 1 and 2.
 */
package com.belvovio.signature.internal.chart.layout;

class StateFlags {
    static int KIND_ZERO = 0;
    static int KIND_ONE = 1;
    static int KIND_TWO = 2;
}
