/*
 * Packs integer samples into a one-plane byte buffer and flushes full or finished buffers to
 * per-channel planes through the abstract writeBuffer. allocateBuffer must run before render,
 * because render packs into the buffer. Each render call walks the region's samples once per
 * plane, packing slices that fit the remaining buffer space and, at one bit per pixel, stopping at
 * row ends. For color modes 3 and 4, every header channel is packed separately. In every other
 * mode, one packed plane is copied to every channel.
 */
package com.belvovio.signature.internal.c.a.i.internal.raster;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.MemoryInfo;
import com.belvovio.signature.internal.c.a.i.internal.psdlayerio.PsdHeader;

public abstract class BufferedRasterWriter extends BaseRaster implements RasterWriter
{
    /**
     * Byte distance between consecutive channel planes: one row size times image height.
     */
    private final long planeStride;
    private final ChannelPacker sink;
    private final int channels;
    /**
     * True when one-bit rows end in a partly used byte, so the write position must jump one byte
     * at each row end.
     */
    private final boolean hasPadding;
    private byte[] buffer;
    private int bufferLimit;
    private int bufferPos;
    private long streamPos;
    private boolean disposed;

    BufferedRasterWriter(OffsetStream streamContainer, long baseOffset, PsdHeader psdHeader, ChannelPacker sink)
    {
        super(streamContainer, baseOffset, psdHeader);

        this.sink = sink;
        this.planeStride = ((long) getRowBytes() * psdHeader.getHeight());
        this.streamPos = getBaseOffset();
        this.hasPadding = ((psdHeader.getBitDepth() == 1) && (psdHeader.getWidth() % 8 != 0));
        // Modes 3 and 4 pack each header channel separately. Every other mode packs once, and
        // flushBuffer replicates that buffer to every channel plane.
        if ((getPsdHeader().getColorMode() == 3) || (getPsdHeader().getColorMode() == 4))
        {
            this.channels = getPsdHeader().getChannels();
        }
        else
        {
            this.channels = 1;
        }
    }

    @Override
    public void dispose()
    {
        finish(true);
        MemoryInfo.suppressFinalize(this);
    }

    @Override
    public final void allocateBuffer()
    {
        // The buffer holds one full plane. For depths above 8 the usable limit is rounded down to
        // whole samples: a 15-byte buffer at 16 bits gives a limit of 14. A zero limit throws.
        this.buffer = ArrayAllocator.allocateBytes(Math.multiplyExact(getRowBytes(), getPsdHeader().getHeight()));

        this.bufferLimit = this.buffer.length;
        if (getPsdHeader().getBitDepth() > 8)
        {
            int bytes = getPsdHeader().getBitDepth() / 8;
            this.bufferLimit = (this.buffer.length / bytes * bytes);
            if (this.bufferLimit == 0)
            {
                throw new CoreBaseException("Too small bytes allocated. Cannot continue execution.");
            }
        }
        onAllocated();
    }

    protected abstract void writeBuffer(int channelIndex, long writeOffset, byte[] buffer, int length);

    protected void onAllocated()
    {
    }

    protected void onFinish()
    {
    }

    /**
     * disposed is set in finally, so onFinish runs at most once even if it throws.
     */
    private void finish(boolean disposing)
    {
        if (!this.disposed)
        {
            try
            {
                if (disposing)
                {
                    onFinish();
                }
            }
            finally
            {
                this.disposed = true;
            }
        }
    }

    @Override
    public void render(Rectangle2 region, int[] indexed, Point2 offset, Point2 end)
    {
        int current = 0;
        int rowWidth = region.getWidth();
        int xStart = region.getLeft();
        short bitDepth = getPsdHeader().getBitDepth();
        int imageWidth = getPsdHeader().getWidth();
        int samplesLength = indexed.length;
        for (int plane = 0; plane < this.channels; plane++)
        {
            int i = 0;
            long writeOffset = this.streamPos + this.planeStride * plane;
            while (i < samplesLength)
            {
                // x is the image column of sample i, and bitOffset is where it starts inside its
                // byte. The slice is capped by how many samples fit in the remaining buffer bits:
                // with 3 bytes left, offset 2 and 1-bit depth, (24-2)/1 = 22 samples.
                int x = i % rowWidth + xStart;
                int bitOffset = x * bitDepth % 8;
                int rightMostPointNotOverBufferY = ((this.bufferLimit - this.bufferPos) * 8 - bitOffset) / bitDepth;

                if (this.hasPadding)
                {
                    rightMostPointNotOverBufferY = MathUtils.min(rightMostPointNotOverBufferY, imageWidth - x);
                }
                int sliceLength = MathUtils.min(rightMostPointNotOverBufferY, samplesLength - i);

                this.sink.pack(plane, indexed, i, sliceLength, this.buffer, this.bufferPos, bitOffset);

                i += sliceLength;
                // The whole bytes consumed are added to the position. At one bit, offset 0 and 10
                // samples, that is 1 byte; the padding step then adds the partial byte at the row
                // end.
                this.bufferPos += (bitOffset + sliceLength * bitDepth) / 8;

                if ((this.hasPadding) && (x + sliceLength == imageWidth))
                {
                    this.bufferPos += 1;
                }
                // A full buffer is written out, and writeOffset advances past it so the next flush
                // continues the plane.
                if (this.bufferPos == this.bufferLimit)
                {
                    flushBuffer(plane, writeOffset);
                    current += this.bufferPos;
                    writeOffset += this.bufferPos;

                    this.bufferPos = 0;
                }
            }
            // A partial buffer is flushed when planes are packed separately or the region ends at
            // the image's bottom-right corner. Otherwise its bytes stay buffered for the next
            // render call.
            if ((this.bufferPos > 0) && ((this.channels > 1) || ((end.getX() == imageWidth) && (end.getY() == getPsdHeader().getHeight()))))
            {
                flushBuffer(plane, writeOffset);
                current += this.bufferPos;

                this.bufferPos = 0;
            }
        }
        // Only one plane's worth of bytes is added, since every plane starts at the same relative
        // position.
        this.streamPos += current / this.channels;
    }

    private void flushBuffer(int plane, long writeOffset)
    {
        // In single-pass mode the same bytes go to every channel, each shifted by one plane
        // stride.
        if (this.channels == 1)
        {
            for (int i = 0; i < getPsdHeader().getChannels(); i++)
            {
                writeBuffer(i, writeOffset + this.planeStride * i, this.buffer, this.bufferPos);
            }
        }
        else
        {
            writeBuffer(plane, writeOffset, this.buffer, this.bufferPos);
        }
    }
}
