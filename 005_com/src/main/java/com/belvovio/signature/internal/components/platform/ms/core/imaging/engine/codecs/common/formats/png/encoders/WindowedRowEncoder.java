/*
 * Gathers pixel data for the whole image before passing it to an inner encoder: a rectangle the
 * size of the image goes straight through, while smaller rectangles are copied into a full-image
 * buffer. That buffer is forwarded once, as one image, when the count of received bytes reaches
 * its size.
 */
package com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.encoders;

import com.belvovio.signature.internal.components.platform.ms.conversion.Operators;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.ArrayHelper;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.Cell2;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.FormatException2;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.ExifException;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.pixels.BaseGraphics;
import com.belvovio.signature.internal.ms.core.png.writer.PngImageHeader;

public class WindowedRowEncoder implements BaseGraphics {
    private final PngImageHeader header;
    private final BaseGraphics innerEncoder;
    private ArrayHelper imageBounds;
    private int receivedBytes;
    private byte[] imageBuffer;

    public WindowedRowEncoder(PngImageHeader imageHeader, BaseGraphics innerEncoder) {
        imageBounds = new ArrayHelper();
        header = imageHeader;
        this.innerEncoder = innerEncoder;
        imageBounds = new ArrayHelper(new Cell2(),
                new FormatException2(Operators.castToInt32(Long.valueOf(header.getWidth()), 10),
                        Operators.castToInt32(Long.valueOf(header.getHeight()), 10)));
    }

    @Override
    public void write(ArrayHelper rectangle, byte[] pixels, Cell2 srcPos, Cell2 destPos) {
        // Only width and height are compared, so a full-size rectangle passes through whatever its
        // position.
        if (rectangle.getWidth() == imageBounds.getWidth() && rectangle.getHeight() == imageBounds.getHeight()) {
            innerEncoder.write(rectangle.copy(), pixels, srcPos.copy(), destPos.copy());
        } else {
            // partial rectangles are collected until the whole image is buffered
            if (imageBuffer == null) {
                try {
                    imageBuffer = new byte[imageBounds.getHeight() * header.getSampleLen() * imageBounds.getWidth()];
                } catch (OutOfMemoryError oomError) {
                    throw new ExifException("Not enough memory to process image.",
                            oomError);
                }
            }

            // Each source row is copied to its place in the image; e.g. with lineByteLen(w) = 3w,
            // a 100 by 25 strip at top 25 in a 100-wide image starts at 25 × 300 = 7500.
            for (int row = 0; row < rectangle.getHeight(); ++row) {
                System.arraycopy(pixels, row * header.lineByteLen(rectangle.getWidth()), imageBuffer,
                        (rectangle.getTop() + row) * header.lineByteLen(imageBounds.getWidth()) +
                                header.lineByteLen(rectangle.getLeft()),
                        header.lineByteLen(rectangle.getWidth()));
            }

            receivedBytes += pixels.length;
            // Completion is judged by byte count alone; the whole buffer is forwarded exactly when
            // the running total equals its length.
            if (receivedBytes == imageBuffer.length) {
                innerEncoder.write(imageBounds.copy(), imageBuffer, new Cell2(),
                        new Cell2(Operators.castToInt32(Long.valueOf(header.getWidth()), 10),
                                Operators.castToInt32(Long.valueOf(header.getHeight()), 10)));
            }
        }
    }
}
