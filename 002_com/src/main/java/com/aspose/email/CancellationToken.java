/*
 * Gives callers a read-and-register view of a CancellationTokenSource. Each query and setter
 * forwards to the source when one is attached. A token with no source reports false for both
 * queries and ignores setters and registrations.
 */
package com.aspose.email;

import com.aspose.email.system.threading.WaitHandle;

class CancellationToken {
    /**
     * A shared token built with no source, so every query on it returns false.
     */
    private static final CancellationToken none = new CancellationToken();
    private CancellationTokenSource source;

    public static CancellationToken getNone() {
        return none;
    }

    CancellationToken(CancellationTokenSource owner) 
    {
        source = owner;
    }

    public CancellationToken() {
    }

    public final boolean isCancellationRequested() 
    {
        return source != null && source.isCancelRequested();
    }

    public final boolean canBeCanceled() 
    {
        return source != null && source.isCanceled();
    }

    final void setCanceled(boolean value) {
        if (source != null) {
            source.setCanceled(value);
        } 
    }

    final void setWaitHandle(WaitHandle aHandle) {
        if (source != null) {
            source.setWaitHandle(aHandle);
        } 
    }

    /**
     * Only one callback is kept, because the source's setCallback replaces any earlier one. The
     * disposed check runs before the null check.
     */
    final void register(ActionCallback callback) {
        if (source != null) {
            if (source.isDisposed()) {
                throw new ObjectDisposedException("Cancellation token source is disposed");
            }

            if (callback == null) {
                throw new AsposeArgumentNullException(StringDecoder.decode(new byte[]{}));
            }

            source.setCallback(callback);
        }
    }
}
