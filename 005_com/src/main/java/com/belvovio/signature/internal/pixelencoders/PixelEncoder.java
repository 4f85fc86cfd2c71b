package com.belvovio.signature.internal.pixelencoders;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;

/**
 * Used to encode pixels to bytes
 * 
 */
public abstract class PixelEncoder implements PixelRowFilter {

    /**
     * A sink to write encoded bytes.
     */
    private final ByteRowFilter sink;

    /**
     * Initialize a new instance of {@link PixelEncoder}.
     * 
     * @param sink A sink to write encoded bytes.
     */
    public PixelEncoder(ByteRowFilter sink) {
        // The sink is fixed for the lifetime of the encoder. All rows go to it.
        this.sink = sink;
    }

    /**
     * Encodes a row of pixels and write to the sink
     * 
     * @param rect Rectangle of pixels contains in <b>pixels</b>.
     * @param pixels Buffer of pixels.
     */
    @Override
    public void filterRow(Rectangle2 rect, int[] pixels, Point2 stride, Point2 io) {
        // Encoding happens first, then the result goes to the sink. Its length per pixel depends
        // on the subclass: 1 for gray or palette, 2 for gray-alpha, 3 for RGB, 4 for ARGB.
        sink.filterBytes(rect.copy(), encode(pixels), stride.copy(), io.copy());
    }

    /**
     * Descendants implements this mehtod. Encode pixels to bytes.
     * 
     * @param pixels Pixels for encoding.
     * @return Returns encoded bytes.
     */
    protected abstract byte[] encode(int[] pixels);
}
