/*
 * Defines the life cycle shared by the DICOM pixel data loaders and picks one by compression type.
 * A caller gets a loader from create and calls parseFrames to fill the frames array with per-frame
 * offsets. Next it calls loadFrame for a frame to prepare that frame's decoder data, and then
 * decodeRegion for rectangles of the frame. decodeRegion routes each request to decodeRawData or
 * decodePixels according to isRawDataLoader. The helpers read 32-bit values and skip or copy bytes
 * on the file stream with bounds checks, and releaseManagedResources disposes what the frames
 * still hold.
 */
package com.belvovio.signature.internal.core.drawing.imaging.internal.dicom;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.DisposableBase;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.core.drawing.imaging.fileformats.dicom.DicomImageInfo;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.OutOfRangeException;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.core.drawing.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public abstract class FrameLoader extends DisposableBase {
    protected DicomImageInfo imageInfo;
    /**
     * One entry per frame, created by parseFrames. Each entry's data is set by loadFrame and read
     * by the decode methods.
     */
    protected FrameInfo[] frames;

    public FrameLoader(final DicomImageInfo imageInfo)
    {
        this.imageInfo = imageInfo;
    }

    /**
     * Raw data loaders deliver bytes to a PixelWriter, and the other loaders render through a
     * Composer.
     */
    public boolean isRawDataLoader()
    {
        return false;
    }

    public abstract void parseFrames(ByteStream fileBuffer);

    public abstract void loadFrame(ByteStream fileBuffer, int frameIndex, RenderState renderState);

    public void decodeRegion(Rectangle2 pixelBounds, int frameIndex, Composer output, PixelWriter rawDataOutput)
    {
        if (this.isRawDataLoader())
        {
            // Only the target for the chosen path has to be non-null; the other argument may be
            // null.
            if (rawDataOutput == null)
            {
                throw new ArgumentNullException("rawDataLoader");
            }
            // The bounds are copied so a subclass can change them without touching the caller's
            // rectangle.
            this.decodeRawData(pixelBounds.copy(), frameIndex, rawDataOutput);
        }
        else
        {
            if (output == null)
            {
                throw new ArgumentNullException("pixelLoader");
            }
            this.decodePixels(pixelBounds.copy(), frameIndex, output);
        }
    }

    protected abstract void decodePixels(Rectangle2 pixelBounds, int frameIndex, Composer output);

    protected abstract void decodeRawData(Rectangle2 pixelBounds, int frameIndex, PixelWriter rawDataOutput);

    public static FrameLoader create(final DicomImageInfo imageInfo)
    {
        // Values 0 to 3 pick the raw, codec, fragmented and planar loaders. Any other value fails,
        // and the message includes the type's name.
        switch (imageInfo.getCompressionType().getValue())
        {
            case 0:
                return new RawFrameLoader(imageInfo);
            case 1:
                return new CodecFrameLoader(imageInfo);
            case 2:
                return new FragmentedFrameLoader(imageInfo);
            case 3:
                return new PlanarFrameLoader(imageInfo);
            default:
                throw new NotSupportedDetail(StringHelper.format("This format:'{0}', is not supported", new Object[]{imageInfo.getCompressionType().getName()}));
        }
    }

    protected int readUint32(ByteStream stream)
    {
        // Reads four bytes and converts them with ByteConverter.toInt32. The result is a signed
        // int, which callers add to long positions.
        final byte[] buffer = new byte[4];
        stream.read(buffer, 0, buffer.length);
        return ByteConverter.toInt32(buffer, 0);
    }

    protected void skipBytes(final long byteCount, final ByteStream stream)
    {
        // Landing exactly on the stream length is allowed. At position 90 in a 100-byte stream,
        // skipping 10 succeeds, while skipping 11 throws and leaves the position unchanged.
        final long streamPosition = stream.getPosition() + byteCount;
        if (streamPosition > stream.getLength())
        {
            throw new OutOfRangeException("The stream position out of range.");
        }
        stream.setPosition(streamPosition);
    }

    /**
     * The same check for OffsetStream, which is a separate type from ByteStream.
     */
    protected void skipBytes(final long byteCount, final OffsetStream stream)
    {
        final long streamPosition = stream.getPosition() + byteCount;
        if (streamPosition > stream.getLength())
        {
            throw new OutOfRangeException("The stream position out of range.");
        }
        stream.setPosition(streamPosition);
    }

    protected void copyStream(final ByteStream source, final OffsetStream destination, final long byteCount)
    {
        long bufferLength = 1024L;
        final long end = source.getPosition() + byteCount;
        // Copying stops at the source end even when byteCount reaches past it.
        final long to = end < source.getLength() ? end : source.getLength();
        byte[] buffer = new byte[(int) bufferLength];
        while (source.getPosition() < to)
        {
            // Starting at position 0 with 2500 bytes, the chunks are 1024, 1024 and 452. The
            // buffer is reallocated only when the chunk size changes.
            bufferLength = source.getPosition() + bufferLength < byteCount ? bufferLength : to - source.getPosition();
            if (bufferLength != buffer.length)
            {
                buffer = new byte[(int) bufferLength];
            }
            source.read(buffer, 0, buffer.length);
            destination.write(buffer, 0, buffer.length);
        }
    }

    @Override
    protected void releaseManagedResources()
    {
        // frames stays null until parseFrames runs.
        if (this.frames != null)
        {
            for (final FrameInfo frameInfo : this.frames)
            {
                // Format 512 images and arrays of Disposable are the two kinds of frame data
                // released here; any other data is left to the subclasses.
                final RasterImage raster = TypeHelper.cast(frameInfo.getData(), RasterImage.class);
                if (raster != null && raster.getFileFormat() == 512L)
                {
                    raster.dispose();
                }
                final Disposable[] imageData = TypeHelper.cast(frameInfo.getData(), Disposable[].class);
                if (imageData != null)
                {
                    for (final Disposable d : imageData)
                    {
                        // Null elements are skipped.
                        if (d != null)
                        {
                            d.dispose();
                        }
                    }
                }
            }
        }
        super.releaseManagedResources();
    }
}
