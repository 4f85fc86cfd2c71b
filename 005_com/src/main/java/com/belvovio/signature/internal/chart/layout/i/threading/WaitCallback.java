/*
 * A delegate taking one state object, run on a pool thread by ThreadPoolHelper.queue.
 */
package com.belvovio.signature.internal.chart.layout.i.threading;

import com.belvovio.signature.internal.chart.layout.dotnet.System.Delegate;

public abstract class WaitCallback extends Delegate
{
    public abstract void invoke(final Object state);
}
