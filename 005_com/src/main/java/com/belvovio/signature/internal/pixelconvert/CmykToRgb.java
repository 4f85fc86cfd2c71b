/*
 * Converts four-byte pixels into four output bytes. The first three source bytes are read as y, m
 * and c, and each becomes 1 - byte/255. The smallest of the three is taken as k, and the three are
 * rescaled against it. The rescaled values and k are each scaled to 0..255, clamped and written.
 */
package com.belvovio.signature.internal.pixelconvert;

import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.core.api.shared.dotnet.System.MathUtils;

public class CmykToRgb extends GraphicsCanvas {
    public CmykToRgb(int sourceStride, int sourceOffset, int offset, PixelFormat sourceFormat,
                     Rectangle2 sourceRectangle, PixelFormat destFormat, int bpp) {
        super(sourceStride, sourceOffset, offset, sourceFormat, sourceRectangle.copy(), destFormat, bpp);
    }

    @Override
    protected void convertRows(byte[] sourcePixels, int offset, int sourceY, int width, int height,
                               byte[] dest, int outputOffset, int outputStride) {
        for (int row = 0; row < height; row++) {
            final int pos = offset + srcLineSize * row;
            int opos = row * outputStride + outputOffset;
            int cur = pos;
            for (int col = 0; col < width; col++) {
                byte y = sourcePixels[cur++];
                byte m = sourcePixels[cur++];
                byte c = sourcePixels[cur++];
                // the fourth source byte is skipped
                cur++;
                double cmax, mmax, ymax, kmax, kthresh = 0.001;
                double rp, gp, bp;

                cmax = 1.0 - ((double) (c & 0xff) / 255.0);
                mmax = 1.0 - ((double) (m & 0xff) / 255.0);
                ymax = 1.0 - ((double) (y & 0xff) / 255.0);
                kmax = MathUtils.minDouble(MathUtils.minDouble(MathUtils.minDouble(1.0, cmax), mmax), ymax);

                // kmax equals 1 - max(byte)/255, so this test holds only when all three bytes are
                // 0. That case would divide by zero below, so it writes 0, 0, 0 and a fourth byte
                // of 255 instead.
                if (MathUtils.absDouble(kmax - 1.0) < kthresh) {
                    rp = gp = bp = 0;
                } else {
                    // Example: bytes y = 0, m = 255 and c = 255 give ymax 1, mmax 0, cmax 0 and
                    // kmax 0. The output is then 0, 0, 255 and 0.
                    rp = (cmax - kmax) / (1 - kmax);
                    gp = (mmax - kmax) / (1 - kmax);
                    bp = (ymax - kmax) / (1 - kmax);
                }
                double cur_k = kmax;

                dest[opos++] = (byte) (MathUtils.maxDouble(0.0d, MathUtils.minDouble(255.0, 255.0 * rp)));
                dest[opos++] = (byte) (MathUtils.maxDouble(0.0d, MathUtils.minDouble(255.0, 255.0 * gp)));
                dest[opos++] = (byte) (MathUtils.maxDouble(0.0d, MathUtils.minDouble(255.0, 255.0 * bp)));
                dest[opos++] = (byte) (MathUtils.maxDouble(0.0d, MathUtils.minDouble(255.0, 255.0 * cur_k)));
            }
        }
    }
}
