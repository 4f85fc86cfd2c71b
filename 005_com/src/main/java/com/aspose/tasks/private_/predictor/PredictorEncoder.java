/*
 * Splits a frame into rows, applies a PNG-style prediction filter to each row and passes every
 * filtered row to a wrapped FrameEncoder as a one-row rectangle. The input holds the frame's rows
 * back to back, rowBytes each, with no filter bytes. Each filtered row comes out as rowBytes + 1
 * bytes, and its first byte names the filter: 0 none, 1 Sub, 2 Up, 3 Average, 4 Paeth. Filtered
 * values are differences taken modulo 256, so PredictorDecoder's additions restore the original
 * bytes.
 */
package com.aspose.tasks.private_.predictor;

import com.aspose.tasks.private_.codec.FrameEncoder;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.NotImplementedException;
import com.aspose.tasks.private_.imaging2.ColorSetting;
import com.aspose.tasks.private_.imaging2.Dimension2;
import com.aspose.tasks.private_.imaging2.Rectangle2;

public class PredictorEncoder implements FrameEncoder {
    public PredictorEncoder(FrameEncoder delegate, int rowBytes, int rowCount, int bytesPerPixel,
                            int predictor) {
        this.delegate = delegate;
        this.rowBytes = rowBytes;
        this.rowCount = rowCount;
        this.bytesPerPixel = bytesPerPixel;
        this.predictor = predictor;
    }

    /**
     * Receives each filtered row in a separate encodeFrame call, one per row of the frame.
     */
    private final FrameEncoder delegate;
    private final int rowBytes;
    private final int rowCount;
    private final int bytesPerPixel;
    /**
     * Filter selector: 0 to 4 apply that one filter to every row, and 5 picks the best filter per
     * row. Any other value makes applyFilter throw.
     */
    private final int predictor;

    @Override
    public void encodeFrame(Rectangle2 frame, byte[] data, Dimension2 tileSize,
                            Dimension2 tileOffset) {
        // When the frame height differs from the configured rowCount, row 0 is sent with filter
        // type 0 and only later rows use the chosen predictor. When they match, every row, row 0
        // included, uses it.
        if (rowCount != frame.getHeight()) {// the first row is written unfiltered
            byte[] predicted = noneFilter(data, 0);
            // Each delegate call gets a rectangle at x 0 and y row, rowBytes wide and one row
            // high.
            delegate.encodeFrame(new Rectangle2(0, 0, rowBytes, 1), predicted, tileSize.copy(),
                    tileOffset.copy());
            for (int row = 1; row < frame.getHeight(); ++row) {
                predicted = applyFilter(data, row);
                delegate.encodeFrame(new Rectangle2(0, row, rowBytes, 1), predicted,
                        tileSize.copy(),
                        tileOffset.copy());
            }
        } else {
            for (int row = 0; row < frame.getHeight(); row++) {
                byte[] predicted = applyFilter(data, row);
                delegate.encodeFrame(new Rectangle2(0, row, rowBytes, 1), predicted,
                        tileSize.copy(),
                        tileOffset.copy());
            }
        }
    }

    @Override
    public void encodeFrameWithOptions(Rectangle2 frame, byte[] data, Dimension2 tileSize,
                                       Dimension2 tileOffset, com.aspose.tasks.private_.imaging2.ColorSetting options) {
        throw new NotImplementedException();
    }

    /**
     * Runs all five filters on the row and keeps the one whose data bytes add up least, read
     * unsigned and skipping the filter-type byte. On a tie the lower filter type wins, because
     * only a strictly smaller sum replaces it. For row 0 of [200, 200, 200] with one byte per
     * pixel the sums are: none 600, Sub 200, Up 600, Average 400, Paeth 200, so Sub is returned.
     */
    private byte[] bestFilter(byte[] data, int row) {
        byte[][] filtered = new byte[5][];
        filtered[0] = noneFilter(data, row);
        filtered[1] = subFilter(data, row);
        filtered[2] = upFilter(data, row);
        filtered[3] = averageFilter(data, row);
        filtered[4] = paethFilter(data, row);
        int filterIndex = 0;
        int sum = 0;
        for (int data_i = 1; data_i < filtered[0].length; data_i++) {
            sum += filtered[0][data_i] & 0xFF;
        }
        // pick the filter with the smallest byte sum
        for (int filter_i = 1; filter_i < 5; filter_i++) {
            int localSum = 0;
            for (int data_i = 1; data_i < filtered[filter_i].length; data_i++) {
                localSum += filtered[filter_i][data_i] & 0xFF;
            }
            if (localSum < sum) {
                sum = localSum;
                filterIndex = filter_i;
            }
        }
        return filtered[filterIndex];
    }

    private byte[] averageFilter(byte[] data, int row) {
        final int bytesInRow = rowBytes;
        final int bytesPerPixel = this.bytesPerPixel;

        byte[] filtered = new byte[bytesInRow + 1];
        filtered[0] = 3;
        if (row == 0) {
            // On row 0 the first pixel has no left or upper neighbour, so its bytes are copied.
            // Later bytes subtract half the left byte, rounded down by integer division to match
            // the decoder's floor.
            System.arraycopy(data, 0, filtered, 1, bytesPerPixel);
            for (int i = bytesPerPixel; i < bytesInRow; ++i) {
                filtered[i + 1] = (byte) ((data[i] & 0xFF) - (data[i - bytesPerPixel] & 0xFF) / 2);
            }
        } else {
            for (int i = 0; i < bytesPerPixel; ++i) {
                filtered[i + 1] = (byte) ((data[bytesInRow * row + i] & 0xFF)
                        - (data[bytesInRow * (row - 1) + i] & 0xFF) / 2);
            }
            // Subtracts the floor of the mean of the left and upper bytes; for example, left 10,
            // up 21 and value 30 store 30 - 15 = 15.
            for (int i = bytesPerPixel; i < bytesInRow; ++i) {
                filtered[i + 1] = (byte) ((data[bytesInRow * row + i] & 0xFF)
                        - ((data[bytesInRow * row + i - bytesPerPixel] & 0xFF)
                        + (data[bytesInRow * (row - 1) + i] & 0xFF)) / 2);
            }
        }

        return filtered;
    }

    /**
     * Dispatches on the predictor; values outside 0 to 5 throw ArgumentOutOfRangeException2.
     */
    private byte[] applyFilter(byte[] data, int row) {
        switch (predictor) {
            case 0:
                return noneFilter(data, row);
            case 1:
                return subFilter(data, row);
            case 2:
                return upFilter(data, row);
            case 3:
                return averageFilter(data, row);
            case 4:
                return paethFilter(data, row);
            case 5:
                return bestFilter(data, row);
        }
        throw new ArgumentOutOfRangeException2();
    }

    private byte[] noneFilter(byte[] data, int row) {
        int bytesInRow = rowBytes;
        byte[] filtered = new byte[bytesInRow + 1];
        // Copies the row's rowBytes bytes, starting at rowBytes * row, into the slots after the
        // type byte, which stays 0.
        System.arraycopy(data, bytesInRow * row, filtered, 1, bytesInRow);
        filtered[0] = 0;
        return filtered;
    }

    private byte[] paethFilter(byte[] data, int row) {
        // Here rows holds the row length in bytes, not a row count.
        int rows = this.rowBytes;
        int bpp = this.bytesPerPixel;
        byte[] filtered = new byte[rows + 1];
        filtered[0] = 4;
        if (row == 0) {
            for (int i = 0; i < bpp; i++) {
                filtered[1 + i] =
                        (byte) ((data[0 + i] & 0xFF) - (PaethPredictor.predict((byte) 0, (byte) 0,
                                (byte) 0) & 0xFF));
            }
            // With b = c = 0 the predictor returns a, so on row 0 Paeth gives the same bytes as
            // Sub.
            for (int i = bpp; i < rows; i++) {
                byte a = data[row * rows + i - bpp];
                filtered[1 + i] =
                        (byte) ((data[i] & 0xFF) - (PaethPredictor.predict(a, (byte) 0, (byte) 0)
                                & 0xFF));
            }
        } else {
            // With a = c = 0 the predictor yields the byte above, so the first pixel gives the
            // same bytes as Up.
            for (int i = 0; i < bpp; i++) {
                byte b = data[(row - 1) * rows + i];
                filtered[1 + i] = (byte) ((data[row * rows + i] & 0xFF)
                        - (PaethPredictor.predict((byte) 0, b, (byte) 0) & 0xFF));
            }
            for (int i = bpp; i < rows; i++) {
                byte a = data[row * rows + i - bpp];
                byte b = data[(row - 1) * rows + i];
                byte c = data[(row - 1) * rows + i - bpp];
                filtered[1 + i] = (byte) ((data[row * rows + i] & 0xFF)
                        - (PaethPredictor.predict(a, b, c) & 0xFF));
            }
        }
        return filtered;
    }

    private byte[] subFilter(byte[] data, int row) {
        int rows = this.rowBytes;
        int bpp = this.bytesPerPixel;
        byte[] filtered = new byte[rows + 1];
        // The first pixel's bytes have no left neighbour and are copied unchanged.
        for (int i = 0; i < bpp; i++) {
            filtered[1 + i] = data[rows * row + i];
        }
        for (int i = bpp; i < rows; i++) {
            // Differences wrap through the byte cast: left 10 and value 5 store 251, and the
            // decoder's (10 + 251) modulo 256 gives back 5.
            filtered[1 + i] = (byte) ((data[rows * row + i] & 0xFF)
                    - (data[rows * row + i - bpp] & 0xFF));
        }
        filtered[0] = 1;
        return filtered;
    }

    private byte[] upFilter(byte[] data, int row) {
        int rowBytes = this.rowBytes;
        byte[] filtered = new byte[rowBytes + 1];
        filtered[0] = 2;
        if (row != 0) {
            for (int i = 0; i < rowBytes; i++) {
                filtered[1 + i] = (byte) ((data[i + rowBytes * row] & 0xFF)
                        - (data[i + rowBytes * (row - 1)] & 0xFF));
            }
        } else {
            // Row 0 has no upper row, which counts as zeros, so its bytes are copied unchanged.
            System.arraycopy(data, rowBytes * row, filtered, 1, rowBytes);
        }
        return filtered;
    }
}
