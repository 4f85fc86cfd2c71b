/*
 * Represents one GIF image block: it holds the frame's position, size, packed flags and LZW
 * minimum code size, and writes the image descriptor, an optional local color table and the
 * LZW-compressed pixels. Transparency is not stored here but in a GraphicControlBlock that must
 * sit directly before this frame in the owning GifImage's frame list; setters create and place
 * such a block when none is found. Pixel output runs through the nested FrameDataEncoder, which
 * receives either raw ARGB pixels (mapped to the nearest palette index) or already-indexed bytes,
 * and feeds them to an LzwEncoder. Palette lookups use the frame's own palette first, then the
 * container's.
 */
package com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.formats.gif.blocks;

import com.belvovio.signature.internal.vendor.lib.ms.system.io.DataStream;
import com.belvovio.signature.internal.vendor.lib.ms.lang.TypeConverter;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.ms.convert.BitConverter;
import com.belvovio.signature.internal.c.a.ms.convert.MathHelper;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.ExifException;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.nested.CodecStateException;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.formats.gif.AssignmentList;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.formats.gif.GifImage;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.formats.gif.GifWriter;
import com.belvovio.signature.internal.libs.base.ms.core.graphics.imaging.impl.raster.formats.gif.IndexedPixelsLoader;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.codec.LzwEncoder;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.common.BaseGraphics;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.common.BigDecimal2;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.common.BufferProcessor;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.common.ColorPalette;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.common.PixelWriter;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.ArrayHelper;
import com.belvovio.signature.internal.ms.core.io.buffer.BufferAllocator;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.Cell2;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.CompositeGlyph;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.DataLabels;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.ManagedResourceBase;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.PointCollection;
import com.belvovio.signature.internal.vendor.lib.ms.core.drawing.engine.imaging.base.QuadCurveElement;
import com.belvovio.signature.internal.ms.core.io.buffer.SubStream;

public final class GifFrame extends DataLabels implements AssignmentList {
    // frame size
    private int width;
    private int height;
    private int left; // pos from left image edge
    private int top; // pos from top image edge
    /**
     * Bit layout built by computePackedFlags: 128 marks a local color table, 64 interlacing, 32
     * the sort flag, and the low bits hold the color table size exponent.
     */
    private byte flags; // packed flags

    /**
     * Written as the first byte of the image data by writeImageData, ahead of the LZW stream.
     */
    private byte pixelBits; // LZW minimum code size, kept within 2..8

    public GifFrame(int left, int top, int width, int height, ColorPalette colorPalette, boolean sortFlag, boolean interlaceFlag, byte pixelBits) {
        this(null, left, top, width, height, colorPalette, sortFlag, interlaceFlag, pixelBits);
    }

    /**
     * When a loader is supplied, it is attached to this frame and receives this frame through
     * setGraphicControl, so that later pixel reads can decode through it.
     */
    public GifFrame(IndexedPixelsLoader frameLoader, int left, int top, int width, int height, ColorPalette colorPalette, boolean sortFlag, boolean interlaceFlag, byte pixelBits) {
        super(colorPalette);

        initialize(colorPalette, left, top, TypeConverter.castToInt32(width, 8), TypeConverter.castToInt32(height, 8), sortFlag, interlaceFlag, pixelBits);

        if (frameLoader != null) {
            setLoader(frameLoader);
            frameLoader.setGraphicControl(this);
        }
    }


    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /// <summary>
    /// Gets a value indicating whether this <see cref="GifFrame"/> is interlaced.
    /// Images can be transmitted in interlaced order if the Interlace Flag in the image descriptor is set.
    /// </summary>
    /// <value><c>true</c> if interlaced; otherwise, <c>false</c>.</value>
    public boolean getInterlaced() {
        verifyNotDisposed();

        // 0x40 is the interlace bit that computePackedFlags sets from interlaceFlag.
        return (TypeConverter.castToInt32(this.flags, 6) & 0x40) != 0;
    }

    /// <summary>
    /// Gets the left.
    /// </summary>
    /// <value>The Left edge position.</value>
    public int getLeft() {
        verifyNotDisposed();

        return left;
    }

    /// <summary>
    /// Gets the top.
    /// </summary>
    /// <value>The top edge position.</value>
    public int getTop() {
        verifyNotDisposed();

        return top;
    }

    /**
     * The frame is found by reference identity, not equality. Null is returned when the container
     * is not a GifImage, this frame is not in its list, it is the first element, or the element
     * before it is not a GraphicControlBlock; the loop stops at the first match either way.
     */
    public GraphicControlBlock getGraphicControlBlock() {
        GraphicControlBlock graphicControlBlock = null;

        if (TypeConverter.is(getContainer(), GifImage.class)) {
            AssignmentList[] blocks = ((GifImage) getContainer()).getFrames();
            for (int i = 0; i < blocks.length; i++) {
                if (blocks[i] == this) {
                    // The graphic control block, if any, directly precedes the frame
                    if (i > 0) {
                        AssignmentList frameOrBlock = blocks[i - 1];
                        if (TypeConverter.is(frameOrBlock, GraphicControlBlock.class)) {
                            graphicControlBlock = (GraphicControlBlock) frameOrBlock;
                            break;
                        }
                    }

                    break;
                }
            }
        }

        return graphicControlBlock;
    }

    @Override
    public boolean hasTransparentColor() {
        GraphicControlBlock graphicControl = getGraphicControlBlock();

        // A frame with no preceding control block is treated as having no transparent color.
        return graphicControl == null ? false : graphicControl.hasTransparentColor();
    }

    @Override
    public void setTransparentColor(boolean value) {
        // If the container is a GifImage but this frame is not in its list, nothing is changed and
        // no exception is thrown; the exception is only for frames without a GifImage container.
        if (getGraphicControlBlock() != null) {
            getGraphicControlBlock().setTransparentColor(value);
        }
        else if (TypeConverter.is(getContainer(), GifImage.class)) {
            AssignmentList[] frames = ((GifImage) getContainer()).getFrames();
            for (int i = 0; i < frames.length; i++) {
                if (frames[i] == this) {
                    GifImage gifImage = ((GifImage) getContainer());
                    GraphicControlBlock graphicControlBlock = new GraphicControlBlock();
                    graphicControlBlock.setTransparentColor(value);
                    gifImage.setFrame(i, graphicControlBlock);
                }
            }
        }
        else {
            throw new ExifException("The block does not belong to any image and transparent color could not be set.");
        }
    }

    @Override
    public int getTransparentColor() {
        // The result is 0 when there is no control block or when the stored index is not below the
        // palette's entry count, e.g. index 5 with a 4-entry palette gives 0.
        int transparentColor = 0;
        GraphicControlBlock graphicControl = getGraphicControlBlock();
        if (graphicControl != null) {
            // Get color for transparent pixel from global or local palette
            ColorPalette colorPalette = getEffectivePalette();
            if (colorPalette != null && TypeConverter.castToInt32(graphicControl.getTransparentColorIndex(), 6) < colorPalette.getEntriesCount()) {
                transparentColor = colorPalette.getArgb32Color(TypeConverter.castToInt32(graphicControl.getTransparentColorIndex(), 6));
            }
        }

        return transparentColor;
    }

    /**
     * The ARGB value is reduced to the nearest palette index, so the stored color may differ from
     * the requested one. A new control block gets both the index and the transparency flag; an
     * existing block only gets its index replaced and keeps its current flag.
     */
    @Override
    public void setTransparentColor(int value) {
        GraphicControlBlock graphicControl = getGraphicControlBlock();
        // Get color for transparent pixel from global or local palette
        ColorPalette colorPalette = getEffectivePalette();
        if (graphicControl == null) {
            if (TypeConverter.is(getContainer(), GifImage.class)) {
                AssignmentList[] frames = ((GifImage) getContainer()).getFrames();
                for (int i = 0; i < frames.length; i++) {
                    if (frames[i] == this) {
                        GifImage gifImage = ((GifImage) getContainer());
                        GraphicControlBlock graphicControlBlock = new GraphicControlBlock();
                        graphicControlBlock.setTransparentColorIndex(TypeConverter.castToByte(colorPalette.getNearestColorIndex(value), 9));
                        graphicControlBlock.setTransparentColor(true);
                        gifImage.setFrame(i, graphicControlBlock);
                        return;
                    }
                }
            }
            else {
                throw new ExifException("The block does not belong to any image and transparent color could not be set.");
            }
        }

        if (colorPalette != null) {
            graphicControl.setTransparentColorIndex(TypeConverter.castToByte(colorPalette.getNearestColorIndex(value), 9));
        }
    }

    /**
     * The frame's own palette always wins over the parent's; an exception replaces a null result
     * so callers never receive null.
     */
    public static ColorPalette chooseColorPalette(ColorPalette colorPalette, ColorPalette parentColorPalette) {
        ColorPalette resultColorPalette = null;
        if (colorPalette != null) {
            resultColorPalette = colorPalette;
        }
        else if (parentColorPalette != null) {
            resultColorPalette = parentColorPalette;
        }

        if (resultColorPalette == null) {
            throw new CodecStateException("Cannot work with GIF frame pixels since palette is not present neither in GIF image nor in GIF frame. Tip: setup color palette first.");
        }

        return resultColorPalette;
    }

    /**
     * Example: 16 entries shifts 16 to 8, 4 and 2, counting 3 bits, so the result is 0x80 | 3 =
     * 0x83, and GIF reads the table size as 2^(3+1) = 16. A 2-entry palette gives 0x80; a count
     * that becomes odd above 2, such as 12 (12, 6, 3), throws, as does exactly 1. A null palette
     * leaves the table bits clear.
     */
    public static byte computePackedFlags(ColorPalette colorPalette, boolean sortFlag, boolean interlacedFlag) {
        byte packedFlags = 0x00;

        if (colorPalette != null) {
            if (colorPalette.getEntriesCount() == 1) {
                throw new ArgumentOutOfRangeException2("colorPalette", "The color palette must contain entries count equal to the power of 2. Minimal entries count are 2 and maximal 256.");
            }

            byte numColorBits = (byte) 0;
            int pow2 = colorPalette.getEntriesCount();

            while (pow2 > 2) {
                if ((pow2 & 1) == 1) {
                    throw new ArgumentOutOfRangeException2("colorPalette", "The color palette must contain entries count equal to the power of 2. Minimal entries count are 2 and maximal 256.");
                }

                pow2 >>= 1;
                numColorBits++;
            }

            packedFlags = (byte) (TypeConverter.castToInt32(packedFlags, 6) | TypeConverter.castToInt32(numColorBits, 6));
            packedFlags = (byte) (TypeConverter.castToInt32(packedFlags, 6) | 128);
        }

        if (sortFlag) {
            packedFlags = (byte) (TypeConverter.castToInt32(packedFlags, 6) | 32);
        }

        if (interlacedFlag) {
            packedFlags = (byte) (TypeConverter.castToInt32(packedFlags, 6) | 64);
        }

        return packedFlags;
    }

    /**
     * Writes the image separator 44 (0x2C), then left, top, width and height as 16-bit values,
     * then the packed flags byte.
     */
    static void writeImageDescriptor(SubStream stream, ArrayHelper imageDescriptor, byte packedFlags) {
        stream.writeByte((byte) 44);

        stream.write(BitConverter.getBytesUInt16(TypeConverter.castToUInt16(imageDescriptor.getLeft(), 9)));
        stream.write(BitConverter.getBytesUInt16(TypeConverter.castToUInt16(imageDescriptor.getTop(), 9)));
        stream.write(BitConverter.getBytesUInt16(TypeConverter.castToUInt16(imageDescriptor.getWidth(), 9)));
        stream.write(BitConverter.getBytesUInt16(TypeConverter.castToUInt16(imageDescriptor.getHeight(), 9)));
        stream.writeByte(packedFlags);
    }

    /**
     * The palette is only checked here, not used, before it is passed on to the frame data writer.
     */
    static void writeImageData(PointCollection imageSource, SubStream stream, ColorPalette colorPalette, byte pixelBits, boolean interlacedFlag) {
        if (colorPalette == null) {
            throw new ArgumentNullException2("palette");
        }

        // write beginning of LZW compressed data: number of bits per color
        stream.writeByte(pixelBits);

        writeFrameData(imageSource, stream, colorPalette, pixelBits, interlacedFlag);
    }


    /// <summary>
    /// Write frame.
    /// </summary>
    @Override
    protected void writeBody(DataStream stream) {
        // The order follows the GIF layout: descriptor, then local color table, then image data.
        // The descriptor's flags must agree with whether a local table follows, which
        // onPaletteChanged keeps in step with the frame palette.
        verifyNotDisposed();

        SubStream subStream = new SubStream(stream);
        try {
            //========================================================================
            // Image Descriptor
            //========================================================================

            // write image descriptor
            writeImageDescriptor(subStream, new ArrayHelper(TypeConverter.castToInt32(left, 8), TypeConverter.castToInt32(top, 8), width, height), flags);

            //========================================================================
            // Local Color Table
            //========================================================================

            // Each image may have an associated Color Table, which is local to that one image only.
            // If no Local Color Table is contained within the image, then the global color table is used.

            ColorPalette colorPalette = getRawPalette();
            // Only the frame's own palette is written here; a frame relying on the container's
            // palette writes no table, while its pixels are still mapped through the effective
            // palette below.
            if (colorPalette != null) {
                GifWriter.writeColorTable(subStream, colorPalette);
            }

            //========================================================================
            // Image Data
            //========================================================================

            writeImageData(this, subStream, getEffectivePalette(), this.pixelBits, this.getInterlaced());

        } finally {
            // The sub-stream is disposed even when encoding throws.
            if (subStream != null) {
                subStream.dispose();
            }
        }
    }

    @Override
    protected void updateDimensions(int width, int height) {
        // Only the fields change; the packed flags and the written descriptor read them directly.
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onPaletteChanged(ColorPalette oldColorPalette, ColorPalette newColorPalette) {
        // Recomputes the color table bits for the new palette while keeping the current sort (32)
        // and interlace (64) bits; a null new palette clears the local table bit. An invalid entry
        // count throws here before the base class is notified.
        this.flags = computePackedFlags(newColorPalette, (TypeConverter.castToInt32(this.flags, 6) & 32) > 0, (TypeConverter.castToInt32(this.flags, 6) & 64) > 0);

        super.onPaletteChanged(oldColorPalette, newColorPalette);
    }

    /**
     * The colorResolution argument carries the frame's pixelBits and becomes the LZW encoder's
     * bits per pixel. Interlaced frames are traversed by processInterlaced with the frame size,
     * others in plain order, and the encoder is disposed in the finally block either way.
     */
    private static void writeFrameData(PointCollection pointCollection, SubStream stream, ColorPalette colorPalette, byte colorResolution, boolean interlaced) {
        int width = pointCollection.getWidth();
        int height = pointCollection.getHeight();

        FrameDataEncoder frameDataEncoder = new FrameDataEncoder(pointCollection, stream, colorPalette, TypeConverter.castToInt32(colorResolution, 6), width, height);
        try {
            if (interlaced) {
                CompositeGlyph.processInterlaced(pointCollection.getInternalBounds().toRectangle(), width, height, frameDataEncoder);
            }
            else {
                CompositeGlyph.process(pointCollection.getInternalBounds().toRectangle(), frameDataEncoder);
            }
        } finally {
            if (frameDataEncoder != null) {
                frameDataEncoder.dispose();
            }
        }
    }

    private ColorPalette getEffectivePalette() {
        ColorPalette parentPalette = null;
        if (getContainer() != null) {
            // The container's own palette is the fallback used when this frame has none.
            parentPalette = getContainer().getRawPalette();
        }

        return chooseColorPalette(getRawPalette(), parentPalette);
    }

    private void initialize(ColorPalette colorPalette, int left, int top, int width, int height, boolean sortFlag, boolean interlaceFlag, byte pixelBits) {
        this.flags = computePackedFlags(colorPalette, sortFlag, interlaceFlag);
        this.left = left;
        this.top = top;

        // Clamps into 2..8, e.g. 1 becomes 2 and 12 becomes 8.
        if (TypeConverter.castToInt32(pixelBits, 6) > 8) {
            this.pixelBits = 8;
        }
        else if (TypeConverter.castToInt32(pixelBits, 6) < 2) {
            this.pixelBits = 2;
        }
        else {
            this.pixelBits = pixelBits;
        }

        this.width = width;
        this.height = height;
    }

    /**
     * Acts both as the pixel sink for the traversal and as the output sink of its own LzwEncoder.
     * remainingPixels starts at width*height and is counted down by every write; when it reaches
     * zero the encoder is flushed and finished with the frame height, so callers must supply
     * exactly that many pixels in total.
     */
    private static class FrameDataEncoder extends ManagedResourceBase implements BufferProcessor, PixelWriter, BigDecimal2, BaseGraphics {
        private final SubStream output;
        private final ColorPalette colorPalette;
        private final QuadCurveElement colorMapper;

        private final PointCollection owner;
        private final LzwEncoder lzwEncoder;
        private final int height;
        private byte[] buffer = null;
        private int bufferPosition;
        private int remainingPixels;

        public FrameDataEncoder(PointCollection owner, SubStream stream, ColorPalette colorPalette, int bitsPerPixel, int width, int height) {
            this.owner = owner;
            this.colorPalette = colorPalette;
            colorMapper = new QuadCurveElement(colorPalette);
            // A separate SubStream over the same underlying stream carries the compressed output
            // and is disposed in releaseManagedResources.
            output = new SubStream(stream.getUnderlyingStream());
            output.seekBegin();
            lzwEncoder = new LzwEncoder(this, bitsPerPixel);
            lzwEncoder.startEncoding();
            this.height = height;
            remainingPixels = width * height;

            // Pixels of a frame with its own indexed loader arrive already indexed and need no buffer
            if (!hasImageOwner()) {
                // The buffer holds the whole frame, one index byte per pixel, e.g. 5000 bytes for
                // a 100x50 frame. It stays null for frames with an indexed loader, which use
                // writeBytes, so writePixels must not be reached in that case.
                buffer = BufferAllocator.allocate(width * height);
            }
        }

        /// <summary>
        /// Writes the pixels.
        /// </summary>
        /// <param name="rect">The rect.</param>
        /// <param name="pixels">The pixels.</param>
        @Override
        public void writePixels(ArrayHelper rect, int[] pixels, Cell2 blendMethod, Cell2 transparentColorIndex) {
            // Each ARGB pixel is mapped to its nearest palette index and buffered, and a full
            // buffer is encoded and reset. Example for a 10x4 frame fed 10 pixels per call: after
            // four calls bufferPosition is 40, the full buffer is encoded and reset to 0,
            // remainingPixels drops from 40 to 0, and the final step encodes the 0 leftover bytes
            // and finishes with height 4.
            int bufferSpace = MathHelper.min(buffer.length - bufferPosition, pixels.length);
            int pixelPosition = 0;
            do {
                for (int i = 0; i < bufferSpace; ++i) {
                    int color = pixels[pixelPosition++];

                    buffer[bufferPosition++] = TypeConverter.castToByte(colorMapper.getNearestColorIndex(color), 9);
                }

                if ((buffer.length - bufferPosition) == 0) {
                    lzwEncoder.encode(buffer, bufferPosition);
                    bufferPosition = 0;
                }

                bufferSpace = MathHelper.min(buffer.length - bufferPosition, pixels.length - pixelPosition);
            } while (bufferSpace > 0);

            // The whole input length is subtracted, so the zero test below only fires when the
            // totals match exactly.
            remainingPixels -= (int) pixels.length;

            if (remainingPixels == 0) {
                lzwEncoder.encode(buffer, bufferPosition);
                lzwEncoder.finishEncoding(height);
            }
        }

        @Override
        public void writeBytes(ArrayHelper rect, byte[] pixels, Cell2 blendMethod, Cell2 transparentColorIndex) {
            // Bytes arriving here are already palette indices and are passed to the encoder
            // unbuffered.
            this.lzwEncoder.encode(pixels, pixels.length);
            remainingPixels -= (int) pixels.length;

            if (remainingPixels == 0) {
                lzwEncoder.finishEncoding(height);
            }
        }

        @Override
        public void processBuffer(byte[] buffer, int count) {
            // The LZW encoder was given this object at construction; whatever chunk is handed here
            // goes straight to the output stream.
            output.write(buffer, 0, count);
        }

        /**
         * Row ends need no handling, since completion is tracked by the pixel count rather than by
         * rows.
         */
        @Override
        public void finishRow() {
        }

        @Override
        public void finishRows(int rowsCount) {
        }

        @Override
        public void writeFrame(ArrayHelper rect) {
            // This choice matches the constructor: frames with an indexed loader decode through it
            // into this encoder, others load pixels for the rectangle from the owner, which needs
            // the buffer allocated earlier.
            if (hasImageOwner()) {
                ((IndexedPixelsLoader) ((GifFrame) owner).getLoader()).decode(rect.toRectangle(), this);
            }
            else {
                owner.loadPartialPixels(rect.toRectangle(), this);
            }
        }

        @Override
        protected void releaseManagedResources() {
            // The output SubStream is owned by this encoder, so it is released before the base
            // resources.
            output.dispose();
            super.releaseManagedResources();
        }

        private boolean hasImageOwner() {
            // True only when the owner is a GifFrame whose loader is an IndexedPixelsLoader.
            return TypeConverter.is(owner, GifFrame.class) && TypeConverter.is(((GifFrame) owner).getLoader(), IndexedPixelsLoader.class);
        }
    }
}
