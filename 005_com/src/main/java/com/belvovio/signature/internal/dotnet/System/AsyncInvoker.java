/*
 * Abstract delegate whose subclasses supply invoke. invokeAsync wraps a call to invoke(result) in
 * an InvokeTask that carries the callback and state, passes it to FillFormat.run, and returns
 * whatever that run returns.
 */
package com.belvovio.signature.internal.dotnet.System;

import com.belvovio.signature.internal.compat.dotnet.runtime.impl.invocation.FillFormat;
import com.belvovio.signature.internal.compat.dotnet.runtime.impl.invocation.InvokeTask;

public abstract class AsyncInvoker extends Delegate
{
    public abstract void invoke(AsyncResult result);

    public final AsyncResult invokeAsync(final AsyncResult result, final AsyncInvoker callback, final Object state)
    {
        return FillFormat.run(new InvokeTask(this, callback, state)
        {
            @Override
            public void beginInvoke()
            {
                AsyncInvoker.this.invoke(result);
            }
        });
    }

}
