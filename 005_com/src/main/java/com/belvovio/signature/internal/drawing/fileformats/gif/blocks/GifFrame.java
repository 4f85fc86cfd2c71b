/*
 * Represents one GIF image frame as a palette-based raster that is also a block of its owning GIF
 * image, and writes itself out as an image descriptor, an optional local color table and
 * LZW-compressed index data. Position, size, bits per pixel and a packed flags byte are kept in
 * fields set by initialize and the palette hooks. The flags byte holds local table 0x80, interlace
 * 0x40, sorted 0x20 and the table size in the low bits. Transparency is kept in the graphic
 * control extension found right before the frame in the container's block list, and the palette
 * hooks keep it in step. For output, writeImageData feeds pixels region by region into the nested
 * FramePixelWriter, which maps them to palette indices and drives an LZW encoder that is lossy
 * when maxDiff is positive.
 */
package com.belvovio.signature.internal.drawing.fileformats.gif.blocks;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.DisposableBase;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage2;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.drawing.StatefulComposer;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreOperationException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageWriteException;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifBlock;
import com.belvovio.signature.internal.imaging.engine.core.fileformats.gif.GifImage;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.drawing.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.drawing.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.CachedPalette;
import com.belvovio.signature.internal.c.a.i.internal.bytes.InterlacedIntWriter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.Painter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;
import com.belvovio.signature.internal.environment.ByteConverter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.drawing.internal.gifcodec.ColorTableWriter;
import com.belvovio.signature.internal.drawing.internal.gifcodec.FrameDataLoader;
import com.belvovio.signature.internal.drawing.internal.imaging.PaletteHelper;
import com.belvovio.signature.internal.drawing.internal.lzw.LossyLzwEncoder;
import com.belvovio.signature.internal.drawing.internal.lzw.LzwEncoder;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.multithreading.ThreadContext;
import com.belvovio.signature.internal.system.io.ByteStream;

public final class GifFrame extends RasterImage2 implements GifBlock {
    /**
     * Also serves as the LZW minimum code size written by saveData; initialize and the setter keep
     * it within 2..8.
     */
    private byte bitsPerPixel;
    private int width;
    private int height;
    private int left;
    private int top;
    /**
     * Built by createFlags; the sorted 0x20 and interlace 0x40 bits are carried over when the
     * palette changes, while the table bits follow the new palette.
     */
    private byte flags;

    public GifFrame(int width, int height) {
        this(0, 0, width, height);
    }

    public GifFrame(int left, int top, int width, int height) {
        this(null, left, top, width, height, null, false, false, (byte) 8);
    }

    public GifFrame(int left, int top, int width, int height, ColorPalette palette, boolean isPaletteSorted,
            boolean isInterlaced, byte bitsPerPixel) {
        this(null, left, top, width, height, palette, isPaletteSorted, isInterlaced, bitsPerPixel);
    }

    private GifFrame(FrameDataLoader loader, int left, int top, int width, int height, ColorPalette palette,
            boolean isPaletteSorted, boolean isInterlaced, byte bitsPerPixel) {
        super(palette);
        initialize(palette, left, top, TypeHelper.castToInt32(Integer.valueOf(width), 8),
                TypeHelper.castToInt32(Integer.valueOf(height), 8), isPaletteSorted, isInterlaced, bitsPerPixel);
        // With a loader, the frame registers it as its data loader and the loader is told which
        // frame it belongs to.
        if (loader != null) {
            setDataLoader(loader);
            loader.setFrame(this);
        }
    }

    // The frame's own palette wins over the image's one.
    public static ColorPalette resolvePalette(ColorPalette framePalette, ColorPalette imagePalette) {
        ColorPalette palette = null;
        if (framePalette != null) {
            palette = framePalette;
        } else if (imagePalette != null) {
            palette = imagePalette;
        }
        // Reached only when both palettes are null, so any pixel access needs at least one of
        // them.
        if (palette == null) {
            throw new ImageWriteException("Cannot work with GIF frame pixels since palette is not present neither in GIF image nor in GIF frame. Tip: setup color palette first.");
        }
        return palette;
    }

    public static byte createFlags(ColorPalette palette, boolean isPaletteSorted, boolean isInterlaced) {
        byte flags = 0;
        if (palette != null) {
            // A count of 1 would skip the loop below, so it is rejected here explicitly.
            if (palette.getEntriesCount() == 1) {
                throw new ArgumentException2("colorPalette",
                        "The color palette must contain entries count equal to the power of 2. Minimal entries count are 2 and maximal 256.");
            }
            // tableSize counts the halvings down to 2, which is log2(entries) - 1; for 256 entries
            // it ends at 7, giving flags 0x87.
            byte tableSize = 0;
            int entriesCount = palette.getEntriesCount();
            while (entriesCount > 2) {
                // Any odd count above 2 is rejected; e.g. 6 halves once to 3, which is odd and
                // throws, while 2 passes with tableSize 0.
                if ((entriesCount & 1) == 1) {
                    throw new ArgumentException2("colorPalette",
                            "The color palette must contain entries count equal to the power of 2. Minimal entries count are 2 and maximal 256.");
                }
                entriesCount >>= 1;
                tableSize++;
            }
            // Sets the local color table bit 0x80 together with the table size in the low bits;
            // without a palette neither is set.
            flags = (byte) (TypeHelper.castToInt32(Byte.valueOf((byte) (TypeHelper.castToInt32(Byte.valueOf(flags), 6)
                    | TypeHelper.castToInt32(Byte.valueOf(tableSize), 6))), 6) | 0x80);
        }
        if (isPaletteSorted) {
            flags = (byte) (TypeHelper.castToInt32(Byte.valueOf(flags), 6) | 0x20);
        }
        if (isInterlaced) {
            flags = (byte) (TypeHelper.castToInt32(Byte.valueOf(flags), 6) | 0x40);
        }
        return flags;
    }

    public static GifFrame create(FrameDataLoader loader, int left, int top, int width, int height, ColorPalette palette,
            boolean isPaletteSorted, boolean isInterlaced, byte bitsPerPixel) {
        return new GifFrame(loader, left, top, width, height, palette, isPaletteSorted, isInterlaced, bitsPerPixel);
    }

    public static void writeImageDescriptor(OffsetStream stream, Rectangle2 bounds, byte flags) {
        // 44 is 0x2C, the GIF image separator; it is followed by left, top, width and height, each
        // narrowed to an unsigned 16-bit value, and then the flags byte.
        stream.writeByte((byte) 44);
        stream.write(ByteConverter.getBytes(TypeHelper.castToUInt16(Integer.valueOf(bounds.getLeft()), 9)));
        stream.write(ByteConverter.getBytes(TypeHelper.castToUInt16(Integer.valueOf(bounds.getTop()), 9)));
        stream.write(ByteConverter.getBytes(TypeHelper.castToUInt16(Integer.valueOf(bounds.getWidth()), 9)));
        stream.write(ByteConverter.getBytes(TypeHelper.castToUInt16(Integer.valueOf(bounds.getHeight()), 9)));
        stream.writeByte(flags);
    }

    public static void writeImageData(RasterImage3 image, OffsetStream stream, ColorPalette palette, byte minCodeSize,
            boolean interlaced, Rectangle2 bounds, int maxDiff) {
        if (palette == null) {
            throw new ArgumentNullException2("palette");
        }
        // maxDiff 0 gives plain LZW and 1..1000 selects the lossy encoder in FramePixelWriter; any
        // other value throws before a byte is written.
        if (maxDiff >= 0 && maxDiff <= 1000) {
            // The minimum code size byte must precede the compressed data, so it is written before
            // any pixel is encoded.
            stream.writeByte(minCodeSize);
            writePixels(image, stream, palette, minCodeSize, interlaced, bounds.copy(), maxDiff);
            return;
        }
        throw new InvalidValueException("GifOptions.MaxDiff must be in range [0, 1000].");
    }

    private static void writePixels(RasterImage3 image, OffsetStream stream, ColorPalette palette, byte minCodeSize,
            boolean interlaced, Rectangle2 bounds, int maxDiff) {
        GifFrame.FramePixelWriter writer = new GifFrame.FramePixelWriter(image, stream, palette, minCodeSize & 0xff,
                bounds, maxDiff);
        try {
            // Only the overlap of bounds with the image is tiled; if it is empty while bounds is
            // not, no pixels are fed and disposeResources below still finishes the LZW stream,
            // because remainingPixels is still above zero.
            Rectangle2 area = Rectangle2.intersect(image.getBounds(), bounds);
            if (area.getWidth() > 0 && area.getHeight() > 0) {
                if (interlaced) {
                    RegionTiler.processInterlaced(area, image.getWidth(), image.getHeight(), writer);
                } else {
                    RegionTiler.process(area, writer);
                }
            }
            // disposeResources(true) does work only while pixels are outstanding, so a writer that
            // already finished in processPixels is not finished twice; close runs even if tiling
            // throws.
            writer.disposeResources(true);
        } finally {
            writer.close();
        }
    }

    @Override
    public long getFileFormat() {
        return 4L;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getBitsPerPixel() {
        verifyNotDisposed();
        return TypeHelper.castToInt32(Byte.valueOf(bitsPerPixel), 6);
    }

    public boolean getInterlaced() {
        verifyNotDisposed();
        return (TypeHelper.castToInt32(Byte.valueOf(flags), 6) & 0x40) != 0;
    }

    public boolean isPaletteSorted() {
        verifyNotDisposed();
        return (TypeHelper.castToInt32(Byte.valueOf(flags), 6) & 0x20) != 0;
    }

    public byte getGifFrameBitsPerPixel() {
        verifyNotDisposed();
        return bitsPerPixel;
    }

    public void setGifFrameBitsPerPixel(byte value) {
        verifyNotDisposed();
        // Unlike initialize, which clamps, the setter rejects values outside 2..8; e.g. 9 throws
        // here, while the constructor would store 8.
        if (TypeHelper.castToInt32(Byte.valueOf(value), 6) > 8) {
            throw new ArgumentException2("value", "Too big bits per pixel. The maximal allowed is 8 bits.");
        }
        if (TypeHelper.castToInt32(Byte.valueOf(value), 6) < 2) {
            throw new ArgumentException2("value", "Too small bits per pixel. The minimal allowed is 2 bits.");
        }
        bitsPerPixel = value;
    }

    public int getLeft() {
        verifyNotDisposed();
        return left;
    }

    public int getTop() {
        verifyNotDisposed();
        return top;
    }

    // The graphic control extension is the block right before this frame in the owning image.
    public GraphicControlExtension getGraphicControlExtension() {
        // Searches the container's blocks by identity and returns null when there is no GifImage
        // container, or the frame is the first block, is not in the list, or is preceded by
        // another kind of block.
        GraphicControlExtension extension = null;
        if (TypeHelper.isInstanceOf(getContainer(), GifImage.class)) {
            GifBlock[] blocks = TypeHelper.as(getContainer(), GifImage.class).getBlocks();
            for (int index = 0; index < blocks.length; index++) {
                if (blocks[index] == this) {
                    if (index > 0) {
                        GifBlock previous = blocks[index - 1];
                        if (TypeHelper.isInstanceOf(previous, GraphicControlExtension.class)) {
                            return (GraphicControlExtension) previous;
                        }
                    }
                    return extension;
                }
            }
            return extension;
        }
        return extension;
    }

    @Override
    public boolean hasTransparentColor() {
        GraphicControlExtension extension = getGraphicControlExtension();
        if (extension == null) {
            return false;
        }
        return extension.hasTransparentColor();
    }

    @Override
    public Color2 getTransparentColor() {
        GraphicControlExtension extension = getGraphicControlExtension();
        if (extension == null) {
            return Color2.getEmpty();
        }
        // getEffectivePalette throws when neither the frame nor the image has a palette; an index
        // beyond the palette's entries yields the empty color instead.
        ColorPalette palette = getEffectivePalette();
        int index = extension.getTransparentColorIndex() & 0xff;
        if (palette != null && index < palette.getEntriesCount()) {
            return Color2.fromArgb(palette.getArgb32Color(index));
        }
        return Color2.getEmpty();
    }

    @Override
    public void saveHeader(ByteStream stream) {}

    @Override
    protected void saveData(ByteStream stream) {
        verifyNotDisposed();
        OffsetStream offsetStream = new OffsetStream(stream);
        try {
            writeImageDescriptor(offsetStream, new Rectangle2(TypeHelper.castToInt32(Integer.valueOf(left), 8),
                    TypeHelper.castToInt32(Integer.valueOf(top), 8), width, height), flags);
            // Only the frame's own palette is written as a local color table, but the pixels below
            // are indexed against the effective palette, which falls back to the image's one.
            ColorPalette palette = getPalette();
            if (palette != null) {
                ColorTableWriter.write(offsetStream, palette);
            }
            // Passing maxDiff 0 means frames saved this way use lossless LZW, with bitsPerPixel as
            // the minimum code size.
            writeImageData(this, offsetStream, getEffectivePalette(), bitsPerPixel, getInterlaced(), getBounds(), 0);
        } finally {
            offsetStream.close();
        }
    }

    @Override
    protected void updateDimensions(int width, int height) {
        // Overrides the base hook so getWidth and getHeight report the new size.
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onPaletteChanging(ColorPalette oldPalette, ColorPalette newPalette) {
        // The transparent color is resolved through the current palette before super is called,
        // then re-indexed by nearest match in the new palette, or in the effective palette if the
        // new one is null; e.g. if it is entry 5 now and the same color sits at entry 12 in the
        // new palette, the extension's index becomes 12.
        if (hasTransparentColor()) {
            int transparentArgb = getTransparentColor().toArgb();
            ColorPalette palette = newPalette;
            if (palette == null) {
                palette = getEffectivePalette();
            }
            applyTransparentColor(transparentArgb, palette);
        }
        super.onPaletteChanging(oldPalette, newPalette);
    }

    @Override
    protected void onPaletteChanged(ColorPalette oldPalette, ColorPalette newPalette) {
        // Rebuilds the flags from the new palette while keeping the sorted and interlace bits; a
        // null palette clears the local color table bits.
        flags = createFlags(newPalette, (flags & 0x20) > 0, (flags & 0x40) > 0);
        if (usesPalette()) {
            ColorPalette palette = newPalette;
            if (palette == null) {
                palette = getEffectivePalette();
            }
            // Bits per pixel follows the palette through the setter, which throws if the result
            // falls outside 2..8.
            setGifFrameBitsPerPixel((byte) PaletteHelper.getBitsPerPixel(palette));
        }
        super.onPaletteChanged(oldPalette, newPalette);
    }

    private ColorPalette getEffectivePalette() {
        ColorPalette imagePalette = null;
        // A frame without a container can use only its own palette.
        if (getContainer() != null) {
            imagePalette = getContainer().getPalette();
        }
        return resolvePalette(getPalette(), imagePalette);
    }

    private void applyTransparentColor(int argb, ColorPalette palette) {
        GraphicControlExtension extension = getGraphicControlExtension();
        // Without an extension, one is created and inserted at this frame's index in the
        // container's block list; if the frame is not found in that list, nothing changes.
        if (extension == null) {
            if (!(getContainer() instanceof GifImage)) {
                throw new CoreBaseException("The block does not belong to any image and transparent color could not be set.");
            }
            GifBlock[] blocks = ((GifImage) getContainer()).getBlocks();
            for (int index = 0; index < blocks.length; index++) {
                if (blocks[index] == this) {
                    GifImage image = (GifImage) getContainer();
                    GraphicControlExtension newExtension = new GraphicControlExtension();
                    // The stored index is the palette entry nearest to argb, so an exact match is
                    // not required.
                    newExtension.setTransparentColorIndex((byte) palette.getNearestColorIndex(argb));
                    newExtension.setTransparentColor(true);
                    image.insertBlock(index, newExtension);
                    return;
                }
            }
        } else {
            extension.setTransparentColorIndex((byte) palette.getNearestColorIndex(argb));
            extension.setTransparentColor(true);
        }
    }

    private void initialize(ColorPalette palette, int left, int top, int width, int height, boolean isPaletteSorted,
            boolean isInterlaced, byte bitsPerPixel) {
        flags = createFlags(palette, isPaletteSorted, isInterlaced);
        this.left = left;
        this.top = top;
        // Out-of-range values are clamped rather than rejected: 1 or any negative byte becomes 2,
        // and 12 becomes 8.
        if (TypeHelper.castToInt32(Byte.valueOf(bitsPerPixel), 6) > 8) {
            this.bitsPerPixel = 8;
        } else if (TypeHelper.castToInt32(Byte.valueOf(bitsPerPixel), 6) < 2) {
            this.bitsPerPixel = 2;
        } else {
            this.bitsPerPixel = bitsPerPixel;
        }
        this.width = width;
        this.height = height;
    }

    /**
     * Collects a frame's pixels as palette indices and drives the LZW encoder; it is handed to
     * both pixelProcessor and the encoder, and its buffer spans the whole rectangle.
     */
    private static class FramePixelWriter extends DisposableBase implements StatefulComposer, Composer, PixelWriter, Painter {
        private final OffsetStream tempStream;
        private final ColorPalette palette;
        private final CachedPalette colorMapper;
        private final LzwEncoder lzwEncoder;
        private final Rectangle2 rectangle = new Rectangle2();
        private final byte[] buffer;
        private final RasterImage3 image;
        /**
         * Next free slot in buffer; reset to 0 each time a full buffer is encoded.
         */
        private int bufferPosition;
        /**
         * Counts down from width times height of the rectangle; reaching 0 triggers the final
         * encode and finish.
         */
        private int remainingPixels;
        private InterlacedIntWriter pixelProcessor;

        public FramePixelWriter(RasterImage3 image, OffsetStream stream, ColorPalette palette, int minCodeSize, Rectangle2 rectangle, int maxDiff) {
            this.image = image;
            this.palette = palette;
            this.colorMapper = new CachedPalette(palette);
            // Bytes handed to processBuffer go through this second OffsetStream over the caller's
            // base stream, not through the caller's stream itself.
            this.tempStream = new OffsetStream(stream.getBaseStream());
            this.tempStream.seekBegin();
            // A positive maxDiff picks the lossy encoder, which is given the transparent index
            // from the frame's graphic control extension, or -1 when there is none.
            if (maxDiff > 0) {
                int transparentColorIndex = -1;
                GifFrame gifFrame = TypeHelper.as(this.image, GifFrame.class);
                if (gifFrame != null && gifFrame.getGraphicControlExtension() != null) {
                    transparentColorIndex = gifFrame.getGraphicControlExtension().getTransparentColorIndex() & 255;
                }
                this.lzwEncoder = new LossyLzwEncoder(this, minCodeSize, maxDiff, palette, transparentColorIndex);
            } else {
                this.lzwEncoder = new LzwEncoder(this, minCodeSize);
            }
            this.lzwEncoder.initialize();
            rectangle.copyTo(this.rectangle);
            // e.g. a 4x2 rectangle starts at 8 remaining pixels and an 8-byte buffer.
            this.remainingPixels = rectangle.getWidth() * rectangle.getHeight();
            this.buffer = ArrayAllocator.allocateBytes(rectangle.getWidth() * rectangle.getHeight());
            this.pixelProcessor = new InterlacedIntWriter(this.image, this.rectangle, this, palette, true);
        }

        @Override
        public void processPixels(Rectangle2 rectangle, int[] pixels, Point2 p1, Point2 p2) {
            // Pixel value 0 maps straight to the transparent index when a graphic control
            // extension exists; every other value takes the nearest entry of the cached palette.
            int transparentIndex = -1;
            GifFrame gifFrame = TypeHelper.as(this.image, GifFrame.class);
            if (gifFrame != null && gifFrame.getGraphicControlExtension() != null) {
                transparentIndex = TypeHelper.castToInt32(Byte.valueOf(gifFrame.getGraphicControlExtension().getTransparentColorIndex()), 6);
            }
            // Each pass copies at most the free buffer space; e.g. a 4x2 rectangle fed 8 pixels
            // copies all 8, fills the buffer, encodes it and resets bufferPosition, then the next
            // count is min(8, 0) = 0 and the loop ends.
            int copyPixelsCount = MathUtils.min(this.buffer.length - this.bufferPosition, pixels.length);
            int pixelPosition = 0;
            ThreadContext currentThreadContext = ThreadContext.getCurrent();
            do {
                for (int i = 0; i < copyPixelsCount; i++) {
                    // Checked per pixel, so a long frame can be cancelled through the thread
                    // context; interruption aborts with CoreOperationException.
                    if (currentThreadContext != null && currentThreadContext.isInterrupted()) {
                        throw new CoreOperationException("The operation has been interrupted.");
                    }
                    int i2 = pixelPosition;
                    pixelPosition++;
                    int pixel = pixels[i2];
                    if (pixel == 0 && transparentIndex != -1) {
                        byte[] bArr = this.buffer;
                        int i3 = this.bufferPosition;
                        this.bufferPosition = i3 + 1;
                        bArr[i3] = (byte) transparentIndex;
                    } else {
                        byte[] bArr2 = this.buffer;
                        int i4 = this.bufferPosition;
                        this.bufferPosition = i4 + 1;
                        bArr2[i4] = (byte) this.colorMapper.getNearestColorIndex(pixel);
                    }
                }
                if (this.buffer.length - this.bufferPosition == 0) {
                    this.lzwEncoder.encode(this.buffer, this.bufferPosition);
                    this.bufferPosition = 0;
                }
                copyPixelsCount = MathUtils.min(this.buffer.length - this.bufferPosition, pixels.length - pixelPosition);
            } while (copyPixelsCount > 0);
            // Once every pixel of the rectangle has arrived, disposeResources(false) flushes what
            // is pending and finishes the stream.
            this.remainingPixels -= pixels.length;
            if (this.remainingPixels == 0) {
                disposeResources(false);
            }
        }

        @Override
        public void processBytes(Rectangle2 area, byte[] bytes, Point2 p1, Point2 p2) {
            // Already-indexed bytes skip the buffer and palette lookup and go straight to the
            // encoder; reaching zero here calls finish without the flush done for pixel input.
            this.lzwEncoder.encode(bytes, bytes.length);
            this.remainingPixels -= bytes.length;
            if (this.remainingPixels == 0) {
                this.lzwEncoder.finish(this.rectangle.getHeight());
            }
        }

        @Override
        public void processUnsupported(Rectangle2 rectangle, byte[] bytes, Point2 p1, Point2 p2, RenderState renderState) {
            throw new NotSupportedException();
        }

        @Override
        public void processBuffer(byte[] bytes, int length) {
            this.tempStream.write(bytes, 0, length);
        }

        @Override
        public void finishRow() {
        }

        @Override
        public void finishRows(int rowsCount) {
        }

        @Override
        public void draw(Rectangle2 targetRectangle) {
            // Loads one region's pixels into pixelProcessor, which was built with this writer as
            // its target.
            this.image.loadPixels(targetRectangle.copy(), this.pixelProcessor);
        }

        public void disposeResources(boolean disposing) {
            // With disposing false it always finishes; with true it finishes only while pixels
            // remain. Pending pixels are flushed first, then any buffered indices are encoded,
            // then finish is called with the rectangle height.
            if (!disposing || (disposing && this.remainingPixels > 0)) {
                this.pixelProcessor.flushPending();
                this.lzwEncoder.encode(this.buffer, this.bufferPosition);
                this.lzwEncoder.finish(this.rectangle.getHeight());
            }
        }

        @Override
        protected void releaseManagedResources() {
            // Releases pixelProcessor and tempStream before the base class state.
            this.pixelProcessor.dispose();
            this.tempStream.dispose();
            super.releaseManagedResources();
        }
    }
}
