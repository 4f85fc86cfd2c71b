package com.belvovio.signature.internal.c.a.b.i.layout;

import com.belvovio.signature.internal.c.a.b.i.bitmaps.Bitmap;
import com.belvovio.signature.internal.c.a.b.i.collections.ObjectList;
import com.belvovio.signature.internal.c.a.b.i.detection.FloatHelper;
import com.belvovio.signature.internal.c.a.b.i.geometry.Point2;
import com.belvovio.signature.internal.c.a.b.i.imaging.BitOps;
import com.belvovio.signature.internal.c.a.b.i.imaging.DistanceUtil;
import com.belvovio.signature.internal.c.a.b.i.imaging.WarpOps;
import com.belvovio.signature.internal.c.a.b.i.reedsolomon.GaloisField;
import com.belvovio.signature.internal.c.a.b.i.reedsolomon.ReedSolomonDecoder;

/**
 * Reads the format and data modules of a QR code from an outlined region of an image, then
 * error-corrects the codewords.
 */
class QrCodec {

    /**
     * Pairs of (x,y) points that should
     * be read (in order) to read out the format pattern.
     */
    protected static ObjectList<Point2> formatPatterns = new ObjectList<Point2>();

    /**
     * Static initialization of (x,y) points that
     * describe which areas contain the format bits.
     */
    static {
        // The list order is the sampling order, so it decides which entry of rawFmt each module
        // fills. Its 15 points must match the 15-entry buffer in readFormatBits and the bitLength
        // of 15 in readFormat. All points lie inside the 9x9 corner grid, and (8, 8) is read once,
        // between the two runs.
        formatPatterns.addItem(new Point2(1, 8));
        formatPatterns.addItem(new Point2(2, 8));
        formatPatterns.addItem(new Point2(3, 8));
        formatPatterns.addItem(new Point2(4, 8));
        formatPatterns.addItem(new Point2(5, 8));
        formatPatterns.addItem(new Point2(6, 8));
        formatPatterns.addItem(new Point2(7, 8));
        formatPatterns.addItem(new Point2(8, 8));
        formatPatterns.addItem(new Point2(8, 7));
        formatPatterns.addItem(new Point2(8, 6));
        formatPatterns.addItem(new Point2(8, 5));
        formatPatterns.addItem(new Point2(8, 4));
        formatPatterns.addItem(new Point2(8, 3));
        formatPatterns.addItem(new Point2(8, 2));
        formatPatterns.addItem(new Point2(8, 1));
    }

    /**
     * Reads the format information of a QR code.
     * 
     * @param curve The outline of the code.
     * @param source The image containing the code.
     * @return A counts structure built from the decoded format, or <b>null</b> if no format matches.
     */
    public static Curve.Counts readFormat(Curve curve, Bitmap source) {
        byte[] rawFmt = readFormatBits(curve, source);

        // Column 0 of each FloatHelper.f row holds the codeword to match against, and column 1
        // holds the format value paired with it.
        int[] fmtCodes = new int[FloatHelper.f.length];
        for (int i = 0; i < FloatHelper.f.length; i++)
            fmtCodes[i] = FloatHelper.f[i][0];

        // Get the most likely format.
        int match = findClosestCodeword(rawFmt, 15, fmtCodes, 2, 5);
        // findClosestCodeword returns the matched codeword's value, not its index, and -1 when
        // nothing is accepted. Any value of 0 or below therefore yields null.
        if (0 < match) {
            int format = 0;
            // Maps the codeword value back to its format value. If several rows share it, the last
            // one wins; if none does, format stays 0.
            for (int i = 0; i < FloatHelper.f.length; i++) {
                if (FloatHelper.f[i][0] == match)
                    format = FloatHelper.f[i][1];
            }
            // Break down the format data.
            int ecLevel = format & 3;
            // The low two bits are the error-correction level and bits 2 to 4 pick the block
            // split. For example, format 22 gives ecLevel 2 and selector 5, which means 4 blocks
            // with 0 extra.
            int blocks = 0;
            int extra = 0;
            switch ((format >> 2) & 7) {
            case 0: blocks = 1; extra = 0; break;
            case 1: blocks = 2; extra = 0; break;
            case 2: blocks = 2; extra = 1; break;
            case 3: blocks = 3; extra = 0; break;
            case 4: blocks = 3; extra = 1; break;
            case 5: blocks = 4; extra = 0; break;
            case 6: blocks = 4; extra = 1; break;
            case 7: blocks = 4; extra = 2; break;
            }
            // Return the counts structure.
            return new Curve.Counts(blocks, extra, ecLevel);
        }

        return null;
    }

    /**
     * Reads the data from the module matrix of the code image.
     * 
     * @param curve The outline of the code.
     * @param fmt Holds the version index and the mask pattern index.
     * @param source The image containing the code.
     * @return An array of codewords but with error-correction codewords still included.
     */
    public static byte[] encodeMatrix(Curve curve, Curve.Counts fmt, Bitmap source) {
        // The same FloatHelper.b entry is passed for both dimensions, so the warped grid is square
        // with one cell per module. fmt.minIndex is 1-based; a value of 0 would index before the
        // start of the table.
        Bitmap buffer = ImageBinarizer.filterAndCountNeighbors(
            new WarpOps.Quad(
                curve.startPoint.copy(), curve.midPoint.copy(),
                curve.controlPoint.copy(), curve.endPoint.copy()),
            source,
            FloatHelper.b[fmt.minIndex - 1],
            FloatHelper.b[fmt.minIndex - 1],
            5,
            1,
            ContourUtils.isShapeLargeEnough(curve));
        return extractCodewords(buffer, fmt.minIndex, fmt.total);
    }

    /**
     * An alternate read of the data from the module matrix of the code image.
     * 
     * @param curve The outline of the code.
     * @param fmt Holds the version index and the mask pattern index.
     * @param source The image containing the code.
     * @return An array of codewords but with error-correction codewords still included.
     */
    public static byte[] encodeAlternate(Curve curve, Curve.Counts fmt, Bitmap source)
    {
        // This differs from encodeMatrix only in the binarizer. The grid size and the codeword
        // extraction are the same.
        Bitmap buffer = ImageBinarizer.binarizeWithEdgeProfile(
            new WarpOps.Quad(
                curve.startPoint.copy(), curve.midPoint.copy(),
                curve.controlPoint.copy(), curve.endPoint.copy()),
            source,
            FloatHelper.b[fmt.minIndex - 1],
            FloatHelper.b[fmt.minIndex - 1],
            5,
            ContourUtils.isShapeLargeEnough(curve));
        return extractCodewords(buffer, fmt.minIndex, fmt.total);
    }

    /**
     * Error-corrects the codewords and separates the data block.
     * 
     * @param codewords The array of codewords returned from a read.
     * @param version The QR code version that's being read.
     * @param ecLevel The level of error-correction that was used in the creation of the code.
     * @param strength Selects the error-correction mode.
     * @return The corrected data block, or <b>null</b> if correction fails.
     */
    public static DecodedBlock deinterleaveBlocks(byte[] codewords, int version, int ecLevel, int strength) {
        // Get the details about this code's data blocks.
        int total = FloatHelper.j[version - 1][ecLevel];
        // The data count comes from the version and level table, and the error-correction count is
        // the rest of the FloatHelper.i total. codewords must hold at least that total.
        int ecLen = FloatHelper.i[version - 1] - total;

        // Separate the data block to its own byte array.
        byte[] ecBytes = new byte[ecLen];
        byte[] dataBlocks = new byte[total];
        System.arraycopy(codewords, 0, dataBlocks, 0, total);
        System.arraycopy(codewords, total, ecBytes, 0, ecLen);

        // Convert the data bytes to bit vectors.
        ObjectList<Byte> bitVector = BitOps.toBitList(dataBlocks, 8);
        ObjectList<Byte> eccBitVector = BitOps.toBitList(ecBytes, 8);

        // Copy the vectors into byte arrays.
        byte[] bytes = new byte[bitVector.size()];
        byte[] ecBytes2 = new byte[eccBitVector.size()];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte)bitVector.get(i);
        for (int i = 0; i < ecBytes2.length; i++)
            ecBytes2[i] = (byte)eccBitVector.get(i);

        // Data entries come first, then error-correction entries. The count passed to
        // correctErrors is the length of the converted error-correction vector, not ecLen.
        byte[] b = new byte[bytes.length + ecBytes2.length];
        System.arraycopy(bytes, 0, b, 0, bytes.length);
        System.arraycopy(ecBytes2, 0, b, bytes.length, ecBytes2.length);

        // Run the error-correction.
        b = correctErrors(b, ecBytes2.length, strength);
        if (b == null) return null;
        // Only the data part of the corrected vector is kept; the error-correction entries are
        // dropped.
        System.arraycopy(b, 0, bytes, 0, bytes.length);

        // Return the corrected data block.
        return new DecodedBlock(bytes, total);
    }

    /**
     * Mask bits in a pattern layer.
     * 
     * @param mask The mask pattern index.
     * @param pixelBuffer The layer to be masked.
     */
    protected static void applyMask(
        int mask,
        Bitmap pixelBuffer) {
        // Modules are row-major with the bitmap width as stride. Each selected module has its low
        // bit flipped, so 0 becomes 1 and 1 becomes 0. Only mask values 0 to 3 are handled; any
        // other value leaves the buffer unchanged.
        byte[] modules = pixelBuffer.getModules();
        int stride = pixelBuffer.getWidth();
        switch (mask) {
        case 0:
            for (int y = 0; y < pixelBuffer.getHeight(); ++y) {
                for (int x = 0; x < pixelBuffer.getWidth(); ++x) {
                    if ((y % 2) == 0)
                        modules[(y * stride) + x] = (byte)(~(modules[(y * stride) + x] & 255) & 1);
                }
            }
            break;
        case 1:
            for (int y = 0; y < pixelBuffer.getHeight(); ++y) {
                for (int x = 0; x < pixelBuffer.getWidth(); ++x) {
                    if ((((y / 2) + (x / 3)) % 2) == 0)
                        modules[(y * stride) + x] = (byte)(~(modules[(y * stride) + x] & 255) & 1);
                }
            }
            break;
        case 2:
            for (int y = 0; y < pixelBuffer.getHeight(); ++y) {
                for (int x = 0; x < pixelBuffer.getWidth(); ++x) {
                    if ((((y * x) % 2) + ((y * x) % 3)) % 2 == 0)
                        modules[(y * stride) + x] = (byte)(~(modules[(y * stride) + x] & 255) & 1);
                }
            }
            break;
        case 3:
            for (int y = 0; y < pixelBuffer.getHeight(); ++y) {
                for (int x = 0; x < pixelBuffer.getWidth(); ++x) {
                    if ((((y + x) % 2) + ((y * x) % 3)) % 2 == 0)
                        modules[(y * stride) + x] = (byte)(~(modules[(y * stride) + x] & 255) & 1);
                }
            }
            break;
        }
    }

    /**
     * Draws an empty QR code matrix template.
     * 
     * @param version The code version to create the template for.
     * @return The template image.
     */
    protected static Bitmap createTemplate(int version) {
        // A nonzero template module marks a non-data area, and extractCodewords skips those
        // modules. The corner block covers every point of formatPatterns.
        int side = FloatHelper.b[version - 1];
        Bitmap template = new Bitmap(side, side);

        // Upper-left corner block.
        fillRect(template, 0, 0, 9, 9);

        // Top row to the right of the corner block.
        fillRect(template, 0, 9, 1, side - 9);

        // Left column below the corner block.
        fillRect(template, 9, 0, side - 9, 1);

        return template;
    }

    /**
     * Fills a rectangular area of the bitmap.
     *
     * @param bitmap    The reference to the bitmap to work with.
     * @param offsetY   Specify the starting Y coordinate in the bitmap.
     * @param offsetX   Specify the starting X coordinate in the bitmap.
     * @param height    Specify the number of rows to fill.
     * @param width     Specify the number of columns to fill.
     */
    protected static void fillRect(
            Bitmap bitmap,
            int offsetY,
            int offsetX,
            int height,
            int width) {
        // No bounds checks are made, so the rectangle must lie inside the bitmap or the index runs
        // past the array. Note that rows come before columns in the argument order.
        int bWidth = offsetX + width;
        int bHeight = offsetY + height;
        byte[] modules = bitmap.getModules();
        int stride = bitmap.getWidth();
        for (int y = offsetY; y < bHeight; y++) {
            for (int x = offsetX; x < bWidth; x++) {
                modules[(y * stride) + x] = 1;
            }
        }
    }

    /**
     * Pick out the codewords from the bitmap.
     * 
     * @param pixelBuffer The pixel values from which to read the words.
     * @param minIndex The code version index.
     * @param total The mask pattern index.
     * @return An array of codewords read from the image.
     */
    protected static byte[] extractCodewords(
        Bitmap pixelBuffer,
        int minIndex,
        int total) {
        // Create the codeword array.
        byte[] codewords = new byte[FloatHelper.i[minIndex - 1]];
        // We'll mask a copy of the image, so not to destroy the original.
        Bitmap buffer = new Bitmap(pixelBuffer);
        applyMask(total, buffer);
        // Create the template.
        Bitmap template = createTemplate(minIndex);
        int side = FloatHelper.b[minIndex - 1];
        // Read the matrix bits.
        int x = side - 1;
        // Column pairs are read right to left while rightX stays above 1. For side 21, the pairs
        // run from (20, 19) down to (2, 1), and column 0 is never read.
        int bitIndex = 0;
        // x counts along the current column pair, starting at side - 1. After each pass x has
        // stepped one past the edge (-1 or side). Flipping dirX and adding it once brings x back
        // to the edge, so -1 becomes 0.
        int dirX = -1;
        // Keep a loop going until we're reading from the leftmost 
        // columns in the image.
        for (int rightX = side - 1; rightX > 1; rightX -= 2) {
            // Loop vertically.
            for (; (x >= 0) && (x < side); x += dirX) {
                // Loop over the two columns.
                for (int dX = 0; dX < 2; dX++) {
                    // Only modules not covered by the template are data modules.
                    if (0 == template.getModule(rightX - dX, x)) {
                        // Within a pair, the right column is read before the left. Each data
                        // module takes one entry, so bitIndex must stay below the FloatHelper.i
                        // length.
                        codewords[bitIndex++] = buffer.getModule(rightX - dX, x);
                    }
                }
            }
            // Reverse the vertical direction for the next column pair.
            x += dirX = -dirX;
        }
        return codewords;
    }

    /**
     * Correct the errors in the codeword set if possible.
     * 
     * @param codewords The erroneous codeword set.
     * @param eccLen The length of the error-correction component.
     * @param strength Selects the error-correction mode.
     * @return A corrected codeword set or <b>null</b>.
     */
    protected static byte[] correctErrors(
        byte[] codewords,
        int eccLen,
        int strength) {
        GaloisField gf = GaloisField.getInstance();
        ReedSolomonDecoder rsd = new ReedSolomonDecoder(gf);

        // Bytes are widened to 0..255 for the decoder, so -16 becomes 240. Casting back restores
        // the same byte.
        int[] _codewords = new int[codewords.length];
        for (int i = 0; i < (int)codewords.length; ++i)
            _codewords[i] = codewords[i] & 255;
        // Strength 0 returns an unchanged copy. Strength 1 decodes with eccLen alone. Strength 2
        // and every other value pass eccLen twice.
        switch (strength) {
        case 0:
            break;
        case 1:
            _codewords = rsd.decode(_codewords, eccLen);
            break;
        case 2:
        default:
            _codewords = rsd.decode(_codewords, eccLen, eccLen);
            break;
        }
        // The result is copied at the input length, so the decoder's array must be at least that
        // long. A null from the decoder is passed on as null.
        byte[] corrected = null;
        if (_codewords != null) {
            corrected = new byte[codewords.length];
            for (int i = 0; i < codewords.length; ++i)
                corrected[i] = (byte)(_codewords[i]);
        }

        return corrected;
    }

    /**
     * From a sequence of samples, looks for the most likely valid codeword.
     * 
     * @param bits Can be either bytes or bits.
     * @param bitLength The length of the codewords.
     * @param codewords The set of valid codewords.
     * @param thrLow The threshold for the accept on match for a codeword.
     * @param thrHigh The threshold for the over-all match for a codeword.
     * @return The number representing the most likely codeword or <b>-1</b> if no codeword is accepted.
     */
    protected static int findClosestCodeword(
        byte[] bits,
        int bitLength,
        int[] codewords,
        int thrLow,
        int thrHigh) {
        // Pack the samples into a single value.
        int rawfmt = BitOps.packBits(bits, bitLength, -1);

        // Match the codeword.
        int bestMatchIndex = -1;
        // An exact value match is tried first, before any distance is measured.
        int diff = 0;
        int i = 0;
        for (i = 0; i < codewords.length; ++i) {
            diff = rawfmt - codewords[i];
            if (0 == diff) {
                bestMatchIndex = i;
                break;
            }
        }

        // Find the best match.
        int[] distance;
        if (0 <= bestMatchIndex) {
            distance = new int[] { codewords[bestMatchIndex] };
        }
        else {
            // codewords must not be empty, since codewords[0] seeds the search. The scan stops at
            // the first codeword within distance 1, which may not be the closest one.
            int minDistance = DistanceUtil.distance(codewords[0], rawfmt);
            bestMatchIndex = 0;
            for (i = 0; i < codewords.length; ++i) {
                diff = DistanceUtil.distance(codewords[i], rawfmt);
                if (diff < minDistance) {
                    minDistance = diff;
                    bestMatchIndex = i;
                }
                // Cut off at some point.
                if (minDistance <= 1) break;
            }
            // thrLow applies to the distance between packed values. thrHigh applies to the
            // sample-by-sample distance below.
            if (minDistance <= thrLow) {
                // We're good with this one.
                distance = new int[] { codewords[bestMatchIndex] };
            }
            else {
                // Compare against the unpacked samples instead.
                int altBestMatchIndex = 0;
                // Seeding with bitLength means no candidate can win at bitLength or more. When
                // thrHigh is below bitLength, that case ends in -1.
                int altMinDistance = bitLength;
                for (i = 0; i < codewords.length; ++i) {
                    diff = DistanceUtil.distance(
                        bits,
                        BitOps.unpackBits((int)codewords[i], bitLength));
                    if (diff < altMinDistance) {
                        altMinDistance = diff;
                        altBestMatchIndex = i;
                    }
                    // Cut off at some point.
                    if (altMinDistance <= 1) break;
                }
                if (altMinDistance <= thrHigh) {
                    // We're good with this one.
                    distance = new int[] { codewords[altBestMatchIndex] };
                }
                else {
                    // Couldn't find any reasonable format.
                    return -1;
                }
            }
        }

        return distance[0];
    }

    /**
     * Reads the format bits.
     * 
     * @param curve The QR code outline.
     * @param source The source image.
     * @return The format bits.
     */
    protected static byte[] readFormatBits(
        Curve curve,
        Bitmap source) {
        // Obtain the format bit vector.
        byte[] rawFmt = new byte[15];

        // The quad spans a 9x9 grid over the corner block. The corner points are passed with
        // endPoint before controlPoint, unlike the Quad built in encodeMatrix.
        WarpOps.Quad edges = ContourUtils.buildQuadFromAxes(
            curve.source,
            curve.startPoint.copy(), curve.midPoint.copy(),
            curve.endPoint.copy(), curve.controlPoint.copy(), 9f, 9f);
        ImageBinarizer.fillSamplesFiltered(
            edges, source, 9, 9, 5, formatPatterns, 0, 1, rawFmt,
            ContourUtils.isShapeLargeEnough(curve));
        return rawFmt;
    }

    /**
     * Read data type.
     */
    static class DecodedBlock {
        /**
         * data may hold more entries than dataLength. dataLength carries the data count from the
         * table, not data.length.
         */
        public byte[] data = null;
        public int dataLength = 0;
        public DecodedBlock(byte[] b, int length) {
            this.data = b;
            this.dataLength = length;
        }
    }
}
