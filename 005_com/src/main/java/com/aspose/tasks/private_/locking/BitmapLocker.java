/*
 * Allows one outstanding lock per Bitmap. lockPixels, under the monitor, builds a LockRegion, gets
 * a reader from ReaderFactory for the requested format and returns its PixelBuffer. unlockPixels
 * gets a writer from WriterFactory for the stored region and that buffer and writes it into the
 * image. Calls must alternate lock then unlock; a second lock, or an unlock without a lock,
 * throws.
 */
package com.aspose.tasks.private_.locking;

import com.aspose.tasks.private_.drawing2.Bitmap;
import com.aspose.tasks.private_.drawing2.IntRectangle;
import com.aspose.tasks.private_.converters.PixelReader;
import com.aspose.tasks.private_.converters.PixelWriter;
import com.aspose.tasks.private_.errors2.ArgumentException2;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;
import com.aspose.tasks.private_.imaging.PixelBuffer;
import com.aspose.tasks.private_.interop.ExternalException;
import com.aspose.tasks.private_.readers2.ReaderFactory;
import com.aspose.tasks.private_.writers.WriterFactory;

public class BitmapLocker {
    private final Object monitor = new Object();

    private Bitmap image;
    private LockRegion lockRegion;
    private Boolean locked = false;
    private ReaderFactory readerFactory = new ReaderFactory();
    private WriterFactory writerFactory = new WriterFactory();

    public BitmapLocker(Bitmap image) {
        this.image = image;
    }

    public PixelBuffer lockPixels(IntRectangle target, int flags, int format, boolean clone) {
        PixelBuffer bitmapData;
        synchronized (monitor) {
            if (isLocked()) {
                throw new InvalidOperationException2("Bitmap is already locked");
            }

            LockRegion region = new LockRegion(target.copy(), flags, format);
            PixelReader reader = createReader(image, region);
            bitmapData = reader.readBitmap(clone);

            // Set only after readBitmap returns, so a failed read leaves the bitmap unlocked.
            markLocked();
            lockRegion = region;
        }

        return bitmapData;
    }

    public void unlockPixels(PixelBuffer bitmapData) {
        if (bitmapData == null)
            throw new ArgumentException2("Parameter is not valid");

        synchronized (monitor) {
            if (!isLocked())
                throw new ExternalException("Image is not locked");

            // Uses the region stored by lockPixels, so format and rectangle come from lock time,
            // not from bitmapData.
            PixelWriter writer = createWriter(bitmapData);
            writer.writePixels();

            // Cleared only after writePixels returns; if it throws, the bitmap stays locked.
            markUnlocked();
        }
    }

    public boolean isLocked() {
        return this.locked;
    }

    private void markLocked() {
        this.locked = true;
    }

    private void markUnlocked() {
        this.locked = false;
    }

    private PixelReader createReader(Bitmap image, LockRegion region) {
        return this.readerFactory.createReader(image, region);
    }

    private PixelWriter createWriter(PixelBuffer bdata) {
        return this.writerFactory.createWriter(image, lockRegion, bdata);
    }
}
