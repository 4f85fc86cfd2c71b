/*
 * A delegate taking one state object, invoked by TimerWrapper each time it fires.
 */
package com.belvovio.signature.internal.chart.layout.i.threading;

import com.belvovio.signature.internal.chart.layout.dotnet.System.Delegate;

public abstract class TimerCallback extends Delegate
{
    public abstract void invoke(final Object state);
}
