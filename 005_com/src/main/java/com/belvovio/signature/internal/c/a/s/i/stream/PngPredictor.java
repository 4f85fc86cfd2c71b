/*
 * Turns raw image rows into PNG-filtered rows for PDF predictors 10 to 15. applyPredictor reads
 * the input one row of bufferSize bytes at a time and picks a filter, either fixed or chosen per
 * row by findBestPredictor for 15. It then writes a filter type byte followed by the filtered row.
 * The row buffers are fields shared by all the predict helpers, so each row must be filtered
 * before it is copied into previousRow.
 */
package com.belvovio.signature.internal.c.a.s.i.stream;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.convert.Conversions;
import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

/**
 * Applies PNG predictor functions to rows of image data.
 */
public class PngPredictor {

    private int bitsPerComponent;
    private int colors;
    private int predictor;
    private int columns;
    private int bytesPerPixel;
    private int bufferSize;
    private byte[] currentRow;
    private byte[] previousRow;
    private int activePredictor;

    /**
     * CTOR.
     *
     * @param predictor        Predictor.
     * @param colors           Number of colors (1 to 4).
     * @param columns          Number of columns.
     * @param bitsPerComponent Number of bits per color component (1, 2, 4 or 8).
     */
    public PngPredictor(int predictor,
                        int colors,
                        int columns,
                        int bitsPerComponent) {
        // Only colors and bitsPerComponent are checked; columns and predictor are accepted as
        // given.
        checkParams(colors, bitsPerComponent);
        this.colors = colors;
        this.columns = columns;
        this.bitsPerComponent = bitsPerComponent;
        this.predictor = predictor;
    }

    /**
     * Pre-processes the given data stream.
     *
     * @param b Data stream to pre-process.
     * @return New data stream resulting from the pre-processing.
     */
    public final MemoryStream applyPredictor(MemoryStream b) {
        // Capacity estimate: the input length plus that length divided by colors times columns,
        // rounded to even. For 8-bit components this is one extra byte per row, for the filter
        // type byte.
        MemoryStream d =
                new MemoryStream(Conversions.toInt(b.getLength() + MathUtils.roundToEven((double) b.getLength() / (colors * columns)), 14));

        b.setPosition(0L);
        d.setPosition(0L);

        // Bytes per pixel is rounded up and is at least 1, and the row size is the bits per row
        // rounded up to whole bytes. For example, 3 colors at 8 bits over 100 columns give 3 and
        // 300, while 1 color at 1 bit over 10 columns gives 1 and 2.
        bytesPerPixel = Math.max(1, (colors * bitsPerComponent + 7) / 8);
        bufferSize = (colors * bitsPerComponent * columns + 7) / 8;

        // Scanline row buffers.
        currentRow = new byte[bufferSize];
        previousRow = new byte[bufferSize];

        for (int i = 0; i < bytesPerPixel; i++) {
            previousRow[i] = 0;
        }

        byte[] buffer = new byte[bufferSize];

        while (b.getPosition() < b.getLength()) {
            int c;
            for (int i = 0; i < bufferSize; i++) {
                c = b.readByte();

                if (c == -1) {
                    break;
                }

                currentRow[i] = (byte) c;
            }

            // Predictor 15 picks a filter for each row; any other value is used for every row, and
            // toPredictorCode then rejects values outside 10 to 14.
            activePredictor = (predictor == 15) ? findBestPredictor() : predictor;

            for (int i = 0; i < bufferSize; i++) {
                buffer[i] = predict(activePredictor, currentRow[i] & 0xff, i);
            }

            // This copy must come after filtering. Up, Average and Paeth read previousRow as the
            // row above, and Sub and Average read earlier bytes of currentRow, which must still
            // hold unfiltered values.
            for (int i = 0; i < bufferSize; i++) {
                previousRow[i] = currentRow[i];
            }

            d.writeByte(toPredictorCode(activePredictor));
            d.write(buffer, 0, bufferSize);
        }

        return d;
    }

    /**
     * Maps PDF predictors 10 to 14 to the PNG filter types 0 (None) to 4 (Paeth), which are
     * written at the start of each row.
     */
    private static byte toPredictorCode(int predictor) {
        switch (predictor) {
            case 10:
                return 0;
            case 11:
                return 1;
            case 12:
                return 2;
            case 13:
                return 3;
            case 14:
                return 4;
            default:
                throw new ArgumentException2("Unsupported predictor type");
        }
    }

    /**
     * Filters the row with each of predictors 10 to 14 into a scratch copy and keeps the one whose
     * output has the smallest mean unsigned byte. The strict comparison keeps the lower predictor
     * on ties. It reads currentRow and previousRow, so it must run before the row is copied.
     */
    private int findBestPredictor() {
        int bestPredictor = 1;
        double bestSum = Double.POSITIVE_INFINITY;
        byte[] candidate = new byte[bufferSize];

        // Try predictors 10 to 14.
        for (int i = 10; i != 15; i++) {
            for (int j = 0; j < bufferSize; j++) {
                candidate[j] = currentRow[j];
            }

            for (int j = 0; j < bufferSize; j++) {
                candidate[j] = predict(i, candidate[j] & 0xff, j);
            }

            // Compute the mean of the unsigned byte values.
            double currentSum = 0;
            for (int j = 0; j < bufferSize; j++) {
                currentSum += candidate[j] & 0xff;
            }

            currentSum /= bufferSize;

            // Remember smallest.
            if (currentSum < bestSum) {
                bestSum = currentSum;

                bestPredictor = i;
            }
        }

        return bestPredictor;
    }

    private byte predict(int predictor,
                         int current,
                         int i) {
        switch (predictor) {
            // PNG predictors.
            case 10:
                return (byte) current;
            case 11:
                return predictSub(current, i);
            case 12:
                return predictUp(current, i);
            case 13:
                return predictAverage(current, i);
            case 14:
                return predictPaeth(current, i);

            // Alternative mappings to real PNG predictors
            case 1:
                return predictAverage(current, i);
            default:
                throw new InvalidOperationException2("Please report exception.");
        }
    }

    /**
     * Subtracts the byte one pixel to the left, or 0 within the first pixel. The byte cast wraps
     * the result: 5 - 10 gives -5, which is the unsigned byte 251.
     */
    private byte predictSub(int current,
                            int i) {
        return (byte) ((current - ((i - bytesPerPixel >= 0) ? currentRow[i - bytesPerPixel] & 0xff : 0)) % 256);
    }

    private byte predictUp(int current,
                           int i) {
        return (byte) ((current - (previousRow[i] & 0xff)) % 256);
    }

    /**
     * Subtracts the mean of the left and up bytes, rounded down by integer division: current 100,
     * left 40 and up 61 give 100 - 50 = 50.
     */
    private byte predictAverage(int current,
                                int i) {
        return Conversions.toByte(MathUtils.floor(current - (((i - bytesPerPixel >= 0) ? (currentRow[i - bytesPerPixel] & 0xff) : 0) + (previousRow[i] & 0xff)) / 2) % 256.0, 14);
    }

    private byte predictPaeth(int current,
                              int i) {
        int left = (i - bytesPerPixel >= 0) ? currentRow[i - bytesPerPixel] & 0xff : 0;
        int upLeft = (i - bytesPerPixel >= 0) ? previousRow[i - bytesPerPixel] & 0xff : 0;
        return (byte) ((current - paethPredictor(left, previousRow[i] & 0xff, upLeft)) % 256);
    }

    /**
     * Estimates p = left + up - upLeft and returns the neighbour closest to it, preferring left
     * and then up on ties. For example, left 10, up 20 and upLeft 15 give p 15 and distances 5, 5
     * and 0, so upLeft is chosen.
     */
    private static int paethPredictor(int left,
                                      int up,
                                      int upLeft) {
        int p = left + up - upLeft;
        int pa = MathUtils.abs(p - left);
        int pb = MathUtils.abs(p - up);
        int pc = MathUtils.abs(p - upLeft);

        return ((pa <= pb) && (pa <= pc)) ? left : ((pb <= pc) ? up : upLeft);
    }

    private static void checkParams(int colors,
                                    int bitsPerComponent) {
        if (colors > 4 || colors < 1) {
            throw new ArgumentException2("Invalid color.");
        }

        switch (bitsPerComponent) {
            case 1:
            case 2:
            case 4:
            case 8:
                break;
            default:
                throw new ArgumentException2("Invalid bpp.");
        }
    }
}
