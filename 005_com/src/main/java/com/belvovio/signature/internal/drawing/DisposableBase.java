/*
 * Dispose-once base: dispose releases unmanaged and then managed resources, and afterwards
 * verifyNotDisposed throws. close forwards to dispose.
 */
package com.belvovio.signature.internal.drawing;

import com.belvovio.signature.internal.core.imaging.drawing.internal.Exceptions.DisposedObjectException;
import com.belvovio.signature.internal.environment.ArrayHelper;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.MemoryInfo;
import com.belvovio.signature.internal.core.imaging.drawing.system.ManagedType;

import java.io.Closeable;

@ManagedType
public class DisposableBase implements Disposable, Closeable {
    public boolean getDisposed() {
        return disposed;
    }

    /**
     * Volatile so a disposal on one thread is seen by verifyNotDisposed on another.
     */
    private volatile boolean disposed;

    /**
     * Releases all resources used by this object.
     */
    @Override
    public void dispose() {
        disposeResources(true);
        MemoryInfo.suppressFinalize(this);
    }

    protected void releaseManagedResources() {
    }

    protected void releaseUnmanagedResources() {
    }

    protected void verifyNotDisposed() {
        if (this.getDisposed()) {
            throw new DisposedObjectException(ArrayHelper.typeOf(this).getName());
        }
    }

    /**
     * A false argument releases only unmanaged resources; dispose here always passes true.
     */
    private void disposeResources(boolean disposing) {
        if (!disposed) {
            try {
                releaseUnmanagedResources();
                if (disposing) {
                    releaseManagedResources();
                }
            } finally {
                // The object counts as disposed even if a release step throws, so a second dispose
                // does not retry.
                disposed = true;
            }
        }
    }

    /**
     * Closes this object by disposing all resources.
     */
    @Override
    public void close() {
        if (!disposed) {
            this.dispose();
        }
    }
}
