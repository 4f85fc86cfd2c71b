/*
 * Implements decodeRow by reading the requested byte range of one channel plane straight from the
 * base stream into the caller's buffer. Planes are stored back to back after the base offset, each
 * one row size times height bytes long.
 */
package com.belvovio.signature.internal.c.a.i.internal.raster;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;
import com.belvovio.signature.internal.streams.sources.StreamSource;

public final class StreamedRaster extends ColorConvertingRaster
{
    private final long planeLength = (long) getRowBytes() * getPsdHeader().getHeight();


    public StreamedRaster(OffsetStream streamContainer, long baseOffset, PsdHeader psdHeader, ColorPacker colorConverter, StreamSource primarySource, StreamSource fallbackSource, RenderState context)
    {
        super(streamContainer, baseOffset, psdHeader, colorConverter, primarySource, fallbackSource, context);
    }

    @Override
    protected void decodeRow(Point2 offset, Point2 end, int channelIndex, byte[] buffer, int bufferLength, int[] bufferPos, int[] bufferLimit)
    {
        synchronized (getStreamContainer().getSyncRoot())
        {
            // readFrom is the byte within the plane where pixel (x, y) starts. When the end
            // reaches the right edge, the read runs to the end of row end.y-1. Otherwise it stops
            // at the byte holding pixel end.x-1 of that row. For 8 bits, 100-byte rows, offset
            // (10,2) and end (50,4), it reads 140 bytes from 210. Every read is capped at
            // bufferLength.
            long readFrom = (long) offset.getX() * getPsdHeader().getBitDepth() / 8 + (long) getRowBytes() * offset.getY();
            int length;
            if (end.getX() == getPsdHeader().getWidth())
            {
                length = (int) MathUtils.min((long) getRowBytes() * end.getY() - readFrom, (long) bufferLength);
            }
            else
            {
                length = (int) MathUtils.min((((long) end.getX() - 1) * getPsdHeader().getBitDepth() + getPsdHeader().getBitDepth() - 1) / 8 + (long) getRowBytes() * (end.getY() - 1) - readFrom + 1L, (long) bufferLength);
            }
            length = MathUtils.min(length, bufferLength);
            getStreamContainer().getBaseStream().seek(getBaseOffset() + readFrom + channelIndex * this.planeLength, 0);
            // The valid length is whatever the read returned, which may be fewer bytes than
            // requested.
            bufferLimit[0] = getStreamContainer().read(buffer, 0, length);
            bufferPos[0] = 0;
        }
    }
}
