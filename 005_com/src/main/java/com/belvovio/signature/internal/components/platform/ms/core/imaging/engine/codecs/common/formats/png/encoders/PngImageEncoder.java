/*
 * Writes an image's pixels into the compressed IDAT stream: write picks a plain or
 * Adam7-interlaced path from the header and pushes rows through filtering, with bit packing below
 * 8 bits, into one shared DeflateEncoder. flushData then ends compression and emits the IDAT
 * chunks, so it belongs after the last write.
 */
package com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.encoders;

import com.belvovio.signature.internal.components.platform.ms.conversion.Operators;
import com.belvovio.signature.internal.c.a.ms.convert.NotSupportedException;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.ArrayHelper;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.Cell2;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.ExifException;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.pixels.BaseGraphics;
import com.belvovio.signature.internal.ms.core.png.writer.PngImageHeader;
import com.belvovio.signature.internal.ms.core.png.writer.PngOutputStream;
import com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.filters.RowFilterEncoder;

public class PngImageEncoder implements BaseGraphics {
    private final PngImageHeader header;
    private final DeflateEncoder deflateEncoder;

    public PngImageEncoder(PngOutputStream stream, PngImageHeader header) {
        this.header = header;
        deflateEncoder = new DeflateEncoder(stream, header.getCompressionLevel());
    }

    @Override
    public void write(ArrayHelper rectangle, byte[] pixels, Cell2 srcPos, Cell2 destPos) {
        switch (header.getInterlace()) {
            // Interlace 0: rows go to a filter sized from the header's full width and height.
            case 0: {
                RowFilterEncoder rowFilter =
                        new RowFilterEncoder(deflateEncoder, header.lineByteLen(Operators.castToInt32(header.getWidth(), 10)),
                                Operators.castToInt32(header.getHeight(), 10), header.getSampleLen(),
                                header.getFilterType());
                // Depths below 8 bits are packed first, and the packer passes its rows on to the
                // same filter.
                if (Operators.castToInt32(header.getBitDepth(), 6) < 8) {
                    new PackedBitEncoder(header, rowFilter).write(rectangle.copy(), pixels,
                            srcPos.copy(), destPos.copy());
                } else {
                    rowFilter.write(rectangle.copy(), pixels, srcPos.copy(),
                            destPos.copy());
                }
                break;
            }

            // Interlace 1: Adam7, which reads the full image from pixels whatever the rectangle
            // says.
            case 1:
                new InterlacedPassEncoder(deflateEncoder, header).write(rectangle.copy(), pixels, srcPos.copy(),
                        destPos.copy());
                break;
            // Any other interlace value is rejected with an ExifException.
            default:
                throw new ExifException("Unsupported png interlace mode.",
                        new NotSupportedException());
        }
    }

    public void flushData() {
        deflateEncoder.flush();
    }
}
