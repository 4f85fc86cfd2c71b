package com.belvovio.signature.internal.imaging.alignment;

import com.belvovio.signature.internal.common.engine.barcode.impl.collections.IntList;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.Condition;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.ObjectStack;
import com.belvovio.signature.internal.common.engine.barcode.impl.imaging.Bitmap;
import com.belvovio.signature.internal.common.engine.barcode.impl.numbers.IntBits;
import com.belvovio.signature.internal.common.engine.barcode.impl.peaks.PeakPair;
import com.belvovio.signature.internal.common.engine.barcode.impl.state.ScanState;

/**
 * Projection peak detector condition class that works on the {@link Bitmap}
 * of the scan state found in the stack.
 * <p/>
 * While stepping through the lines of the bitmap, the number of dark pixels
 * seen so far is accumulated per position. The smoothed profile of these
 * counts is searched for evenly spaced peaks.
 */
public class ProjectionPeakDetector implements Condition {
    /**
     * Finds evenly spaced peaks in the projection of the bitmap.
     *
     * @param input     image on which the peaks are to be found.
     * @param start     position where to start the peak search.
     * @param end       position where to end the peak search.
     * @param inParity  orientation flag passed to the bitmap accessors.
     * @return {@link IntList} with the peak positions and the midpoints between
     * them, or null if no such list was found.
     */
    public static IntList findPeaks(Bitmap input,
                                    int start, int end, boolean inParity) {
        int[] a;

        final double DELTA_THRESHOLD = 0.25; // allowed relative deviation of the peak spacing

        float thisSlot = 0F;
        boolean aboveAverage = false;

        int w;

        w = input.length(inParity);
        // The counts in a are never reset, so after each line they hold the dark pixels seen from
        // the first visited line up to this one.
        a = new int[w];

        float totalCount = 0;
        float averageSlot = 0F;
        float maxaSlot = 0F;
        float minSlot = 2.1474836E9F;

        // i moves before it is used, so the start line itself is never sampled and the end line is
        // the last one visited.
        for (int i = start; i != end; ) {
            if (end < start) { // reverse direction loop
                i--;
            } else {
                i++;
            }

            // Only the upper bound is checked; the loop stops once i runs past the other
            // dimension.
            if (i >= input.length(!inParity)) {
                break;
            }

            totalCount = 0;
            for (int j = 0; j < w; j++) {
                // count dark pixels
                if ((input.sample(j, i, inParity) & 0xFF) < 128) {
                    a[j]++;
                }
                totalCount += a[j];

                if (maxaSlot < a[j]) {
                    maxaSlot = a[j];
                }
                if (minSlot > a[j]) {
                    minSlot = a[j];
                }
            }

            // detect similar lengths
            int counter = 0;
            float lengthTotal = 0;
            int length = 0;
            int previousLength = 0;
            boolean state = false;

            averageSlot = (float) (1.0F * totalCount / w);

            // This splits the profile into runs above or below the average. The last position
            // always closes a run. With w == 1 no run closes, counter stays 0, and lengthTotal
            // becomes NaN.
            for (int j = 0; j < w; j++) {
                if (j == 0) {
                    length = 1;
                    state = (a[j] > averageSlot);
                } else {
                    if (state == (a[j] > averageSlot) && j < w - 1) {
                        length++;
                    } else {
                        length++;
                        lengthTotal += length;
                        counter++;
                        state = (a[j] > averageSlot);
                        length = 1;
                    }
                }
            }
            lengthTotal /= counter;

            // The smoothing window covers 2 * filterSize slots but is divided by filterSize, so
            // aPrime holds twice the window mean. If filterSize comes out 0, the integer divisions
            // below throw ArithmeticException. If 2 * filterSize exceeds w, the setup loop reads
            // past the array.
            int filterSize = IntBits.toInt(lengthTotal, 13) / 2;

            int b = 0;
            // start setup
            for (int j = 0; j < filterSize * 2; j++) {
                b += a[j];
            }
            averageSlot = 0;

            int[] aPrime = new int[w];
            int ja = b;
            // start
            for (int j = filterSize - 1; j >= 0; j--) {
                ja -= a[j + filterSize];
                aPrime[j] = ja / filterSize;
                averageSlot += aPrime[j];
            }
            // mid
            for (int j = filterSize; j < w - filterSize; j += 1) {
                b -= a[j - filterSize];
                b += a[j + filterSize];
                aPrime[j] = b / filterSize;
                averageSlot += aPrime[j];
            }
            // end
            ja = b;
            for (int j = w - filterSize; j < w; j++) {
                ja -= a[j - filterSize];
                aPrime[j] = ja / filterSize;
                averageSlot += aPrime[j];
            }
            // The peak scan stops at w - 2, and aPrime[w - 1] is its right neighbour there.
            // Zeroing it lets a profile still rising at the edge count as a peak.
            aPrime[w - 1] = 0;
            averageSlot = averageSlot / w;

            // get maxima
            int HighestSlot = 0;
            int index = 0;
            int counterPeaks = 0;
            IntList peaks = new IntList();

            int ma = 0;
            for (int j = 1; j < w - 1; j++) {
                if (aPrime[j - 1] < aPrime[j]) {
                    HighestSlot = aPrime[j - 1];
                    index = j - 1;
                }
                if (aPrime[j] > HighestSlot && aPrime[j] > aPrime[j + 1]) { // top
                    counterPeaks++;
                    HighestSlot = aPrime[j + 1];

                    // The peak position is the midpoint of the rise start (index) and the top (j),
                    // plus 0.5. For example, 10 and 13 give 12.
                    int misvalue = IntBits.toInt(0.5F + 1F * (index + j) / 2, 13);

                    peaks.add(misvalue);
                    index = j + 1;

                    // Because previousLength starts at 0, ma ends up equal to the last peak
                    // position. averageError is therefore the span from the first peak to that
                    // position divided by the number of gaps between peaks.
                    // For example, peaks 10, 20, 30, 40 give 10.
                    ma += misvalue - previousLength;
                    previousLength = misvalue;
                }
                if (aPrime[j] < HighestSlot) {
                    HighestSlot = aPrime[j];
                    index = j;
                }
            }

            int averageError = 0;
            if (peaks.size() > 3) {
                averageError = (ma - peaks.get(0)) / (peaks.size() - 1);
                aboveAverage = true;
                for (int j = 0; j < peaks.size() - 1; j++) {
                    int val = peaks.get(j + 1) - peaks.get(j);
                    // This accepts spacings within 25% of averageError. For example, averageError
                    // 10 accepts gaps of 8 to 12.
                    if (val < averageError - averageError * DELTA_THRESHOLD
                            || val > averageError + averageError * DELTA_THRESHOLD) {
                        aboveAverage = false;
                        break;
                    }
                }

                // On the last line the peaks are accepted even if their spacing is uneven.
                if (aboveAverage || i == end) {
                    IntList avg = new IntList();

                    for (int j = 0; j < peaks.size() - 1; j++) {
                        avg.add(peaks.get(j));
                        // The output alternates peak and midpoint. For example, peaks 10 and 20
                        // give 10, 15, 20.
                        avg.add(IntBits.toInt(Float.valueOf(1F), 13) * (peaks.get(j + 1) + peaks.get(j)) / 2);
                    }
                    avg.add(peaks.get(peaks.size() - 1));
                    // The first call adds an end half a spacing past the last peak (previousLength
                    // is that peak). The second call adds a start half a spacing before the first
                    // peak.
                    if (!inParity) {
                        int endLength = previousLength + averageError / 2;
                        avg.add(endLength);
                    } else {
                        int liversTolerance = averageError / 2;
                        int avgValue = peaks.get(0) - liversTolerance;
                        avg.insert(0, avgValue);
                    }

                    return avg;
                }
            }
        }

        // Null means no visited line produced more than three peaks.
        return null;
    }

    /**
     * Finds the peaks in the bitmap of the scan state and pushes them onto the stack.
     *
     * @param stack the stack where the scan state is stored.
     * @return false if no scan state was found; otherwise true.
     */
    @Override
    public boolean test(ObjectStack stack) {
        stack.reset(this);

        ScanState entropy = (ScanState) stack.find(ScanState.class);
        if (!stack.consumeFound()) {
            return false;
        }

        Bitmap input = entropy.bitmap;
        // For height 100, the first call visits i = 1..50 and the second visits i = 98 down to 50.
        int end = input.height / 2;
        IntList leftPeakList = findPeaks(input, 0, end, false);
        IntList rightPeakList = findPeaks(input, input.height - 1, input.height - end, true);

        // Both lists must be found for a pair to be pushed, yet the method returns true either
        // way.
        if (leftPeakList != null && rightPeakList != null) {
            PeakPair peakInfo = new PeakPair();
            peakInfo.leftPeaks = leftPeakList;
            peakInfo.rightPeaks = rightPeakList;

            stack.push(peakInfo);
        }
        return true;
    }
}
