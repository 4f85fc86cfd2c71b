/*
 * Assembles raw byte rows, written for arbitrary rectangles, into one buffer that covers a fixed
 * bounds rectangle with lineSize bytes per row. writeRegion is the only entry point. A write that
 * matches the bounds exactly adopts the caller's array. Otherwise the buffer is allocated on first
 * use, and the overlapping part of each write is copied in, as one block when the columns match or
 * row by row when they do not. getBytes returns null until some write matches or overlaps the
 * bounds.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.Exceptions.ArgumentNullException2;

public class ByteRowBuffer implements PixelWriter {
    private byte[] bytes;
    private final RawDataSettings rawSettings;
    public Rectangle2 bounds = new Rectangle2();

    public ByteRowBuffer(Rectangle2 bounds, RawDataSettings rawSettings) {
        if (rawSettings == null) {
            throw new ArgumentNullException2("rawDataSettings");
        }

        bounds.copyTo(this.bounds);
        this.rawSettings = rawSettings;
    }

    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public void writeRegion(Rectangle2 rect, byte[] values, Point2 from, Point2 to) {
        // The array is kept by reference, so it replaces any earlier content and later changes
        // made by the caller show through.
        if (rect.equals(this.bounds)) {
            this.bytes = values;
            return;
        }

        Rectangle2 intersectRect = Rectangle2.intersect(this.bounds, rect);
        int intersectHeight = intersectRect.getHeight();
        int intersectWidth = intersectRect.getWidth();
        if (intersectWidth <= 0 || intersectHeight <= 0) {
            return;
        }

        if (this.bytes == null) {
            // The buffer size must fit into an unsigned 32-bit value.
            if (((long) this.rawSettings.getLineSize() * this.bounds.getHeight() & ~0xffffffffL) != 0L)
            {
                throw new CoreBaseException("Cannot allocate so many bytes. Use loadPartialRawData instead.");
            }

            try {
                this.bytes = new byte[this.rawSettings.getLineSize() * this.bounds.getHeight()];
            }
            catch (OutOfMemoryError e) {
                throw new CoreBaseException("Cannot allocate so many bytes. Use loadPartialRawData instead.");
            } catch (ArithmeticException e) {
                throw new CoreBaseException("Cannot allocate so many bytes. Use loadPartialRawData instead.");
            }
        }

        // Same left and right edges mean source and destination rows have the same length, so the
        // overlapping rows form one contiguous block.
        if (rect.getLeft() == this.bounds.getLeft() &&
            rect.getRight() == this.bounds.getRight()) {

            int srcIndex = 0;
            int dstIndex = (rect.getTop() - this.bounds.getTop()) * this.rawSettings.getLineSize();

            // A write starting above the bounds gives a negative offset, and its magnitude becomes
            // the source skip. For example, bounds top 10, rect top 8 and lineSize 100 give
            // dstIndex -200, so copying starts at source byte 200.
            if (dstIndex < 0) {
                srcIndex = dstIndex * -1;
                dstIndex = 0;
            }

            System.arraycopy(values, srcIndex, this.bytes, dstIndex, this.rawSettings.getLineSize() * intersectHeight);
        } else {
            int bitsPerPixel = this.rawSettings.getPixelFormat().getBitsPerPixel();
            // Pixel columns become byte offsets, with right exclusive. At 4 bits per pixel, left 3
            // and right 7 give start byte 1 and length (28-1)/8 - 1 + 1 = 3 bytes.
            int rectLineStart = rect.getLeft() * bitsPerPixel / 8;
            int rectLineLength = (rect.getRight() * bitsPerPixel - 1) / 8 - rectLineStart + 1;
            int lineStart = this.bounds.getLeft() * bitsPerPixel / 8;
            int lineLength = (intersectRect.getRight() * bitsPerPixel - 1) / 8 - intersectRect.getLeft() * bitsPerPixel / 8 + 1;
            int y = rect.getTop() - this.bounds.getTop();

            int srcIndex = 0;
            // Source rows are rectLineLength bytes long, so rows above the bounds are skipped with
            // that stride.
            if (y < 0) {
                srcIndex = (this.bounds.getTop() - rect.getTop()) * rectLineLength;
                y = 0;
            }

            int x = rectLineStart - lineStart;
            // A rect starting left of the bounds skips its leading bytes in each source row
            // instead of shifting the destination.
            if (x < 0) {
                srcIndex += x * -1;
                x = 0;
            }

            for (int y1 = 0; y1 < intersectHeight; y1++, y++) {
                int srcLineIndex = srcIndex + (y1 * rectLineLength);
                int dstLineIndex = (y * this.rawSettings.getLineSize()) + x;
                System.arraycopy(values, srcLineIndex, this.bytes, dstLineIndex, lineLength);
            }
        }
    }

    /**
     * The render state is ignored.
     */
    @Override
    public void writeRegion(Rectangle2 rect, byte[] values, Point2 from,
                            Point2 to, RenderState renderState) {
        writeRegion(rect, values, from, to);
    }
}
