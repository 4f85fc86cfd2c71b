/*
 * An event with reset mode 0, whose signal clears once a waiter passes.
 */
package com.belvovio.signature.internal.chart.layout.i.threading;

public final class AutoResetEvent extends EventWaitHandle
{
    public AutoResetEvent(final boolean initialState) {
        super(initialState, 0);
    }
}
