package com.belvovio.signature.internal.c.a.s.i.bilevel;

import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

/**
 * Run-length model for image reconstruction.
 *
 * Reconstructs pixel data from run lengths. Tracks the current
 * position within rows and fills output with pixel colors based on run lengths.
 * Handles row-by-row processing and skipping.
 */
public class RunModel extends BinaryModel {
    /** First row of the segment */
    private final int rowCount;

    /** Left edge of the segment */
    private final int minWidth;

    /** Right edge of the segment */
    private final int maxWidth;

    /** Pixels per row */
    private final int maxRuns;

    /** Segment of the current fill */
    private final Rectangle2 cursor = new Rectangle2();

    /** Current row index */
    private int row;

    /** Current column position */
    private int column;

    /** Row up to which lastValue is filled */
    private int targetRow;

    /** Output segment */
    private int[] output;

    /** Output array write position */
    private int outIndex;

    /** Value used when filling up to targetRow */
    private int lastValue;

    /**
     * Constructs a run-length model.
     *
     * @param segmentInfo output segment describing position and size in image
     * @param maxRuns pixels per row
     * @param rowIndex starting row index
     * @param blackIsWhite if true, color index 0 is white and 1 is black
     */
    public RunModel(Rectangle2 segmentInfo, int maxRuns, int rowIndex, boolean blackIsWhite) {
        // history gets maxRuns + 1 entries.
        super(maxRuns, blackIsWhite);
        this.maxRuns = maxRuns;
        this.rowCount = segmentInfo.getY();
        this.minWidth = segmentInfo.getX();
        this.maxWidth = segmentInfo.getRight();
        this.row = rowIndex;
        // A fill before any advanceTo uses color index 0.
        this.lastValue = colors[0];
    }

    /**
     * Checks if current position is at start of a row.
     *
     * @return true if column is 0
     */
    public boolean atRowStart() {
        return column == 0;
    }

    /**
     * Checks if current row is fully processed.
     *
     * @return true if column >= maxRuns
     */
    public boolean isRowFull() {
        return column >= maxRuns;
    }

    /**
     * Checks if there is room in the output buffer.
     *
     * @return true if outIndex < output.length
     */
    public boolean hasOutputRoom() {
        // fill() must run first; output is null until then.
        return outIndex < output.length;
    }

    /**
     * Gets the current row index.
     *
     * @return row index
     */
    public int getRow() {
        return row;
    }

    /**
     * Fills output pixels from run-length history.
     * Converts run-length encoding back to pixel data.
     *
     * @param output output buffer to fill
     * @param segmentInfo output segment describing position and size
     */
    public void fill(int[] output, Rectangle2 segmentInfo) {
        this.output = output;
        // Copy output position and size
        segmentInfo.copyTo(cursor);
        // Each fill writes its output from the start.
        outIndex = 0;
        // Rows pending up to targetRow are written before any runs of the current row.
        fillToTarget();

        // Runs of the current row are written only on the segment's first row
        // past its left edge
        if (row != segmentInfo.getY() || column <= segmentInfo.getX())
            return;

        // Fill the remaining runs with values for the visible area
        int runLimit = segmentInfo.getX();
        int runStart = 0;
        int colorIndex = 0;
        int runLength = 0;
        int totalPixels = 0;
        // Room left after the pending rows.
        int remaining = output.length - outIndex;

        for (int runIndex = 0; runIndex < history.length; runIndex++) {
            runStart += runLength;
            runLength = history[runIndex];

            // Only runs ending past runLimit add pixels. With X = 5 and runs {3,4,2}, the first
            // run is skipped, then 2 pixels of colors[1] and 2 of colors[0] are written.
            if (runLength > 0 && runStart + runLength > runLimit) {
                int pixelCount = MathUtils.minInt(
                        MathUtils.minInt(runStart + runLength, segmentInfo.getRight()) - runLimit, remaining);
                if (pixelCount <= 0)
                    return;
                int colorValue = colors[colorIndex];

                for (int j = 0; j < pixelCount; j++)
                    output[outIndex++] = colorValue;

                remaining -= pixelCount;
                if (remaining <= 0)
                    return;

                // Later runs are clipped against the end of this one, not the segment edge.
                runLimit = runStart + runLength;
            }
            // Colors alternate on every history entry, zero-length ones included, as in advance().
            colorIndex++;
            if (colorIndex == 2)
                colorIndex = 0;

            totalPixels += runLength;
            // Stops once the summed runs reach column; otherwise the whole history is scanned.
            if (totalPixels == column)
                return;
        }
    }

    /**
     * Advances to the next row and resets run history.
     */
    public void startRow() {
        // A fresh zeroed array each row; arrays taken earlier from getHistory() keep the old row.
        row++;
        column = 0;
        state = 0;
        history = new int[history.length];
        count = 0;
    }

    /**
     * Advances to a target row with a run value.
     * Fills any intermediate rows accordingly.
     *
     * @param targetRow destination row index
     * @param value fill value (color code)
     */
    public void advanceTo(int targetRow, int value) {
        // Credits the rest of the row to the current run before jumping rows.
        history[count] += maxRuns - column;
        lastValue = value;
        this.targetRow = targetRow;
        fillToTarget();
    }

    /**
     * Advances the current position within a row.
     * Updates current run and fills output pixels.
     *
     * @param target number of pixels in the run
     */
    public void advanceBy(int target) {
        // History is clamped to the row end, but column grows by the full target and can pass
        // maxRuns.
        history[count] += MathUtils.minInt(target, maxRuns - column);

        if (target > 0) {
            // Pixels are written only from the segment's first row on.
            if (row >= rowCount) {
                // Need to output pixels - check if current position overlaps with
                // segment
                int fillEnd = MathUtils.minInt(target + column, maxWidth);
                int fillStart = MathUtils.maxInt(column, minWidth);
                // Clipped to [minWidth, maxWidth) and to the output room. Column 2, target 10,
                // edges 5 and 8 give 3 pixels.
                int fillCount = MathUtils.minInt(output.length - outIndex, fillEnd - fillStart);

                if (fillCount > 0) {
                    // state is not changed here; advance() switches the color.
                    int colorValue = colors[state];

                    for (int i = outIndex + fillCount; outIndex < i; outIndex++)
                        output[outIndex] = colorValue;
                }
            }
            column += target;
        }
    }

    /**
     * Fills pixels up to the target row using stored value.
     */
    private void fillToTarget() {
        // Does nothing unless rows remain before targetRow.
        if (row < targetRow) {
            int baseRow = cursor.getY();
            // Whole segment rows from the cursor row up to targetRow, minus pixels already
            // written. Base row 10, width 100, target 12 and outIndex 0 give 200.
            int pixelsToFill = MathUtils.minInt(
                    (targetRow - baseRow) * (maxWidth - minWidth) - outIndex,
                    output.length - outIndex);

            for (int i = 0; i < pixelsToFill; i++)
                output[outIndex++] = lastValue;

            // maxWidth must exceed minWidth, or this division throws ArithmeticException. 200
            // pixels at width 100 from row 10 give row 12, column 0 with X = 0.
            row = outIndex / (maxWidth - minWidth) + baseRow;
            column = outIndex % (maxWidth - minWidth) + cursor.getX();

            // When column is at the left edge and target is reached,
            // reset to end of previous row with first color
            if (column == cursor.getX() && targetRow == row) {
                // Ending exactly at the start of targetRow puts the position at the end of the
                // previous row, with color index 0 as the fill value.
                row--;
                column = maxRuns;
                lastValue = colors[0];
            }
        }
    }
}
