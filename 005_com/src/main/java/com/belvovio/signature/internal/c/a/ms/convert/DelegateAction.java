package com.belvovio.signature.internal.c.a.ms.convert;

import com.belvovio.signature.internal.c.a.ms.core.async.AsyncInvoker;
import com.belvovio.signature.internal.c.a.ms.core.async.AsyncTask;

/**
 * Encapsulates a method that takes one argument and does not return a value.
 */
public abstract class DelegateAction extends AbstractBaseObject {

    public abstract void invokeAction(StringHelper value);

    /**
     * Executes the encapsulated method asynchronously.
     * 
     * @param value
     *            The argument passed to the encapsulated method.
     * @param callback
     *            The method to be called when the asynchronous call
     *            completes.
     * @param asyncState
     *            The object to be associated with the invocation.
     * @return The result of starting the asynchronous invocation.
     */
    public final StringHelper invokeAsync(final StringHelper value, DelegateAction callback, Object asyncState) {
        // The task holds this action, the callback and the state; the anonymous class captures
        // value, which must stay final for that.
        return AsyncInvoker.invokeAsync(new AsyncTask(this, callback, asyncState) {
            @Override
            public void beginInvoke() {
                invokeAction(value);
            }
        });
    }
}
