/*
 * Finds linear barcodes in a rendered image by sampling every second row and every second column
 * as scan lines, then handing each promising stretch to format-specific decoders. Each scan line
 * is run-length encoded at a threshold. findPattern looks for at least ten regularly sized runs
 * that follow a much wider run. matchPattern estimates a slant from edge points and extends a line
 * from the pattern start to the image border. matchAlongLine re-reads that line into runs and
 * tries the enabled decoders in a fixed order, keeping the first result. A result carries its
 * text, a check character in fontName, its angle in fontSize and, in bold, whether only a reversed
 * reading decoded; one BitArray is shared by every encoder of both passes.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import com.belvovio.signature.internal.core.barcode.recognition.impl.collections.Aggregates;
import com.belvovio.signature.internal.core.barcode.recognition.impl.collections.IntList;
import com.belvovio.signature.internal.core.barcode.recognition.impl.collections.IntValue;
import com.belvovio.signature.internal.core.barcode.recognition.impl.convert.IntBits;
import com.belvovio.signature.internal.core.barcode.recognition.impl.drawing.Point2;
import com.belvovio.signature.internal.core.barcode.recognition.impl.drawing.Rect;
import com.belvovio.signature.internal.core.barcode.recognition.impl.generic.ObjectList;
import com.belvovio.signature.internal.core.barcode.recognition.impl.maps.Dictionary2;
import com.belvovio.signature.internal.arrays.CharClass;
import com.belvovio.signature.internal.core.barcode.recognition.impl.system.EnumHelper;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.StringUtils;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.core.barcode.recognition.impl.text.TextBuilder;
import com.belvovio.signature.internal.core.recognition.barcode.engine.thresholds.ByteLimitTest;
import com.belvovio.signature.internal.core.recognition.barcode.engine.thresholds.ByteRangeTest;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Stateless holder of static helpers; no field is kept between calls, so each detectBarcodes call
 * builds its own BitArray and result lists.
 */
class BarcodeLocator2 {

    /**
     * Runs the row pass and then the column pass into one list, so row results come before column
     * results, and then brings every stored angle into the non-negative range.
     */
    public static TextRunList detectBarcodes(RenderContext context) {
        // hnB is the pixel count, one bit per pixel; for a 640 by 480 image it is 307200.
        int hnB = context.getBounds().getWidth() * context.getBounds().getHeight();
        BitArray bitArray = new BitArray(hnB);
        TextRunList textRunList = new TextRunList();
        scanRows(context, textRunList, bitArray);
        scanColumns(context, textRunList, bitArray);
        // normalize angles to the positive range
        for (TextRun textRun : textRunList) {
            // A negative angle gets a full turn added, so -30 becomes 330, while 0 to 359 pass
            // unchanged.
            if (textRun.getFontSize() < 0.0F) {
                textRun.setFontSize(textRun.getFontSize() + 360.0F);
            }
        }

        return textRunList;
    }

    /**
     * Scans rows 0, 2, 4 and so on, each from x = 0 to width - 1, with direction 0; a height of 5
     * gives rows 0, 2 and 4.
     */
    private static void scanRows(RenderContext context, TextRunList textRunList, BitArray bitArray) {
        int width = context.getBounds().getWidth();
        int height = context.getBounds().getHeight();
        int lineDistance = 2;
        TextRunList segments = new TextRunList();
        for (int yPos = 0; yPos < height; yPos += 2) {
            // RunLengthEncoder gets a null argument and the shared bitArray; findPattern returns
            // at most one TextRun per row.
            TextRun textRun = findPattern(new RunLengthEncoder(0, yPos, width - 1, yPos, context, null, bitArray), context, 0);
            if (textRun != null) {
                // The decoders in this class set bold when only a reversed reading (swapped
                // classes or the mirrored group order) decoded, so the angle is turned by 180
                // degrees to point the other way.
                if (textRun.isBold()) {
                    textRun.setFontSize(textRun.getFontSize() + 180.0F);
                }
                segments.addItem(textRun);
            }
        }

        // Only a non-empty list is passed to SegmentCleaner.mergeGroups with GROUPED_PATTERN, and
        // only the list it returns goes into the output.
        if (segments != null && segments.size() != 0) {
            textRunList.addRange(SegmentCleaner.mergeGroups(CodeConstants.GROUPED_PATTERN, segments));
        }
    }

    /**
     * Scans columns from the right edge leftwards in steps of two, each from y = 0 to height - 1,
     * with direction 1; a width of 6 gives columns 5, 3 and 1.
     */
    private static void scanColumns(RenderContext context, TextRunList textRunList, BitArray bitArray) {
        int width = context.getBounds().getWidth();
        int height = context.getBounds().getHeight();
        int lineDistance = 2;
        TextRunList segments = new TextRunList();
        for (int xPos = width - 1; xPos >= 0; xPos -= 2) {
            TextRun textRun = findPattern(new RunLengthEncoder(xPos, 0, xPos, height - 1, context, null, bitArray), context, 1);
            if (textRun != null) {
                // The angle from matchPattern comes from atan, so it lies between -90 and 90; a
                // negative one is lifted by 180 first, so -60 becomes 120, before any reversal
                // adds another 180.
                if (textRun.getFontSize() < 0.0F) {
                    textRun.setFontSize(textRun.getFontSize() + 180.0F);
                }
                if (textRun.isBold()) {
                    textRun.setFontSize(textRun.getFontSize() + 180.0F);
                }
                segments.addItem(textRun);
            }
        }

        if (segments != null && segments.size() != 0) {
            textRunList.addRange(SegmentCleaner.mergeGroups(CodeConstants.GROUPED_PATTERN, segments));
        }
    }

    /**
     * Returns the first decoded candidate on this scan line, or null; direction 0 marks a row scan
     * and 1 a column scan.
     */
    private static TextRun findPattern(RunLengthEncoder run, RenderContext context, int direction) {
        int alpha = run.getThreshold();
        // The encoder's threshold is never used below 20; a reported 12 becomes 20, and the same
        // alpha is passed on to every later sampling step.
        if (alpha < 20) {
            alpha = 20;
        }

        // The list holds the lengths of alternating runs along the line, so indices of equal
        // parity belong to the same class.
        IntList _patterns = run.getRunLengths(alpha);

        for (int x = 0; x < _patterns.size(); x++) {
            int nrrot = 10;
            // countRuns with J = 10 returns 0 unless at least 19 runs remain from x, and otherwise
            // the number of similar same-class runs found from x.
            int countRun = countRuns(_patterns, x, 10);
            if (countRun < 10) {
                if (countRun > 1) {
                    // Skips the runs already judged; with countRun 4 at x = 6, x becomes 9 and the
                    // loop increment moves to 10.
                    x += countRun - 1;
                }
            } else if (x < 2 || _patterns.get(x - 1).intValue() > _patterns.get(x).intValue() * 3) {
                // a wide quiet zone precedes the regular runs
                TextRun textRun = matchPattern(run, _patterns, x, context, direction, alpha);
                // A null result lets the scan go on to later indices, so one line can test several
                // candidate starts.
                if (textRun != null) {
                    return textRun;
                }
            }
        }
        return null;
    }

    /**
     * Turns a regular stretch starting at run index into a straight scan line and decodes along
     * it. The start pixel is found from the summed run lengths. Edge points are then collected by
     * stepping across the runs, giving ptInf at the start and ptSup moved along the pattern. The
     * line through start with the slant of ptInf to ptSup is clipped to the image border.
     * matchAlongLine decodes it, and the line angle in degrees is stored on the result.
     */
    private static TextRun matchPattern(RunLengthEncoder run, IntList patterns, int index, RenderContext context, int direction, int alpha) {
        int width = context.getBounds().getWidth();
        int height = context.getBounds().getHeight();
        int countSkip = 0;

        for (int x = 0; x < index; x++) {
            // The sum of the lengths before index is the pixel offset where run index begins; runs
            // 5, 3, 4 with index 2 give countSkip 8.
            countSkip += patterns.get(x).intValue();
        }
        // getSkippedPixels is indexed by pixel offset along the scan line, so start is the first
        // pixel of run index.
        Point2 start = run.getSkippedPixels()[countSkip];

        // follow the bar edges along the pattern to estimate its slant
        Point2 ptInf = new Point2();
        Point2 ptSup = new Point2();

        if (direction == 0) {
            // Both points start from the same stepped position; only ptSup is moved afterwards, so
            // any difference between them comes from the loop below.
            ptInf = ScanStepper.stepHorizontal(start, 1, context, alpha);
            ptSup = ScanStepper.stepHorizontal(start, 1, context, alpha);
            // With J = 25 this needs at least 49 runs from index, else count is 0 and the loop
            // stops after two odd-offset runs.
            int count = countRuns(patterns, index, 25);
            int test = 0;

            // countSkip keeps growing from the start offset, so after adding run i it is the
            // offset of run i + 1, and countSkip + 1 is one pixel inside it.
            for (int i = index; i < patterns.size(); i++) {
                countSkip += patterns.get(i).intValue();
                // Only runs at odd distance from index are used, and the length check keeps
                // countSkip + 1 inside the pixel array.
                if ((i - index) % 2 != 0 && run.getSkippedPixels().length > countSkip + 1) {
                    Point2 ptEinf = ScanStepper.stepHorizontal(run.getSkippedPixels()[countSkip + 1], 1, context, alpha);
                    // A new point is accepted only if its row differs from the last accepted one
                    // by less than 3; with ptSup at y = 40, y = 42 is taken and y = 44 is ignored.
                    if (MathHelper.abs(ptEinf.getY() - ptSup.getY()) < 3) {
                        ptSup = ptEinf;
                    }

                    // test counts odd-offset runs seen, accepted or not, so the walk stops after
                    // count + 2 of them.
                    test++;
                    if (test == count + 2) {
                        break;
                    }
                }
            }
        } else {
            // Same walk for column scans, comparing x coordinates instead of y and stepping with
            // -1.
            ptInf = ScanStepper.stepVertical(start, -1, context, alpha);
            ptSup = ScanStepper.stepVertical(start, -1, context, alpha);
            int count = countRuns(patterns, index, 25);
            int test = 0;

            for (int i = index; i < patterns.size(); i++) {
                countSkip += patterns.get(i).intValue();
                if ((i - index) % 2 != 0 && run.getSkippedPixels().length > countSkip + 1) {
                    // The copy lets cloneTo write the accepted values into the existing ptSup
                    // object.
                    Point2 ptEinf = ScanStepper.stepVertical(run.getSkippedPixels()[countSkip + 1], -1, context, alpha).copy();
                    if (MathHelper.abs(ptEinf.getX() - ptSup.getX()) < 3) {
                        ptEinf.cloneTo(ptSup);
                    }

                    test++;
                    if (test == count + 2) {
                        break;
                    }
                }
            }
        }

        // Equal points give no slant to follow, so the candidate is dropped.
        if (ptInf.equals(ptSup)) {
            return null;
        }

        // build the scan line
        Point2 startLine = start.copy();
        // This default is replaced by each branch below that handles direction 0 or 1.
        Point2 endLine = new Point2(width, height);

        // Equal x coordinates give no finite slope, so the line simply runs to the right edge for
        // rows or the bottom edge for columns.
        if (ptInf.getX() == ptSup.getX()) {
            if (direction == 0) {
                endLine = new Point2(width - 1, start.getY());
            } else if (direction == 1) {
                endLine = new Point2(start.getX(), height - 1);
            }
        } else {
            // find intersection with the limit of the image
            int den = ptSup.getY() - ptInf.getY();
            int nomin = ptSup.getX() - ptInf.getX();

            if (nomin == 0) {
                return null;
            }

            // point and slant --> y = k*x + q
            double k = den * 1.0 / nomin;
            double q = startLine.getY() - k * startLine.getX();
            int x;
            int y;
            if (direction == 0) { // right
                // The line meets the right edge first; with width 200 and the values above, y =
                // (int) (0.25 * 199 + 17.5 + 0.5) = 67. If y falls outside the image, y is pinned
                // to the top or bottom and x is solved from it instead.
                x = width - 1;
                y = (int) (k * x + q + 0.5);
                if (y < 0) {
                    y = 0;
                    x = (int) ((y - q) / k + 0.5);
                } else if (y > height - 1) {
                    y = height - 1;
                    x = (int) ((y - q) / k + 0.5);
                }
                // The solved x can round past the right edge, so it is clamped to width - 1.
                int xClamped = x < width ? x : width - 1;
                endLine = new Point2(xClamped, y);
            } else if (direction == 1) { // down
                // Column scans aim at the bottom edge; when the crossing lies left or right of the
                // image, x is pinned to that side and y is solved from it.
                y = height - 1;
                x = (int) ((y - q) / k + 0.5);
                if (x < 0) {
                    x = 0;
                    y = (int) (k * x + q + 0.5);
                } else if (x > width - 1) {
                    x = width - 1;
                    y = (int) (k * x + q + 0.5);
                }
                // The solved y is clamped to height - 1 so endLine stays inside the image.
                int yClamped = y < height ? y : height - 1;
                endLine = new Point2(x, yClamped);
            } else { // up
                // Any other direction aims at the top edge with the same pinning to the sides.
                y = 0;
                x = (int) ((y - q) / k + 0.5);
                if (x < 0) {
                    x = 0;
                    y = (int) (k * x + q + 0.5);
                } else if (x > width - 1) {
                    x = width - 1;
                    y = (int) (k * x + q + 0.5);
                }
                int yClamped = y < 0 ? 0 : y;
                endLine = new Point2(x, yClamped);
            }
        }

        // Copies are passed so the points used for the angle below stay as computed.
        TextRun textRun = matchAlongLine(startLine.copy(), endLine.copy(), context, direction, alpha);
        if (textRun != null) {
            // The angle in degrees of the clipped line; k = 0.25 gives about 14.04, and a zero x
            // difference gives plus or minus 90 through the infinite double quotient.
            textRun.setFontSize((float) (MathHelper.atan(
                    (double) (endLine.getY() - startLine.getY()) / (endLine.getX() - startLine.getX())) * 180.0 / Math.PI));
            return textRun;
        }
        return null;
    }

    /**
     * Samples every pixel from start to end and splits the line into alternating runs of the
     * ByteLimitTest class. foundStart and foundEnd collect one point for each run. Lines with
     * fewer than 32 runs, or whose regular part ends before run 32, are dropped. The others go to
     * the decoders enabled in context.getGraphics(). A decoded result also gets a regularity score
     * as its spacing.
     */
    private static TextRun matchAlongLine(Point2 start, Point2 end, RenderContext context, int direction, int alpha) {
        LineIterator enumerator = new LineIterator(start.copy(), end.copy());
        // The mask reads the sample as 0 to 255; with alpha 128, a start sample of 200 ends the
        // attempt at once.
        if ((context.getSample(start.getX(), start.getY()) & 0xff) > alpha) {
            return null;
        }

        ByteRangeTest byteRangeTest = new ByteLimitTest();
        // found holds the class of the start pixel, so run 0 is always of that class.
        boolean found = byteRangeTest.test(start.getX(), start.getY(), alpha, context);

        IntList runs = new IntList();
        // The first run begins with length 1 for the start pixel itself.
        runs.addItem(Integer.valueOf(1));
        int idx = 0;

        // points where the scan line enters and leaves each run
        IntValue foundStart = new IntValue();
        IntValue foundEnd = new IntValue();

        // foundStart[0] is the start pixel, matching run 0.
        foundStart.add(start.copy());

        if (enumerator.hasNext()) {
            while (enumerator.hasNext()) {
                // pointPrevious is copied before the test; on a class change it goes into foundEnd
                // while the current point goes into foundStart.
                Point2 pointPrevious = enumerator.getCurrent().copy();
                boolean now = byteRangeTest.test(enumerator.getCurrent().getX(), enumerator.getCurrent().getY(), alpha, context);
                if (found == now) {
                    // An unchanged class only lengthens the current run.
                    runs.set(idx, runs.get(idx).intValue() + 1);
                    continue;
                }
                idx++;
                // A class change opens a new run of length 1 at the current point.
                runs.add(Integer.valueOf(1));
                found = now;
                foundStart.add(enumerator.getCurrent().copy());
                foundEnd.add(pointPrevious.copy());
            }
            // The final point closes the last run, so foundStart and foundEnd both end with one
            // entry per run.
            foundEnd.add(enumerator.getCurrent().copy());
        }

        // Fewer than 32 runs are too few for any decoder here.
        if (isTooShort(runs)) {
            return null;
        }

        // find break between two sides of the pattern
        int splitPoint = findSplitIndex(runs);

        // The regular part must reach at least run index 32; findSplitIndex returns -1 for short
        // lists, which this also rejects.
        if (isBelowThreshold(splitPoint)) {
            return null;
        }

        // The run at the split must be more than 1.65 times run 2; with run 2 of length 4, it
        // needs at least 7.
        boolean splitValid = runs.get(splitPoint).intValue() > runs.get(2).intValue() * 1.65;

        TextRun textRun = null;

        // Decoders run in a fixed order, LOW_HIGH, GROUPED, BAR_TABLE, BAR_SEQUENCE, SYMBOL_CODE
        // and INTERLEAVED_SYMBOL_CODE, each only if enabled, splitValid holds and nothing earlier
        // decoded.
        if (context.getGraphics().contains(new BarCodeTypeBase[]{CodeConstants.LOW_HIGH_PATTERN}) && splitValid) {
            TextRun decoded = decodeSegments(foundStart, splitPoint, alpha, context, direction, foundEnd);
            if (decoded != null) {
                textRun = decoded;
            }
        }
        if (context.getGraphics().contains(new BarCodeTypeBase[]{CodeConstants.GROUPED_PATTERN}) && splitValid && textRun == null) {
            TextRun decoded = decodeShifted(foundStart, splitPoint, alpha, context, direction, foundEnd);
            if (decoded != null) {
                textRun = decoded;
            }
        }
        if (context.getGraphics().contains(new BarCodeTypeBase[]{CodeConstants.BAR_TABLE}) && splitValid && textRun == null) {
            TextRun decoded = decodeChecksum(foundStart, splitPoint, alpha, context, direction);
            if (decoded != null) {
                textRun = decoded;
            }
        }
        if (context.getGraphics().contains(new BarCodeTypeBase[]{CodeConstants.BAR_SEQUENCE}) && splitValid && textRun == null) {
            TextRun decoded = decodeLinear(foundStart, splitPoint, alpha, context, direction);
            if (decoded != null) {
                textRun = decoded;
            }
        }
        if (context.getGraphics().contains(new BarCodeTypeBase[]{CodeConstants.SYMBOL_CODE}) && splitValid && textRun == null) {
            TextRun decoded = decodeWithCheck(foundStart, splitPoint, alpha, context, direction, false);
            if (decoded != null) {
                textRun = decoded;
            }
        }
        if (context.getGraphics().contains(new BarCodeTypeBase[]{CodeConstants.INTERLEAVED_SYMBOL_CODE}) && splitValid && textRun == null) {
            TextRun decoded = decodeWithCheck(foundStart, splitPoint, alpha, context, direction, true);
            if (decoded != null) {
                textRun = decoded;
            }
        }

        // With no decoder succeeding the line yields nothing and findPattern tries its next
        // candidate.
        if (textRun == null) {
            return null;
        }
        // Run start coordinates are gathered to score how evenly the runs are spaced.
        IntList xValues = new IntList();
        IntList yValues = new IntList();
        for (Point2 point2 : foundStart) {
            xValues.add(Integer.valueOf(point2.getX()));
            yValues.add(Integer.valueOf(point2.getY()));
        }
        int width = xValues.max().intValue() - xValues.min().intValue();
        int height = yValues.max().intValue() - yValues.min().intValue();
        // The axis with the larger spread is scored; an x span of 150 against a y span of 12 uses
        // the x values.
        textRun.setSpacing(computeRegularity(width > height ? xValues : yValues));
        return textRun;
    }

    /**
     * Decodes SYMBOL_CODE, or INTERLEAVED_SYMBOL_CODE when is25Interleaved is true. For every
     * second run it measures the width between two stepped limits and the side lengths around the
     * measuring point. clusterWidths reduces the widths to three classes, and each width becomes
     * F, T, A or D. SymbolDecoder is tried on up to four variants of that string. A check
     * character is then verified where the context asks for it, and the result gets a four-corner
     * box.
     */
    private static TextRun decodeWithCheck(IntValue foundStart, int splitIdx, int alpha, RenderContext context, int direction, boolean is25Interleaved) {
        IntValue foundBroomEven = new IntValue();
        if (direction == 0) {
            for (int x = 0; x < foundStart.size() - 1; x++) {
                // Row scans measure from the middle of each run; starts at x = 10 and x = 16 give
                // x = 13 on the row of the first.
                foundBroomEven.add(new Point2((foundStart.get(x).getX() + foundStart.get(x + 1).getX()) / 2, foundStart.get(x).getY()));
            }
            // The last entry uses the last two starts, so foundBroomEven has as many entries as
            // foundStart.
            foundBroomEven.add(new Point2((foundStart.get(foundStart.size() - 1).getX() + foundStart.get(foundStart.size() - 2).getX()) / 2, foundStart.get(foundStart.size() - 1).getY()));
        } else {
            for (int x = 0; x < foundStart.size(); x++) {
                foundBroomEven.add(foundStart.get(x));
            }
        }
        IntList distances = new IntList();
        IntList distancesLo = new IntList();
        IntList distancesHi = new IntList();
        IntValue foundLimitLow = new IntValue();
        IntValue foundLimitUpp = new IntValue();
        IntValue foundLimitEven = new IntValue();
        IntValue foundLimitEuppEven = new IntValue();
        // Stepping by two measures only runs of the class of run 0, up to the split index.
        for (int x = 0; x < foundBroomEven.size() && x < splitIdx; x += 2) {
            Point2 ptInf = new Point2();
            Point2 ptSup = new Point2();
            Point2 ptEinf = new Point2();
            Point2 ptEsup = new Point2();

            if (direction == 0) {
                ptInf = ScanStepper.stepHorizontal(foundBroomEven.get(x), -1, context, alpha);
                ptSup = ScanStepper.stepHorizontal(foundBroomEven.get(x), 1, context, alpha);
                ptEinf = ScanStepper.stepHorizontal(foundStart.get(x), -1, context, alpha);
                ptEsup = ScanStepper.stepHorizontal(foundStart.get(x), 1, context, alpha);
            } else {
                ptInf = ScanStepper.stepVertical(foundBroomEven.get(x), -1, context, alpha);
                ptSup = ScanStepper.stepVertical(foundBroomEven.get(x), 1, context, alpha);
                ptEinf = ScanStepper.stepVertical(foundStart.get(x), -1, context, alpha);
                ptEsup = ScanStepper.stepVertical(foundStart.get(x), 1, context, alpha);
            }

            // swap both pairs of limits
            if (direction == 1) {
                Point2 tmpP = ptInf.copy();
                ptSup.cloneTo(ptInf);
                tmpP.cloneTo(ptSup);
                ptEinf.cloneTo(tmpP);
                ptEsup.cloneTo(ptEinf);
                tmpP.cloneTo(ptEsup);
            }

            foundLimitLow.add(ptInf.copy());
            foundLimitUpp.add(ptSup.copy());
            foundLimitEven.add(ptEinf.copy());
            foundLimitEuppEven.add(ptEsup.copy());

            // even and odd are the rounded distances from the measuring point to each limit and
            // feed the A or D choice below.
            int even = (int) (ScanStepper.distance(ptInf.copy(), foundBroomEven.get(x)) + 0.5);
            int odd = (int) (ScanStepper.distance(ptSup.copy(), foundBroomEven.get(x)) + 0.5);

            // The width is the rounded distance between the two limits.
            distances.add(Integer.valueOf(IntBits.toInt32(Double.valueOf(ScanStepper.distance(ptInf.copy(), ptSup.copy()) + 0.5), 14)));

            // The lower side gets one extra pixel, so equal sides yield A rather than D.
            distancesLo.add(Integer.valueOf(even + 1));
            distancesHi.add(Integer.valueOf(odd));
        }

        // adjust is ascending: smallest, middle, largest. The largest must not exceed three times
        // the middle, nor be smaller than three times the smallest or the sum of the other two; 2,
        // 4, 9 passes, while 3, 5, 7 fails as 9 > 7.
        Integer[] adjust = clusterWidths(distances);
        if (adjust == null || adjust[2].intValue() > 3 * adjust[1].intValue() || adjust[0].intValue() * 3 > adjust[2].intValue()
                || adjust[0].intValue() + adjust[1].intValue() > adjust[2].intValue()) {
            return null;
        }
        TextBuilder sb = new TextBuilder();
        // With classes 4, 8 and 14 the tolerance is 2, so 13 gives F, 5 gives T and 8 falls to A
        // or D; a smallest class of 2 gives tolerance 1, so only an exact match counts.
        int tolerance = adjust[0].intValue() / 2;
        for (int x = 0; x < distances.size(); x++) {
            if (MathHelper.abs(adjust[2].intValue() - distances.get(x).intValue()) < tolerance) {
                sb.append("F");
            } else if (MathHelper.abs(adjust[0].intValue() - distances.get(x).intValue()) < tolerance) {
                sb.append("T");
            } else {
                // A width near neither extreme is coded by which side of the measuring point is
                // longer, A for the lower side.
                sb.append(distancesLo.get(x).intValue() > distancesHi.get(x).intValue() ? "A" : "D");
            }
        }

        String pattern = sb.toString();
        boolean is_Alpha = false;
        // Up to four readings are tried: the plain pattern; A and D swapped with the extra true
        // argument; the plain pattern with that argument; swapped without it. is_Alpha is set when
        // the second or third is the one that validates.
        String decode = SymbolDecoder.decode(pattern, is25Interleaved);
        if (!SymbolDecoder.isValid(decode)) {
            TextBuilder newDecode = new TextBuilder(pattern);
            for (int x = 0; x < newDecode.length(); x++) {
                if (newDecode.charAt(x) == 'A') {
                    newDecode.setCharAt(x, 'D');
                } else if (newDecode.charAt(x) == 'D') {
                    newDecode.setCharAt(x, 'A');
                }
            }

            String useless = SymbolDecoder.decode(newDecode.toString(), is25Interleaved, true);
            if (SymbolDecoder.isValid(useless)) {
                is_Alpha = true;
                decode = useless;
            }
        }
        if (!SymbolDecoder.isValid(decode)) {
            String useless2 = SymbolDecoder.decode(pattern, is25Interleaved, true);
            if (SymbolDecoder.isValid(useless2)) { // correctly decoded
                is_Alpha = true;
                decode = useless2;
            } else { // try one more combination
                TextBuilder newDecode = new TextBuilder(pattern);
                for (int x = 0; x < newDecode.length(); x++) {
                    if (newDecode.charAt(x) == 'A') {
                        newDecode.setCharAt(x, 'D');
                    } else if (newDecode.charAt(x) == 'D') {
                        newDecode.setCharAt(x, 'A');
                    }
                }
                String useless3 = SymbolDecoder.decode(newDecode.toString(), is25Interleaved);
                if (SymbolDecoder.isValid(useless3)) { // correctly decoded
                    decode = useless3;
                }
            }
        }

        String str = decode;
        // isTurboGrfValid holds for operation 3, or for operation 4 when bit value 2 of the mode
        // is set, as with mode 6.
        boolean isTurboGrfValid = context.getOperation() == 3 || (context.getOperation() == 4 && (context.getMode() & 2) == 2);

        // Interleaved results shorter than five characters are dropped unless that flag holds.
        if (is25Interleaved && str.length() < 5 && !isTurboGrfValid) {
            return null;
        }

        // A blank result after trimming is dropped.
        if (str == null || "".equals(StringUtils.trim(str))) {
            return null;
        }

        String text = str;
        String checkSum = null;
        // Unless getLeft() is 2 or the code is interleaved, the last character must equal
        // computeCheckChar of the rest; a one-character result has no check character and is
        // dropped.
        if (context.getLeft() != 2 && !is25Interleaved) {
            text = str.length() > 1 ? StringUtils.substring(str, 0, str.length() - 1) : str;
            checkSum = str.length() > 1 ? CharClass.charToString(str.charAt(str.length() - 1)) : null;
            char check = SymbolDecoder.computeCheckChar(text);
            if (checkSum == null || checkSum.length() != 1 || checkSum.charAt(0) != check) {
                return null;
            }
        }

        // The box is built from the limits stepped at the run starts, with the first F in the
        // pattern as its anchor.
        Rect boundaries = computeSegmentBounds(pattern, foundLimitEven, foundLimitEuppEven, foundStart, context, direction).copy();
        // A pattern without any F gives a zero rectangle, which is rejected here.
        if (boundaries.getHeight() == 0) {
            return null;
        }

        BarCodeType textRunType = is25Interleaved ? CodeConstants.INTERLEAVED_SYMBOL_CODE : CodeConstants.SYMBOL_CODE;
        // The decoded text excludes the check character, which is kept in fontName and is null
        // when no check applied.
        TextRun textRun = new TextRun(text, textRunType);
        textRun.setFontName(checkSum);
        textRun.setBold(is_Alpha);

        // add points to run
        textRun.getPositions().add(boundaries.getLocation().copy());
        textRun.getPositions().add(new Point2(boundaries.getRight(), boundaries.getTop()));
        textRun.getPositions().add(new Point2(boundaries.getRight(), boundaries.getBottom()));
        textRun.getPositions().add(new Point2(boundaries.getLeft(), boundaries.getBottom()));

        return textRun;
    }

    /**
     * Decodes BAR_SEQUENCE. Every second run up to the split is measured from its start point to
     * both stepped limits. Only 37, 52 or 67 widths are accepted. The widths become F, T, A or D
     * as in decodeWithCheck. BarSequenceDecoder then gets up to four attempts, and the check value
     * it reports is kept in fontName.
     */
    private static TextRun decodeLinear(IntValue foundStart, int splitIdx, int alpha, RenderContext context, int direction) {
        IntList distances = new IntList();
        IntList distancesLo = new IntList();
        IntList distancesHi = new IntList();
        IntValue foundLimitLow = new IntValue();
        IntValue foundLimitUpp = new IntValue();
        for (int x = 0; x < foundStart.size() && x < splitIdx; x += 2) {
            Point2 ptInf = new Point2();
            Point2 ptSup = new Point2();
            if (direction == 0) {
                ptInf = ScanStepper.stepHorizontal(foundStart.get(x), -1, context, alpha);
                ptSup = ScanStepper.stepHorizontal(foundStart.get(x), 1, context, alpha);
            } else {
                ptInf = ScanStepper.stepVertical(foundStart.get(x), -1, context, alpha);
                ptSup = ScanStepper.stepVertical(foundStart.get(x), 1, context, alpha);
            }
            foundLimitLow.add(ptInf.copy());
            foundLimitUpp.add(ptSup.copy());
            // The width is the lower side plus one plus the upper side; sides of 3 and 4 give 8.
            int even = (int) (ScanStepper.distance(ptInf.copy(), foundStart.get(x)) + 0.5) + 1;
            int odd = (int) (ScanStepper.distance(ptSup.copy(), foundStart.get(x)) + 0.5);
            distances.add(Integer.valueOf(even + odd));
            distancesLo.add(Integer.valueOf(even));
            distancesHi.add(Integer.valueOf(odd));
        }

        // Any other count of measured runs cannot be this format, so clustering is not even tried.
        if (distances.size() != 67 && distances.size() != 37 && distances.size() != 52) {
            return null;
        }

        Integer[] adjust = clusterWidths(distances);
        if (adjust == null) {
            return null;
        }

        TextBuilder sb = new TextBuilder();
        int tolerance = adjust[0].intValue() / 2;
        for (int x = 0; x < distances.size(); x++) {
            if (MathHelper.abs(adjust[2].intValue() - distances.get(x).intValue()) < tolerance) {
                sb.append("F");
            } else if (MathHelper.abs(adjust[0].intValue() - distances.get(x).intValue()) < tolerance) {
                sb.append("T");
            } else {
                sb.append(distancesLo.get(x).intValue() > distancesHi.get(x).intValue() ? "A" : "D");
            }
        }

        String pattern = sb.toString();
        boolean is_Alpha = false;
        // A one-element array serves as an output slot that the decoder fills with the check
        // value.
        String[] checkSum = {""};
        String decode = BarSequenceDecoder.decode(pattern, false, context, checkSum);
        // The reversed reading with the true argument is tried only when the plain one is not
        // valid, and is_Alpha marks any non-null result from it.
        if (!BarSequenceDecoder.isValid(decode)) {
            decode = BarSequenceDecoder.decode(pattern, true, context, checkSum);
            if (decode != null) {
                is_Alpha = true;
            }
        }

        // The swapped pattern is tried only when both earlier calls returned null, not when they
        // returned an invalid string.
        if (decode == null) {
            // try again with swapped bar/space transitions
            TextBuilder newDecode = new TextBuilder(pattern);
            for (int x = 0; x < newDecode.length(); x++) {
                if (newDecode.charAt(x) == 'A') {
                    newDecode.setCharAt(x, 'D');
                } else if (newDecode.charAt(x) == 'D') {
                    newDecode.setCharAt(x, 'A');
                }
            }
            // The swapped pattern replaces the original, but swapping leaves the F positions
            // unchanged, so the box below is the same.
            pattern = newDecode.toString();
            decode = BarSequenceDecoder.decode(pattern, false, context, checkSum);
            if (decode == null) {
                decode = BarSequenceDecoder.decode(pattern, true, context, checkSum);
                if (decode != null) {
                    is_Alpha = true;
                }
            }
        }

        if (decode == null || "".equals(StringUtils.trim(decode))) {
            return null;
        }
        // Whatever reading was kept must still pass the validity check.
        if (!BarSequenceDecoder.isValid(decode)) {
            return null;
        }

        Rect boundaries = computeSegmentBounds(pattern, foundLimitLow, foundLimitUpp, foundStart, context, direction).copy();
        if (boundaries.getHeight() == 0) {
            return null;
        }

        // The stored text is the decoder output after StringUtils.normalize.
        TextRun textRun = new TextRun(StringUtils.normalize(decode), CodeConstants.BAR_SEQUENCE);
        textRun.setFontName(checkSum[0]);
        textRun.setBold(is_Alpha);

        // add points to run
        textRun.getPositions().add(boundaries.getLocation().copy());
        textRun.getPositions().add(new Point2(boundaries.getRight(), boundaries.getTop()));
        textRun.getPositions().add(new Point2(boundaries.getRight(), boundaries.getBottom()));
        textRun.getPositions().add(new Point2(boundaries.getLeft(), boundaries.getBottom()));

        return textRun;
    }

    /**
     * Decodes LOW_HIGH_PATTERN from the widths across every second run up to the split. Widths
     * below their mean become L and the rest H. PatternDecoder gets up to four variants, with L
     * and H swapped and with the extra true argument. A check digit is verified unless getLeft()
     * is 2. The box spans from the first run start to the run after the last one measured.
     */
    private static TextRun decodeSegments(IntValue foundStart, int splitIdx, int alpha, RenderContext context, int direction, IntValue foundEnd) {
        IntList distances = new IntList();
        int totalDistance = 0;
        int theIdx = 0;
        for (int x = 0; x < foundStart.size() && x < splitIdx; x += 2) {
            theIdx = x;
            int distance = measureWidth(foundStart.get(x), context, direction, alpha);
            totalDistance += distance;
            distances.add(Integer.valueOf(distance));
        }
        // theIdx moves to the next same-class run after the last one measured, if it exists; with
        // 40 starts and the last measured at 30, it becomes 32.
        if (theIdx + 2 < foundStart.size()) {
            theIdx += 2;
        }

        Point2 ptEinfLast = foundStart.get(theIdx).copy();
        // The matching foundEnd point is preferred when there is one.
        if (theIdx < foundEnd.size()) {
            ptEinfLast = foundEnd.get(theIdx);
        }

        // A plain mean despite the name; widths 2, 2 and 6 give 3.33, so the 2s become L and the 6
        // becomes H.
        float median = totalDistance * 1.0F / distances.size();

        TextBuilder sb = new TextBuilder();
        for (int x = 0; x < distances.size(); x++) {
            // Only widths strictly below the mean count as L; one equal to it is H.
            sb.appendChar(distances.get(x).intValue() < median ? 'L' : 'H');
        }

        String decode = PatternDecoder.decode(sb.toString(), false);
        boolean is_Alpha = false;
        // The same four readings as in decodeWithCheck are tried, with L and H exchanged in place
        // of A and D.
        if (!PatternDecoder.isValid(decode)) {
            TextBuilder newDecode = new TextBuilder(sb.toString());
            for (int x = 0; x < newDecode.length(); x++) {
                if (newDecode.charAt(x) == 'L') {
                    newDecode.setCharAt(x, 'H');
                } else if (newDecode.charAt(x) == 'H') {
                    newDecode.setCharAt(x, 'L');
                }
            }

            String useless = PatternDecoder.decode(newDecode.toString(), true);
            if (PatternDecoder.isValid(useless)) {
                is_Alpha = true;
                decode = useless;
            }
        }

        if (!PatternDecoder.isValid(decode)) {
            String useless2 = PatternDecoder.decode(sb.toString(), true);
            if (PatternDecoder.isValid(useless2)) { // correctly decoded
                is_Alpha = true;
                decode = useless2;
            } else { // try one more combination
                TextBuilder newDecode = new TextBuilder(sb.toString());
                for (int x = 0; x < newDecode.length(); x++) {
                    if (newDecode.charAt(x) == 'L') {
                        newDecode.setCharAt(x, 'H');
                    } else if (newDecode.charAt(x) == 'H') {
                        newDecode.setCharAt(x, 'L');
                    }
                }

                String useless3 = PatternDecoder.decode(newDecode.toString(), false);
                if (PatternDecoder.isValid(useless3)) { // correctly decoded
                    decode = useless3;
                }
            }
        }

        if (decode == null || "".equals(StringUtils.trim(decode))) {
            return null;
        }

        String textR = decode.toString();
        String text = textR;
        String checkSum = null;
        if (context.getLeft() != 2) {
            // With the check enabled, results shorter than five characters are dropped before the
            // digit is split off.
            if (textR.length() < 5) {
                return null;
            }

            text = textR.length() > 1 ? StringUtils.substring(textR, 0, textR.length() - 1) : textR;
            checkSum = textR.length() > 1 ? CharClass.charToString(textR.charAt(textR.length() - 1)) : null;
            int k = PatternDecoder.computeCheckDigit(text);

            // The last character's digit value, such as 7 for '7', must equal computeCheckDigit of
            // the rest.
            if (checkSum == null || checkSum.length() != 1 || checkSum.charAt(0) - '0' != k) {
                return null;
            }
        }

        // The box is measured across the run at foundStart[0] and along the line to ptEinfLast.
        Rect boundaries = computeEdgeBounds(foundStart.get(0), ptEinfLast.copy(), context, direction, alpha).copy();

        TextRun textRun = new TextRun(text, CodeConstants.LOW_HIGH_PATTERN);
        textRun.setFontName(checkSum);
        textRun.setBold(is_Alpha);

        // add points to run
        textRun.getPositions().add(boundaries.getLocation().copy());
        textRun.getPositions().add(new Point2(boundaries.getRight(), boundaries.getTop()));
        textRun.getPositions().add(new Point2(boundaries.getRight(), boundaries.getBottom()));
        textRun.getPositions().add(new Point2(boundaries.getLeft(), boundaries.getBottom()));

        return textRun;
    }

    /**
     * Decodes GROUPED_PATTERN. It measures every second run from index 2 and records how far the
     * lower stepped limit sits from each run start across the line. The mean offset against the
     * mean width decides whether the run order is reversed. Each group of five widths, coded L or
     * H against their mean, is looked up in PatternDecoder.PATTERNS. A mod-10 digit check follows
     * unless getLeft() is 2.
     */
    private static TextRun decodeShifted(IntValue foundStart, int splitIdx, int alpha, RenderContext context, int direction, IntValue foundEnd) {
        IntList runs = new IntList();
        int totalDistance = 0;
        // groupSize is used only as the minimum decoded length below.
        int groupSize = 5;
        int offs = 0;
        int theIdx = 0;
        // The first two and last two start points are never measured.
        for (int x = 2; x < foundStart.size() - 2 && x < splitIdx; x += 2) {
            theIdx = x;
            Point2 pt = foundStart.get(x).copy();
            Point2 ptInf = new Point2();
            Point2 ptSup = new Point2();
            Point2[] out_ptInf = {ptInf};
            Point2[] out_ptSup = {ptSup};
            // The stepped limits are copied into ptInf and ptSup through the arrays; only the
            // lower one is read back.
            int run = measureWidthWithEnds(pt, context, direction, alpha, out_ptInf, out_ptSup);
            ptInf = out_ptInf[0];

            // accumulate the offset of the bar edge across the scan line
            if (EnumHelper.isEqual(0, direction)) {
                // Row scans sum the y offset and column scans the x offset of the lower limit.
                offs += pt.getY() - ptInf.getY();
            } else if (EnumHelper.isEqual(1, direction)) {
                offs += pt.getX() - ptInf.getX();
            }

            totalDistance += run;
            runs.add(Integer.valueOf(run));
        }
        if (theIdx + 2 < foundStart.size()) {
            theIdx += 2;
        }
        Point2 ptEinfLast = foundStart.get(theIdx).copy();
        if (theIdx < foundEnd.size()) {
            ptEinfLast = foundEnd.get(theIdx);
        }

        float medianWidth = totalDistance * 1.0F / runs.size();
        float medianOffs = offs * 1.0F / runs.size();
        boolean ymirror = false;
        // With mean width 6 and mean offset 3 the ratio is 0.5, so a column scan is mirrored and a
        // row scan is not; at 0.4 or less the opposite holds.
        if (medianOffs / medianWidth > 0.4 && 1 == direction || medianOffs / medianWidth <= 0.4 && 0 == direction) {
            ymirror = true;
            runs.reverse();
        }

        TextBuilder str = new TextBuilder();
        TextBuilder ch = new TextBuilder();

        // every group of five runs encodes one symbol
        for (int ray = ymirror ? runs.size() % 5 : 0; ray <= runs.size() - 5; ray += 5) {
            // When mirrored, the groups start at runs.size() % 5, so leftover runs are dropped
            // from the front of the reversed list; 23 runs start at 3 and give groups 3 to 7
            // through 18 to 22.
            for (int x = ray; x < runs.size() && x < ray + 5; x++) {
                ch.appendChar(runs.get(x).intValue() < medianWidth ? 'L' : 'H');
            }
            String decode = ch.toString();
            // One unknown group rejects the whole candidate.
            if (!PatternDecoder.PATTERNS.containsKey(decode)) {
                return null;
            }
            str.appendValue(PatternDecoder.PATTERNS.get(decode));
            // The buffer is cleared so the next group starts empty.
            ch.setLength(0);
        }
        // check size
        if ("".equals(StringUtils.trim(str.toString()))) {
            return null;
        }
        // Fewer than five decoded characters are rejected.
        if (str.length() < groupSize) {
            return null;
        }

        String textR = str.toString();
        String text = textR;
        String checkSum = null;

        if (context.getLeft() != 2) {
            text = textR.length() > 1 ? StringUtils.substring(textR, 0, textR.length() - 1) : textR;
            checkSum = textR.length() > 1 ? CharClass.charToString(textR.charAt(textR.length() - 1)) : null;
            int total = 0;
            for (int i = 0; i < text.length(); i++) {
                total += text.charAt(i) - '0';
            }
            // The check digit brings the digit sum to a multiple of ten; digits 1, 2, 3 sum to 6
            // and need 4, while 1, 2, 3, 4 sum to 10 and need 0.
            int k = (10 - total % 10) % 10;

            if (checkSum == null || checkSum.length() != 1 || checkSum.charAt(0) - '0' != k) {
                return null;
            }
        }

        Rect boundaries = computeEdgeBounds(foundStart.get(0), ptEinfLast.copy(), context, direction, alpha).copy();

        TextRun textRun = new TextRun(text, CodeConstants.GROUPED_PATTERN);
        textRun.setFontName(checkSum);

        // add points to run
        textRun.getPositions().add(boundaries.getLocation().copy());
        textRun.getPositions().add(new Point2(boundaries.getRight(), boundaries.getTop()));
        textRun.getPositions().add(new Point2(boundaries.getRight(), boundaries.getBottom()));
        textRun.getPositions().add(new Point2(boundaries.getLeft(), boundaries.getBottom()));

        // bold marks the mirrored reading so the scan passes turn the angle by 180 degrees.
        textRun.setBold(ymirror);

        return textRun;
    }

    /**
     * Decodes BAR_TABLE in the same way as decodeLinear, but only with exactly 65 measured widths,
     * and passes context.getLeft() on to BarTableDecoder.
     */
    private static TextRun decodeChecksum(IntValue foundStart, int splitIdx, int alpha, RenderContext context, int direction) {
        IntList distances = new IntList();
        IntList distancesLo = new IntList();
        IntList distancesHi = new IntList();
        IntValue foundLimitLow = new IntValue();
        IntValue foundLimitUpp = new IntValue();
        for (int x = 0; x < foundStart.size() && x < splitIdx; x += 2) {
            Point2 ptInf = new Point2();
            Point2 ptSup = new Point2();
            if (direction == 0) {
                ptInf = ScanStepper.stepHorizontal(foundStart.get(x), -1, context, alpha);
                ptSup = ScanStepper.stepHorizontal(foundStart.get(x), 1, context, alpha);
            } else {
                ptInf = ScanStepper.stepVertical(foundStart.get(x), -1, context, alpha);
                ptSup = ScanStepper.stepVertical(foundStart.get(x), 1, context, alpha);
            }
            foundLimitLow.add(ptInf.copy());
            foundLimitUpp.add(ptSup.copy());
            // As in decodeLinear, the width is the lower side plus one plus the upper side.
            int even = (int) (ScanStepper.distance(ptInf.copy(), foundStart.get(x)) + 0.5) + 1;
            int odd = (int) (ScanStepper.distance(ptSup.copy(), foundStart.get(x)) + 0.5);
            distances.add(Integer.valueOf(even + odd));
            distancesLo.add(Integer.valueOf(even));
            distancesHi.add(Integer.valueOf(odd));
        }

        if (distances.size() != 65) {
            return null;
        }

        Integer[] adjust = clusterWidths(distances);
        if (adjust == null) {
            return null;
        }

        TextBuilder sb = new TextBuilder();
        int tolerance = adjust[0].intValue() / 2;
        for (int x = 0; x < distances.size(); x++) {
            if (MathHelper.abs(adjust[2].intValue() - distances.getItem(x).intValue()) < tolerance) {
                sb.append("F");
            } else if (MathHelper.abs(adjust[0].intValue() - distances.getItem(x).intValue()) < tolerance) {
                sb.append("T");
            } else {
                sb.append(distancesLo.getItem(x).intValue() > distancesHi.getItem(x).intValue() ? "A" : "D");
            }
        }

        if ("".equals(StringUtils.trim(sb.toString()))) {
            return null;
        }

        String pattern = sb.toString();
        String[] checkSum = {""};
        String decode = BarTableDecoder.decode(pattern, false, context.getLeft(), checkSum);
        boolean is_Alpha = false;
        if (!BarTableDecoder.isValid(decode)) {
            // The reversed reading is tried when the plain one is not valid, and is_Alpha marks
            // any non-null result.
            decode = BarTableDecoder.decode(pattern, true, context.getLeft(), checkSum);
            if (decode != null) {
                is_Alpha = true;
            }
        }

        // The swapped pattern is tried only when decode is still null.
        if (decode == null) {
            // try again with swapped bar/space transitions
            TextBuilder newDecode = new TextBuilder(pattern);
            for (int x = 0; x < newDecode.length(); x++) {
                if (newDecode.charAt(x) == 'A') {
                    newDecode.setCharAt(x, 'D');
                } else if (newDecode.charAt(x) == 'D') {
                    newDecode.setCharAt(x, 'A');
                }
            }
            pattern = newDecode.toString();
            decode = BarTableDecoder.decode(pattern, false, context.getLeft(), checkSum);
            // On the swapped pattern, the second call runs whenever the first result is not valid.
            if (!BarTableDecoder.isValid(decode)) {
                decode = BarTableDecoder.decode(pattern, true, context.getLeft(), checkSum);
                if (decode != null) {
                    is_Alpha = true;
                }
            }
        }

        if (decode == null || "".equals(StringUtils.trim(decode))) {
            return null;
        }
        // The kept reading must pass the validity check before a box is built.
        if (!BarTableDecoder.isValid(decode)) {
            return null;
        }

        Rect boundaries = computeSegmentBounds(pattern, foundLimitLow, foundLimitUpp, foundStart, context, direction).copy();
        if (boundaries.getHeight() == 0) {
            return null;
        }

        TextRun textRun = new TextRun(StringUtils.normalize(decode), CodeConstants.BAR_TABLE);
        textRun.setFontName(checkSum[0]);
        textRun.setBold(is_Alpha);

        // add points to run
        textRun.getPositions().add(boundaries.getLocation().copy());
        textRun.getPositions().add(new Point2(boundaries.getRight(), boundaries.getTop()));
        textRun.getPositions().add(new Point2(boundaries.getRight(), boundaries.getBottom()));
        textRun.getPositions().add(new Point2(boundaries.getLeft(), boundaries.getBottom()));

        return textRun;
    }

    /**
     * Builds an axis-aligned box for a coded pattern. The first F element anchors it: its two
     * limits give the extent across the line and the lower limit gives the corner. The span along
     * the line runs from the first start to the start past the last element. For column scans,
     * width and height are swapped.
     */
    private static Rect computeSegmentBounds(String pattern,
                                             IntValue foundLimitLow, IntValue foundLimitUpp,
                                             IntValue foundStart, RenderContext context, int direction) {
        // incF stays -1 when the pattern has no F.
        int incF = -1;
        for (int f = 0; f < pattern.length(); f++) {
            if (pattern.charAt(f) == 'F') {
                incF = f;
                break;
            }
        }

        if (incF == -1) {
            // invalid barcode
            return new Rect(0, 0, 0, 0);
        }

        Point2 ptInfTemp = foundLimitLow.get(incF).copy();
        Point2 ptSupTemp = foundLimitUpp.get(incF).copy();

        // heightF is the rounded distance between the two limits of the first F element.
        int heightF = IntBits.toInt32(ScanStepper.distance(ptInfTemp.copy(), ptSupTemp.copy()) + 0.5, 14);
        // An n-character pattern covers n measured runs at even indices, so index 2n - 1 is the
        // run after the last one; 37 characters use index 73.
        int widthB = (int) (ScanStepper.distance(foundStart.get(0), foundStart.get(pattern.length() * 2 - 1)) + 0.5);

        Point2 ptF = foundLimitLow.get(incF).copy();
        // When the first element is not F and its limits differ, the anchor is projected onto the
        // line through the first element's limits.
        if (pattern.charAt(0) != 'F' && Point2.notEquals(foundLimitLow.getItem(0), foundLimitUpp.getItem(0))) {
            // extend the limit towards the first element
            LinePointProjector linpo = new LinePointProjector(foundLimitLow.get(0), foundLimitUpp.get(0));
            ptF = linpo.projectPoint(ptInfTemp.copy());
        }

        int boundsHeight = context.getBounds().getHeight() - 1;
        int boundsWidth = context.getBounds().getWidth() - 1;
        // The anchor is clamped into the image, so a projection at x = -3 becomes 0.
        if (ptF.getX() < 0) {
            ptF.setX(0);
        }
        if (ptF.getX() > boundsWidth) {
            ptF.setX(boundsWidth);
        }
        if (ptF.getY() < 0) {
            ptF.setY(0);
        }
        if (ptF.getY() > boundsHeight) {
            ptF.setY(boundsHeight);
        }

        // Column scans run along y, so the span along the line becomes the height.
        if (direction == 1) {
            return new Rect(ptF.getX(), ptF.getY(), heightF, widthB);
        }
        return new Rect(ptF.getX(), ptF.getY(), widthB, heightF);
    }

    /**
     * Builds a box from two points on the scan line. The width across the run at one point comes
     * from its two stepped limits, and the span along the line is the distance from pt1 to pt2.
     * For directions 0 and 1 the corner is the lower limit at pt1; any other direction measures at
     * pt2.
     */
    private static Rect computeEdgeBounds(Point2 pt1, Point2 pt2,
                                          RenderContext context, int direction, int alpha) {
        int heightF;
        int widthB;
        Point2 ptF = new Point2();
        if (direction == 0) {
            ptF = ScanStepper.stepHorizontal(pt1.copy(), -1, context, alpha);
            Point2 ptEinfTemp3 = ScanStepper.stepHorizontal(pt1.copy(), 1, context, alpha).copy();

            // For rows the span across the run is the height and the span along the line the
            // width.
            heightF = IntBits.toInt32(ScanStepper.distance(ptF.copy(), ptEinfTemp3.copy()) + 0.5, 14);
            widthB = IntBits.toInt32(ScanStepper.distance(pt1.copy(), pt2.copy()) + 0.5, 14);
        } else if (direction == 1) {
            ptF = ScanStepper.stepVertical(pt1.copy(), -1, context, alpha);
            Point2 ptEinfTemp3 = ScanStepper.stepVertical(pt1.copy(), 1, context, alpha).copy();

            // For columns the two spans are swapped relative to rows.
            widthB = IntBits.toInt32(ScanStepper.distance(ptF.copy(), ptEinfTemp3.copy()) + 0.5, 14);
            heightF = IntBits.toInt32(ScanStepper.distance(pt1.copy(), pt2.copy()) + 0.5, 14);
        } else {
            ptF = ScanStepper.stepVertical(pt2.copy(), -1, context, alpha);
            Point2 ptEinfTemp3 = ScanStepper.stepVertical(pt2.copy(), 1, context, alpha).copy();

            widthB = IntBits.toInt32(ScanStepper.distance(ptF.copy(), ptEinfTemp3.copy()) + 0.5, 14);
            heightF = IntBits.toInt32(ScanStepper.distance(pt1.copy(), pt2.copy()) + 0.5, 14);
        }

        return new Rect(ptF.getX(), ptF.getY(), widthB, heightF);
    }

    /**
     * Width across the run at pt, as the rounded distance between the points stepped with -1 and
     * +1; copies are passed so pt stays unchanged.
     */
    private static int measureWidth(Point2 pt, RenderContext context, int direction, int alpha) {
        if (direction == 0) {
            Point2 ptInf = ScanStepper.stepHorizontal(pt.copy(), -1, context, alpha).copy();
            Point2 ptSup = ScanStepper.stepHorizontal(pt.copy(), 1, context, alpha).copy();
            return IntBits.toInt32(ScanStepper.distance(ptInf.copy(), ptSup.copy()) + 0.5, 14);
        }
        Point2 ptInf = ScanStepper.stepVertical(pt.copy(), -1, context, alpha).copy();
        Point2 ptSup = ScanStepper.stepVertical(pt.copy(), 1, context, alpha).copy();
        return IntBits.toInt32(ScanStepper.distance(ptInf.copy(), ptSup.copy()) + 0.5, 14);
    }

    /**
     * Same width as measureWidth, but the two stepped points are also written into the first
     * element of each array, which must already hold a Point2 for cloneTo to fill.
     */
    private static int measureWidthWithEnds(Point2 pt, RenderContext context, int direction, int alpha, Point2[] out_ptInf, Point2[] out_ptSup) {
        if (direction == 0) {
            Point2 ptInf = ScanStepper.stepHorizontal(pt, -1, context, alpha);
            Point2 ptSup = ScanStepper.stepHorizontal(pt, 1, context, alpha);
            ptInf.cloneTo(out_ptInf[0]);
            ptSup.cloneTo(out_ptSup[0]);
            return IntBits.toInt32(ScanStepper.distance(ptInf, ptSup) + 0.5, 14);
        }
        Point2 ptInf = ScanStepper.stepVertical(pt, -1, context, alpha);
        Point2 ptSup = ScanStepper.stepVertical(pt, 1, context, alpha);
        ptInf.cloneTo(out_ptInf[0]);
        ptSup.cloneTo(out_ptSup[0]);
        return IntBits.toInt32(ScanStepper.distance(ptInf, ptSup) + 0.5, 14);
    }

    /**
     * Reduces the measured widths to exactly three classes, or returns null. It first works out
     * the mean absolute deviation d and sorts the distinct widths. Neighbours closer than d / 3
     * are merged. With more than three classes, only those on either side of the two largest gaps
     * are kept, and when that is not three, the closest pair of four is merged. The result is
     * sorted ascending.
     */
    private static Integer[] clusterWidths(IntList distances) {
        // count the occurrences of every width and the mean deviation
        Dictionary2 dict = new Dictionary2<>();

        int d = 0;
        for (int x = 0; x < distances.size(); x++) {
            int dist = 0;
            if (!dict.containsKey(distances.get(x))) {
                dict.put(distances.get(x), Integer.valueOf(1));
            } else {
                // An existing count is raised by removing the key and putting it back with the new
                // value.
                int i2 = (Integer) dict.get(distances.get(x));
                i2++;
                dict.remove(distances.get(x));
                dict.put(distances.get(x), Integer.valueOf(i2));
            }
            // Each width is compared with all widths, so the work grows with the square of the
            // count.
            for (int y = 0; y < distances.size(); y++) {
                dist += MathHelper.abs(distances.get(x).intValue() - distances.get(y).intValue());
            }
            // For widths 2, 2, 6 the per-width means are 1, 1 and 2 after truncation, so d = 4 and
            // then 4 / 3 gives 1.
            d += (int) (dist * 1.0 / distances.size());
        }
        d = (int) (d * 1.0 / distances.size());

        // sort the distinct widths
        int[] elements = new int[dict.size()];
        int i = 0;
        Iterator iterator = dict.getKeys().iterator();
        while (iterator.hasNext()) {
            elements[i] = (Integer) iterator.next();
            i++;
        }

        Arrays.sort(elements);

        // merge neighbouring widths that are closer than a third of the deviation
        IntList elements3 = new IntList();
        int idx = 0;
        while (idx < elements.length) {
            int pixelColor = elements[idx];
            int jar = 1;
            idx++;
            // Each width is compared with its predecessor, so chains merge; with d = 9, 4 and 6
            // merge because 4 + 3 > 6, while 6 and 9 do not.
            for (; idx < elements.length && elements[idx - 1] + d / 3 > elements[idx]; idx++) {
                pixelColor += elements[idx];
                jar++;
            }
            // A merged class is the rounded mean of its members; 4 and 6 give 5.
            elements3.add(Integer.valueOf(IntBits.toInt32(Double.valueOf(pixelColor * 1.0 / jar + 0.5), 14)));
        }

        IntList elements2 = new IntList();
        if (elements3.size() > 3) {
            int[] elements4 = new int[elements3.size()];
            int[] elements5 = new int[elements3.size()];
            int[] elements6 = new int[elements3.size()];
            elements3.copyTo(SystemArray.wrap(elements4), 0);

            Arrays.sort(elements4);

            // elements5 holds the gaps between neighbours; its last entry stays 0 and sorts to the
            // front of elements6.
            for (int n = 0; n < elements4.length - 1; n++) {
                elements5[n] = MathHelper.abs(elements4[n] - elements4[n + 1]);
                elements6[n] = elements5[n];
            }

            Arrays.sort(elements6);

            // keep the widths around the two largest gaps
            for (int n = 0; n < elements5.length - 1; n++) {
                // For 2, 3, 8, 14 the gaps are 1, 5, 6; the largest is 6 and the second 5, so 3, 8
                // and 8, 14 are added and the loop stops with four entries.
                if (elements5[n] == elements6[elements6.length - 1] || elements5[n] == elements6[elements6.length - 2]) {
                    elements2.add(Integer.valueOf(elements4[n]));
                    elements2.add(Integer.valueOf(elements4[n + 1]));
                }

                if (elements2.size() >= 3) {
                    break;
                }
            }

            elements3.clear();
            // Duplicates from shared ends are removed, leaving 3, 8 and 14 in that example.
            for (int n = 0; n < elements2.size(); n++) {
                int pixel = elements2.get(n).intValue();
                if (!elements3.contains(pixel)) {
                    elements3.add(Integer.valueOf(pixel));
                }
            }

            // The four values are sorted and the two closest neighbours are replaced by their
            // rounded mean; 3, 5, 10, 16 merge 3 and 5 into 4.
            if (elements3.size() != 3) {
                Integer[] integers = new Integer[4];
                elements3.copyInto(integers);
                SystemArray.sort(integers);

                int[] differences = new int[3];
                differences[0] = MathHelper.abs(integers[0].intValue() - integers[1].intValue());
                differences[1] = MathHelper.abs(integers[1].intValue() - integers[2].intValue());
                differences[2] = MathHelper.abs(integers[2].intValue() - integers[3].intValue());

                // merge the closest pair
                Arrays.sort(differences);
                elements3.clear();
                if (differences[0] == MathHelper.abs(integers[0].intValue() - integers[1].intValue())) {
                    elements3.add(integers[2]);
                    elements3.add(integers[3]);
                    elements3.add(Integer.valueOf(IntBits.toInt32(Double.valueOf(1.0
                            * (integers[1].intValue() + integers[0].intValue()) / 2.0 + 0.5), 14)));
                } else if (differences[0] == MathHelper.abs(integers[1].intValue() - integers[2].intValue())) {
                    elements3.add(integers[0]);
                    elements3.add(integers[3]);
                    elements3.add(Integer.valueOf(IntBits.toInt32(Double.valueOf(1.0
                            * (integers[1].intValue() + integers[2].intValue()) / 2.0 + 0.5), 14)));
                } else if (differences[0] == MathHelper.abs(integers[2].intValue() - integers[3].intValue())) {
                    elements3.add(integers[0]);
                    elements3.add(integers[1]);
                    elements3.add(Integer.valueOf(IntBits.toInt32(Double.valueOf(1.0
                            * (integers[2].intValue() + integers[3].intValue()) / 2.0 + 0.5), 14)));
                }
            }
        }

        // Anything other than three classes rejects the candidate.
        if (elements3.size() < 3) {
            return null;
        }

        if (elements3.size() > 3) {
            return null;
        }

        Integer[] adjust = new Integer[3];
        elements3.copyInto(adjust);
        // Sorted ascending, so adjust[0] is the smallest class and adjust[2] the largest.
        SystemArray.sort(adjust);
        return adjust;
    }

    /**
     * The 32-run minimum shared by matchAlongLine and findSplitIndex.
     */
    private static boolean isTooShort(IntList hilo) {
        return hilo.size() < 32;
    }

    /**
     * The regular part must reach at least index 32.
     */
    private static boolean isBelowThreshold(int partition) {
        return partition < 32;
    }

    /*
     * Finds the index where the runs stop having a similar size,
     * i.e. the break between the two sides of the pattern.
     */
    private static int findSplitIndex(IntList hilo) {
        // Short lists give -1, which isBelowThreshold also rejects.
        if (isTooShort(hilo)) {
            return -1;
        }

        int sum = 0;
        int div = 0;

        // Only odd-index runs are compared, starting from run 1, against a running mean of those
        // accepted.
        float avg = hilo.get(1).intValue();
        int k;
        for (k = 1; k < hilo.size() - 2; k += 2) {
            float p = MathHelper.minFloat(hilo.get(k).intValue(), avg) / 2.0F;
            float diff = MathHelper.abs(hilo.get(k).intValue() - avg);
            // A run stops the walk when it differs from the mean by more than 1.25 times half the
            // smaller of the two; with mean 4, a run of 7 stops it, as 3 > 2.5, while 5 does not.
            if (diff > p * 1.25) {
                break;
            }
            sum += hilo.get(k).intValue();
            div++;
            avg = sum * 1.0F / div;
        }
        // k is the first irregular odd index, or the first odd index at or beyond size - 2 when
        // none is.
        return k;
    }

    /*
     * Counts the runs of similar size starting at the given index.
     */
    private static int countRuns(IntList hilo, int a, int J) {
        // At least 2J - 1 runs must remain from a; with J = 10 and a = 0, 19 runs pass and 18
        // return 0.
        if (a + 2 * J - 1 > hilo.size()) {
            return 0;
        }
        float sum = hilo.get(a).intValue();
        float avg = hilo.get(a).intValue();
        int div = 1;

        // The walk continues past J while runs stay regular, so the count can exceed J.
        for (int iter = a; iter + 2 < hilo.size(); iter += 2) {
            int valA = hilo.get(iter).intValue();
            int valB = hilo.get(iter + 1).intValue();
            int valC = hilo.get(iter + 2).intValue();

            // Neither same-class run may be more than three times the run between them; 4, 13, 5
            // stops since 4 * 3 < 13.
            if (valA * 3 < valB || valA > valB * 3 || valC * 3 < valB || valC > valB * 3) {
                break;
            }

            // The two same-class runs may differ by at most half the smaller of them and half the
            // running mean; 4 and 5 with mean 4 allow 2, so a difference of 1 passes.
            float proximity = MathHelper.minFloat(MathHelper.minInt(valA, valC) / 2.0F, avg / 2.0F);
            float diffAC = MathHelper.abs(valA - valC);
            if (diffAC > proximity) {
                break;
            }
            // div counts accepted same-class runs, starting at 1 for the run at a.
            div++;
            sum += (float) valC;
            avg = sum / div;
        }

        return div;
    }

    /*
     * Calculates the regularity of a partition as a percentage, based on the deviation
     * of the distances between every second run.
     */
    private static float computeRegularity(IntList partition) {
        // Fewer than three coordinates score 0.
        if (partition.size() < 3) {
            return 0.0F;
        }

        IntList differences = new IntList();
        // Differences are taken between every second coordinate, which are the starts of
        // same-class runs.
        for (int i = 2; i < partition.size(); i += 2) {
            differences.add(Integer.valueOf(partition.get(i).intValue() - partition.get(i - 2).intValue()));
        }

        // drop the outer distances
        if (differences.size() > 2) {
            // With more than two differences, the first and last are dropped before scoring.
            differences.removeAt(0);
            differences.removeAt(differences.size() - 1);
        }

        int sum = differences.sum();
        // A zero or negative total scores 0 and also avoids dividing by it.
        if (sum <= 0) {
            return 0.0F;
        }
        float avg = (float) sum / differences.size();

        ObjectList differences2 = new ObjectList<>();
        for (int x = 0; x < differences.size(); x++) {
            // The square root of the square is the absolute deviation from the mean difference.
            differences2.add(Float.valueOf((float) MathHelper.sqrt((float) MathHelper.pow(
                    differences.get(x).intValue() - avg, 2.0))));
        }
        // For differences 10 and 12 the mean is 11 and the deviations total 2, so the score is (1
        // - 2 / 22) * 100, about 90.9; even spacing gives 100.
        return (1.0F - Aggregates.sumFloats(differences2) / sum) * 100.0F;
    }
}
