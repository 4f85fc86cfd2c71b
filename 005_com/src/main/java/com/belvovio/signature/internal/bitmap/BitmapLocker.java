/*
 * Allows one lock at a time on a raster bitmap. Under the private monitor, lockBits rejects a
 * second lock and builds an ImageInfo. A RowFilterFactory source then opens the BitmapData, and
 * the lock is recorded. unlockBits hands the same bitmap, the stored ImageInfo and the caller's
 * data to a TileFilterFactory processor, so calls must alternate lockBits then unlockBits.
 */
package com.belvovio.signature.internal.bitmap;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ExternalException;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap;
import com.belvovio.signature.internal.imaging.codec.BitmapData;
import com.belvovio.signature.internal.c.a.s.i.raster.RasterSource;
import com.belvovio.signature.internal.c.a.s.i.raster.ScanlineProcessor;
import com.belvovio.signature.internal.c.a.s.i.rowfilter.RowFilterFactory;
import com.belvovio.signature.internal.c.a.s.i.tilefilter.TileFilterFactory;

/**
 * Locks and unlocks a raster bitmap for direct pixel access.
 */
public class BitmapLocker
{
    // this object is used for locking while performing image locking/unlocking
    private final Object lock = new Object();

    private Boolean locked = false;
    private RasterBitmap source;
    /**
     * Set by lockBits and read by unlockBits; unlocking does not clear it, and the next lockBits
     * replaces it.
     */
    private ImageInfo currentInfo;
    private RowFilterFactory lockStrategy;
    private TileFilterFactory unlockStrategy;

    public BitmapLocker(RasterBitmap source)
    {
        lockStrategy = new RowFilterFactory();
        unlockStrategy = new TileFilterFactory();
        this.source = source;
    }

    /**
     * Locks the image using the specified region, format and flags.
     */
    public BitmapData lockBits(IntRectangle r, int format, int flags, boolean readOnly)
    {
        synchronized (lock)
        {
            if (isLocked())
            {
                throw new InvalidOperationException2("Bitmap is already locked");
            }

            ImageInfo currentImageInfo = new ImageInfo(r.copy(), format, flags);
            // The flag and currentInfo are set only after openSource returns, so if opening
            // throws, the bitmap stays unlocked and a later lockBits may retry.
            BitmapData bitmapData = createLockContext(source, currentImageInfo).openSource(readOnly);
            markLocked();
            currentInfo = currentImageInfo;
            return bitmapData;
        }
    }

    /**
     * Unlocks the image using the specified bitmap data object.
     */
    public void unlockBits(BitmapData bitmapData)
    {
        // Null is rejected before the monitor is taken, so it throws ArgumentException2 even when
        // nothing is locked.
        if (bitmapData == null)
        {
            throw new ArgumentException2("Parameter is not valid");
        }

        synchronized (lock)
        {
            if (!isLocked())
            {
                throw new ExternalException("Image is not locked");
            }

            ScanlineProcessor processor = createUnlockContext(bitmapData);
            // If processing throws, markUnlocked is not reached and the bitmap stays locked.
            processor.process();

            markUnlocked();
        }
    }

    public boolean isLocked()
    {
        return locked;
    }

    private void markLocked()
    {
        this.locked = true;
    }

    private void markUnlocked()
    {
        this.locked = false;
    }

    private RasterSource createLockContext(RasterBitmap rasterBitmap, ImageInfo imageInfo)
    {
        return lockStrategy.create(rasterBitmap, imageInfo);
    }

    private ScanlineProcessor createUnlockContext(BitmapData data)
    {
        return unlockStrategy.create(source, currentInfo, data);
    }
}
