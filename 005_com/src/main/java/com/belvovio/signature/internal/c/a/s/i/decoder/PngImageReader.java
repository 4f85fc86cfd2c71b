/*
 * Decompresses palette-indexed image data and hands a requested region on as int color rows.
 * render wraps the caller's PixelRowFilter in a RowSink, then decodeRows seeks to dataOffset and
 * drives a RowDecoder over rows from the top of the image down to the requested bottom. RowDecoder
 * decompresses each row block, cuts out the part that overlaps the request and passes those index
 * bytes to RowSink. RowSink looks them up in the palette through PaletteRowConverter and then
 * calls the target filter.
 */
package com.belvovio.signature.internal.c.a.s.i.decoder;

import com.belvovio.signature.internal.animation.exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.animation.exceptions.InsufficientMemoryException;
import com.belvovio.signature.internal.c.a.s.i.errors.CodecException;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RawDataSettings;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleProcessor;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RectangleSize;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.ArrayUtils;
import com.belvovio.signature.internal.c.a.s.i.imaging2.IndexedPalette;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageRenderer;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.ImageFinisher;
import com.belvovio.signature.internal.gif.blocks.GifFrame;
import com.belvovio.signature.internal.gif.blocks.GraphicControlExtension;
import com.belvovio.signature.internal.c.a.s.i.compression.LzwReader;
import com.belvovio.signature.internal.c.a.s.i.helpers.TypeHelper;

public class PngImageReader implements ImageRenderer {
    private final OffsetStream stream;
    private final PaletteReader palette;
    private final int width;
    private final int height;
    private final int bitDepth;
    private final boolean interlaced;
    private final long dataOffset;
    /**
     * Optional frame whose graphic control can mark one palette index as transparent; RowSink
     * reads it on every filterBytes call, and null skips transparency handling.
     */
    private GifFrame transparency;

    public PngImageReader(OffsetStream loadPixelsDataStream,
                          long dataOffset,
                          boolean interlaced,
                          PaletteReader pixelsPalette, int width, int height, int bitsDepth) {
        // Only the stream and palette are checked for null; the dimensions, bit depth and offset
        // are stored as given.
        if (loadPixelsDataStream == null) {
            throw new ArgumentNullException2("loadPixelsDataStream");
        }
        if (pixelsPalette == null) {
            throw new ArgumentNullException2("pixelsPalette");
        }

        this.dataOffset = dataOffset;
        this.stream = loadPixelsDataStream;
        this.palette = pixelsPalette;
        this.width = width;
        this.height = height;
        this.bitDepth = bitsDepth;
        this.interlaced = interlaced;
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public RawDataSettings getPalette() {
        throw new NotImplementedException();
    }

    @Override
    public void decode(Rectangle2 part, RawDataSettings targetOptions, ByteRowFilter sink) {
        throw new NotImplementedException();
    }

    public void setTransparency(GifFrame value) {
        transparency = value;
    }

    @Override
    public void render(Rectangle2 part, PixelRowFilter sink) {
        // The sink and the decoder each get their own copy of the part, so decodeRows overwriting
        // its argument leaves RowSink's rows unchanged.
        RowSink rowSink = new RowSink(part.copy(), this, sink);
        decodeRows(part.copy(), rowSink);
    }

    public void decodeRows(Rectangle2 part, ByteRowFilter sink) {

        // Each call restarts at dataOffset with a fresh decompressor, so earlier calls do not
        // affect where reading begins.
        stream.seekTo(dataOffset, 0);
        LzwReader decompressor = new LzwReader(stream, bitDepth);

        // Reset decompressor
        decompressor.reset();

        // Create row decoder
        RowDecoder rowDecoder = new RowDecoder(decompressor, sink, part.copy());

        // decompress pixels data
        Rectangle2.fromLTRB(0, 0, width & 0xFFFF, part.getBottom()).copyTo(part);

        // Interlaced data goes through processAreaBounded, which also receives the full image
        // width and height; otherwise the widened area is processed whole.
        if (interlaced) {
            RectangleProcessor.processAreaBounded(part.copy(), width & 0xFFFF, height & 0xFFFF,
                    rowDecoder);
        } else {
            RectangleProcessor.processAreaWhole(part.copy(), rowDecoder);
        }
    }

    /**
     * Called once per row block; consumes that block's pixels from the decompressor and forwards
     * only the part inside frame.
     */
    private static class RowDecoder implements ImageFinisher {
        private final LzwReader decompressor;
        private final ByteRowFilter sink;
        private final PaletteReader palette = null;
        private final IndexedPalette indexedPalette = null;
        private final int[] rowPixels = null;
        private final byte fillByte = 0;
        private final int bitOffset = 0;
        private final int passIndex = 0;
        private final boolean done = false;
        private final Rectangle2 frame = new Rectangle2();

        public RowDecoder(LzwReader decompressor, ByteRowFilter sink, Rectangle2 frame) {
            frame.copyTo(this.frame);
            this.decompressor = decompressor;
            this.sink = sink;
        }

        @Override
        public void finish(Rectangle2 rowPart) {
            int rowWidth = rowPart.getWidth();
            int rowHeight = rowPart.getHeight();
            int size = rowWidth * rowHeight;
            // A nonpositive maximum disables the limit; otherwise an oversized block fails before
            // allocation.
            if (ArrayUtils.getMaxArraySize() > 0 && size > ArrayUtils.getMaxArraySize()) {
                throw new InsufficientMemoryException();
            }
            // Calculate part that is visible
            Rectangle2 intersection = Rectangle2.intersect(rowPart.copy(), frame.copy()).copy();

            byte[] image = new byte[size];
            byte[] region = null;
            // A separate buffer is allocated only for a partly visible block; a fully visible
            // block passes null as region.
            if ((intersection.getWidth() > 0) && (intersection.getHeight() > 0)) {
                if (!intersection.equals(TypeHelper.copyOf(rowPart))) {
                    region = new byte[intersection.getWidth() * intersection.getHeight()];
                }
            }

            // Decompress remains of image that are in binary part
            RectangleSize decompressedSize = decompressor.decode(image, image.length).copy();
            // A pixel count different from width times height, or a decoder reporting itself
            // disabled, stops decoding with CodecException.
            if ((image.length != decompressedSize.width) || !decompressedSize.enabled) {
                throw new CodecException(
                        "Found inconsistency in image data. The image data contained has incorrect pixels count.");
            }

            if ((intersection.getWidth() > 0) && (intersection.getHeight() > 0)) {
                // Send data to the next stage
                Rectangle2 visiblePart = new Rectangle2(intersection.getX() - rowPart.getX(),
                        intersection.getY() - rowPart.getY(), intersection.getWidth(), intersection.getHeight());

                byte[] part = ArrayUtils.copyRegion(image, rowWidth, rowHeight, region, visiblePart.copy(), false);
                visiblePart.offset(rowPart.getLocation().copy());
                sink.filterBytes(visiblePart.copy(), part, visiblePart.getLocation().copy(),
                        new Point2(visiblePart.getRight(), visiblePart.getBottom()));
            }
        }
    }

    private static class RowSink implements ByteRowFilter {
        private final PixelRowFilter target;
        private final PngImageReader owner;
        private final Rectangle2 frame = new Rectangle2();

        public RowSink(Rectangle2 frame, PngImageReader owner, PixelRowFilter target) {
            frame.copyTo(this.frame);
            this.owner = owner;
            this.target = target;
        }

        @Override
        public void filterBytes(Rectangle2 pixelsPart, byte[] pixels, Point2 pixelsLocation, Point2 imageSize) {
            // getLengths supplies the palette colors as ints indexed by pixel byte.
            int[] colors = owner.palette.getLengths();
            if (owner.transparency != null) {
                GraphicControlExtension control = owner.transparency.getGraphicControl();
                if (control != null && control.isTransparent()) {
                    // The index is masked to 0-255, and an index beyond the palette is skipped;
                    // the & 0xFFFFFF clears only the top 8 bits of that entry.
                    int transparent = control.getTransparentColorIndex() & 0xFF;
                    if (transparent >= 0 && transparent < colors.length) {
                        colors[transparent] &= 0xFFFFFF;
                    }
                }
            }

            // Rows of the requested part are walked, and each is cut down to the block that just
            // arrived.
            PaletteRowConverter finisher = new PaletteRowConverter(pixels, pixelsPart.copy(), colors, target);
            RectangleProcessor.processAreaWhole(frame.copy(), finisher);
        }
    }

    private static class PaletteRowConverter implements ImageFinisher {
        private final byte[] pixels;
        private final PixelRowFilter target;
        private final int[] palette;
        private Rectangle2 frame = new Rectangle2();

        public PaletteRowConverter(byte[] pixels, Rectangle2 frame, int[] palette, PixelRowFilter target) {
            this.palette = palette;
            this.pixels = pixels;
            frame.copyTo(this.frame);
            this.target = target;
        }

        @Override
        public void finish(Rectangle2 rowPart) {
            Rectangle2 area = Rectangle2.intersect(frame.copy(), rowPart.copy()).copy();
            if (!area.isEmpty()) {
                int[] converted = new int[area.getWidth() * area.getHeight()];
                for (int y = area.getY(); y < area.getBottom(); y++) {
                    // Source rows step by frame width from the frame's top, destination rows by
                    // area width from the area's top.
                    int srcOffset = (y - frame.getY()) * frame.getWidth();
                    int dstOffset = (y - area.getY()) * area.getWidth();
                    for (int x = 0; x < area.getWidth(); x++) {
                        // Masking makes byte -1 select palette entry 255 instead of a negative
                        // index.
                        converted[x + dstOffset] = palette[pixels[x + srcOffset] & 0xFF];
                    }
                }

                // The area is passed with its top-left and its exclusive bottom-right corner.
                target.filterRow(area.copy(), converted, area.getLocation().copy(), new Point2(area.getRight(), area.getBottom()));
            }
        }

    }
}
