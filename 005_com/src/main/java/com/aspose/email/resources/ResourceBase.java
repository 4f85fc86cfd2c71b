package com.aspose.email.resources;

import com.aspose.email.array.Disposable;
import com.aspose.email.internal.text2.Ticks;

/**
 * Base for disposable resources. close delegates to dispose, so a subclass that overrides dispose
 * changes what close does too.
 */
public abstract class ResourceBase implements Disposable {

    protected static final Ticks MINUS_ONE = new Ticks(-1L);

    /// <summary> 
    /// Member to track the state of disposal. 
    /// </summary>
    private boolean disposed;

    /**
     * Disposes this resource.
     */
    public void close() {
        dispose();
    }

    /**
     * Releases the resources.
     */
    @Override
    public void dispose() {
        this.disposed = true;
    }
}
