/*
 * Converts decoded raw pixel data to an output color space and prepares the matching color tables.
 * applyColorProfile builds gamma parameters through buildToneCurveTable and, when the session
 * flags allow, assembles a profile word array in the session limits. It then derives a
 * raw-to-output matrix with invertAndMultiplyMatrix and passes it to applyColorMatrixToPixels,
 * which mixes the pixels and fills the histogram. normalizeColorMatrix and
 * applyCameraSpecificProfile derive the camera color matrix and premultipliers, and
 * normalizeWhiteBalance turns the premultipliers into gains for applyWhiteBalanceGains. All shared
 * state travels through single-element holder arrays, whose element [0] is both read and written.
 */
package com.belvovio.signature.internal.c.a.i.internal.decodestate;

import com.belvovio.signature.internal.c.a.i.internal.dngdecode.DecodeException;
import com.belvovio.signature.internal.c.a.i.internal.dngdecode.DecoderUtils;
import com.belvovio.signature.internal.drawing.internal.dngdecode.ColorTables;
import com.belvovio.signature.internal.c.a.i.internal.shortarrays.ShortMatrix;
import com.belvovio.signature.internal.c.a.i.internal.shortarrays.ShortVector;
import com.belvovio.signature.internal.drawing.internal.binary.ByteOrderHelper;
import com.belvovio.signature.internal.drawing.internal.conversion.TypeHelper;
import com.belvovio.signature.internal.drawing.internal.buffers.BufferCopier;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreOperationException;
import com.belvovio.signature.internal.drawing.fileformats.dng.decoder.DngDecoderInfo;
import com.belvovio.signature.internal.drawing.fileformats.dng.decoder.RawMetadata;
import com.belvovio.signature.internal.drawing.internal.environment.ByteConverter;
import com.belvovio.signature.internal.environment.MathUtils;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.drawing.bridge.ArrayHelper;
import com.belvovio.signature.internal.multithreading.ThreadContext;
import com.belvovio.signature.internal.drawing.system.collections.Generic.ObjectList;

/**
 * Color conversion, white balance, and tone-curve processing helpers.
 */
public class DngColorProcessor {
    /**
     * Computes the gamma parameters, copies the decoder color matrix into mtrx, and builds a
     * profile only when the flags stay zero. It then always applies mtrx to the pixels. The output
     * mode must be 1..5 for a profile, because it indexes imatrices and colorSpaceName at mode -
     * 1.
     */
    public static void applyColorProfile(DecoderSession[] sessionHolder, DngDecoderInfo[] decInfoHolder, FrameContext[] frameCtxHolder) {
        // Holds one coefficient per output channel for each of up to four raw channels. It stays a
        // plain copy of the color matrix unless the profile branch overwrites it.
        float[][] mtrx = new float[3][4];
        double[][] imatrix = new double[3][3];
        // Combined at the matrix step with the inverted output matrix to produce the three
        // fixed-point columns written into the profile.
        double[][] xyz_rgb = { // XYZ from RGB
                {0.436083, 0.385083, 0.143055},
                {0.222507, 0.716888, 0.060608},
                {0.013930, 0.097097, 0.714022}
        };
        double[][] srgb = { // sRGB
                {1.0, 0.0, 0.0},
                {0.0, 1.0, 0.0},
                {0.0, 0.0, 1.0}
        };
        double[][] adobe_rgb = { // Adobe 1998
                {0.715146, 0.284856, 0.0},
                {0.0, 1.0, 0.0},
                {0.0, 0.041166, 0.958839}
        };
        double[][] wide_gamut = { // Wide gamut
                {0.593087, 0.40471, 0.002206},
                {0.095413, 0.843149, 0.061439},
                {0.011621, 0.069091, 0.919288}
        };
        double[][] prophoto = { // ProPhoto
                {0.529317, 0.330092, 0.140588},
                {0.098368, 0.873465, 0.028169},
                {0.016879, 0.117663, 0.865457}
        };
        // One matrix per output color space, indexed by mode - 1
        ObjectList<double[][]> imatrices = new ObjectList<double[][]>();
        imatrices.addItem(srgb);
        imatrices.addItem(adobe_rgb);
        imatrices.addItem(wide_gamut);
        imatrices.addItem(prophoto);
        imatrices.addItem(ColorTables.xyzMatrix);

        // Only the length of the selected name is used: that length plus one is written into the
        // profile.
        String[] colorSpaceName = new String[]{"sRGB", "Adobe RGB (1998)", "WideGamut D65", "ProPhoto D65", "XYZ"};

        // Element 0 (1024) sets the number of words allocated for the profile and also bounds the
        // final byte-swap loop. All 20 entries are copied verbatim into the start of the profile.
        long[] header = {1024, 0, 34603008, 1835955314, 1380401696, 1482250784, 0, 0, 0, 1633907568, 0, 0, 1852796517, 0, 0, 0, 0, 63190, 65536, 54061};
        // Element 0 is the tag count (10), followed by one triple per tag. For tag i, slot 3i+1 is
        // an identifier copied as is, slot 3i+2 receives the computed byte offset, and slot 3i+3
        // is the byte size.
        long[] short_tag = {10, 1668313716, 0, 36,
                1684370275, 0, 40,
                2004119668, 0, 20,
                1651208308, 0, 20,
                1918128707, 0, 14,
                1733579331, 0, 14,
                1649693251, 0, 14,
                1918392666, 0, 20,
                1733843290, 0, 20,
                1649957210, 0, 20};

        // Written as consecutive words starting 8 bytes into the third tag's data.
        long[] short_tail = {62289, 65536, 71372};

        // The last word is replaced with a gamma-derived value before these four words are stamped
        // into tags 4 to 6.
        long[] mode_desc = {1668641398, 0, 1, 1 << 24};
        int i;
        int kc, dng_kc;
        int j2;
        byte[] sp;
        double stock;
        DngDecoderInfo decInfo = decInfoHolder[0];
        // With t2 = 0 this call only solves the six curve parameters and stores them back through
        // setGamma. That is why gamma[5] is available later when mode_desc is computed.
        buildToneCurveTable(decInfo.getOutputParams().getGamma()[0], decInfo.getOutputParams().getGamma()[1], 0, 0, decInfoHolder);

        ArrayHelper.copy(decInfo.getColorData().getColorMatrix(), mtrx);
        RawMetadata rawMetadata = decInfo.getMetadata();
        int colors = rawMetadata.getColorsCount();
        DecoderSession session = sessionHolder[0];
        int mode = decInfo.getOutputParams().getOutputColor();

        // The flags are ORed, so any bit already set also suppresses the profile. A single color,
        // or a mode outside 1..5, adds bit 1.
        session.getInfo().setFlags(session.getInfo().getFlags() | ((colors == 1 || mode < 1 || mode > 5) ? 1 : 0));
        if (session.getInfo().getFlags() != 0) {
            // Monochrome or unsupported output space: no ICC profile is built
        } else {
            // Building ICC profile
            session.getLimits().setProfile(new long[(int) header[0]]);
            // A fresh zeroed array of header[0] words replaces any earlier profile in the session
            // limits.
            long[] icc = session.getLimits().getProfile();
            System.arraycopy(header, 0, icc, 0, header.length);
            // For the XYZ mode, word 5 of the header overwrites word 4.
            if (mode == 5/*cpXYZ*/)
                icc[4] = icc[5];
            // The running byte offset starts just past the 132-byte preamble and the
            // 12-byte-per-tag table: 132 + 12 * 10 = 252.
            icc[0] = 132 + 12 * short_tag[0];
            // For each tag, writes a type word at the tag's first word, with one value for tag 0,
            // another for tag 1 and a third for the rest. It records the offset and advances by
            // the size rounded up to a multiple of 4. Trace: 252 (+36), 288 (+40), 328 (+20), 348
            // (+20), 368 (+16 from 14), 384, 400, 416 (+20), 436, 456, ending at 476. The final
            // value in icc[0] is therefore the total length.
            for (i = 0; i < short_tag[0]; i++) {
                icc[(int) TypeHelper.toUInt32(
                    Long.valueOf(TypeHelper.toUInt32(Long.valueOf(icc[0]), 10) / 4L), 10
                )] = (i > 0) ? ((i > 1) ? (1482250784L) : (1684370275L)) : (1952807028L);
                short_tag[i * 3 + 2] = icc[0];
                icc[0] = TypeHelper.toUInt32(Long.valueOf(
                    TypeHelper.toUInt32(Long.valueOf(icc[0]), 10)
                    + TypeHelper.toUInt32(Long.valueOf(
                        TypeHelper.toUInt32(Long.valueOf(
                            TypeHelper.toUInt32(Long.valueOf(
                                TypeHelper.toInt64(Long.valueOf(
                                    TypeHelper.toUInt32(Long.valueOf(short_tag[i * 3 + 3]), 10) + 3L
                                ), 10) & ~3L
                            ), 11)
                        ), 11)
                    ), 10)
                ), 10);
            }

            // Places the tag count and the offset-filled triples at word 32, byte 128, right after
            // the preamble.
            for (i = 0; i < short_tag.length; i++) {
                icc[i + 32] = short_tag[i];
            }

            // short_tag[5] is tag 1's offset (288), so the name length plus one lands at word 288
            // / 4 + 2 = 74.
            icc[(int) TypeHelper.toUInt32(Long.valueOf(
                TypeHelper.toUInt32(Long.valueOf(TypeHelper.toUInt32(Long.valueOf(short_tag[5]), 10) / 4L), 10) + 2L
            ), 10)] = TypeHelper.toUInt32(Long.valueOf(
                TypeHelper.toUInt32(Long.valueOf(
                    TypeHelper.toUInt32(Integer.valueOf(colorSpaceName[mode - 1].length()), 9)
                ), 10) + 1L
            ), 10);

            // The tail is addressed in words, so tag 2's offset plus 8 must be 4-byte aligned.
            // With the layout above, 328 + 8 = 336 passes; any misaligned layout throws
            // DecodeException.
            if (TypeHelper.toUInt32(Long.valueOf(
                TypeHelper.toUInt32(Long.valueOf(8L + TypeHelper.toUInt32(Long.valueOf(short_tag[8]), 10)), 10) % 4L
            ), 10) != 0L)
                throw new DecodeException("Need check divider");
            for (i = 0; i < short_tail.length; i++) {
                icc[(int) (i + TypeHelper.toInt64(
                    TypeHelper.toUInt32(
                        Long.valueOf(8L + TypeHelper.toUInt32(Long.valueOf(short_tag[8]), 10)), 10
                    ) / 4L, 10
                ))] = short_tail[i];
            }

            // Rounds 256 / gamma[5] to a 16-bit value and moves it into the upper half of the
            // word. For example, if gamma[5] were 1.0, 256 << 16 would be stored.
            mode_desc[3] = TypeHelper.toUInt32(Long.valueOf(
                TypeHelper.toUInt32(Long.valueOf(
                    TypeHelper.toUInt32(Short.valueOf(
                        TypeHelper.toInt16(Double.valueOf(256.0 / decInfo.getOutputParams().getGamma()[5] + 0.5), 14)
                    ), 7)
                ), 10) << 16
            ), 10);

            // The profile is widened to bytes so that mode_desc can be written at byte offsets. It
            // is then repacked into words at the copyToLongs step.
            byte[] b = new byte[4 * icc.length];
            for (i = 0; i < icc.length; i++)
                System.arraycopy(
                    ByteConverter.getBytes(icc[i]), 0, b, i * 4, 4
                );

            // Tags 4, 5 and 6 (offsets 368, 384 and 400) each receive the same four mode_desc
            // words.
            for (i = 4; i < 7; i++)
                for (j2 = 0; j2 < mode_desc.length; j2++) {
                    sp = ByteConverter.getBytes(mode_desc[j2]);
                    System.arraycopy(sp, 0, b,
                        TypeHelper.toInt32(Long.valueOf(short_tag[i * 3 + 2]), 10) + j2 * 4, sp.length);
                }

            BufferCopier.copyToLongs(
                b, 0, icc, 0, icc.length
            );
            // The chosen output matrix is inverted in place into imatrix. With three rows, the
            // pseudo-inverse equals the ordinary inverse, stored transposed.
            double[][] pm = imatrices.get_Item(mode - 1);
            double[][][] _ref_pm = new double[][][]{pm};
            double[][][] _ref_imatrix = new double[][][]{imatrix};
            invertAndMultiplyMatrix(_ref_pm, _ref_imatrix, 3, sessionHolder, decInfoHolder, frameCtxHolder);
            pm = _ref_pm[0];
            imatrix = _ref_imatrix[0];
            // Fills tags 7, 8 and 9 (offsets 416, 436 and 456 via slots 23, 26 and 29). Column j's
            // three rows start two words into tag j + 7, stored as 16.16 fixed point with
            // rounding; for example, 1.0 becomes 65536.
            for (i = 0; i < 3; i++)
                for (j2 = 0; j2 < 3; j2++) {
                    stock = 0;
                    for (dng_kc = 0; dng_kc < 3; dng_kc++)
                        stock += xyz_rgb[i][dng_kc] * imatrix[j2][dng_kc];
                    icc[(int) (TypeHelper.toUInt32(Long.valueOf(
                        TypeHelper.toInt64(Long.valueOf(
                            TypeHelper.toUInt32(Long.valueOf(short_tag[j2 * 3 + 23]), 10) / 4L
                        ), 10) + i
                    ), 11) + 2L)] =
                            TypeHelper.toUInt32(Double.valueOf(stock * 65536.0 + 0.5), 14);
                }

            // Byte-swaps each of the first header[0] / 4 = 256 words, which covers the 476 bytes
            // laid out above.
            for (i = 0; i < TypeHelper.toUInt32(Long.valueOf(
                TypeHelper.toUInt32(Long.valueOf(header[0]), 10) / 4L
            ), 10); i++)
                icc[i] =
                        TypeHelper.toUInt32(
                            Integer.valueOf(ByteOrderHelper.swapBytes(
                                TypeHelper.toInt32(Long.valueOf(icc[i]), 10)
                                )), 9);
            // mtrx becomes the output matrix times the camera color matrix. Each entry maps raw
            // channel j to output channel i, for colors raw channels.
            for (i = 0; i < 3; i++)
                for (j2 = 0; j2 < colors; j2++) {
                    mtrx[i][j2] = 0;
                    for (kc = 0; kc < 3; kc++) {
                        mtrx[i][j2] +=
                                (float) imatrices.get_Item(mode - 1)[i][kc] * decInfo.getColorData().getColorMatrix()[kc][j2];
                    }
                }
        }

        // When no profile was built, mtrx is the unchanged color matrix and the pixel step only
        // updates the histogram, because mixing is gated on the same zero flags.
        applyColorMatrixToPixels(mtrx, sessionHolder, decInfoHolder, frameCtxHolder);
        // After mixing, output channels 0 to 2 hold the result, so a four-channel image is
        // reported as three colors from here on.
        if (colors == 4 && mode > 0)
            rawMetadata.setColorsCount(3);
    }

    // mtrx - color matrix from raw to output color
    public static void applyColorMatrixToPixels(float[][] mtrx, DecoderSession[] sessionHolder, DngDecoderInfo[] decInfoHolder, FrameContext[] frameCtxHolder) {
        int row, col;
        float[] rgb = new float[3];
        DngDecoderInfo decInfo = decInfoHolder[0];
        // Sizes are masked to 16 bits so a negative short is read as its unsigned value.
        int width = decInfo.getSizes().getImageWidth() & 0xffff;
        int height = decInfo.getSizes().getImageHeight() & 0xffff;
        // Pixels are mixed only when the flags are zero, the same condition under which
        // applyColorProfile builds a profile and a real output matrix.
        boolean mix_green = sessionHolder[0].getInfo().getFlags() == 0;
        int colorCount = decInfo.getMetadata().getColorsCount();

        // Each channel's histogram bin is the 16-bit value shifted right by 3, so 65535 falls in
        // bin 8191.
        int[][] t_hist = sessionHolder[0].getLimits().getHistogram();
        ShortMatrix image = decInfo.getImage();

        // The image is addressed as one running pixel index, row-major, advancing once per column.
        int pixelOffset = 0;
        ThreadContext ctx = ThreadContext.getCurrent();
        for (row = 0; row < height; row++) {
            // Interruption is checked once per row; a set flag aborts with CoreOperationException,
            // leaving earlier rows already converted.
            if (ctx != null && ctx.isInterrupted()) throw new CoreOperationException("The operation has been interrupted.");
            for (col = 0; col < width; col++) {
                if (mix_green) {
                    rgb[0] = rgb[1] = rgb[2] = 0;
                    for (int c = 0; c < colorCount; c++) {
                        // Each output channel accumulates mtrx[out][c] * v over the raw channels.
                        // All three sums are formed before any channel is overwritten.
                        float v = image.get(pixelOffset, c);
                        rgb[0] += mtrx[0][c] * v;
                        rgb[1] += mtrx[1][c] * v;
                        rgb[2] += mtrx[2][c] * v;
                    }
                    for (int c = 0; c < 3; c++)
                        image.set(pixelOffset, c, DecoderUtils.clip((int) rgb[c]));
                }
                // Calculate histogram
                for (int c = 0; c < colorCount; c++)
                    t_hist[c][image.get(pixelOffset, c) >> 3] += 1;
                pixelOffset++;
            }
        }
    }

    // Assign output gamma curve (gamm[])
    public static void buildToneCurveTable(double g1, double g2, int t2, int t3, DngDecoderInfo[] decInfoHolder) {
        double[] x = new double[6];
        int i;
        double[] fs = new double[2];

        x[0] = g1;
        x[1] = g2;
        x[4] = x[3] = x[2] = 0;
        // Sets up a bisection bracket in fs. It is [0, 1] when g2 >= 1 and reversed to [1, 0]
        // otherwise; the update rule works with either order.
        fs[g2 >= 1 ? 1 : 0] = 1;
        // The linear toe is solved only when g2 > 0 and g1, g2 lie on opposite sides of 1 (or on
        // it). Otherwise x[2] to x[4] stay 0 and the curve is a pure power or log form.
        if (x[1] > 0 && (x[1] - 1) * (x[0] - 1) <= 0) {
            // 48 halvings narrow the bracket by a factor of 2^48, well below double precision at
            // this scale.
            for (i = 0; i < 48; i++) {
                x[2] = (fs[0] + fs[1]) / 2;
                if (x[0] > 0) {
                    // For g1 > 0, matches the linear segment to a power segment; for g1 <= 0, the
                    // exp/log model below is used instead.
                    fs[(MathUtils.pow(x[2] / x[1], -x[0]) - 1) / x[0] - 1 / x[2] > -1 ? 1 : 0] = x[2];
                } else {
                    fs[x[2] / MathUtils.exp(1 - 1 / x[2]) < x[1] ? 1 : 0] = x[2];
                }
            }
            x[3] = x[2] / x[1];
            if (x[0] > 0) {
                x[4] = x[2] * (1 / x[0] - 1);
            }
        }
        // x[5] depends only on the values solved above. applyColorProfile reads it back as
        // gamma[5].
        if (x[0] > 0) {
            x[5] = 1 / (x[1] * (MathUtils.pow(x[3], 2) / 2)
                    - x[4] * (1 - x[3]) +
                    (1 - MathUtils.pow(x[3], 1 + x[0])) * (1 + x[4])
                            / (1 + x[0])) - 1;
        } else {
            x[5] = 1 / (x[1] * MathUtils.pow(x[3], 2) / 2
                    + 1 - x[2] - x[3] - x[2] * x[3] * (MathUtils.log(x[3]) - 1)) - 1;
        }
        if (t2-- == 0) {
            decInfoHolder[0].getOutputParams().setGamma(x);
            return;
        }
        int[] gamm = decInfoHolder[0].getColorData().getCurve();
        double r2, y;
        // Each entry starts at 0xffff and is replaced only when i / t3 < 1, so inputs at or above
        // t3 saturate. With t3 = 0, the double division gives Infinity or NaN, both comparisons
        // fail, and the whole table stays 0xffff.
        for (i = 0; i < 0x10000; i++) {
            gamm[i] = 0xffff;
            if ((r2 = (double) i / t3) < 1) {
                // The forward form is linear with slope x[1] below input x[3], then either
                // x[0]-power plus offset x[4] or a logarithm scaled by x[2].
                if (t2 > 0)
                    y = (r2 < x[3]) ? r2 * x[1]
                            : ((x[0] > 0) ? (MathUtils.pow(r2, x[0]) * (1 + x[4]) - x[4])
                            : (MathUtils.log(r2) * x[2] + 1));
                else
                    y = (r2 < x[2]) ? r2 / x[1] :
                            ((x[0] > 0) ? (MathUtils.pow((r2 + x[4]) / (1 + x[4]), 1 / x[0]))
                                    : (MathUtils.exp((r2 - 1) / x[2])));
                // Output is rescaled from 0..1 to the 16-bit range before storing.
                gamm[i] = TypeHelper.toUInt16(Double.valueOf(65536 * y), 14);
            }
        }
    }

    // Pseudo-inverse of an n x 3 matrix (result stored transposed in matrix[0])
    public static void invertAndMultiplyMatrix(double[][][] inverse, double[][][] matrix, int colorCount, DecoderSession[] sessionHolder, DngDecoderInfo[] decInfoHolder, FrameContext[] frameCtxHolder) {
        int i, j, k;
        double num;
        // work is the 3x6 augmented matrix [A^T A | I], where A is the colorCount x 3 input in
        // inverse[0].
        double[][] work = new double[3][6];
        for (i = 0; i < 3; i++) {
            for (j = 0; j < 6; j++)
                work[i][j] = j == i + 3 ? 1 : 0;
            for (j = 0; j < 3; j++)
                for (k = 0; k < colorCount; k++)
                    work[i][j] += inverse[0][k][i] * inverse[0][k][j];
        }
        // Gauss-Jordan elimination runs column by column without row exchange. It normalises row i
        // by its diagonal, then clears column i from the other rows, leaving (A^T A)^-1 in columns
        // 3 to 5.
        for (i = 0; i < 3; i++) {
            num = work[i][i];
            for (j = 0; j < 6; j++)
                work[i][j] /= num;
            for (j = 0; j < 3; j++) {
                if (j == i) continue;
                num = work[j][i];
                for (k = 0; k < 6; k++)
                    work[j][k] -= work[i][k] * num;
            }
        }
        // Writes A (A^T A)^-1, a colorCount x 3 result: the transpose of the pseudo-inverse. For
        // example, if A is the 3x3 identity, work's right half is the identity and the output
        // equals A.
        for (i = 0; i < colorCount; i++)
            for (j = 0; j < 3; j++) {
                matrix[0][i][j] = 0;
                for (k = 0; k < 3; k++)
                    matrix[0][i][j] += work[j][k + 3] * inverse[0][i][k];
            }
    }

    /**
     * Multiplies the camera-to-XYZ matrix by ColorTables.xyzMatrix, normalises each camera row to
     * sum 1, and records the reciprocal sums as premultipliers. The pseudo-inverse is then stored
     * transposed as a 3 x colorCount matrix in colorMatrix[0]. The 4x3 work arrays limit
     * colorCount to 4.
     */
    public static void normalizeColorMatrix(float[][][] colorMatrix, double[][][] matrix, DecoderSession[] sessionHolder, DngDecoderInfo[] decInfoHolder, FrameContext[] frameCtxHolder) {
        double[][] rgb_cam = new double[4][3];
        double[][] inverse = new double[4][3];
        int i, j;
        int colorCount = decInfoHolder[0].getMetadata().getColorsCount();
        for (i = 0; i < colorCount; i++)
            for (j = 0; j < 3; j++) {
                rgb_cam[i][j] = 0;
                for (int k = 0; k < 3; k++)
                    rgb_cam[i][j] += matrix[0][i][k] * ColorTables.xyzMatrix[k][j];
            }
        float[] _pre_mul = decInfoHolder[0].getColorData().getPreMultipliers();
        for (i = 0; i < colorCount; i++) {
            double sum = 0;
            for (j = 0; j < 3; j++)
                sum += rgb_cam[i][j];
            // For example, a row summing to 0.5 is doubled and gets premultiplier 2. Sums at or
            // below 1e-5, infinite sums and NaN sums, which fail the comparison, zero the row and
            // use premultiplier 1.
            if (sum > 0.00001 && !Double.isInfinite(sum)) {
                for (j = 0; j < 3; j++)
                    rgb_cam[i][j] /= sum;
                _pre_mul[i] = (float) (1 / sum);
            } else {
                for (j = 0; j < 3; j++)
                    rgb_cam[i][j] = 0;
                _pre_mul[i] = 1;
            }
        }

        double[][][] _ref_rgb_cam = new double[][][]{rgb_cam};
        double[][][] _ref_inverse = new double[][][]{inverse};
        invertAndMultiplyMatrix(_ref_rgb_cam, _ref_inverse, colorCount, sessionHolder, decInfoHolder, frameCtxHolder);
        rgb_cam = _ref_rgb_cam[0];
        inverse = _ref_inverse[0];

        // Transposes the inverse so that rows index output channels and columns index camera
        // channels.
        for (i = 0; i < 3; i++)
            for (j = 0; j < colorCount; j++)
                colorMatrix[0][i][j] = (float) inverse[j][i];

    }

    /**
     * Looks up camera-table entries whose names prefix the normalised "model_c model_b" string.
     * Matches may override black, maximum and the camera matrix. Color counts outside 1..4 return
     * before anything changes.
     */
    public static void applyCameraSpecificProfile(String model_c, String model_b, int pnum, DecoderSession[] sessionHolder, DngDecoderInfo[] decInfoHolder, FrameContext[] frameCtxHolder) {
        double[][] cmatrix = new double[4][3];
        int i, j;

        if (decInfoHolder[0].getMetadata().getColorsCount() > 4 || decInfoHolder[0].getMetadata().getColorsCount() < 1)
            return;
        // The base black is the truncated integer average of the four per-channel blacks.
        int rblack = TypeHelper.toInt32(Long.valueOf(
            TypeHelper.toUInt32(Long.valueOf(
                TypeHelper.toUInt32(Long.valueOf(
                    TypeHelper.toUInt32(Long.valueOf(decInfoHolder[0].getColorData().getChannelBlack()[0]), 10)
                    + TypeHelper.toUInt32(Long.valueOf(decInfoHolder[0].getColorData().getChannelBlack()[1]), 10)
                ), 10)
                + TypeHelper.toUInt32(Long.valueOf(decInfoHolder[0].getColorData().getChannelBlack()[2]), 10)
            ), 10)
            + TypeHelper.toUInt32(Long.valueOf(decInfoHolder[0].getColorData().getChannelBlack()[3]), 10)
        ), 10) / 4;
        // When the pattern dimensions in entries 4 and 5 have a nonzero product, the pattern
        // values starting at entry 6 are averaged and added. For example, a 2x2 pattern of 10, 12,
        // 10, 12 adds 44 / 4 = 11. At most 4096 entries are summed.
        if (TypeHelper.toUInt32(Long.valueOf(
                TypeHelper.toUInt32(Long.valueOf(decInfoHolder[0].getColorData().getChannelBlack()[4]), 10)
                * TypeHelper.toUInt32(Long.valueOf(decInfoHolder[0].getColorData().getChannelBlack()[5]), 10)
            ), 10) > 0L) {
            int gradient = 0;
            for (long dwl = 0; TypeHelper.toUInt32(Long.valueOf(
                dwl), 10
            ) < 4096L && TypeHelper.toUInt32(Long.valueOf(
                dwl), 10
            ) < TypeHelper.toUInt32(Long.valueOf(
                TypeHelper.toUInt32(Long.valueOf(decInfoHolder[0].getColorData().getChannelBlack()[4]), 10)
                * TypeHelper.toUInt32(Long.valueOf(decInfoHolder[0].getColorData().getChannelBlack()[5]), 10)
            ), 10); dwl++)
                gradient += TypeHelper.toInt32(Long.valueOf(decInfoHolder[0].getColorData().getChannelBlack()[(int) TypeHelper.toUInt32(Long.valueOf(TypeHelper.toUInt32(Long.valueOf(dwl), 10) + 6L), 10)]), 10);
            rblack += gradient /= TypeHelper.toInt32(Long.valueOf(TypeHelper.toUInt32(Long.valueOf(decInfoHolder[0].getColorData().getChannelBlack()[4]), 10) * TypeHelper.toUInt32(Long.valueOf(decInfoHolder[0].getColorData().getChannelBlack()[5]), 10)), 10);
        }
        // rblack only decides below whether a negative table black may apply; it is never stored.
        rblack += TypeHelper.toInt32(Long.valueOf(decInfoHolder[0].getColorData().getBlack()), 10);
        String model2 = StringHelper.concat(new String[]{model_c, " ", model_b});

        // The loop never breaks, so every matching entry is applied in table order, and a later
        // match overrides an earlier one.
        for (i = 0; i < ColorTables.cameraProfiles.length; i++)
            if (StringHelper.startsWith(StringHelper.normalize(model2), StringHelper.normalize(ColorTables.cameraProfiles[i].getName()))) {
                // A positive table black always replaces the black and clears all channel blacks.
                // A negative one is applied as its magnitude only when no black was measured
                // (rblack == 0).
                if (ColorTables.cameraProfiles[i].getBlack() > 0) {
                    decInfoHolder[0].getColorData().setBlack(TypeHelper.toUInt32(Integer.valueOf(ColorTables.cameraProfiles[i].getBlack()), 9));
                    for (j = 0; j < decInfoHolder[0].getColorData().getChannelBlack().length; j++)
                        decInfoHolder[0].getColorData().getChannelBlack()[j] = 0;
                } else if (ColorTables.cameraProfiles[i].getBlack() < 0 && rblack == 0) {
                    decInfoHolder[0].getColorData().setBlack(TypeHelper.toUInt32(Integer.valueOf(-ColorTables.cameraProfiles[i].getBlack()), 9));
                    for (j = 0; j < decInfoHolder[0].getColorData().getChannelBlack().length; j++)
                        decInfoHolder[0].getColorData().getChannelBlack()[j] = 0;
                }
                if (ColorTables.cameraProfiles[i].getMaximum() > 0)
                    decInfoHolder[0].getColorData().setMaximum(TypeHelper.toUInt32(Integer.valueOf(ColorTables.cameraProfiles[i].getMaximum()), 9));
                // Nonzero coefficients reset the session flags to 0, which lets applyColorProfile
                // build a profile and mix pixels. The 12 values, scaled by 1/10000, fill a 4x3
                // matrix row by row.
                if (ColorTables.cameraProfiles[i].getCoefficients()[0] > 0) {
                    sessionHolder[0].getInfo().setFlags(0);
                    for (j = 0; j < 12; j++) {
                        decInfoHolder[0].getColorData().getCameraXyzMatrix()[0][j] = ColorTables.cameraProfiles[i].getCoefficients()[j] / 10000.0F;
                        cmatrix[j / 3][j % 3] = ColorTables.cameraProfiles[i].getCoefficients()[j] / 10000.0;
                    }
                    // The decoder color matrix is recomputed from these coefficients only when
                    // pnum is 0.
                    if (pnum == 0) {
                        float[][] cmatrix1 = decInfoHolder[0].getColorData().getColorMatrix();
                        float[][][] _ref_cmatrix = new float[][][]{cmatrix1};
                        double[][][] _ref_matrix = new double[][][]{cmatrix};
                        normalizeColorMatrix(_ref_cmatrix, _ref_matrix, sessionHolder, decInfoHolder, frameCtxHolder);
                        cmatrix1 = _ref_cmatrix[0];
                        cmatrix = _ref_matrix[0];
                        decInfoHolder[0].getColorData().setColorMatrix(cmatrix1);
                    }
                }
            }
    }

    /**
     * Sets the RGB-camera matrix to rgb_xyz times the 3x3 matrix[0], then sets raw color to 1.
     */
    public static void setXyzToSrgbMatrix(float[][][] matrix, DngDecoderInfo[] decInfoHolder) {
        float[][] rgb_xyz = {
                {2.034193f, -0.727420f, -0.306766f},
                {-0.228811f, 1.231729f, -0.002922f},
                {-0.008565f, -0.153273f, 1.161839f}
        };
        int i, j;
        for (i = 0; i < 3; i++)
            for (j = 0; j < 3; j++) {
                decInfoHolder[0].getColorData().getRgbCamMatrix()[i][j] = 0;
                for (int k = 0; k < 3; k++)
                    decInfoHolder[0].getColorData().getRgbCamMatrix()[i][j] += rgb_xyz[i][k] * matrix[0][k][j];
            }

        decInfoHolder[0].getColorData().setRawColor(1);
    }

    /**
     * Fills default premultipliers and subtracts black from maximum. It scales the multipliers so
     * the smallest becomes 1 and turns them into 16-bit gains. Small mosaic black patterns may be
     * folded into per-color blacks before the gains are applied.
     */
    public static void normalizeWhiteBalance(DecoderSession[] sessionHolder, DngDecoderInfo[] decInfoHolder, FrameContext[] frameCtxHolder) {
        float[] dmul = new float[4];
        long dwl;

        if (decInfoHolder[0].getColorData().getPreMultipliers()[1] == 0)
            decInfoHolder[0].getColorData().getPreMultipliers()[1] = 1;
        // A missing fourth multiplier copies the second when there are fewer than four colors, and
        // defaults to 1 otherwise.
        if (decInfoHolder[0].getColorData().getPreMultipliers()[3] == 0)
            decInfoHolder[0].getColorData().getPreMultipliers()[3] = decInfoHolder[0].getMetadata().getColorsCount() < 4 ? decInfoHolder[0].getColorData().getPreMultipliers()[1] : 1;
        decInfoHolder[0].getColorData().setMaximum(TypeHelper.toUInt32(Long.valueOf(TypeHelper.toUInt32(Long.valueOf(decInfoHolder[0].getColorData().getMaximum()), 10) - TypeHelper.toUInt32(Long.valueOf(decInfoHolder[0].getColorData().getBlack()), 10)), 10));
        double dmin = Float.POSITIVE_INFINITY;
        double dmax = TypeHelper.toDouble(0L, 10);
        for (dwl = 0; TypeHelper.toUInt32(Long.valueOf(dwl), 10) < 4; dwl++) {
            if (dmin > decInfoHolder[0].getColorData().getPreMultipliers()[(int) dwl])
                dmin = decInfoHolder[0].getColorData().getPreMultipliers()[(int) dwl];
            if (dmax < decInfoHolder[0].getColorData().getPreMultipliers()[(int) dwl])
                dmax = decInfoHolder[0].getColorData().getPreMultipliers()[(int) dwl];
        }
        // For example, pre_mul {2, 1, 1.5, 1} with maximum 4095 keeps its values, since the
        // minimum is 1. That gives dmul[0] = 2 * 65535 / 4095 ≈ 32.01.
        for (dwl = 0; dwl < 4; dwl++) {
            decInfoHolder[0].getColorData().getPreMultipliers()[(int) dwl] = decInfoHolder[0].getColorData().getPreMultipliers()[(int) dwl] / (float) dmin;
            dmul[(int) dwl] = decInfoHolder[0].getColorData().getPreMultipliers()[(int) dwl] * 0xffff / TypeHelper.toSingle(decInfoHolder[0].getColorData().getMaximum(), 10);

        }
        // Applies only to mosaic filters (value above 1000) and pattern dimensions of 1 or 2 each,
        // because (v + 1) / 2 == 1 holds only for v in {1, 2}.
        if (TypeHelper.toUInt32(Long.valueOf(decInfoHolder[0].getMetadata().getFilters()), 10) > 1000 &&
                TypeHelper.toUInt32(Long.valueOf(TypeHelper.toUInt32(Long.valueOf(TypeHelper.toUInt32(Long.valueOf(decInfoHolder[0].getColorData().getChannelBlack()[4]), 10) + 1L), 10) / 2L), 10) == 1 &&
                TypeHelper.toUInt32(Long.valueOf(TypeHelper.toUInt32(Long.valueOf(TypeHelper.toUInt32(Long.valueOf(decInfoHolder[0].getColorData().getChannelBlack()[5]), 10) + 1L), 10) / 2L), 10) == 1) {
            // For each of the four 2x2 positions (row = dwl / 2, col = dwl % 2), adds the pattern
            // entry 6 + (row % dim4) * dim5 + (col % dim5) to the black of that position's filter
            // color.
            for (dwl = 0; TypeHelper.toUInt32(Long.valueOf(dwl), 10) < 4; dwl = dwl + 1 & 0xffffffffL) {
                decInfoHolder[0].getColorData().getChannelBlack()[DecoderUtils.filterColor(TypeHelper.toInt32(Long.valueOf(dwl), 10) / 2, TypeHelper.toInt32(Long.valueOf(dwl), 10) % 2, decInfoHolder[0])]
                        = TypeHelper.toUInt32(Long.valueOf(
                                TypeHelper.toUInt32(Long.valueOf(
                                        decInfoHolder[0].getColorData().getChannelBlack()[DecoderUtils.filterColor(TypeHelper.toInt32(Long.valueOf(dwl), 10) / 2, TypeHelper.toInt32(Long.valueOf(dwl), 10) % 2, decInfoHolder[0])]
                                        ), 10) +
                                        TypeHelper.toUInt32(Long.valueOf(
                                                decInfoHolder[0].getColorData().getChannelBlack()[(int) TypeHelper.toUInt32(Long.valueOf(
                                                        TypeHelper.toUInt32(Long.valueOf(6L + TypeHelper.toUInt32(Long.valueOf(
                                                                TypeHelper.toUInt32(Long.valueOf(
                                                                        TypeHelper.toUInt32(Long.valueOf(TypeHelper.toUInt32(Long.valueOf(dwl), 10) / 2L), 10)
                                                                        % TypeHelper.toUInt32(Long.valueOf(decInfoHolder[0].getColorData().getChannelBlack()[4]), 10)
                                                                ), 10)
                                                                * TypeHelper.toUInt32(Long.valueOf(decInfoHolder[0].getColorData().getChannelBlack()[5]), 10)
                                                        ), 10)), 10) +
                                                        TypeHelper.toUInt32(Long.valueOf(
                                                                TypeHelper.toUInt32(Long.valueOf(
                                                                        TypeHelper.toUInt32(Long.valueOf(TypeHelper.toUInt32(Long.valueOf(dwl), 10) % 2L), 10)
                                                                        % TypeHelper.toUInt32(Long.valueOf(decInfoHolder[0].getColorData().getChannelBlack()[5]), 10)
                                                                ), 10)
                                                        ), 10)
                                                ), 10)]
                                                ), 10)), 10);
            }
            // Clearing the dimensions sends applyWhiteBalanceGains down the per-channel path
            // instead of the pattern path.
            decInfoHolder[0].getColorData().getChannelBlack()[4] = 0;
            decInfoHolder[0].getColorData().getChannelBlack()[5] = 0;
        }

        applyWhiteBalanceGains(dmul, sessionHolder, decInfoHolder, frameCtxHolder);
    }

    /**
     * Subtracts black, scales each value by its channel gain, and clips. Entries are walked as
     * size = 4 * height * width, with i / 4 as the pixel and i & 3 as the channel. One of three
     * paths is chosen: pattern black, per-channel black, or plain scaling.
     */
    public static void applyWhiteBalanceGains(float[] t_mul, DecoderSession[] sessionHolder, DngDecoderInfo[] decInfoHolder, FrameContext[] frameCtxHolder) {

        long i;
        DngDecoderInfo decInfo = decInfoHolder[0];
        int count = decInfo.getSizes().getWidth();
        long height = decInfo.getSizes().getHeight() & 0xffffL;
        long width = count & 0xffffL;
        long size = 4 * height * width;

        long[] cblack = decInfo.getColorData().getChannelBlack();
        ShortMatrix image = decInfo.getImage();

        // The pattern path indexes entry 6 + ((pixel / width) % dim4) * dim5 + (pixel % width) %
        // dim5. For example, width 100, pixel 205 and a 2x2 pattern give row 2, col 5, and entry
        // 7.
        if (cblack[4] > 0 && cblack[5] > 0) {
            for (i = 0; i < size; i++) {
                int row = (int) (i / 4);
                int col = (int) (i % 4);
                int val = image.get(row, col);
                // Zero samples are skipped in both black paths so they stay 0 instead of going
                // negative before clipping.
                if (val == 0) continue;
                int c = (int) (i & 3);
                image.set(row, col, DecoderUtils.clip((int) ((val
                        - (int) cblack[(int) (6 + (i / 4) / count % cblack[4] * cblack[5] + (i / 4) % count % cblack[5])]
                        - (int) cblack[c]) * t_mul[c])));
            }
        } else if (cblack[0] > 0 || cblack[1] > 0 || cblack[2] > 0 || cblack[3] > 0) {
            for (i = 0; i < size; i++) {
                int row = (int) (i / 4);
                int col = (int) (i % 4);
                int val = image.get(row, col);
                if (val == 0) continue;
                int c = (int) (i & 3);
                image.set(row, col, DecoderUtils.clip((int) ((val - (int) cblack[c]) * t_mul[c])));
            }
        } else for (i = 0; i < size; i++) {
            int row = (int) (i / 4);
            int col = (int) (i % 4);
            image.set(row, col, DecoderUtils.clip((int) (image.get(row, col) * t_mul[(int) (i & 3)])));
        }
    }


    /**
     * filters[0] is a read cursor into buf[0] that persists between calls. With a raw count of 2,
     * it is bumped by one before reading and dropped by one at the end. For example, cursor 10
     * with two bytes reads buf[0][11] and ends at 12. Each value passes through the gamma curve
     * before storage.
     */
    public static void storeRawPixel(int line, int pix, int[][] buf, int[] filters, DecoderSession[] sessionHolder, DngDecoderInfo[] decInfoHolder, FrameContext[] frameCtxHolder) {
        int bytes = (int) decInfoHolder[0].getMetadata().getRawCount();
        int width = decInfoHolder[0].getSizes().getRawWidth() & 0xffff;
        int height = decInfoHolder[0].getSizes().getRawHeight() & 0xffff;
        DngDecoderInfo decInfo = decInfoHolder[0];

        if (decInfo.getMetadata().getRawCount() == 2)
            filters[0]++;
        ShortVector temp = decInfo.getRawData().getRawImage();
        int[] gamm = decInfo.getColorData().getCurve();
        // With a raw image present, one curve-mapped sample goes to the linear raw buffer.
        // Otherwise, one sample per source channel goes into the image.
        if (temp != null) {
            // Out-of-range positions write nothing, but the cursor still advances, so later pixels
            // stay aligned with the source buffer.
            if (line < height && pix < width)
                temp.set(line * width + pix, gamm[TypeHelper.toInt32(Integer.valueOf(buf[0][filters[0]]), 8)]);
            filters[0] += bytes;
        } else {
            int processCount = (int) sessionHolder[0].getSource().getChannelCount();
            if (line < height && pix < width) {
                int[] gammLocal = gamm;
                ShortMatrix imageLocal = decInfo.getImage();
                int rawWidth = decInfo.getSizes().getImageWidth() & 0xffff;
                int row = line * rawWidth;
                for (int i = 0; i < processCount; i++) {
                    int val = gammLocal[buf[0][filters[0] + i]];
                    // The value is masked to 16 bits before storage.
                    imageLocal.set(row + pix, i, val & 0xffff);
                }
            }
            filters[0] += processCount;
        }
        if (bytes == 2) filters[0]--;
    }

    /**
     * For each pixel of the image (width times height), writes r + g + b, √3 * (r - g) and 2b - r
     * - g into m[0][pixel]. For example, r = g = b = 100 gives (300, 0, 0). m[0] needs at least
     * that many rows.
     */
    public static void convertToLumaChroma(double[][][] m, DecoderSession[] sessionHolder, DngDecoderInfo[] decInfoHolder, FrameContext[] frameCtxHolder) {
        int pnum;
        int raw_width = decInfoHolder[0].getSizes().getImageWidth();
        int height = decInfoHolder[0].getSizes().getImageHeight();
        ShortMatrix image = decInfoHolder[0].getImage();
        int pixelCount = raw_width * height;
        for (pnum = 0; pnum < pixelCount; pnum++) {
            int r, g, b;
            r = image.get(pnum, 0);
            g = image.get(pnum, 1);
            b = image.get(pnum, 2);
            m[0][pnum][0] = r + g + b;
            m[0][pnum][1] = 1.732050808 * (r - g);
            m[0][pnum][2] = 2.0 * b - r - g;
        }
    }
}
