/*
 * A delegate with a no-argument invoke, used as a ManagedThread body.
 */
package com.belvovio.signature.internal.chart.layout.i.threading;

import com.belvovio.signature.internal.chart.layout.dotnet.System.Delegate;

public abstract class ThreadStart extends Delegate
{
    public abstract void invoke();
}
