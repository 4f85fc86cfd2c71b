/*
 * Locates the frames of pixel data stored as encapsulated fragments and decodes each one through
 * the image loader registered for format 8. parseFrames must run first. It reads the offset table
 * that follows the image offset and fills the shared frames array with one start offset per frame.
 * loadFrame then jumps to a frame's item, wraps the file stream from the fragment data onward and
 * stores the decoded RasterImage3 as that frame's data. decodePixels renders the stored image into
 * a Composer, and releaseManagedResources disposes the stored images before the base cleanup.
 */
package com.belvovio.signature.internal.core.drawing.imaging.internal.dicom;

import com.belvovio.signature.internal.core.drawing.imaging.BreakType;
import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.ImageFormatRegistry;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreDataException;
import com.belvovio.signature.internal.core.drawing.imaging.fileformats.dicom.DicomImageInfo;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ReentrantGuard;
import com.belvovio.signature.internal.core.drawing.imaging.internal.options.ColorTransformOption;
import com.belvovio.signature.internal.core.drawing.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public class CodecFrameLoader extends FrameLoader
{
    public CodecFrameLoader(final DicomImageInfo imageInfo)
    {
        super(imageInfo);
    }

    @Override
    public void parseFrames(final ByteStream fileBuffer)
    {
        fileBuffer.setPosition(0);
        // Moves past the four bytes that sit ahead of the offset table's length field, counted
        // from the image offset; skipBytes throws if this would pass the stream end.
        this.skipBytes(4 + this.imageInfo.getOffset(), fileBuffer);
        // A file that declares zero frames is still treated as holding one frame.
        this.frames = new FrameInfo[this.imageInfo.getNumberOfFrames() == 0 ? 1 : this.imageInfo.getNumberOfFrames()];
        // getPosition is evaluated before readUint32 moves the stream, so the extra 4 covers the
        // length field itself: with the field at 100 and a table length of 8, the table ends at
        // 112.
        final long basicOffsetTableEnd = fileBuffer.getPosition() + 4L + this.readUint32(fileBuffer);
        // With a single frame the table entries are not read, and the frame starts right where the
        // table ends.
        if (this.frames.length == 1)
        {
            FrameInfo info = new FrameInfo();
            info.setOffset(basicOffsetTableEnd);
            this.frames[0] = info;
            return;
        }
        int frameCounter = 0;
        // the offset table holds one offset per frame, relative to the end of the table
        while (fileBuffer.getPosition() < basicOffsetTableEnd && fileBuffer.getPosition() < fileBuffer.getLength())
        {
            // With the table ending at 112, an entry of 500 places that frame's item at 612.
            final long frameDataOffset = this.readUint32(fileBuffer) + basicOffsetTableEnd;
            FrameInfo info = new FrameInfo();
            info.setOffset(frameDataOffset);
            if (frameCounter < this.frames.length)
            {
                this.frames[frameCounter++] = info;
            }
            else
            {
                // A table with more entries than declared frames ends parsing with an exception.
                throw new ArgumentException2("Page index out of range.");
            }
        }
        if (frameCounter == 0)
        {
            // an empty offset table: take one fragment per frame, in order
            long itemStart = basicOffsetTableEnd;
            // Each item has an 8-byte header, a tag followed by a 32-bit length, so at least 8
            // bytes must remain. Frames past the last complete header stay null.
            while (frameCounter < this.frames.length && itemStart + 8 <= fileBuffer.getLength())
            {
                fileBuffer.setPosition(0);
                this.skipBytes(itemStart, fileBuffer);
                // The tag is read only to reach the length field.
                this.readUint32(fileBuffer);
                final long fragmentLength = this.readUint32(fileBuffer);
                FrameInfo info = new FrameInfo();
                info.setOffset(itemStart);
                this.frames[frameCounter++] = info;
                // An item at 112 with a 1000-byte fragment puts the next item at 1120.
                itemStart += 8 + fragmentLength;
            }
        }
    }

    @Override
    protected void decodePixels(final Rectangle2 pixelBounds, int frameIndex, final Composer pixelLoader)
    {
        RasterImage3 imageData = TypeHelper.cast(this.frames[frameIndex].getData(), RasterImage3.class);
        // Throws when loadFrame has not run for this frame, or when it stored an image of another
        // format.
        if (imageData == null || imageData.getFileFormat() != 8L)
        {
            throw new CoreDataException("The Decoder data is missing");
        }
        // The bounds are copied again, so the renderer cannot change the rectangle the caller
        // passed in.
        ReentrantGuard.renderGuarded(imageData,
                pixelBounds.copy(),
                pixelLoader);
    }

    @Override
    protected void decodeRawData(final Rectangle2 pixelBounds, int frameIndex, final PixelWriter rawDataOutput)
    {
        // This loader reports isRawDataLoader as false, so decodeRegion sends requests to
        // decodePixels and never here.
        throw new NotSupportedException();
    }

    @Override
    public void loadFrame(final ByteStream fileBuffer, int frameIndex, final RenderState renderState)
    {
        fileBuffer.setPosition(0);
        // Stored offsets point at an item's tag, so 4 more bytes land on the fragment length.
        this.skipBytes(4 + this.frames[frameIndex].getOffset(), fileBuffer);
        // fragment length, not needed here
        this.readUint32(fileBuffer);

        // The wrapper is built while fileBuffer sits at the first byte of fragment data.
        OffsetStream frameStream = new OffsetStream(fileBuffer);
        BreakType fileFormat = ImageFormatRegistry.findByFormat(8L);
        this.frames[frameIndex].setData(fileFormat.createLoader().load(frameStream, new ColorTransformOption()));
    }

    @Override
    protected void releaseManagedResources()
    {
        FrameInfo[] array = this.frames;
        for (int i = 0; i < array.length; i++)
        {
            FrameInfo frameInfo = array[i];
            // Every stored RasterImage3 is disposed here. The base method then makes its own pass
            // for format 512 images and Disposable arrays.
            RasterImage3 image = TypeHelper.cast(frameInfo.getData(), RasterImage3.class);
            if (image != null)
                image.dispose();
        }

        super.releaseManagedResources();
    }
}
