/*
 * Wraps another Composite so that translucent source pixels are blended on gamma-decoded values.
 * On each compose call, pixels are copied into fresh rasters. Pixels whose source is not fully
 * opaque are decoded with a 2.2 gamma table. The delegate's context then blends them into the
 * output, and the decoded pixels are re-encoded with the 1/2.2 table. GammaTable supplies the two
 * shared lookup tables.
 */
package com.belvovio.signature.internal.composite;

import java.awt.Composite;
import java.awt.CompositeContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.HashMap;
import java.util.Map;

public class GammaComposite implements Composite {
    private Composite delegate;

    public GammaComposite(Composite delegate) {
        this.delegate = delegate;
    }

    @Override
    public CompositeContext createContext(ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
        return new GammaCompositeContext(delegate.createContext(srcColorModel, dstColorModel, hints), srcColorModel, dstColorModel, hints);
    }

    public static class GammaTable {
        private int[] table;
        private static final GammaTable decoder = new GammaTable(2.2);
        /**
         * The encoder undoes the decoder up to rounding: 128 decodes to round(255·(128/255)^2.2) =
         * 56, and 56 encodes back to 128.
         */
        private static final GammaTable encoder = new GammaTable(0.4545454545454545454545454545); // 1.0 / 2.2

        private GammaTable(double gamma) {
            this.table = buildTable(gamma);
        }

        private int[] buildTable(double gamma) {
            int[] table = new int[256];
            for (int i = 0; i < table.length; i++) {
                table[i] = (int) Math.round(255 * (Math.pow(i / 255d, gamma)));
            }

            return table;
        }

        /**
         * The alpha byte passes through unchanged, and each of red, green and blue is looked up in
         * the 256-entry table. Masking after each shift keeps the sign bit of alpha from spreading
         * into the other channels.
         */
        public int apply(int rgb) {
            return ((rgb >> 24) & 0xFF) << 24
                    | (table[(rgb >> 16) & 0xFF]) << 16
                    | (table[(rgb >> 8) & 0xFF]) << 8
                    | (table[(rgb >> 0) & 0xFF]) << 0;
        }
    }

    private static class GammaCompositeContext implements CompositeContext {
        private CompositeContext delegate;
        private ColorModel srcColorModel;
        private ColorModel dstColorModel;
        private RenderingHints hints;

        public GammaCompositeContext(CompositeContext delegate, ColorModel srcColorModel, ColorModel dstColorModel, RenderingHints hints) {
            this.delegate = delegate;
            this.srcColorModel = srcColorModel;
            this.dstColorModel = dstColorModel;
            this.hints = hints;
        }

        @Override
        public void dispose() {
        }

        @Override
        public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
            // Working copies let decoding happen without changing the caller's source and
            // destination rasters.
            WritableRaster gammaCorrectSrc = src.createCompatibleWritableRaster();
            WritableRaster gammaCorrectDst = dstIn.createCompatibleWritableRaster();

            Rectangle bounds = gammaCorrectSrc.getBounds().intersection(gammaCorrectDst.getBounds());

            // Element holders shaped for each color model are made once and reused for every pixel
            // read and write.
            Object srcElements = srcColorModel.getDataElements(0, null);
            Object dstElements = dstColorModel.getDataElements(0, null);

            int right = bounds.x + bounds.width;
            int bottom = bounds.y + bounds.height;
            int w = right - bounds.x;
            int h = bottom - bounds.y;

            // Records the pixels whose source alpha is 255, keyed by the index x + y·w within the
            // bounds. These pixels are copied unchanged and skipped when re-encoding.
            Map<Integer, Boolean> opaque = new HashMap<Integer, Boolean>();
            for (int x = bounds.x; x < right; x++) {
                for (int y = bounds.y; y < bottom; y++) {
                    int s = srcColorModel.getRGB(src.getDataElements(x, y, srcElements));
                    int d = dstColorModel.getRGB(dstIn.getDataElements(x, y, dstElements));

                    int sa = (s >> 24) & 0xFF;
                    int da = (d >> 24) & 0xFF;

                    if (sa == 255) {
                        opaque.put(x + y * w, true);
                    } else {
                        // Both source and destination are decoded so that the delegate blends them
                        // in the same space.
                        s = GammaTable.decoder.apply(s);
                        d = GammaTable.decoder.apply(d);
                    }

                    gammaCorrectSrc.setDataElements(x, y, srcColorModel.getDataElements(s, srcElements));
                    gammaCorrectDst.setDataElements(x, y, dstColorModel.getDataElements(d, dstElements));
                }
            }

            delegate.compose(gammaCorrectSrc, gammaCorrectDst, dstOut);

            // fully opaque area needs no re-encoding
            if (opaque.size() == w * h) {
                return;
            }

            // Only pixels decoded above are re-encoded. Opaque ones were blended from unmodified
            // values and keep what the delegate wrote.
            for (int x = bounds.x; x < right; x++) {
                for (int y = bounds.y; y < bottom; y++) {
                    if (!opaque.containsKey(x + y * w)) {
                        int c = dstColorModel.getRGB(dstOut.getDataElements(x, y, dstElements));
                        c = GammaTable.encoder.apply(c);
                        dstOut.setDataElements(x, y, dstColorModel.getDataElements(c, dstElements));
                    }
                }
            }
        }
    }
}
