/*
 * Decodes frames whose fragment is read through PlaneDecoder instances. It uses one decoder for a
 * single stream, or three for YBR_FULL data with three bytes per sample, one per plane.
 * parseFrames records each frame's item offset. loadFrame builds the decoders over the file
 * stream, advances each one to the start of its plane and keeps the decoder state there in
 * sampleOffsets. decodeRawData restores those states, skips to the requested rectangle, reads it
 * row by row and hands the bytes to a PixelWriter. bytesPerSample and firstFrameRow carry over
 * between calls, so loadFrame must run before decoding, and each decode depends on the calls made
 * before it.
 */
package com.belvovio.signature.internal.core.drawing.imaging.internal.dicom;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreDataException;
import com.belvovio.signature.internal.core.drawing.imaging.fileformats.dicom.DicomImageInfo;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.core.drawing.imaging.internal.codec.PlaneDecoder;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.core.drawing.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public class PlanarFrameLoader extends FrameLoader {
    /**
     * Decoder state at the start of each plane, captured in loadFrame and restored before every
     * decode.
     */
    private int[] sampleOffsets;

    /**
     * Bytes per pixel of one decoded stream: bits allocated divided by 8, multiplied by samples
     * per pixel when the planar configuration is 1.
     */
    private int bytesPerSample;
    /**
     * Stays true until the first decodeRawData call finishes, and controls how the decoders reach
     * the first row.
     */
    private boolean firstFrameRow = true;

    public PlanarFrameLoader(final DicomImageInfo imageInfo)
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
        fileBuffer.setPosition(0);
        this.skipBytes(4 + this.imageInfo.getOffset(), fileBuffer);
        this.frames = new FrameInfo[this.imageInfo.getNumberOfFrames() == 0 ? 1 : this.imageInfo.getNumberOfFrames()];
        // The position is taken before the length field is consumed, so the extra 4 covers the
        // field itself.
        final long basicOffsetTableEnd = fileBuffer.getPosition() + 4L + this.readUint32(fileBuffer);
        // Unlike the other encapsulated loaders there is no single-frame shortcut; the table is
        // always read.
        int frameCounter = 0;
        // the offset table holds one offset per frame, relative to the end of the table
        while (fileBuffer.getPosition() < basicOffsetTableEnd && fileBuffer.getPosition() < fileBuffer.getLength())
        {
            final long frameDataOffset = this.readUint32(fileBuffer) + basicOffsetTableEnd;
            FrameInfo info = new FrameInfo();
            info.setOffset(frameDataOffset);
            if (frameCounter < this.frames.length)
            {
                this.frames[frameCounter++] = info;
            }
            else
            {
                throw new ArgumentException2("Page index out of range.");
            }
        }
        // an empty offset table means the first frame starts right after the table
        if (frameCounter == 0)
        {
            FrameInfo info = new FrameInfo();
            info.setOffset(basicOffsetTableEnd);
            // Only frame 0 gets an entry here, and the other slots stay null.
            this.frames[0] = info;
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
        // Puts each decoder back at the start of its plane before any bytes are skipped.
        this.applySampleOffsets(frameIndex);
        final PlaneDecoder[] decoders = TypeHelper.cast(this.frames[frameIndex].getData(), PlaneDecoder[].class);
        if (decoders == null)
        {
            throw new CoreDataException("The Decoder data is missing");
        }
        // The rectangle must lie inside the image, though right and bottom may equal the width and
        // height.
        if (pixelBounds.getRight() > this.imageInfo.getWidth()
                || pixelBounds.getLeft() < 0
                || pixelBounds.getBottom() > this.imageInfo.getHeight()
                || pixelBounds.getTop() < 0)
        {
            throw new ArgumentException2("rectangle", "The requested rectangle bounds are out of image bounds.");
        }
        // With three decoders a row holds one byte per pixel in each plane, and with one decoder
        // it holds bytesPerSample bytes per pixel. Example: one decoder, bytesPerSample 3, image
        // width 100 and a rectangle at x 10 and y 2, 20 wide and 5 high, give a 60-byte row, a
        // line width of 300, a start offset of 30 + 600 = 630 and a skip of 240 between rows.
        long bufferLength = decoders.length > 1 ? pixelBounds.getWidth() : pixelBounds.getWidth() * this.bytesPerSample;
        long lineWidth = decoders.length > 1 ? this.imageInfo.getWidth() : this.imageInfo.getWidth() * this.bytesPerSample;
        // With three decoders bytesPerSample is 3, so the buffer holds three planes of width times
        // height bytes each.
        byte[] buffer = new byte[(int) bufferLength * pixelBounds.getHeight() * this.bytesPerSample];
        int offset = (decoders.length > 1 ? pixelBounds.getX() : pixelBounds.getX() * this.bytesPerSample) + pixelBounds.getY() * (int) lineWidth;
        // On the first decode the decoders start at the start of their plane, so they are advanced
        // by the rectangle's start offset.
        if (this.firstFrameRow)
        {
            this.readPlaneOffset(decoders[0], offset);
            if (decoders.length == 3)
            {
                this.readPlaneOffset(decoders[1], offset);
                this.readPlaneOffset(decoders[2], offset);
            }
        }
        long skip = lineWidth - bufferLength;
        byte[] scanLine = new byte[(int) bufferLength];
        int bufferIndex = 0;
        // with three planes, each plane is stored after the previous one in the buffer
        int offset1 = pixelBounds.getWidth() * pixelBounds.getHeight();
        // For a 20 by 5 rectangle the three planes start at buffer offsets 0, 100 and 200.
        int indx = offset1 + pixelBounds.getWidth() * pixelBounds.getHeight();
        for (int y = pixelBounds.getY(); y < pixelBounds.getBottom(); y++)
        {
            // Every row after the first, and every row of later decodes, first skips the bytes
            // between the end of the previous row and the start of the next one.
            if (y > pixelBounds.getY() || !this.firstFrameRow)
            {
                this.readPlaneOffset(decoders[0], (int) skip);
                if (decoders.length == 3)
                {
                    this.readPlaneOffset(decoders[1], (int) skip);
                    this.readPlaneOffset(decoders[2], (int) skip);
                }
            }
            // The first plane, or the single stream, fills the buffer from the front.
            decoders[0].read(scanLine, 0, scanLine.length);
            System.arraycopy(scanLine, 0, buffer, bufferIndex, scanLine.length);
            bufferIndex += scanLine.length;
            if (decoders.length == 3)
            {
                decoders[1].read(scanLine, 0, scanLine.length);
                System.arraycopy(scanLine, 0, buffer, offset1, scanLine.length);
                decoders[2].read(scanLine, 0, scanLine.length);
                System.arraycopy(scanLine, 0, buffer, indx, scanLine.length);
                offset1 += scanLine.length;
                indx += scanLine.length;
            }
        }
        // After this the start offset is not skipped again, and later decodes advance by skip
        // before their first row as well.
        this.firstFrameRow = false;
        // The two points are the rectangle's top-left and bottom-right corners.
        rawDataOutput.write(pixelBounds, buffer, pixelBounds.getLocation(), new Point2(pixelBounds.getRight(), pixelBounds.getBottom()));
    }

    // skips the given number of decoded bytes and returns the decoder state afterwards
    private int readPlaneOffset(final PlaneDecoder decoder, int offset)
    {
        // A count of zero or less skips nothing. A count of 2500 is discarded as 1024, 1024 and
        // 452 bytes.
        if (offset > 0)
        {
            final byte[] skipBuffer = new byte[Math.min(offset, 1024)];
            int remaining = offset;
            while (remaining > 0)
            {
                final int count = Math.min(remaining, skipBuffer.length);
                decoder.read(skipBuffer, 0, count);
                remaining -= count;
            }
        }

        // The state after skipping is what loadFrame keeps as the start of a plane.
        return decoder.getState();
    }

    private void applySampleOffsets(int frameIndex)
    {
        PlaneDecoder[] decoders = TypeHelper.cast(this.frames[frameIndex].getData(), PlaneDecoder[].class);
        // Missing decoders are left to decodeRawData, which throws for them.
        if (decoders == null)
            return;
        int i = 0;
        for (PlaneDecoder decoder : decoders)
        {
            // sampleOffsets has one entry per decoder, because both are set up by the same
            // loadFrame call.
            decoder.setState(this.sampleOffsets[i++]);
        }
    }

    @Override
    public void loadFrame(final ByteStream fileBuffer, int frameIndex, final RenderState renderState)
    {
        // Example: 8 bits allocated and 3 samples per pixel give 3 bytes with planar configuration
        // 1, and 1 byte with any other configuration.
        this.bytesPerSample = this.imageInfo.getBitsAllocated() >> 3;
        this.bytesPerSample *= this.imageInfo.getPlanarConfiguration() == 1 ? this.imageInfo.getSamplesPerPixel() : 1;
        fileBuffer.setPosition(0);
        this.skipBytes(4 + this.frames[frameIndex].getOffset(), fileBuffer);
        // The fragment length follows the item tag and is passed to every decoder.
        final int fragmentSize = this.readUint32(fileBuffer);

        // Three decoders are used only for YBR_FULL data with 3 bytes per sample; everything else
        // is read as one stream.
        int decodersCount = "YBR_FULL".equals(this.imageInfo.getPhotoInterpretation()) && this.bytesPerSample == 3 ? 3 : 1;
        OffsetStream[] streams = new OffsetStream[decodersCount];
        PlaneDecoder[] decoders = new PlaneDecoder[decodersCount];
        this.sampleOffsets = new int[decodersCount];
        final long position = fileBuffer.getPosition();
        // Planes follow one another in the decoded data, so for a 100 by 50 image they start at
        // decoded bytes 0, 5000 and 10000.
        final int planeOffset = this.imageInfo.getWidth() * this.imageInfo.getHeight();
        int offsetOfPlane = 0;
        for (int plane = 0; plane < decodersCount; plane++)
        {
            streams[plane] = new OffsetStream(fileBuffer);
            OffsetStream rawDataStream = streams[plane];
            rawDataStream.setPosition(0);
            // skip the first 64 bytes of the fragment
            this.skipBytes(64L, rawDataStream);
            decoders[plane] = new PlaneDecoder(rawDataStream, fragmentSize);
            // fileBuffer is put back just after the fragment length before the next plane is set
            // up.
            fileBuffer.setPosition(position);
            // Decoding up to the start of the plane once here lets decodeRawData return to that
            // point by state instead of decoding again.
            this.sampleOffsets[plane] = this.readPlaneOffset(decoders[plane], offsetOfPlane);
            offsetOfPlane += planeOffset;
        }
        // Decoders left by an earlier loadFrame of this frame are disposed before they are
        // replaced.
        Disposable[] disposable = TypeHelper.cast(this.frames[frameIndex].getData(), Disposable[].class);
        if (disposable != null)
        {
            for (Disposable d : disposable)
            {
                if (d != null)
                    d.dispose();
            }
        }
        this.frames[frameIndex].setData(decoders);
    }

    @Override
    protected void releaseManagedResources()
    {
        FrameInfo[] array = this.frames;
        for (int i = 0; i < array.length; i++)
        {
            FrameInfo frameInfo = array[i];
            // The stream of each decoder is disposed before the base cleanup.
            PlaneDecoder[] decoders = TypeHelper.cast(frameInfo.getData(), PlaneDecoder[].class);
            if (decoders != null)
            {
                for (PlaneDecoder decoder : decoders)
                    decoder.getStream().dispose();
            }
        }
        super.releaseManagedResources();
    }
}
