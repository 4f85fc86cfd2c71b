package com.belvovio.signature.internal.gif.blocks;

import com.belvovio.signature.internal.core.ported.sdk.ex.ArgumentNullException;
import com.belvovio.signature.internal.core.ported.sdk.ex.ArgumentOutOfRangeException;
import com.belvovio.signature.internal.c.a.s.i.errors.CodecException;
import com.belvovio.signature.internal.c.a.s.i.exceptions.SignatureException;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifIO;
import com.belvovio.signature.internal.c.a.s.i.decoder.GifImage;
import com.belvovio.signature.internal.c.a.s.i.decoder.PixelHandler;
import com.belvovio.signature.internal.c.a.s.i.decoder.PngImageReader;
import com.belvovio.signature.internal.c.a.s.i.compression.LzwEncoder;
import com.belvovio.signature.internal.core.ported.sdk.imaging.ops.Operators;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageFinisher;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.StreamController;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ArrayUtils;
import com.belvovio.signature.internal.c.a.s.i.imaging2.CachedPalette;
import com.belvovio.signature.internal.c.a.s.i.imaging2.DisposableBase;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IndexedFrameBase;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RasterLoader;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleProcessor;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.core.ported.sdk.ms.System.BitConverter;
import com.belvovio.signature.internal.core.ported.sdk.ms.System.MathUtils;

/**
 * This class implements GIF frame.
 */
public final class GifFrame extends IndexedFrameBase implements PixelHandler {
    /**
     * Image descriptor flags: bit 7 marks a local color table, bit 6 interlacing, bit 5 a sorted
     * table, and bits 0..2 the table size exponent.
     */
    private byte packedFields;

    /**
     * Stores frame left offset location
     */
    private int left;

    /**
     * Stores frame top offset location
     */
    private int top;

    /**
     * Stores LZW minimal code size
     */
    private byte lzwMinCodeSize;

    /**
     * Stores frame width
     */
    private int width;

    /**
     * Stores frame height
     */
    private int height;

    /**
     * Initializes a new instance at offset (0, 0).
     *
     * @param width  Block width
     * @param height Block height
     */
    public GifFrame(int width, int height) {
        // Delegates with no palette, an unsorted table, no interlacing and LZW code size 8.
        this(0, 0, width, height);
    }

    public GifFrame(int frameLeft, int frameTop, int frameWidth, int frameHeight) {
        this(null, frameLeft, frameTop, frameWidth, frameHeight, null, false, false, (byte) 8);
    }

    /**
     * Initializes a new instance.
     *
     * @param frameLeft X-offset
     * @param frameTop Y-offset
     * @param frameWidth Frame width
     * @param frameHeight Frame height
     * @param colorPalette Color palette data. Note: the color palette must contain entries count equal to the power of 2.
     * @param isColorTableSorted Indicates whether color palette is sorted by importance.
     * @param isInterlaced Indicates that image is interlaced.
     * @param frameLzwMinimalCodeSize Starting LZW code size, limited to the range 2..8.
     */
    public GifFrame(int frameLeft, int frameTop, int frameWidth, int frameHeight, PaletteReader colorPalette, boolean isColorTableSorted, boolean isInterlaced, byte frameLzwMinimalCodeSize) {
        this(null, frameLeft, frameTop, frameWidth, frameHeight, colorPalette, isColorTableSorted, isInterlaced, frameLzwMinimalCodeSize);
    }

    public GifFrame(PngImageReader parent, int frameLeft, int frameTop, int frameWidth, int frameHeight, PaletteReader colorPalette, boolean isColorTableSorted, boolean isInterlaced, byte frameLzwMinimalCodeSize) {
        super(colorPalette);
        initialize(colorPalette, frameLeft, frameTop, Operators.toInt(Integer.valueOf(frameWidth), 8), Operators.toInt(Integer.valueOf(frameHeight), 8), isColorTableSorted, isInterlaced, frameLzwMinimalCodeSize);
        // Without a parent the frame stays detached. getGraphicControl then returns null and
        // setTransparent throws.
        if (parent != null) {
            setParent(parent);
            parent.setTransparency(this);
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

    /**
     * Gets whether frame content is interlaced.
     *
     * @return <code>true</code> if the frame is interlaced; otherwise, <code>false</code>.
     */
    public boolean isInterlaced() {
        throwIfDisposed();
        return (Operators.toInt(Byte.valueOf(packedFields), 6) & 0x40) != 0;
    }

    /**
     * Gets the frame left offset.
     *
     * @return The left offset.
     */
    public int getLeft() {
        throwIfDisposed();
        return left;
    }

    /**
     * Gets the frame top offset.
     *
     * @return The top offset.
     */
    public int getTop() {
        throwIfDisposed();
        return top;
    }

    /**
     * Gets the graphic control extension directly preceding this frame in the parent GIF image, or null.
     */
    public GraphicControlExtension getGraphicControl() {
        // Only the block directly before this frame counts. A graphic control extension further
        // back is ignored.
        if (Operators.is(getParent(), GifImage.class)) {
            final PixelHandler[] blocks = Operators.as(getParent(), GifImage.class).getBlocks();
            for (int i = 0; i < blocks.length; i++) {
                if (blocks[i] == this) {
                    //Check previous block.
                    if (i > 0) {
                        final PixelHandler previousBlock = blocks[i - 1];
                        if (Operators.is(previousBlock, GraphicControlExtension.class)) {
                            return (GraphicControlExtension) previousBlock;
                        }
                    }

                    // Reached when the frame is first in the block list or its predecessor is
                    // another kind of block.
                    return null;
                }
            }

            // Reached when the parent is a GifImage that does not list this frame.
            return null;
        }

        return null;
    }

    /**
     * Gets a value indicating whether this frame has a palette with transparent color.
     */
    @Override
    public boolean isTransparent() {
        GraphicControlExtension gcc = getGraphicControl();
        if (gcc == null) {
            return false;
        }

        return gcc.isTransparent();
    }

    /**
     * Sets a value indicating whether this frame has a palette with transparent color.
     *
     * @param isTransparent
     *         <c>true</c> if this frame has transparency; otherwise, <c>false</c>.
     */
    @Override
    public void setTransparent(boolean isTransparent) {
        // Reuses an existing extension. Otherwise one is created and inserted.
        if (getGraphicControl() != null) {
            getGraphicControl().setTransparent(isTransparent);
        } else {
            //If graphic control extension not found, a new one is inserted at the frame's block index.
            if (Operators.is(getParent(), GifImage.class)) {
                final PixelHandler[] blocks = Operators.as(getParent(), GifImage.class).getBlocks();
                // If the frame is not among the parent's blocks, nothing is inserted and the call
                // has no effect.
                for (int i = 0; i < blocks.length; i++) {
                    if (blocks[i] == this) {
                        final GifImage gif = Operators.as(getParent(), GifImage.class);
                        GraphicControlExtension gce = new GraphicControlExtension();
                        gce.setTransparent(isTransparent);
                        // Inserting at the frame's own index places the extension where
                        // getGraphicControl looks for it.
                        gif.insertBlock(i, gce);
                    }
                }
            } else {
                // Only a GifImage parent can hold the new extension.
                throw new SignatureException("The block does not belong to any image and transparent color could not be set.");
            }
        }
    }

    /**
     * Gets the transparent color.
     *
     * @return The transparent color.
     */
    @Override
    public int getTransparentColor() {
        // Returns 0 when there is no graphic control extension or the index lies outside the
        // active palette.
        GraphicControlExtension gcc = getGraphicControl();
        if (gcc == null) {
            return 0;
        }

        // getActivePalette throws a CodecException when neither the frame nor its parent has a
        // palette.
        PaletteReader p = this.getActivePalette();
        if (p == null || Operators.toInt(gcc.getTransparentColorIndex(), 6) >= p.getWidth()) {
            return 0;
        }

        return p.getIndex(Operators.toInt(gcc.getTransparentColorIndex(), 6));
    }

    @Override
    protected void writeContent(RandomAccessStream stream) {
        this.throwIfDisposed();
        OffsetStream os = new OffsetStream(stream);
        try {
            // Order matters: the descriptor first, then the local color table if any, then the LZW
            // data.
            writeImageDescriptor(os, new Rectangle2(Operators.toInt(Integer.valueOf(left), 8), Operators.toInt(Integer.valueOf(top), 8), width, height), this.packedFields);
            PaletteReader palette = getPalette();
            // Only a local palette is written here. A frame without one is encoded against the
            // parent's palette through getActivePalette.
            if (palette != null) {
                GifIO.writePalette(os, palette);
            }
            writeImage(this, os, getActivePalette(), this.lzwMinCodeSize, isInterlaced());
        } finally {
            // os is disposed even if writing fails.
            if (os != null) os.dispose();
        }
    }

    /**
     * Sets the size of the pixel source.
     *
     * @param width
     *         The width.
     *
     * @param height
     *         The height.
     */
    @Override
    protected void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onPaletteChanged(PaletteReader oldPalette, PaletteReader newPalette) {
        // Keeps the sorted (0x20) and interlaced (0x40) flags and rebuilds the table flag and size
        // from the new palette. An unsupported palette size throws before the base class is
        // notified.
        packedFields = computePackedFields(newPalette, (Operators.toInt(Byte.valueOf(packedFields), 6) & 0x20) > 0, (Operators.toInt(Byte.valueOf(packedFields), 6) & 0x40) > 0);
        super.onPaletteChanged(oldPalette, newPalette);
    }

    private PaletteReader getActivePalette() {
        PaletteReader globalPalette = null;
        if (this.getParent() != null) {
            globalPalette = this.getParent().getPalette();
        }

        // The frame's own palette takes precedence over the global one.
        PaletteReader palette = selectPalette(getPalette(), globalPalette);

        return palette;
    }

    /**
     * Initializes instance of the frame object.
     */
    private void initialize(PaletteReader palette, int x, int y, int width, int height, boolean isColorTableSorted, boolean isInterlaced, byte lzwMinimalCodeSize) {
        this.packedFields = computePackedFields(palette, isColorTableSorted, isInterlaced);
        this.left = x;
        this.top = y;

        /*
            LZW code size should be in range 2..8.
        */
        if (Operators.toInt(lzwMinimalCodeSize, 6) > 8) {
            this.lzwMinCodeSize = 8;
        } else if (Operators.toInt(lzwMinimalCodeSize, 6) < 2) {
            this.lzwMinCodeSize = 2;
        } else {
            this.lzwMinCodeSize = lzwMinimalCodeSize;
        }

        this.width = width;
        this.height = height;
    }

    /**
     * Computes packed fields for specified color palette data and parameters.
     *
     * @param palette Color palette data.
     * @param isColorTableSorted Indicates whether color palette is sorted by importance.
     * @param isInterlaced Indicates that image is interlaced.
     * @return Packed fields value.
     */
    public static byte computePackedFields(PaletteReader palette, boolean isColorTableSorted, boolean isInterlaced) {
        byte result = (byte) 0;

        if (palette != null) {
            // One entry is rejected here because the loop below would otherwise treat it as size
            // 2.
            if (palette.getWidth() == 1) {
                throw new ArgumentOutOfRangeException("colorPalette", "The color palette must contain entries count equal to the power of 2. Minimal entries count are 2 and maximal 256.");
            }

            //Compute the power of two of the palette size.
            int temp = palette.getWidth();
            byte bitsPerPixel = 0;
            // Halves the size down to 2, counting the steps: 256 gives 7 and 2 gives 0, and the
            // table holds 2^(n+1) entries. An odd size above 2 throws; for example, 6 fails after
            // one halving.
            while (temp > 2) {
                if ((temp & 1) == 1)  //0b1
                {
                    throw new ArgumentOutOfRangeException("colorPalette", "The color palette must contain entries count equal to the power of 2. Minimal entries count are 2 and maximal 256.");
                }
                temp = temp >> 1;
                bitsPerPixel++;
            }
            result = (byte) Operators.toInt((byte) (Operators.toInt(result, 6) | Operators.toInt(bitsPerPixel, 6)), 6);
            // Bit 7 set means a color table follows the descriptor.
            result |= (byte) 0x80; //10000000
        }

        if (isColorTableSorted) {
            result |= (byte) 0x20; //0b100000
        }

        if (isInterlaced) {
            result |= (byte) 0x40; //0b1000000
        }

        return result;
    }

    /**
     * Writes image descriptor into stream.
     *
     * @param stream File stream to write descriptor to.
     * @param frameRectangle Rectangle specifying frame position and size.
     * @param _packedFields Byte value specifying frame attributes.
     */
    static void writeImageDescriptor(OffsetStream stream, Rectangle2 frameRectangle, byte _packedFields) {
        // 0x2C image separator, then left, top, width and height as 16-bit values and the packed
        // byte: 10 bytes in all.
        stream.writeByte((byte) 0x2c); //0x2c
        stream.writeBytes(BitConverter.getBytesUInt16(Operators.toUInt16(frameRectangle.getX(), 9)));
        stream.writeBytes(BitConverter.getBytesUInt16(Operators.toUInt16(frameRectangle.getY(), 9)));
        stream.writeBytes(BitConverter.getBytesUInt16(Operators.toUInt16(frameRectangle.getWidth(), 9)));
        stream.writeBytes(BitConverter.getBytesUInt16(Operators.toUInt16(frameRectangle.getHeight(), 9)));
        stream.writeByte(_packedFields);
    }

    /**
     * Writes image into stream.
     *
     * @param raster RasterLoader
     * @param stream Stream to write image to.
     * @param palette Palette data to build index pixels.
     * @param lzwMinCodeSize Minimal LZW code size.
     * @param isInterlaced Indicates that image is interlaced.
     */
    static void writeImage(RasterLoader raster, OffsetStream stream, PaletteReader palette, byte lzwMinCodeSize, boolean isInterlaced) {

        // Checked before the code size byte, although the descriptor may already be in the stream.
        if (palette == null) {
            throw new ArgumentNullException("palette");
        }

        // The code size byte must precede the LZW data.
        stream.writeByte(lzwMinCodeSize);
        writeImageData(raster, stream, palette, lzwMinCodeSize, isInterlaced);
    }

    /**
     * Writes image data to specified stream.
     */
    private static void writeImageData(RasterLoader raster, OffsetStream stream, PaletteReader palette, byte lzwMinCodeSize, boolean isInterlaced) {

        FrameDataWriter dw = new FrameDataWriter(raster, stream, palette, Operators.toInt(lzwMinCodeSize, 6), raster.getWidth(), raster.getHeight());
        try {
            if (isInterlaced) {
                // Interlaced frames go through the bounded processor with the frame size. Other
                // frames are processed as one whole area.
                RectangleProcessor.processAreaBounded(raster.getBounds().copy(), raster.getWidth(), raster.getHeight(), dw);
            } else {
                RectangleProcessor.processAreaWhole(raster.getBounds().copy(), dw);
            }
        } finally {
            // Disposing the writer also disposes its own OffsetStream.
            if (dw != null) dw.dispose();
        }
    }

    /**
     * Selects palette to build GIF frame pixels.
     *
     * @param framePalette Frame palette data.
     * @param globalPalette Global palette data.
     * @return Palette to build index pixels.
     */
    public static PaletteReader selectPalette(PaletteReader framePalette, PaletteReader globalPalette) {
        PaletteReader palette = null;

        if (framePalette != null) {
            palette = framePalette;
        } else if (globalPalette != null) {
            palette = globalPalette;
        }

        if (palette == null) {
            throw new CodecException(
                    "Cannot work with GIF frame pixels since palette is not present neither in GIF image nor in GIF frame. Tip: setup color palette first.");
        }

        return palette;
    }

    /**
     * Turns frame pixels into palette indices, LZW-encodes them and writes the output to the base
     * stream. Rows must add up to exactly width*height pixels, because encoding finishes only when
     * remaining reaches zero.
     */
    private static class FrameDataWriter extends DisposableBase implements PixelRowFilter, ImageFinisher, ByteRowFilter, StreamController {
        private final OffsetStream bufferWriter;
        private final PaletteReader palette;
        private final CachedPalette paletteMapper;
        private final LzwEncoder compressor;
        private final int blockSize;
        private byte[] pixelBuffer = null;
        private final RasterLoader owner;
        private int bufferPos;
        private int remaining;

        public FrameDataWriter(RasterLoader raster, OffsetStream stream, PaletteReader colorPalette, int lzwMinimalCodeSize, int width, int height) {
            owner = raster;
            this.palette = colorPalette;
            paletteMapper = new CachedPalette(colorPalette);
            bufferWriter = new OffsetStream(stream.getBaseStream());
            bufferWriter.rewind();
            compressor = new LzwEncoder(this, lzwMinimalCodeSize);
            // Encoding starts before any row can arrive.
            compressor.startEncoding();
            // Holds the frame height, which is passed to finishEncoding.
            blockSize = height;
            remaining = width * height;
            // The buffer spans the whole frame and only filterRow uses it. On the direct path,
            // data comes through filterBytes and no buffer is allocated.
            if (!isDirectWrite()) {
                pixelBuffer = ArrayUtils.allocateBytes(remaining);
            }
        }

        /**
         * Filters the specified row of raster pixels. Filter writes index data of pixels to stream buffer and encodes
         * them using LZW algorithm.
         *
         * @param rectangle RasterLoader bounds.
         * @param pixels Source pixels.
         * @param dest Start point of destination rectangle.
         * @param source Start point of source rectangle.
         */
        @Override
        public void filterRow(Rectangle2 rectangle, int[] pixels, Point2 dest, Point2 source) {
            // A row may not fit in what is left of the buffer. The loop fills the buffer, encodes
            // it when full, and continues with the rest of the row.
            int count = MathUtils.minInt(pixelBuffer.length - bufferPos, pixels.length);
            int j = 0;
            do {
                for (int i = 0; i < count; i++) {
                    int p = pixels[j++];
                    // Each palette index is stored in one byte, which limits it to 256 distinct
                    // values.
                    pixelBuffer[bufferPos++] = (byte) paletteMapper.getValue(p);
                }

                // Example: a 4x3 frame gets a 12-byte buffer. The third 4-pixel row fills it, so
                // it is encoded and bufferPos returns to 0.
                if (pixelBuffer.length - bufferPos == 0) {
                    //Buffer is full: encode it by LZW.
                    compressor.encode(pixelBuffer, bufferPos);
                    bufferPos = 0;
                }

                count = MathUtils.minInt(pixelBuffer.length - bufferPos, pixels.length - j);
            } while (count > 0);

            remaining -= pixels.length;

            // Flushes any pixels still buffered, then closes the LZW stream.
            if (remaining == 0) {
                compressor.encode(pixelBuffer, bufferPos);
                compressor.finishEncoding(blockSize);
            }
        }

        @Override
        public void filterBytes(Rectangle2 rectangle, byte[] pixels, Point2 dest, Point2 source) {
            // Bytes are encoded as given, with no palette mapping.
            compressor.encode(pixels, pixels.length);
            remaining -= pixels.length;
            if (remaining == 0) {
                compressor.finishEncoding(blockSize);
            }
        }

        /**
         * Writes specified block to file stream.
         *
         * @param buffer Byte buffer containing data to write.
         * @param length Length of the block.
         */
        @Override
        public void writeBytes(byte[] buffer, int length) {
            // Compressed output goes to the base stream through bufferWriter.
            bufferWriter.writeSegment(buffer, 0, length);
        }

        /**
         * Does nothing.
         */
        @Override
        public void reset() {
        }

        /**
         * Does nothing.
         *
         * @param rowCount Ignored.
         */
        @Override
        public void skip(int rowCount) {
        }

        @Override
        public void finish(Rectangle2 rectangle) {
            // The direct path decodes rows from the PngImageReader delegate straight into
            // filterBytes. Otherwise the owner's raw buffer is fed through the pixel filters.
            if (isDirectWrite()) {
                ((PngImageReader) ((GifFrame) owner).getDelegate()).decodeRows(rectangle.copy(), (ByteRowFilter) this);
            } else {
                owner.createRawBuffer(rectangle.copy(), this);
            }
        }

        @Override
        protected void disposeManaged() {
            // The writer's own stream is disposed before the base class cleanup.
            bufferWriter.dispose();

            super.disposeManaged();
        }

        private boolean isDirectWrite() {
            // Direct writing applies only to a GifFrame whose delegate is a PngImageReader.
            return Operators.is(owner, GifFrame.class) && Operators.is(Operators.as(owner, GifFrame.class).getDelegate(), PngImageReader.class);
        }
    }
}
