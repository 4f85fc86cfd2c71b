package com.belvovio.signature.internal.c.a.s.i.imaging2;

import com.belvovio.signature.internal.animation.exceptions.ObjectDisposedException;
import com.belvovio.signature.internal.core.lib.shared.ms.System.Discard;
import com.belvovio.signature.internal.core.lib.shared.ms.System.Disposable;
import com.belvovio.signature.internal.core.lib.shared.ms.System.ObjectHelper;

/**
 * Base class for disposable classes
 */
public class DisposableBase implements Disposable {

    private boolean disposed;

    /**
     * Gets a value indicating whether this instance is disposed.
     *
     * @return true if this instance is disposed; otherwise, false.
     */
    public boolean isDisposed() {
        return this.disposed;
    }

    /**
     * Performs application-defined tasks associated with freeing, releasing,
     * or resetting unmanaged resources.
     */
    @Override
    public void dispose() {
        // Resources are released before managed state, and only the first call has any effect.
        this.disposeCore(true);
        Discard.discard(this);
    }

    protected void disposeManaged() {
    }

    protected void releaseResources() {
    }

    /**
     * Subclasses call this at the start of members that must not run after dispose.
     */
    protected void throwIfDisposed() {
        if (this.isDisposed()) {
            throw new ObjectDisposedException(ObjectHelper.getType(this).getName());
        }
    }

    /**
     * The flag is set in finally, so a failing releaseResources still marks the instance disposed
     * and a later dispose does nothing. If releaseResources throws, disposeManaged is skipped.
     */
    private void disposeCore(boolean disposing) {
        if (!this.disposed) {
            try {
                this.releaseResources();
                if (disposing) {
                    this.disposeManaged();
                }
            } finally {
                this.disposed = true;
            }
        }
    }
}
