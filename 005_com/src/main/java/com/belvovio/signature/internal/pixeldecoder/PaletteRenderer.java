package com.belvovio.signature.internal.pixeldecoder;

import com.belvovio.signature.internal.core.graphics.system.imaging.colors.ColorPalette;
import com.belvovio.signature.internal.png2.ImageInfo;
import com.belvovio.signature.internal.png2.PixelRow;

import java.awt.image.BufferedImage;

/**
 * Renders indexed (palette) images; alpha is taken from the transparency info
 * when present.
 */
public class PaletteRenderer extends PixelRenderer {
    /**
     * The alpha table is read once here; without transparency info every pixel is opaque.
     */
    public PaletteRenderer(ImageInfo info, BufferedImage target) {
        super(info, target);
        hasPalette = info.getColorInfo().getTransparency() != null;

        if (hasPalette)
            palette = info.getColorInfo().getTransparency().getAlphaValues();
    }

    @Override
    protected void toArgbRow(PixelRow row, int[] output) {
        // Rows without int data are converted first; byte rows are then read from bytes.
        if (!row.hasIntData)
            row = row.asIntRow();

        boolean useByteVersion = row.type == PixelRow.PixelType.BYTE;

        ColorPalette plt = info.getColorInfo().getPalette();
        int[] rgb = new int[3]; // reused rgb buffer
        int rValue; // resulting argb value
        int pValue; // index in palette array

        for (int i = 0; i < output.length; i++) {
            // The 0xff mask turns the signed byte into an index of 0..255.
            pValue = useByteVersion ? row.bytes[i] & 0xff : row.samples[i];
            // indices outside the palette become black
            if (pValue>=plt.getCount()) {
                rgb[0] = rgb[1] = rgb[2] = 0;
            }
            else
                plt.getRgb(pValue, rgb);

            // alpha values come from the transparency info
            rValue = rgb[0] << 16 | rgb[1] << 8 | rgb[2];
            // The alpha table may be shorter than the palette: with three entries, index 5 stays
            // opaque. An index past the palette but inside the table is black with its table
            // alpha.
            if (hasPalette) {
                // indices beyond the alpha table are opaque
                rValue |= (pValue < palette.length) ? (palette[pValue] << 24) : (255 << 24);
            } else {
                rValue |= 255 << 24;
            }
            output[i] = rValue;
        }
    }

    private boolean hasPalette;
    private int[] palette;

}
