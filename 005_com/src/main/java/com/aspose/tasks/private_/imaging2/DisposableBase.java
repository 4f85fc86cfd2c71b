package com.aspose.tasks.private_.imaging2;

import com.aspose.tasks.private_.decimal.DisposableIterator;
import com.aspose.tasks.private_.decimal.NodeContainer;
import com.aspose.tasks.private_.decimal.ObjectHelper;
import com.aspose.tasks.private_.errors2.ObjectDisposedException;

public class DisposableBase implements DisposableIterator
{

    private boolean disposed;

    /**
     * Returns value indicating was object disposed or not.
     *
     * @return the disposed
     */
    public boolean isDisposed()
    {
        return disposed;
    }

    /**
     * Implements standard Dispose pattern
     */
    @Override
    public void dispose()
    {
        // Passing true means managed resources are released too.
        releaseResources(true);
        NodeContainer.suppressFinalize(this);
    }

    /**
     * Disposes managed resources artifacts.
     */
    protected void disposeManaged()
    {
    }

    /**
     * Disposes unmanaged resources artifacts.
     */
    protected void disposeUnmanaged()
    {
    }

    /**
     * Checks that object not disposed and throws exception.
     *
     * @throws ObjectDisposedException
     */
    protected void checkNotDisposed()
    {
        // Subclasses call this at the start of members that must not run after dispose.
        if (isDisposed())
        {
            throw new ObjectDisposedException(ObjectHelper.nameOf(this).getName());
        }
    }

    /**
     * Runs the cleanup at most once. Unmanaged cleanup runs before managed cleanup. The finally
     * block marks the object disposed even when a hook throws, so a failed dispose is never
     * retried and later calls do nothing.
     */
    private void releaseResources(boolean override)
    {
        if (!disposed)
        {
            try
            {
                disposeUnmanaged();
                if (override)
                {
                    disposeManaged();
                }
            }
            finally
            {
                disposed = true;
            }
        }
    }

}
