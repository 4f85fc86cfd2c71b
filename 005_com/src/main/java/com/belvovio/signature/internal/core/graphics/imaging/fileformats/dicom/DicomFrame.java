/*
 * Represents one frame of a DICOM image as a raster image. The frame takes its size and bit depth
 * from the owning image and its header when it is built. It then hands a NodeContainer, built from
 * the owner, frame index and render state, to write() as its data source. Writing the frame's own
 * content is not supported, and its dimensions change only through updateDimensions.
 */
package com.belvovio.signature.internal.core.graphics.imaging.fileformats.dicom;

import com.belvovio.signature.internal.drawing.RasterImage2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.core.graphics.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.core.graphics.imaging.internal.dicompixel.NodeContainer;
import com.belvovio.signature.internal.system.io.ByteStream;

/**
 * Class representing DICOM frame.
 */

public class DicomFrame extends RasterImage2 {
    /**
     * The width of the image.
     */
    private int width;
    /**
     * The height of the image.
     */
    private int height;
    /**
     * The bits per pixel of the frame.
     */
    private int bitsPerPixel;
    /**
     * The index of the frame.
     */
    private int frameIndex;

    /**
     * Creates frame of DICOM image with defined owner image and frame index.
     *
     * @param owner      The image instance to read the frame from.
     * @param frameIndex The index of the frame to be read.
     */
    public DicomFrame(DicomImage owner, int frameIndex, RenderState renderState) {
        setOwner(owner);
        this.frameIndex = frameIndex;
        height = owner.getHeight();
        width = owner.getWidth();
        // Bits per pixel is samples per pixel times bits allocated per sample, for example 3
        // samples of 8 bits give 24, and 1 sample of 16 bits gives 16.
        bitsPerPixel = owner.getHeader().getSamplesPerPixel() * owner.getHeader().getBitsAllocated();
        // This must come last, because the container is built from the owner and frameIndex, which
        // are set above.
        initDataLoader(owner, renderState);
    }

    /**
     * The width of the frame.
     *
     * @return The width of the frame.
     */
    @Override
    public int getWidth() {
        return width;
    }

    /**
     * The height of the frame.
     *
     * @return The height of the frame.
     */
    @Override
    public int getHeight() {
        return height;
    }

    /**
     * The bits per pixel of the frame.
     *
     * @return The bits per pixel of the frame.
     */
    @Override
    public int getBitsPerPixel() {
        return bitsPerPixel;
    }

    /**
     * Stores the new size so getWidth and getHeight report it after a resize or rotation performed
     * by the base class.
     */
    @Override
    protected void updateDimensions(int newWidth, int newHeight) {
        width = newWidth;
        height = newHeight;
    }

    /**
     * Writing the frame content is not supported.
     *
     * @param stream The data output stream.
     */
    @Override
    protected void writeContent(ByteStream stream) {
        throw new NotSupportedException("Protected method SaveData not implemented.");
    }

    /**
     * Intentionally empty: a frame does not record stream positions, and the owning image tracks
     * them instead.
     */
    @Override
    public void trackPosition(ByteStream stream) {
    }

    /**
     * Pixel data is not read here; the container built from the owner and this frame's index is
     * handed to write() as the frame's data source.
     */
    private void initDataLoader(DicomImage owner, RenderState renderState) {
        NodeContainer container = new NodeContainer(owner, frameIndex, renderState);
        write(container);
    }
}
