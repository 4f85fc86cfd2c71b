/*
 * Turns a raster into directional feature maps and then a binary image, in steps that share state
 * through FilterWorkspace and BinarizationState. fillDirectionalBuffers has TileGradientTask fill
 * a value grid and four direction grids over cells. refineBinaryMask turns the value grid into a
 * mask, drops it, and zeroes the direction grids outside the mask. buildDirectionalMaps picks, for
 * each masked cell, the neighbour direction with the widest spread and writes peak, profile and
 * minimum maps into the state. binarize thresholds the state's peak map. Each step reads what the
 * previous one wrote, so they must run in this order.
 */
package com.belvovio.signature.internal.c.a.b.i.features;

import com.belvovio.signature.internal.engine.vision.base.common.raster.Bitmap;
import com.belvovio.signature.internal.engine.vision.base.common.raster.BitmapWrapper;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.engine.vision.base.common.conversion.IntBits;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.IntegralImage;
import com.belvovio.signature.internal.engine.vision.base.common.thresholding.ImageQuantizer;
import com.belvovio.signature.internal.engine.vision.base.common.threading.TaskRunner;

class ImageBinarizer {
    /**
     * Flips bit 1 and keeps bit 0, pairing direction indexes 0 with 2 and 1 with 3; higher bits
     * are dropped, so the result is always 0 to 3, e.g. 3 gives 1.
     */
    public static int oppositeIndex(int i) {
        return (~i & 2) | ((i & 1));
    }

    /**
     * Sizes five cell grids with ImageCropper.cellCount, has TileGradientTask fill them, then
     * stores them in the workspace, replacing any earlier image and channels.
     */
    public static void fillDirectionalBuffers(Bitmap bitmap, final int cellSize, final float threshold, FilterWorkspace workspace) {
        int columns = ImageCropper.cellCount(bitmap.width, cellSize);
        int totalHeight = ImageCropper.cellCount(bitmap.height, cellSize);

        BitmapWrapper maxValues = new BitmapWrapper(columns, totalHeight);
        BitmapWrapper firstDeltas = new BitmapWrapper(columns, totalHeight);
        BitmapWrapper secondDeltas = new BitmapWrapper(columns, totalHeight);
        BitmapWrapper thirdDeltas = new BitmapWrapper(columns, totalHeight);
        BitmapWrapper fourthDeltas = new BitmapWrapper(columns, totalHeight);

        float[] maxValuesData = maxValues.data;
        float[] firstDeltasData = firstDeltas.data;
        float[] secondDeltasData = secondDeltas.data;
        float[] thirdDeltasData = thirdDeltas.data;
        float[] fourthDeltasData = fourthDeltas.data;

        // The task gets the grids' data arrays rather than the wrappers, so its writes land in the
        // wrappers stored in the workspace below.
        TileGradientTask task = new TileGradientTask();
        task.bitmap = bitmap;
        task.threshold = threshold;
        task.cellSize = cellSize;
        task.columns = columns;
        task.totalHeight = totalHeight;
        task.maxValues = maxValuesData;
        task.firstDeltas = firstDeltasData;
        task.secondDeltas = secondDeltasData;
        task.thirdDeltas = thirdDeltasData;
        task.fourthDeltas = fourthDeltasData;

        // The first argument is a third of the grid rows but never below 1, so a grid of fewer
        // than three rows still passes 1.
        TaskRunner.INSTANCE.run(MathHelper.maxInt(totalHeight / 3, 1), task);

        workspace.image = maxValues;
        // The order of the four grids fixes which pairs oppositeIndex treats as opposite in later
        // steps.
        workspace.channels = new BitmapWrapper[]{firstDeltas, secondDeltas, thirdDeltas, fourthDeltas};
    }

    /**
     * For each pixel, compares the boxSum at the pixel with four pairs of neighbouring boxSums
     * along the horizontal, anti-diagonal, vertical and diagonal. In each pair a neighbour is
     * averaged in only if it exceeds half the centre, and the pixel takes the largest of the
     * centre and the four averages, clamped to 0 to 255 and stored via IntBits.toFixed at 13.
     * Neighbour positions are clamped to the image.
     */
    public static Bitmap applyDirectionalSmoothing(Bitmap bitmap, int smoothingRadius) {
        final int height = bitmap.height;
        final int width = bitmap.width;
        final Bitmap result = new Bitmap(width, height);
        IntegralImage integralImage = new IntegralImage(bitmap);

        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                float center = integralImage.boxSum(i, j, smoothingRadius);

                // Example: centre 100 and a pair at 40 and 160 give threshold 50, so only 160
                // joins, and the average (100 + 160) / 2 = 130 replaces 100.
                float threshold = center / 2;
                // Starting at the centre means the result is never below the centre value before
                // clamping, even when no neighbour passes.
                float smoothedA = center;
                float sum = center;
                float count = 1;

                // holds the box sum of the neighbour being tested
                float accumulated;
                if (threshold < (accumulated = integralImage.boxSum(MathHelper.maxInt(i - 2 * smoothingRadius, 0), j, smoothingRadius))) {
                    sum += accumulated;
                    count++;
                }
                if (threshold < (accumulated = integralImage.boxSum(MathHelper.minInt(i + 2 * smoothingRadius, width - 1), j, smoothingRadius))) {
                    sum += accumulated;
                    count++;
                }

                float newA = sum / count;
                if (smoothedA < newA) {
                    smoothedA = newA;
                }

                // Each direction restarts from the centre alone, so one direction's neighbours
                // never mix into another's average.
                sum = center;
                count = 1;

                // Anti-diagonal pair: radius + 1 to the right and to lower y, then radius + 1 to
                // the left and to higher y.
                if (threshold < (accumulated = integralImage.boxSum(
                        MathHelper.minInt(i + smoothingRadius + 1, width - 1),
                        MathHelper.maxInt(j - smoothingRadius - 1, 0), smoothingRadius))) {
                    sum += accumulated;
                    count++;
                }
                if (threshold < (accumulated = integralImage.boxSum(
                        MathHelper.maxInt(i - smoothingRadius - 1, 0),
                        MathHelper.minInt(j + smoothingRadius + 1, height - 1), smoothingRadius))) {
                    sum += accumulated;
                    count++;
                }

                newA = sum / count;
                if (smoothedA < newA) {
                    smoothedA = newA;
                }

                sum = center;
                count = 1;

                if (threshold < (accumulated = integralImage.boxSum(i, MathHelper.maxInt(j - 2 * smoothingRadius, 0), smoothingRadius))) {
                    sum += accumulated;
                    count++;
                }
                if (threshold < (accumulated = integralImage.boxSum(i, MathHelper.minInt(j + 2 * smoothingRadius, height - 1), smoothingRadius))) {
                    sum += accumulated;
                    count++;
                }

                newA = sum / count;
                if (smoothedA < newA) {
                    smoothedA = newA;
                }

                sum = center;
                count = 1;

                // Diagonal pair: both coordinates shifted by radius + 1 together, first lower,
                // then higher.
                if (threshold < (accumulated = integralImage.boxSum(
                        MathHelper.maxInt(i - smoothingRadius - 1, 0),
                        MathHelper.maxInt(j - smoothingRadius - 1, 0), smoothingRadius))) {
                    sum += accumulated;
                    count++;
                }
                if (threshold < (accumulated = integralImage.boxSum(
                        MathHelper.minInt(i + smoothingRadius + 1, width - 1),
                        MathHelper.minInt(j + smoothingRadius + 1, height - 1), smoothingRadius))) {
                    sum += accumulated;
                    count++;
                }

                newA = sum / count;
                if (smoothedA < newA) {
                    smoothedA = newA;
                }

                if (smoothedA < 0) {
                    smoothedA = 0;
                }
                if (255 < smoothedA) {
                    smoothedA = 255;
                }

                result.setPixel(i, j, IntBits.toFixed(Float.valueOf(smoothedA), 13));
            }
        }

        return result;
    }

    /**
     * Builds the mask by quantizing workspace.image, smoothing it with applyDirectionalSmoothing
     * and ImageCropper.applyFilter at maskRadius, then ImageSmoother.smooth at 3, and zeroes every
     * direction grid where the mask pixel is zero.
     */
    public static void refineBinaryMask(FilterWorkspace workspace, int maskRadius) {
        Bitmap smoothedBitmap = ImageSmoother.smooth(ImageCropper.applyFilter(applyDirectionalSmoothing(ImageQuantizer.toBitmap(workspace.image, 1024, 0.03f), maskRadius), maskRadius), 3);

        workspace.mask = smoothedBitmap;
        // With image cleared, a second call would pass null to the quantizer, so
        // fillDirectionalBuffers must run again first.
        workspace.image = null;

        int h = workspace.mask.getHeight();
        int w = workspace.mask.getWidth();

        // Loops over the mask's size and writes the channel grids at the same coordinates, so the
        // mask must match the channel grids' size.
        for (int y = 0; y < h; ++y) {
            for (int x = 0; x < w; ++x) {
                if (smoothedBitmap.getPixel(x, y) == 0) {
                    workspace.channels[0].setValue(x, y, 0);
                    workspace.channels[1].setValue(x, y, 0);
                    workspace.channels[2].setValue(x, y, 0);
                    workspace.channels[3].setValue(x, y, 0);
                }
            }
        }
    }

    /**
     * Works on rows[0] only, with one-element arrays as out-parameters: subtracts the row's
     * minimum from every entry, returns that minimum in minOut[0] and the shifted maximum, the
     * spread, in maxOut[0]. Example: {3, 7, 5, 4} becomes {0, 4, 2, 1} with min 3 and max 4. An
     * empty row throws at rows[0][0].
     */
    public static void normalizeRow(final float[][] rows, final float[] minOut, final float[] maxOut) {
        minOut[0] = rows[0][0];
        for (int i = 1; i < rows[0].length; i++) {
            if (rows[0][i] < minOut[0]) {
                minOut[0] = rows[0][i];
            }
        }
        for (int i = 0; i < rows[0].length; i++) {
            rows[0][i] = rows[0][i] - minOut[0];
        }
        maxOut[0] = rows[0][0];
        for (int i = 1; i < rows[0].length; i++) {
            if (maxOut[0] < rows[0][i]) {
                maxOut[0] = rows[0][i];
            }
        }
    }

    /**
     * Scores one direction: clamps both neighbour positions into 0 to maxX and 0 to maxY, starts
     * from baseProfile, adds each neighbour's four channel samples when their total is at least
     * minRatio times baseSum, averages by the samples used, then normalizes. The result replaces
     * the best values only if its spread is strictly larger than bestRange[0], so ties keep the
     * earlier direction.
     */
    public static void evaluateDirection(final IntegralImage[] channelImages, int firstX, int firstY, int secondX, int secondY, final int radius, final int maxX, final int maxY, final float minRatio, final float[] baseProfile, final float baseSum, final float[] bestMin, final float[] bestRange, final float[][] bestProfile) {
        float min = 0.0F;
        float max = 0.0F;
        float count = 1.0F;
        firstX = (firstX < 0) ? 0 : firstX;
        secondX = (secondX < 0) ? 0 : secondX;
        firstY = (firstY < 0) ? 0 : firstY;
        secondY = (secondY < 0) ? 0 : secondY;
        firstX = (maxX < firstX) ? maxX : firstX;
        secondX = (maxX < secondX) ? maxX : secondX;
        firstY = (maxY < firstY) ? maxY : firstY;
        secondY = (maxY < secondY) ? maxY : secondY;
        // A copy, so baseProfile stays unchanged for the other directions scored from the same
        // centre.
        final float[] profile = new float[4];
        for (int i = 0; i < profile.length; i++) {
            profile[i] = baseProfile[i];
        }
        final float[] samples = new float[4];
        for (int j = 0; j < samples.length; j++) {
            samples[j] = channelImages[j].boxSum(firstX, firstY, radius);
        }
        float firstSum = 0.0f;
        for (int k = 0; k < samples.length; ++k) {
            firstSum += samples[k];
        }
        // Example: baseSum 100 and firstSum 95 give 0.95, which passes 0.9. If baseSum is 0, a
        // positive firstSum gives infinity and passes, while 0 over 0 is NaN and fails.
        if (minRatio <= firstSum / baseSum) {
            for (int l = 0; l < profile.length; ++l) {
                profile[l] += samples[l];
            }
            count += 1.0f;
        }
        for (int n = 0; n < samples.length; n++) {
            samples[n] = channelImages[n].boxSum(secondX, secondY, radius);
        }

        float secondSum = 0.0f;
        for (int n2 = 0; n2 < samples.length; ++n2) {
            secondSum += samples[n2];
        }
        if (minRatio <= secondSum / baseSum) {
            for (int n3 = 0; n3 < profile.length; ++n3) {
                profile[n3] += samples[n3];
            }
            count += 1.0f;
        }
        // count is 1, 2 or 3, so this is the mean of the centre and the neighbours that passed.
        for (int i2 = 0; i2 < profile.length; i2++) {
            profile[i2] = profile[i2] / count;
        }
        final float[][] rows = {profile};
        final float[] minOut = {min};
        final float[] maxOut = {max};
        normalizeRow(rows, minOut, maxOut);
        final float[] normalized = rows[0];
        final float rowMin = minOut[0];
        final float rowMax = maxOut[0];
        // bestRange starts at 0 in estimateDirection, so a flat profile with zero spread is never
        // stored.
        if (bestRange[0] < rowMax) {
            bestRange[0] = rowMax;
            bestMin[0] = rowMin;
            for (int i3 = 0; i3 < normalized.length; i3++) {
                bestProfile[0][i3] = normalized[i3];
            }
        }
    }

    /**
     * Resets the best values, takes the four channel boxSums at (x, y) as the centre profile, and
     * scores the horizontal, anti-diagonal, vertical and diagonal pairs with a 0.9 ratio. If no
     * direction has spread above zero, bestProfile stays all zeros and bestMin and bestRange stay
     * 0.
     */
    public static void estimateDirection(final IntegralImage[] channelImages, final int x, final int y, final int radius, final float[] bestMin, final float[] bestRange, final float[][] bestProfile) {
        final int maxX = channelImages[0].getWidth() - 1;
        final int maxY = channelImages[0].getHeight() - 1;
        bestMin[0] = 0;
        bestRange[0] = 0;

        // A fresh array is needed because evaluateDirection copies into bestProfile[0] rather than
        // replacing it.
        bestProfile[0] = new float[4];

        final float[] centerProfile = new float[4];
        for (int i = 0; i < centerProfile.length; i++) {
            centerProfile[i] = channelImages[i].boxSum(x, y, radius);
        }
        float centerSum = 0.0f;
        for (int j = 0; j < centerProfile.length; ++j) {
            centerSum += centerProfile[j];
        }

        float threshold = 0.9f;
        evaluateDirection(channelImages, x - 2 * radius, y, x + 2 * radius, y, radius, maxX, maxY, threshold, centerProfile, centerSum, bestMin, bestRange, bestProfile);
        evaluateDirection(channelImages, x + radius + 1, y - radius - 1, x - radius - 1, y + radius + 1, radius, maxX, maxY, threshold, centerProfile, centerSum, bestMin, bestRange, bestProfile);
        evaluateDirection(channelImages, x, y - 2 * radius, x, y + 2 * radius, radius, maxX, maxY, threshold, centerProfile, centerSum, bestMin, bestRange, bestProfile);
        evaluateDirection(channelImages, x - radius - 1, y - radius - 1, x + radius + 1, y + radius + 1, radius, maxX, maxY, threshold, centerProfile, centerSum, bestMin, bestRange, bestProfile);
    }

    // Adds the strongest remaining direction (not the peak, not its opposite) unless the peak is more than three times it.
    public static void boostPeak(final float[] profile, final int peakIndex, final float[] result) {
        result[0] = 0;
        final int opposite = oppositeIndex(peakIndex);
        // Starting at 0 means entries at or below zero never count as the second maximum.
        float secondMax = 0;
        for (int i = 0; i < profile.length; ++i) {
            if (i != peakIndex && i != opposite && secondMax < profile[i]) {
                secondMax = profile[i];
            }
        }
        float peak = profile[peakIndex];
        // Example: {0, 4, 2, 1} with peak index 1 skips indexes 1 and 3, so secondMax is 2 and 4
        // <= 6 gives 6; with {0, 4, 1, 2} secondMax is 1 and 4 > 3, so it stays 4.
        if (peak <= 3.0f * secondMax) {
            peak += secondMax;
        }
        result[0] = peak;
    }

    /**
     * For each pixel where the mask is non-zero, estimates the best direction from integral images
     * of the four channel grids and writes the boosted peak to state.image, the normalized profile
     * to state.channels and the subtracted minimum to state.energy. Output grids are sized from
     * channels[0] and replace earlier ones; masked-out pixels are not written.
     */
    public static void buildDirectionalMaps(FilterWorkspace workspace, BinarizationState state, int smoothingRadius) {
        IntegralImage[] channelImages = new IntegralImage[workspace.channels.length];
        for (int idx = 0; idx < channelImages.length; idx++) {
            channelImages[idx] = new IntegralImage(workspace.channels[idx]);
        }

        final int h = (workspace.channels[0].height);
        final int w = (workspace.channels[0].width);

        state.image = new BitmapWrapper(w, h);
        state.channels = new BitmapWrapper[channelImages.length];

        for (int j = 0; j < state.channels.length; j++) {
            state.channels[j] = new BitmapWrapper(w, h);
        }

        state.energy = new BitmapWrapper(w, h);

        for (int y = 0; y < h; ++y) {
            for (int x = 0; x < w; ++x) {
                if (0 == workspace.mask.getPixel(x, y)) continue;

                float[] minValue = {0};
                float[] rangeValue = {0};
                float[][] directionProfile = new float[1][];
                estimateDirection(channelImages, x, y, smoothingRadius, minValue, rangeValue, directionProfile);

                final float range = rangeValue[0];
                final float[] profile = directionProfile[0];
                // After normalization the largest entry equals the range, copied from the same
                // float, so the first exact match gives the peak index; a zero profile gives index
                // 0.
                int maxValueIndex = 0;
                for (int m = 0; m < profile.length; ++m) {
                    if (range == profile[m]) {
                        maxValueIndex = m;
                        break;
                    }
                }

                float[] boost = new float[1];
                boostPeak(profile, maxValueIndex, boost);

                float maxValue = boost[0];
                state.image.setValue(x, y, maxValue);

                for (int m = 0; m < profile.length; ++m) {
                    state.channels[m].setValue(x, y, profile[m]);
                }

                state.energy.setValue(x, y, minValue[0]);
            }
        }
    }

    /**
     * Sums each of the four channels over all pixels and returns the largest sum divided by the
     * other three sums plus 1, the + 1 keeping the divisor off zero. Example: sums {900, 50, 30,
     * 20} give 900 / 101, about 8.9. All four channels are read over channels[0]'s length.
     */
    protected  static float measureContrast(BinarizationState state) {
        int channelsCount = 4;
        float[] pixelsR = state.channels[0].data;
        float[] pixelsG = state.channels[1].data;
        float[] pixelsB = state.channels[2].data;
        float[] pixelsIntensity = state.channels[3].data;
        int totalPixels = pixelsR.length;

        float[] channelSums = new float[channelsCount];
        for (int i = 0; i < totalPixels; ++i) {
            channelSums[0] += pixelsR[i];
            channelSums[1] += pixelsG[i];
            channelSums[2] += pixelsB[i];
            channelSums[3] += pixelsIntensity[i];
        }

        float total = 0;
        float max = 0;
        for (int j = 0; j < channelSums.length; ++j) {
            if (max < channelSums[j]) max = channelSums[j];
            total += channelSums[j];
        }

        return (max) / (total - max + 1.0f);
    }

    /**
     * Fills state.result from state.image. Images under 40000 pixels whose contrast exceeds 5 get
     * a new Bitmap of the same size and return before the inversion; 200 by 200 is exactly 40000
     * and is not exempt.
     */
    public static void binarize(BinarizationState state)
    {
        if (state.image.data.length < 40000 && 5.0 < measureContrast(state)) {
            state.result = new Bitmap(state.image.width, state.image.height);
            return;
        }

        final float adaptiveScale = 5000;
        // The rescaled copy picks the branch and is itself filtered and cut at 127 only when its
        // border is much brighter than its core; otherwise the original image is quantized and
        // passed to ImageSmoother.autoThreshold.
        Bitmap smoothedBitmap = ImageCropper.convert(ImageQuantizer.rescale(state.image, adaptiveScale));

        if (isBorderBright(smoothedBitmap)) {
            state.result = ImageCropper.applyFilter(smoothedBitmap, 2);
            state.result = ImageSmoother.threshold(state.result, (byte) 127);
        } else {
            state.result = ImageQuantizer.toBitmap(state.image, 1024, 0.15f);
            state.result = ImageCropper.applyFilter(state.result, 2);
            state.result = ImageSmoother.autoThreshold(state.result);
        }

        // Inverts each byte as an unsigned value: 0 becomes 255 and 200 becomes 55.
        byte[] bytes = state.result.getData();
        for (int i = 0; i < bytes.length; ++i)
            bytes[i] = (byte) (255 - (bytes[i] & 0xFF));
    }

    /**
     * Compares the share of bright pixels, above 127 unsigned, in a border band vectorSize wide
     * with the share in the core, and returns true when the border ratio exceeds 50 times the core
     * ratio. Example: 200 by 100 gives vectorSize 10, a border denominator of 2 * 10 * 300 - 4 *
     * 100 = 5600 and a core denominator of 180 * 80 = 14400.
     */
    private static boolean isBorderBright(Bitmap smoothedBitmap) {
        int width = smoothedBitmap.getWidth();
        int height = smoothedBitmap.getHeight();

        // Integer division: a tenth of the shorter side, rounded down.
        int vectorSize = MathHelper.minInt(width, height) / 10;

        if (width >= 2 * vectorSize && height >= 2 * vectorSize) {
            int brightPixelsCountBorder = 0;
            // Top and bottom bands: each (x, i) position counts once when its top pixel or its
            // mirrored bottom pixel is bright.
            for (int x = 0; x < width; ++x) {
                for (int i = 0; i < vectorSize; ++i) {
                    if ((smoothedBitmap.getPixel(x, i) & 0xFF) > 127
                            || (smoothedBitmap.getPixel(x, height - 1 - i) & 0xFF) > 127) brightPixelsCountBorder++;
                }
            }
            // Left and right bands: y is a column offset from each side, and rows run from
            // vectorSize up to height - 2 - vectorSize.
            for (int y = 0; y < vectorSize; ++y) {
                for (int i = vectorSize; i < height - 1 - vectorSize; ++i) {
                    if ((smoothedBitmap.getPixel(y, i) & 0xFF) > 127
                            || (smoothedBitmap.getPixel(width - 1 - y, i) & 0xFF) > 127) brightPixelsCountBorder++;
                }
            }

            float ratioB = IntBits.fixedDivide(brightPixelsCountBorder, 9)
                    / (2 * vectorSize * (width + height) - 4 * vectorSize * vectorSize);

            int brightPixelsCountCore = 0;
            // The core skips the band on every side plus the column and row just inside the right
            // and bottom bands.
            for (int x = vectorSize; x < width - 1 - vectorSize; ++x) {
                for (int y = vectorSize; y < height - 1 - vectorSize; ++y) {
                    if ((smoothedBitmap.getPixel(x, y) & 0xFF) > 127) brightPixelsCountCore++;
                }
            }

            float ratioM = IntBits.fixedDivide(brightPixelsCountCore, 9) / ((width - 2 * vectorSize) * (height - 2 * vectorSize));
            float darkerIsBorderBright = 50.0f;
            return ratioB / ratioM > darkerIsBorderBright;
        }
        return false;
    }
}
