/*
 * Sits in front of another ByteRowFilter, letting whole-image calls through unchanged while
 * merging smaller rectangles into one buffer. buffer and filledBytes are never reset, so an
 * instance assembles at most one image.
 */
package com.belvovio.signature.internal.c.a.s.i.interlace;

import com.belvovio.signature.internal.c.a.s.i.exceptions.SignatureException;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Size;
import com.belvovio.signature.internal.c.a.s.i.png2.ImageState;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;

// Collects partial rows into a full-image buffer and forwards it once every byte has arrived.
public class SubImageAssembler implements ByteRowFilter {
    private final ImageState info;
    private final ByteRowFilter next;
    private Rectangle2 targetSize;
    private byte[] buffer;
    private int filledBytes;

    public SubImageAssembler(ImageState info, ByteRowFilter next) {
        targetSize = new Rectangle2();
        this.info = info;
        this.next = next;
        this.targetSize = new Rectangle2(
                new Point2(),
                new Size(
                        TypeHelper.toInt(info.getWidth(), 10),
                        TypeHelper.toInt(info.getHeight(), 10)));
    }

    @Override
    public void filterBytes(Rectangle2 rect, byte[] pixels, Point2 o, Point2 m) {
        // Only width and height are compared, so a full-size rectangle is forwarded as it is and
        // never touches the buffer.
        if (rect.getWidth() == targetSize.getWidth() && rect.getHeight() == targetSize.getHeight()) {
            next.filterBytes(rect.copy(), pixels, o.copy(), m.copy());
        } else {
            // Allocated on the first partial piece; an OutOfMemoryError is rethrown as
            // SignatureException.
            if (buffer == null) {
                try {
                    buffer = new byte[ targetSize.getHeight() * info.getBytesPerPixel() * targetSize.getWidth()];
                } catch (OutOfMemoryError ex) {
                    throw new SignatureException("Not enough memory to process image.", ex);
                }
            }
            for (int y = 0; y < rect.getHeight(); y++) {
                // Each source row is getRowBytes(rect width) bytes long; it lands at buffer row
                // rect.getY() + y, shifted by the bytes of the rect.getX() pixels to its left.
                System.arraycopy(
                        pixels,
                        y * info.getRowBytes(rect.getWidth()),
                        buffer,
                        (rect.getY() + y) * info.getRowBytes(targetSize.getWidth()) + info.getRowBytes(rect.getX()),
                        info.getRowBytes(rect.getWidth()));
            }
            // Completion is judged by byte count alone: a piece delivered twice counts twice, so
            // the sum can reach buffer.length before every region is written, or pass it so that
            // the equality never holds and nothing is forwarded.
            filledBytes += pixels.length;
            if (filledBytes == buffer.length) {
                next.filterBytes(
                        targetSize.copy(),
                        buffer,
                        new Point2(),
                        new Point2(
                                TypeHelper.toInt(info.getWidth(), 10),
                                TypeHelper.toInt(info.getHeight(), 10)));
            }
        }
    }
}
