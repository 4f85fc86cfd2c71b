/*
 * Reads three bytes per source pixel and writes four bytes per buffer pixel. The code rebuilds R,
 * G and B from the Y byte and two chroma bytes using the fixed-point chroma tables and the range
 * limit table. It then derives four subtractive components from that RGB. The constructor must
 * build the tables through initTables before convertRow can index them.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.pixel;

import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.bits.BitOperations;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.formats.FormatProvider;
import com.belvovio.signature.internal.c.a.cad.internal.imaging.pixels.PixelFormat;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.shared.SharedTables;
import com.belvovio.signature.internal.shaded.libs.cad.internal.imaging.core.tables.RangeLimitTable;

public class YcckToCmykConverter extends PixelConverter {
    private final RangeLimitTable sampleTable = SharedTables.getRangeLimitTable();

    /**
     * Indexed by a 0..255 chroma byte. crToRed and cbToBlue hold rounded whole offsets, while
     * crToGreen and cbToGreen stay in 16.16 until their sum is shifted.
     */
    private int[] crToRed;
    private int[] cbToBlue;
    private int[] crToGreen;
    private int[] cbToGreen;

    public YcckToCmykConverter(
            int width,
            int height,
            int sourceStride,
            PixelFormat targetStride,
            FormatProvider targetExpanderFactory,
            PixelFormat config,
            int bytesPerPixel) {
        super(width, height, sourceStride, targetStride, targetExpanderFactory.getFormat(), config, bytesPerPixel);
        initTables();
    }

    /**
     * Converts sourceY pixels in each of rowIndex rows. Source rows start sourceLineSize bytes
     * apart with three bytes per pixel; buffer rows start bufferOffset bytes apart with four.
     */
    @Override
    protected void convertRow(
            byte[] row,
            int rowOffset,
            int sourceOffset,
            int sourceY,
            int rowIndex,
            byte[] buffer,
            int bufferIndex,
            int bufferOffset) {
        for (int r = 0; r < rowIndex; r++) {
            // j advances four bytes per pixel while i advances three, so buffer rows need room for
            // sourceY * 4 bytes.
            int j = bufferIndex + bufferOffset * r;
            int start = rowOffset + this.sourceLineSize * r;
            for (int i = start; i < start + sourceY * 3; i += 3) {
                // Masking gives 0..255, which is always a valid index into the 256-entry chroma
                // tables.
                short Y = (short) (row[i] & 0xFF);
                short Cr = (short) (row[i + 1] & 0xFF);
                short Cb = (short) (row[i + 2] & 0xFF);
                // Clamp the reconstructed components through the range limit table.
                int R = this.sampleTable.getTable()[this.sampleTable.getOffset() + Y + this.crToRed[Cb]] & 0xFF;
                // The two green terms are added in 16.16 and shifted once. For a chroma byte of
                // 128 both index offset 0, so the sum is 32768 and shifts to 0.
                int G = this.sampleTable.getTable()[this.sampleTable.getOffset() + Y + BitOperations.shiftRight(this.cbToGreen[Cr] + this.crToGreen[Cb], 16)] & 0xFF;
                int B = this.sampleTable.getTable()[this.sampleTable.getOffset() + Y + this.cbToBlue[Cr]] & 0xFF;
                // Each byte inverts to a 0..1 ink amount, so 255 gives 0.0 and 0 gives 1.0.
                double COld = 1 - R / 255.0;
                double MOld = 1 - G / 255.0;
                double YOld = 1 - B / 255.0;
                // Kd is the smallest of the three inks. The 1.0 term never wins, because every ink
                // is at most 1.0.
                double Kd = MathUtils.min(MathUtils.min(MathUtils.min(1.0, COld), MOld), YOld);
                double CNew;
                double MNew;
                // When Kd is near 1 the division by 1 - Kd would be by about zero, so CNew and
                // MNew become 0 and YOld keeps its inverted value.
                if (MathUtils.abs(Kd - 1.0) < 0.001) {
                    CNew = 0.0;
                    MNew = 0.0;
                } else {
                    // Each ink is rescaled by 1 - Kd and complemented. RGB (128, 128, 64) gives
                    // inks of about (0.498, 0.498, 0.749) and Kd about 0.498, so CNew = MNew = 1
                    // and YOld is about 0.5.
                    CNew = 1 - ((COld - Kd) / (1 - Kd));
                    MNew = 1 - ((MOld - Kd) / (1 - Kd));
                    YOld = 1 - ((YOld - Kd) / (1 - Kd));
                }
                // Each value is clamped to 0..255 before the cast. A double narrows to byte
                // through int, so 255.0 is stored as the byte -1 (0xFF).
                buffer[(j++)] = (byte) MathUtils.max(MathUtils.min(CNew * 255, 255.0), 0.0);
                buffer[(j++)] = (byte) MathUtils.max(MathUtils.min(MNew * 255, 255.0), 0.0);
                buffer[(j++)] = (byte) MathUtils.max(MathUtils.min(YOld * 255, 255.0), 0.0);
                buffer[(j++)] = (byte) MathUtils.max(MathUtils.min(Kd * 255, 255.0), 0.0);
            }
        }
    }

    // Converts a coefficient to 16.16 fixed point.
    private static int toFixedPoint(double x) {
        // Adds 0.5 before the cast, so 1.772 becomes 116130.
        return (int) (x * 65536.0D + 0.5D);
    }

    // Builds the fixed-point chroma lookup tables.
    private void initTables() {
        this.crToRed = new int[256];
        this.cbToBlue = new int[256];
        this.crToGreen = new int[256];
        this.cbToGreen = new int[256];
        int i = 0;
        // Slot i holds chroma offset i - 128, from -128 to 127.
        for (int x = -128; i < 256; x++) {
            // 32768 rounds before the 16-bit shift. For x = 127, 1.402 scales to a red offset of
            // 178.
            this.crToRed[i] = BitOperations.shiftRight(32768 + toFixedPoint(1.402D) * x, 16);
            this.cbToBlue[i] = BitOperations.shiftRight(32768 + toFixedPoint(1.772D) * x, 16);
            this.crToGreen[i] = (-toFixedPoint(0.71414D) * x);
            // Only cbToGreen carries the rounding 32768, so the green sum used in convertRow is
            // rounded exactly once.
            this.cbToGreen[i] = (32768 + -toFixedPoint(0.34414D) * x);

            i++;
        }
    }
}
