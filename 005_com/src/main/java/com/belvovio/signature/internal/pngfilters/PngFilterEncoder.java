package com.belvovio.signature.internal.pngfilters;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.contracts.ByteRowFilter;

/**
 * Filters and encodes PNG rows.
 * 
 */
public class PngFilterEncoder implements ByteRowFilter {

    /**
     * A sink to writing filtered bytes.
     */
    private final ByteRowFilter sink;

    /**
     * Count of bytes in row.
     */
    private final int rowLength;

    /**
     * Count of bytes in col.
     */
    private final int rowCount;

    /**
     * Bytes per pixel.
     */
    private final int bytesPerPixel;

    /**
     * A filter type to apply
     */
    private final int filterType;

    /**
     * Initialize a new instance of {@link PngFilterEncoder}
     * 
     * @param sink A sink of filtered bytes.
     * @param rowLength Count of bytes in row.
     * @param rowCount Count of bytes in column.
     * @param bytesPerPixel Bytes per pixel.
     * @param filterType Filter type to apply.
     */
    public PngFilterEncoder(ByteRowFilter sink, int rowLength, int rowCount, int bytesPerPixel, int filterType) {
        // rowLength counts the data bytes of one row, not including the filter-type byte. Filters
        // read bytesPerPixel bytes from the start of each row, so bytesPerPixel must not exceed
        // rowLength.
        this.sink = sink;
        this.rowLength = rowLength;
        this.rowCount = rowCount;
        this.bytesPerPixel = bytesPerPixel;
        this.filterType = filterType;
    }

    /**
     * Filtering a rectangle of bytes and write it to a sink.
     * 
     * @param rect A rectangle of bytes to filter
     * @param bytes A bytes
     */
    @Override
    public void filterBytes(Rectangle2 rect, byte[] bytes, Point2 stride, Point2 io) {
        // When the rectangle height differs from rowCount, the first row of this buffer is sent
        // unfiltered. Rows after it are filtered against the row above inside the same buffer.
        // bytes must hold rect.getHeight() * rowLength bytes laid out row after row.
        if (this.rowCount != rect.getHeight()) {
            byte[] firstRow = filterNone(bytes, 0);
            this.sink
                    .filterBytes(new Rectangle2(0, 0, this.rowLength, 1), firstRow, stride.copy(), io.copy());
            for (int i = 1; i < rect.getHeight(); i++) {
                byte[] filtered = applyFilter(bytes, i);
                this.sink.filterBytes(new Rectangle2(0, i, this.rowLength, 1), filtered, stride.copy(), io
                        .copy());
            }
        } else {

            // When the heights match, every row goes through the configured filter, including row
            // 0, which each filter handles with a zero row above.
            for (int i = 0; i < rect.getHeight(); i++) {
                byte[] filtered = applyFilter(bytes, i);
                this.sink.filterBytes(new Rectangle2(0, i, this.rowLength, 1), filtered, stride.copy(), io
                        .copy());
            }
        }
    }

    /**
     * Apply different filters and select best of them.
     * 
     * @param bytes A bytes.
     * @param row A row number to filter.
     * @return byte[]. Returns filtered bytes.
     */
    private byte[] selectFilter(byte[] bytes, int row) {
        // All five filters are tried on the row. The one with the smallest sum of unsigned byte
        // values is kept.
        byte[][] filtered = new byte[5][];
        filtered[0] = filterNone(bytes, row);
        filtered[1] = filterSub(bytes, row);
        filtered[2] = filterUp(bytes, row);
        filtered[3] = filterAverage(bytes, row);
        filtered[4] = filterPaeth(bytes, row);

        int minFilter = 0;
        int min = 0;
        // The sum starts at index 1 to skip the filter-type byte.
        for (int i = 1; i < filtered[0].length; i++) {
            min += filtered[0][i] & 255;
        }

        for (int filter = 1; filter < 5; filter++) {
            int sum = 0;
            for (int i = 1; i < filtered[filter].length; i++) {
                sum += filtered[filter][i] & 255;
            }

            // The strict comparison keeps the earlier filter on a tie, so None wins over Sub when
            // the sums are equal.
            if (sum < min) {
                min = sum;
                minFilter = filter;
            }
        }

        return filtered[minFilter];
    }

    /**
     * Filter bytes by Average way.<br/>
     * Subtract the the average of pixel to the left and pixel to top from current pixel.<br/>
     * 
     * @param bytes The bytes to filter.
     * @param row A row number for filtering.
     * @return Return filtered bytes.
     */
    private byte[] filterAverage(byte[] bytes, int row) {
        // Output is rowLength + 1 bytes with the type byte 3 first. Differences wrap modulo 256
        // through the byte cast.
        int length = this.rowLength;
        int bpp = this.bytesPerPixel;
        byte[] filtered = new byte[length + 1];
        filtered[0] = 3;
        if (row == 0) {
            // In row 0 both the left and upper neighbours of the first pixel are zero, so its
            // bytes pass through unchanged.
            System.arraycopy(bytes, 0, filtered, 1, bpp);
            for (int i = bpp; i < length; i++) {
                // With no row above, only half of the left byte is subtracted. For left=200 and
                // current=50: 50 - 100 = -50, stored as 206.
                filtered[i + 1] = (byte)((bytes[i] & 255) - ((bytes[i - bpp] & 255) / 2));
            }
        } else {
            // The first pixel of a later row has no left neighbour, so only half of the byte above
            // is subtracted.
            for (int i = 0; i < bpp; i++) {
                filtered[i + 1] = (byte)((bytes[(length * row) + i] & 255) - ((bytes[(length * (row - 1)) + i] & 255) / 2));
            }

            for (int i = bpp; i < length; i++) {
                // The average is floored by integer division. For left=200 and up=101, the
                // prediction is 150.
                filtered[i + 1] =
                        (byte)((bytes[(length * row) + i] & 255) - (((bytes[((length * row) + i) - bpp] & 255) + (bytes[(length * (row - 1))
                                + i] & 255)) / 2));
            }
        }

        return filtered;
    }

    /**
     * Method applying specified filter to given bytes with given row number
     * 
     * @param bytes Bytes to filter.
     * @param row A row number.
     * @return Returns filted bytes.
     */
    private byte[] applyFilter(byte[] bytes, int row) {
        byte[] filtered;
        // Types 0..4 are the standard PNG filters, and 5 picks one per row adaptively. Any other
        // value is only rejected here, when the first row is filtered, not in the constructor.
        switch (this.filterType) {
            case 0:
                filtered = filterNone(bytes, row);
                break;
            case 1:
                filtered = filterSub(bytes, row);
                break;
            case 2:
                filtered = filterUp(bytes, row);
                break;
            case 3:
                filtered = filterAverage(bytes, row);
                break;
            case 4:
                filtered = filterPaeth(bytes, row);
                break;
            case 5:
                filtered = selectFilter(bytes, row);
                break;
            default:
                throw new ArgumentOutOfRangeException2();
        }

        return filtered;
    }

    /**
     * Fills filter type option with @None:<br/>
     * No filtering. Scanline is transmitted unmodified.<br/>
     * 
     * 
     * @param bytes The bytes to filter.
     * @param row Row number.
     * @return byte[]. Returns filtered bytes.
     */
    private byte[] filterNone(byte[] bytes, int row) {
        int n = this.rowLength;
        byte[] filtered = new byte[n + 1];
        // Copies row number row unchanged after the type byte 0.
        System.arraycopy(bytes, n * row, filtered, 1, n);
        filtered[0] = 0;
        return filtered;
    }

    /**
     * Filter bytes with Paeth method.<br/>
     * Computes a simple linear function of the three neighboring pixels
     * 
     * @param bytes The bytes to filter.
     * @param row Row number.
     * @return byte[]. Returns filtered bytes.
     */
    private byte[] filterPaeth(byte[] bytes, int row) {
        int length = this.rowLength;
        int bpp = this.bytesPerPixel;
        byte[] filtered = new byte[length + 1];
        filtered[0] = 4;
        if (row == 0) {
            // In row 0 the predictor of (0, 0, 0) is 0, so the first pixel is copied as-is.
            for (int i = 0; i < bpp; i++) {
                filtered[i + 1] =
                        (byte)((bytes[i] & 255) - (PaethPredictor.paeth((byte)0, (byte)0, (byte)0) & 255));
            }

            // With up and upLeft both zero, paeth returns left, so row 0 matches the Sub filter.
            for (int i = bpp; i < length; i++) {
                byte left = bytes[(row * length) + i - bpp];
                filtered[i + 1] =
                        (byte)((bytes[i] & 255) - (PaethPredictor.paeth(left, (byte)0, (byte)0) & 255));
            }
        } else {
            // With left and upLeft both zero, paeth returns up, so the first pixel of later rows
            // matches the Up filter.
            for (int i = 0; i < bpp; i++) {
                byte up = bytes[((row - 1) * length) + i];
                filtered[i + 1] =
                        (byte)((bytes[(length * row) + i] & 255) - (PaethPredictor.paeth((byte)0, up, (byte)0) & 255));
            }

            for (int i = bpp; i < length; i++) {
                byte left = bytes[(row * length) + i - bpp];
                byte up = bytes[((row - 1) * length) + i];
                byte upLeft = bytes[(((row - 1) * length) + i) - bpp];
                filtered[i + 1] =
                        (byte)((bytes[(row * length) + i] & 255) - (PaethPredictor.paeth(left, up, upLeft) & 255));
            }
        }

        return filtered;
    }

    /**
     * Filter bytes by Sub way.<br/>
     * Subtract the value of the pixel to the left from the current pixel.<br/>
     * 
     * @param bytes The bytes to filter.
     * @param row A row number for filtering.
     * @return Return filtered bytes.
     */
    private byte[] filterSub(byte[] bytes, int row) {
        int n = this.rowLength;
        int bpp = this.bytesPerPixel;
        byte[] filtered = new byte[n + 1];
        // The first bytesPerPixel bytes have no left neighbour and are copied as-is.
        for (int i = 0; i < bpp; i++) {
            filtered[i + 1] = bytes[(n * row) + i];
        }

        for (int i = bpp; i < n; i++) {
            filtered[i + 1] =
                    (byte)((bytes[(n * row) + i] & 255) - (bytes[((n * row) + i) - bpp] & 255));
        }

        // The type byte is written last. No other step reads it, so this order does not matter.
        filtered[0] = 1;
        return filtered;
    }

    /**
     * Filter bytes with Up way.<br/>
     * Subtract pixel above from the current pixel.<br/>
     * 
     * @param bytes The bytes to filter.
     * @param row A row number for filtering.
     * @return byte[]. Return filtered bytes.
     */
    private byte[] filterUp(byte[] bytes, int row) {
        int n = this.rowLength;
        byte[] filtered = new byte[n + 1];
        filtered[0] = 2;
        // Row 0 has no row above, which is treated as zeros, so the row is copied unchanged.
        if (row != 0) {
            for (int i = 0; i < n; i++) {
                filtered[i + 1] =
                        (byte)((bytes[i + (n * row)] & 255) - (bytes[i + (n * (row - 1))] & 255));
            }
        } else {
            System.arraycopy(bytes, n * row, filtered, 1, n);
        }

        return filtered;
    }
}
