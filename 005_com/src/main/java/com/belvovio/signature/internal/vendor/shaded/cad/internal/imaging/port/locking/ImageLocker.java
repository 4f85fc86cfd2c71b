/*
 * Guards a raster image so that only one lock is open at a time. lock builds a LockRequest from a
 * copy of the bounds, gets a handle for the request's format from LockHandleFactory, asks it for
 * the BitmapData, and then records the image as locked with that request. unlock must follow: it
 * builds a renderer from ProcessorFactory with the saved request and the data passed in, writes
 * the pixels back, and clears the lock. Both calls synchronize on the same private monitor.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.locking;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.lockhandles.LockHandleFactory;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.processors.ProcessorFactory;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.Graphics;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters.LockHandle;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.bitmaps.BitmapData;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.InvalidOperationException2;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.exceptions2.runtime.interop.ExternalComponentException;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.images.ImageSource;
import com.belvovio.signature.internal.cad.internal.imaging.font.RasterImage;

/**
 * Provides locking capabilities for raster images
 */
public class ImageLocker
{
    /**
     * lock and unlock synchronize on this object, so their checks and updates happen one at a
     * time.
     */
    private final Object syncRoot = new Object();
    private RasterImage image;
    private Boolean locked = false;
    /**
     * Set by each successful lock and read by unlock. It is never cleared, so it always holds the
     * last request that locked.
     */
    private LockRequest currentRequest;
    private LockHandleFactory handleFactory = new LockHandleFactory();
    private ProcessorFactory processorFactory = new ProcessorFactory();

    public ImageLocker(RasterImage image)
    {
        this.image = image;
    }

    public BitmapData lock(ImageSource bounds, int flags, int format, boolean allocate)
    {
        synchronized (syncRoot)
        {
            // A second lock before unlock fails, whatever bounds or format it asks for.
            if (isLocked())
                throw new InvalidOperationException2("Bitmap is already locked");

            // The bounds are copied, so a later change to the caller's object does not move the
            // locked region.
            LockRequest request = new LockRequest(bounds.copy(), flags, format);
            // If choosing the handle or acquiring fails, the exception leaves here before the
            // locked flag and request are set, so the image stays unlocked.
            BitmapData data = createLockHandle(image, request).acquire(allocate);
            lockImage();
            currentRequest = request;
            return data;
        }
    }

    public void unlock(BitmapData bitmapData)
    {
        // A null argument fails here, before the lock state is checked.
        if (bitmapData == null)
            throw new ArgumentException2("Parameter is not valid");

        synchronized (syncRoot)
        {
            if (!isLocked())
                throw new ExternalComponentException("Image is not locked");

            // The data passed in is not compared with the data lock returned; it is rendered using
            // the request saved by lock.
            createRenderer(bitmapData).render();
            // Runs only after render returns. If rendering throws, the image stays locked.
            unlockImage();
        }
    }

    public boolean isLocked()
    {
        return locked;
    }

    private void lockImage()
    {
        locked = true;
    }

    private void unlockImage()
    {
        locked = false;
    }

    private LockHandle createLockHandle(RasterImage image, LockRequest request)
    {
        return handleFactory.create(image, request);
    }

    private Graphics createRenderer(BitmapData data)
    {
        return processorFactory.create(image, currentRequest, data);
    }
}
