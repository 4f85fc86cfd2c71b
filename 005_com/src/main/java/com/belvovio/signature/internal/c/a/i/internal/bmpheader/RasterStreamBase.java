/*
 * Holds what every raster codec shares, the header, stream and color table, and works out where a
 * rectangle's rows lie in the bitmap stream. computeLineLayout fills a BitmapFileHeader with the
 * top row's byte offset, the edge bit offset, the byte counts per row and the signed row step that
 * the codecs read and write by. Disposing releases the stream from SyncStreamRegistry.
 */
package com.belvovio.signature.internal.c.a.i.internal.bmpheader;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.DisposableBase;
import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.CachedPalette;
import com.belvovio.signature.internal.c.a.i.internal.bytes.SyncStreamRegistry;

public class RasterStreamBase extends DisposableBase {
    private final OffsetStream streamContainer;
    private final BmpImage header;
    private final ColorPalette colorTable;
    private CachedPalette colorTableStream;

    protected RasterStreamBase(BmpImage header, OffsetStream streamContainer, ColorPalette colorTable) {
        if (streamContainer == null) {
            throw new com.belvovio.signature.internal.core.graphics.imaging.internal.Exceptions.ArgumentNullException2("streamContainer");
        }

        this.header = header;
        this.streamContainer = streamContainer;
        this.colorTable = colorTable;

        // The cached palette exists only when a color table is given; otherwise
        // getColorTableStream returns null.
        if (colorTable != null) {
            colorTableStream = new CachedPalette(colorTable);
        }
    }

    protected ColorPalette getColorTable() {
        return colorTable;
    }

    protected ColorPalette getColorTableStream() {
        return colorTableStream;
    }

    protected BmpImage getHeader() {
        return header;
    }

    protected OffsetStream getStreamContainer() {
        return streamContainer;
    }

    public BitmapFileHeader computeLineLayout(Rectangle2 rect) {
        BitmapFileHeader header = new BitmapFileHeader();
        // For example, at 4 bits per pixel with left 3 and right 7, leftBits is 12, which gives
        // byte 1 with bit offset 4.
        int leftBits = rect.getLeft() * this.header.getBitsPerPixel();
        header.extra = leftBits / 8;
        header.reserved1 = leftBits % 8;

        int right = rect.getRight();
        int remain = right * this.header.getBitsPerPixel();
        // endPos is one past the last touched byte: remain 28 gives endPos 4, so pixelOffset is 3.
        long endPos = (remain - 1) / 8 + 1L;
        int fullStride = this.header.getStride();

        header.pixelOffset = (int) (endPos - header.extra);

        // A rectangle reaching the image width takes the full stride, padding included. Otherwise
        // reserved2 is true only for a byte-aligned right edge; 28 % 8 = 4 gives false.
        if (right == this.header.getWidth()) {
            endPos = fullStride;
            header.reserved2 = true;
        } else {
            header.reserved2 = remain % 8 == 0;
        }

        header.fileSize = (int) (endPos - header.extra);
        header.extra += this.header.getPixelOffset();

        // Bottom-up images (positive height) are stored last row first.
        if ((this.header.getHeight() >= 0)) {
            // The top row lies height - 1 - top strides in, and the row step is negative.
            header.extra += (long) ((this.header.getHeight() - 1 - rect.getTop()) * fullStride);
            header.type = -fullStride;
        } else {
            header.extra += (long) ((rect.getTop()) * fullStride);
            header.type = fullStride;
        }

        return header;
    }

    /**
     * Releases the stream from the registry before the base cleanup.
     */
    @Override
    protected void releaseManagedResources() {
        ((SyncStreamRegistry) SyncStreamRegistry.getInstance()).releaseStream(streamContainer);

        super.releaseManagedResources();
    }
}
