/*
 * Base for image options that holds a container and a counted reference on that container's
 * stream. When the container is a FillFormat, setContainer makes sure its stream is a
 * SynchronizedStream and takes one reference on it. That reference is returned when the container
 * is replaced or the options are disposed. XMP data is not supported at this level.
 */
package com.belvovio.signature.internal.cad.internal.imaging;

import com.belvovio.signature.internal.common.api.cad.internal.imaging.system.objects.MathUtil;
import com.belvovio.signature.internal.common.api.cad.internal.imaging.containers.FillFormat;
import com.belvovio.signature.internal.common.api.cad.internal.imaging.xmp.AssignmentList;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.StreamSyncManager;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling.SynchronizedStream;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ArgumentNullException2;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.NotImplementedException;
import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.ObjectDisposedException;

public abstract class ImageOptionsBase extends DisposableObject implements Cloneable {

    protected ImageOptionsBase() {
    }

    /**
     * Copies the autoAdjust flag and the palette reference; the palette object is shared rather
     * than cloned, and the container is not copied.
     */
    protected ImageOptionsBase(ImageOptionsBase imageOptions) {
        if (imageOptions == null)
            throw new ArgumentNullException2("imageOptions");
        autoAdjust = imageOptions.autoAdjust;
        palette = imageOptions.palette;
    }

    /**
     * Always throws NotImplementedException; setXmpData does the same.
     */
    public AssignmentList getXmpData() {
        throw new NotImplementedException();
    }

    public void setXmpData(AssignmentList value) {
        throw new NotImplementedException();
    }


    private ImagingBase container;

    public ImagingBase getContainer() {
        return container;
    }

    /**
     * The old container's stream is released before the field changes, so setting the same
     * container again releases and then re-acquires its stream.
     */
    public void setContainer(ImagingBase container1) {
        releaseContainer(container);
        container = container1;

        FillFormat imagingBaseFillFormat = MathUtil.safeCast(container, FillFormat.class);
        if (imagingBaseFillFormat != null) {
            SynchronizedStream[] holder = new SynchronizedStream[1];
            boolean found = SynchronizedStream.findSyncStream(imagingBaseFillFormat.getStream(), holder);
            SynchronizedStream syncStream = holder[0];
            // An existing synchronized wrapper gets one more reference; otherwise
            // StreamSyncManager supplies a wrapper for the raw stream. Either way the container is
            // switched to that wrapper.
            if (found) {
                syncStream.addReference();
            } else {
                syncStream = StreamSyncManager.getInstance().get(imagingBaseFillFormat.getStream());
            }

            imagingBaseFillFormat.setStream(syncStream);
        }
    }

    private SourceInfo sourceInfo;

    protected AssignmentList xmpData;

    public SourceInfo getSourceInfo() {
        return sourceInfo;
    }

    private boolean autoAdjust;
    private Palette palette;

    @Override
    protected void releaseManagedResources() {
        // Releases the stream reference before dropping the container, then lets the base class
        // release its own resources.
        releaseContainer(getContainer());
        container = null;
        super.releaseManagedResources();
    }

    private void releaseContainer(ImagingBase container1) {
        // An ObjectDisposedException from a stream that was already disposed is swallowed, so
        // teardown continues.
        try {
            FillFormat imagingBaseFillFormat = MathUtil.safeCast(container1, FillFormat.class);
                    if (imagingBaseFillFormat != null) {
                        SynchronizedStream synchronizedStream = MathUtil.safeCast(imagingBaseFillFormat.getStream(), SynchronizedStream.class);
                        // Streams that are not synchronized wrappers, or whose base stream is
                        // null, are left untouched.
                        if (synchronizedStream != null && synchronizedStream.getBaseStream() != null)
                            StreamSyncManager.getInstance().release(synchronizedStream);
                    }
        } catch (ObjectDisposedException ignored) {
            // dispose was called
        }
    }
}
