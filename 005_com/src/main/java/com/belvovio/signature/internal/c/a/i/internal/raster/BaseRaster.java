/*
 * Provides the shared base for rasters that read or write channel planes in a stream: it captures
 * the stream, header, base offset and starting position, and derives the byte length of one image
 * row. Subclasses use these through protected getters. Lock-taking code synchronizes on the stream
 * container's sync root, so the raster and its stream share one lock.
 */
package com.belvovio.signature.internal.c.a.i.internal.raster;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.c.a.i.internal.threading.SyncRootHolder;

public abstract class BaseRaster implements RasterSource, SyncRootHolder
{
    private final OffsetStream streamContainer;
    private final PsdHeader psdHeader;
    private final long baseOffset;
    private final int rowBytes;
    private final Object syncLock = new Object();
    private long position = 0;

    public BaseRaster(OffsetStream streamContainer, long baseOffset, PsdHeader psdHeader)
    {
        synchronized (streamContainer.getSyncRoot())
        {
            if (streamContainer == null)
            {
                throw new ArgumentNullException2("streamContainer");
            }
            if (psdHeader == null)
            {
                throw new ArgumentNullException2("psdHeader");
            }
            this.streamContainer = streamContainer;
            // The stream's position at construction is recorded so that later reads can seek back
            // to it before decoding.
            position = streamContainer.getPosition();
        }
        this.psdHeader = psdHeader;
        this.baseOffset = baseOffset;

        // At one bit per pixel a row is rounded up to whole bytes: width 10 gives (10+7)/8 = 2
        // bytes. Otherwise a row is width*bitDepth/8, so width 10 at 16 bits gives 20 bytes;
        // toIntExact throws if the result overflows an int.
        if (psdHeader.getBitDepth() == 1)
        {
            this.rowBytes = Math.toIntExact((psdHeader.getWidth() + 7L) / 8);
        }
        else
        {
            this.rowBytes = Math.toIntExact((long) psdHeader.getWidth() * psdHeader.getBitDepth() / 8);
        }
    }

    /**
     * Computed as base offset plus one row size times height times channels; for example, offset
     * 100 with 20-byte rows, height 5 and 3 channels gives 400.
     */
    @Override
    public long getDataLength()
    {
        return this.baseOffset + (long) getRowBytes() * ((long) getPsdHeader().getHeight() * getPsdHeader().getChannels());
    }

    protected OffsetStream getStreamContainer()
    {
        return this.streamContainer;
    }

    protected PsdHeader getPsdHeader()
    {
        return this.psdHeader;
    }

    protected long getBaseOffset()
    {
        return this.baseOffset;
    }

    protected int getRowBytes()
    {
        return this.rowBytes;
    }

    protected long getPosition()
    {
        return this.position;
    }

    /**
     * Falls back to a private lock object only when no stream container is held.
     */
    @Override
    public Object getSyncRoot()
    {
        return this.streamContainer != null ? this.streamContainer.getSyncRoot() : this.syncLock;
    }

}
