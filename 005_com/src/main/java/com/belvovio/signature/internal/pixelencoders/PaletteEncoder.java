package com.belvovio.signature.internal.pixelencoders;

import com.belvovio.signature.internal.c.a.s.i.imaging2.CachedPalette;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;
import com.belvovio.signature.internal.c.a.s.i.contracts.PaletteReader;

/**
 * Used to encode argb and grayscale images to indexed-color images.
 * 
 */
public class PaletteEncoder extends PixelEncoder {

    /**
     * Source palette.
     */
    private final PaletteReader palette;

    /**
     * Map from colors to indices in palette.
     */
    private final CachedPalette paletteMapper;

    /**
     * Initialize a new instance of {@link PaletteEncoder}.
     * 
     * @param sink A sink to write encoded bytes.
     * @param palette Source palette.
     */
    public PaletteEncoder(ByteRowFilter sink, PaletteReader palette) {
        super(sink);
        this.palette = palette;
        // The mapper is built once from the palette and reused for every row this encoder handles.
        this.paletteMapper = new CachedPalette(palette);
    }

    /**
     * Encode pixels to bytes.
     * 
     * @param pixels Pixels for encoding.
     * @return Returns encoded bytes
     */
    @Override
    protected byte[] encode(int[] pixels) {
        // One byte per pixel. The cast keeps only the low 8 bits of the index, so indices must be
        // at most 255 to survive.
        byte[] ret = new byte[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            ret[i] = (byte)paletteMapper.map(pixels[i]);
        }

        return ret;
    }
}
