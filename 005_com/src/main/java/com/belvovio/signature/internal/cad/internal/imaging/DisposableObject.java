package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.c.a.cad.internal.imaging.system.lang.DataLabels;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.Disposable;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.ObjectHelper;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ObjectDisposedException;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.common.NodeContainer;

import java.io.Closeable;
import java.io.IOException;

/**
 * Provides a generic dispose pattern implementation.
 */

@NodeContainer
public class DisposableObject implements Disposable, Closeable {
    /**
     * The disposed.
     */
    private volatile boolean disposed;

    /**
     * Gets the disposed.
     *
     */
    public boolean getDisposed() {
        return this.disposed;
    }

    /**
     * Performs application-defined tasks associated with freeing, releasing, or
     * resetting unmanaged resources.
     */
    @Override
    public void dispose() {
        // Repeated calls do nothing once disposed is set.
        this.disposeResources(true);
        DataLabels.suppressFinalize(this);
    }

    /**
     * Releases managed resources held by the object instance
     */
    protected void releaseManagedResources() {
    }

    /**
     * Releases the unmanaged resources held by the object instance
     */
    protected void releaseUnmanagedResources() {
    }

    /**
     * Every guarded member throws ObjectDisposedException after disposal.
     */
    protected void verifyNotDisposed() {
        if (this.getDisposed()) {
            throw new ObjectDisposedException(ObjectHelper.getType(this).getName());
        }
    }

    /**
     * Disposes the resources held by the object instance
     *
     * @param disposing True if managed resources should be disposed otherwise False
     */
    private void disposeResources(boolean disposing) {
        // Unmanaged resources are released before managed ones. Disposed is set in finally, so a
        // failing release is never retried.
        if (!this.disposed) {
            try {
                this.releaseUnmanagedResources();
                if (disposing) {
                    this.releaseManagedResources();
                }
            } finally {
                this.disposed = true;
            }
        }
    }

    @Override
    public void close() throws IOException {
        // Closing an already disposed object does nothing.
        if (!disposed) {
            this.dispose();
        }
    }
}
