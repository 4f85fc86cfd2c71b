/*
 * Mutable low and high bounds, with a lastSeen value that starts at Long.MIN_VALUE.
 */
package com.belvovio.signature.internal.font2;

class HintRange {
    /// <summary>
    /// Lower and upper bounds of the range.
    ///
    /// </summary>
    public double low, high;
    public long lastSeen = Long.MIN_VALUE;

    public HintRange() {}
}
