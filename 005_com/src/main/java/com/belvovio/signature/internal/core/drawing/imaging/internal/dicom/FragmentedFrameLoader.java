/*
 * Locates encapsulated frames the same way as the codec loader, but decodes each one from a
 * private in-memory copy through the loader registered for format 512. parseFrames fills the
 * frames array with each frame's item offset. loadFrame copies everything from that frame's
 * fragment data to the end of the file into a new stream, decodes it and keeps the stream as the
 * image's raw data source. decodePixels then renders the stored image, and releaseManagedResources
 * disposes images of format 512.
 */
package com.belvovio.signature.internal.core.drawing.imaging.internal.dicom;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.ImageFormatRegistry;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreDataException;
import com.belvovio.signature.internal.core.drawing.imaging.fileformats.dicom.DicomImageInfo;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.core.drawing.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ReentrantGuard;
import com.belvovio.signature.internal.c.a.i.internal.bytes.StreamAllocator;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.environment.Disposable;
import com.belvovio.signature.internal.core.drawing.imaging.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public class FragmentedFrameLoader extends FrameLoader {
    public FragmentedFrameLoader(final DicomImageInfo imageInfo)
    {
        super(imageInfo);
    }

    @Override
    public void parseFrames(final ByteStream fileBuffer)
    {
        fileBuffer.setPosition(0);
        this.skipBytes(4 + this.imageInfo.getOffset(), fileBuffer);
        // The slots are filled through copyTo below rather than replaced, so this relies on
        // ArrayFactory putting a FrameInfo instance in every slot. A frame count of zero still
        // yields one slot.
        this.frames = (FrameInfo[]) ArrayFactory.wrap(ArrayFactory.create(TypeHelper.arrayType(FrameInfo.class), this.imageInfo.getNumberOfFrames() == 0 ? 1 : this.imageInfo.getNumberOfFrames()));
        // The position is taken before the length field is consumed, so the end is the field
        // position plus 4 plus the table length.
        final long basicOffsetTableEnd = fileBuffer.getPosition() + 4L + this.readUint32(fileBuffer);
        if (this.frames.length == 1)
        {
            FrameInfo info = new FrameInfo();
            info.setOffset(basicOffsetTableEnd);
            // Copying the fields keeps the instance that the array slot already holds.
            info.copyTo(this.frames[0]);
            return;
        }
        int frameCounter = 0;
        // the offset table holds one offset per frame, relative to the end of the table
        while (fileBuffer.getPosition() < basicOffsetTableEnd && fileBuffer.getPosition() < fileBuffer.getLength())
        {
            // Entries are relative to the table end: an entry of 500 with the table ending at 112
            // gives 612.
            final long frameDataOffset = this.readUint32(fileBuffer) + basicOffsetTableEnd;
            FrameInfo info = new FrameInfo();
            info.setOffset(frameDataOffset);
            if (frameCounter < this.frames.length)
            {
                info.copyTo(this.frames[frameCounter++]);
            }
            else
            {
                // A table with more entries than declared frames ends parsing with an exception.
                throw new ArgumentException2("Page index out of range.");
            }
        }
        if (frameCounter == 0)
        {
            // empty offset table: each frame is held in one fragment, read in sequence
            while (frameCounter < this.frames.length && fileBuffer.getPosition() < fileBuffer.getLength())
            {
                FrameInfo info = new FrameInfo();
                // The recorded offset is the item's tag, which is what loadFrame expects.
                info.setOffset(fileBuffer.getPosition());
                info.copyTo(this.frames[frameCounter++]);
                this.skipBytes(4, fileBuffer);
                final long fragmentLength = this.readUint32(fileBuffer);
                // skipBytes throws when a declared fragment length runs past the end of the
                // stream, and that ends parsing.
                this.skipBytes(fragmentLength, fileBuffer);
            }
        }
    }

    @Override
    protected void decodePixels(final Rectangle2 pixelBounds, int frameIndex, final Composer pixelLoader)
    {
        RasterImage3 imageData = TypeHelper.cast(this.frames[frameIndex].getData(), RasterImage3.class);
        // Throws when loadFrame has not run for this frame or stored an image of another format.
        if (imageData == null || imageData.getFileFormat() != 512L)
        {
            throw new CoreDataException("The Decoder data is missing");
        }
        // decodeRegion has already copied the bounds, so they are passed on unchanged.
        ReentrantGuard.renderGuarded(imageData,
                pixelBounds,
                pixelLoader);
    }

    @Override
    protected void decodeRawData(final Rectangle2 pixelBounds, int frameIndex, final PixelWriter rawDataOutput)
    {
        // This method is not reached through decodeRegion, because this loader is not a raw data
        // loader.
        throw new NotSupportedException();
    }

    @Override
    public void loadFrame(final ByteStream fileBuffer, int frameIndex, final RenderState renderState)
    {
        fileBuffer.setPosition(0);
        FrameInfo frameInfo = this.frames[frameIndex];
        // The stored offset points at the item tag, and 4 more bytes reach the fragment length.
        this.skipBytes(4 + frameInfo.getOffset(), fileBuffer);
        // fragment length, not needed here
        this.readUint32(fileBuffer);

        // Everything up to the end of the file is copied, not just this fragment: for a 10000-byte
        // file at position 620 that is 9380 bytes.
        final long rawDataSize = fileBuffer.getLength() - fileBuffer.getPosition();
        final OffsetStream frameStream = StreamAllocator.allocateDefault(rawDataSize);
        this.copyStream(fileBuffer, frameStream, rawDataSize);

        // A fresh RenderState is passed in place of the caller's renderState.
        final RasterImage3 imageData = (RasterImage3) ImageFormatRegistry.findByFormat(512L).createLoader().load(frameStream, new RenderState());
        // The image keeps the copied stream as its raw data source.
        imageData.setRawDataSource(frameStream);
        // The old data is disposed only after the new image has loaded, so a load that fails
        // leaves the previous image in place.
        Disposable disposable = TypeHelper.cast(this.frames[frameIndex].getData(), Disposable.class);
        if (disposable != null)
        {
            disposable.dispose();
        }
        frameInfo.setData(imageData);
    }

    @Override
    protected void releaseManagedResources()
    {
        FrameInfo[] array = this.frames;
        for (int i = 0; i < array.length; i++)
        {
            FrameInfo frameInfo = array[i];
            RasterImage imageInfo = TypeHelper.cast(frameInfo.getData(), RasterImage.class);
            // Only format 512 images are disposed here. The base method then runs its own pass
            // over the frames.
            if (imageInfo != null && imageInfo.getFileFormat() == 512L)
            {
                imageInfo.dispose();
            }
        }
        super.releaseManagedResources();
    }
}
