/*
 * Owns the cancellation state behind one CancellationToken, which the constructor creates and
 * getToken returns each time. Each flag, the wait handle and the callback has its own lock object,
 * so reads and writes of different fields don't block one another. cancel sets the requested flag
 * and runs the registered callback. dispose cancels first and then marks the source disposed,
 * after which CancellationToken.register throws.
 */
package com.aspose.email;

import com.aspose.email.system.IDisposable;
import com.aspose.email.system.threading.WaitHandle;

final class CancellationTokenSource implements IDisposable
{
    private final CancellationToken token;
    private final Object cancelLock = new Object();
    private boolean cancelRequested;
    private final Object canceledLock = new Object();
    private boolean canceled;
    private boolean disposed;
    private WaitHandle waitHandle;
    private final Object waitHandleLock = new Object();
    private final Object callbackLock = new Object();
    private ActionCallback callback;

    public CancellationTokenSource() {
        token = new CancellationToken(this);
    }

    void setCallback(ActionCallback action) {
        synchronized (callbackLock) {
            callback = action;
        }
    }

    /**
     * The callback runs while callbackLock is held, so a concurrent setCallback waits until it
     * returns.
     */
    private void invokeCallback() {
        synchronized (callbackLock) {
            if (callback != null) {
                callback.invoke();
            }
        }
    }    

    public final boolean isCancelRequested() {
        synchronized (cancelLock) {
            return cancelRequested;
        }
    }

    public final void setCancelRequested(boolean value) {
        synchronized (cancelLock) {
            cancelRequested = value;
        }
    }

    public final boolean isCanceled() {
        synchronized (canceledLock) {
            return canceled;
        }
    }

    final void setCanceled(boolean value) {
        synchronized (canceledLock) {
            canceled = value;
        }
    }

    final void setWaitHandle(WaitHandle aHandle) {
        synchronized (waitHandleLock) {
            waitHandle = aHandle;
        }
    }

    public final CancellationToken getToken() {
        return token;
    }

    /**
     * Returns early once a cancel has been requested, so the callback runs at most once unless
     * setCancelRequested(false) clears the flag.
     */
    public final void cancel() {
        if (isCancelRequested()) {
            return;
        }

        setCancelRequested(true);
        invokeCallback();
    }

    final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final void dispose() {
        cancel();
        disposed = true;
    }
}
