/*
 * Holds the result, callback and state an asynchronous call was started with. Subclasses do the
 * work in beginInvoke, and AsyncInvoker stores any RuntimeException it throws in the same result.
 */
package com.belvovio.signature.internal.c.a.ms.core.async;

import com.belvovio.signature.internal.c.a.ms.convert.AsyncResult;
import com.belvovio.signature.internal.c.a.ms.convert.DelegateAction;

public abstract class AsyncTask<T> {

    private final AsyncResult result;
    private final DelegateAction callback;
    private final Object state;

    protected AsyncTask(AsyncResult result, DelegateAction callback, Object state) {
        this.result = result;
        this.callback = callback;
        this.state = state;
    }

    protected abstract void beginInvoke();

    public DelegateAction getCallback() {
        return this.callback;
    }

    public Object getState() {
        return this.state;
    }

    public AsyncResult getResult() {
        return this.result;
    }
}
