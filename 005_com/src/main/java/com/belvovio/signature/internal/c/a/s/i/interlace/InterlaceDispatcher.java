/*
 * Encodes a full image's bytes as PNG image data according to the interlace method in ImageState.
 * Every row encoder it builds writes into one IdatEncoder wrapped around the given UInt32Writer,
 * and flush, which runs that encoder's writeCompressed step, belongs after the last filterBytes
 * call.
 */
package com.belvovio.signature.internal.c.a.s.i.interlace;

import com.belvovio.signature.internal.animation.exceptions.NotSupportedException;
import com.belvovio.signature.internal.deflate.IdatEncoder;
import com.belvovio.signature.internal.c.a.s.i.exceptions.SignatureException;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.png2.ImageState;
import com.belvovio.signature.internal.c.a.s.i.png2.UInt32Writer;
import com.belvovio.signature.internal.pngfilters.PngFilterEncoder;
import com.belvovio.signature.internal.c.a.s.i.types.TypeHelper;

public class InterlaceDispatcher implements ByteRowFilter {
    private final IdatEncoder output;
    private final ImageState info;

    public InterlaceDispatcher(UInt32Writer output, ImageState info) {
        this.info = info;
        this.output = new IdatEncoder(output, info.getChannelCount());
    }

    @Override
    public void filterBytes(Rectangle2 rect, byte[] pixels, Point2 o, Point2 m) {
        PngFilterEncoder encoder;
        ByteRowFilter f;
        switch (info.getInterlaceMethod()) {
            // Method 0, no interlacing: one encoder covers the whole image, with BitPackWriter in
            // front of it when samples are narrower than 8 bits.
            case 0:
                encoder = new PngFilterEncoder(
                        output,
                        info.getRowBytes(TypeHelper.toInt(info.getWidth(), 10)),
                        TypeHelper.toInt(info.getHeight(), 10),
                        info.getBytesPerPixel(),
                        info.getFilterMethod());
                if (TypeHelper.toInt(info.getBitDepth(), 6) < 8) {
                    f = new BitPackWriter(info, encoder);
                } else {
                    f = encoder;
                }
                f.filterBytes(rect.copy(), pixels, o.copy(), m.copy());
                break;
            // Method 1 is Adam7; Adam7PassWriter builds a separate encoder for each pass and does
            // its own bit packing.
            case 1:
                f = new Adam7PassWriter(output, info);
                f.filterBytes(rect.copy(), pixels, o.copy(), m.copy());
                break;
            // Any other method, for example 2, throws SignatureException wrapping
            // NotSupportedException before anything is written.
            default:
                throw new SignatureException("Unsupported png interlace mode.", new NotSupportedException());
        }
    }

    public void flush() {
        this.output.writeCompressed();
    }
}
