/*
 * Reads uncompressed frames that lie back to back after the image offset, copying rectangles
 * straight from the file stream. parseFrames works out each frame's offset and length from the
 * image size. loadFrame only stores bytesPerPixel and a reference to the file stream, so that
 * stream must stay open while decoding. decodeRawData then seeks to each requested row within the
 * frame and passes the gathered bytes to a PixelWriter.
 */
package com.belvovio.signature.internal.core.drawing.imaging.internal.dicom;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreOperationException;
import com.belvovio.signature.internal.core.drawing.imaging.fileformats.dicom.DicomImageInfo;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.multithreading.ThreadContext;
import com.belvovio.signature.internal.system.io.ByteStream;

public class RawFrameLoader extends FrameLoader
{
    private int bytesPerPixel;
    private ByteStream stream;

    public RawFrameLoader(final DicomImageInfo imageInfo)
    {
        super(imageInfo);
    }

    @Override
    public boolean isRawDataLoader()
    {
        return true;
    }

    @Override
    public void parseFrames(final ByteStream fileBuffer)
    {
        long offset = this.imageInfo.getOffset();
        // Example: 512 by 512 pixels, 16 bits allocated and one sample give 524288 bytes per
        // frame. The long cast on the width makes the whole product long.
        long frameSize = (long) this.imageInfo.getWidth() * this.imageInfo.getHeight() * this.imageInfo.getBitsAllocated() * this.imageInfo.getSamplesPerPixel() / 8L;
        this.frames = new FrameInfo[this.imageInfo.getNumberOfFrames() == 0 ? 1 : this.imageInfo.getNumberOfFrames()];
        for (int i = 0; i < this.frames.length; i++)
        {
            this.frames[i] = new FrameInfo();
            // Parsing stops at the first frame that does not fit. That frame keeps offset and
            // length 0, and the slots after it stay null.
            if (offset + frameSize > fileBuffer.getLength())
            {
                // not enough data left for this frame
                return;
            }
            this.frames[i].setOffset(offset);
            this.frames[i].setLength(frameSize);
            offset += frameSize;
        }
    }

    @Override
    protected void decodePixels(final Rectangle2 pixelBounds, int frameIndex, final Composer pixelLoader)
    {
        throw new NotSupportedException();
    }

    @Override
    protected void decodeRawData(final Rectangle2 pixelBounds, int frameIndex, final PixelWriter rawDataOutput)
    {
        // Rows run from the top up to bottom, with bottom itself excluded.
        int scanLinesCount = pixelBounds.getBottom();
        if (pixelBounds.getRight() > this.imageInfo.getWidth()
                || pixelBounds.getLeft() < 0
                || scanLinesCount > this.imageInfo.getHeight()
                || pixelBounds.getTop() < 0)
        {
            throw new ArgumentException2("rectangle", "The requested rectangle bounds are out of image bounds.");
        }
        // The interrupt is checked once per row, so a long read can be cancelled between rows.
        final ThreadContext ctx = ThreadContext.getCurrent();
        int pixelIndex = 0;
        byte[] buffer = new byte[pixelBounds.getWidth() * pixelBounds.getHeight() * this.bytesPerPixel];
        long bufferLength = pixelBounds.getWidth() * this.bytesPerPixel;
        long offset = pixelBounds.getLeft() * this.bytesPerPixel;
        for (int y = pixelBounds.getTop(); y < scanLinesCount; y++)
        {
            if (ctx != null && ctx.isInterrupted())
            {
                throw new CoreOperationException("The operation has been interrupted.");
            }
            // Example: with 2 bytes per pixel, image width 512, rectangle left 10 and row 3, the
            // row is read from the frame offset + 20 + 3072.
            long lineOffset = (long) y * this.imageInfo.getWidth() * this.bytesPerPixel;
            this.stream.setPosition(this.frames[frameIndex].getOffset() + offset + lineOffset);
            this.stream.read(buffer, pixelIndex, (int) bufferLength);
            // Rows are packed into the output buffer with no padding between them.
            pixelIndex += bufferLength;
        }
        rawDataOutput.write(pixelBounds, buffer, pixelBounds.getLocation(), new Point2(pixelBounds.getRight(), scanLinesCount));
    }

    @Override
    public void loadFrame(final ByteStream fileBuffer, int frameIndex, final RenderState renderState)
    {
        this.bytesPerPixel = this.imageInfo.getBitsAllocated() >> 3;
        // Example: 16 bits allocated and 3 samples per pixel give 6 bytes per pixel.
        this.bytesPerPixel *= this.imageInfo.getSamplesPerPixel();
        // Only the reference is kept; the bytes are read at decode time.
        this.stream = fileBuffer;
    }
}
