/*
 * An event with reset mode 1, whose signal stays set until reset() is called.
 */
package com.belvovio.signature.internal.chart.layout.i.threading;

public final class ManualResetEvent extends EventWaitHandle
{
    public ManualResetEvent(final boolean initialState) {
        super(initialState, 1);
    }
}
