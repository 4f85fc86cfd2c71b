/*
 * Writes packed plane bytes to the stream at absolute offsets under the stream's lock.
 */
package com.belvovio.signature.internal.c.a.i.internal.raster;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;

public final class StreamedRasterWriter extends BufferedRasterWriter
{
    public StreamedRasterWriter(OffsetStream streamContainer, long baseOffset, PsdHeader psdHeader, ChannelPacker sink)
    {
        super(streamContainer, baseOffset, psdHeader, sink);
    }


    @Override
    protected void writeBuffer(int channelIndex, long writeOffset, byte[] buffer, int bufferPos)
    {
        synchronized (getStreamContainer().getSyncRoot())
        {
            // Seek and write happen under one lock, so no other user can move the stream between
            // them.
            getStreamContainer().seek(writeOffset, 0);
            getStreamContainer().write(buffer, 0, bufferPos);
        }
    }

}
