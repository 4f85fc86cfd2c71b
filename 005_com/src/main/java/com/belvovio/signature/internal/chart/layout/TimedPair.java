/*
 * Plain holder of two untyped objects and a long timestamp, without behavior.
 */
package com.belvovio.signature.internal.chart.layout;

class TimedPair {
    Object first;
    Object second;
    long timestamp;
}
