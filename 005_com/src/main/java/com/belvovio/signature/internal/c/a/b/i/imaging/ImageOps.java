/*
 * Turns one-dimensional byte pixel sequences into two-level output and resamples them to other
 * lengths. autoBinarize builds a 256-bin histogram through computeThreshold and gets a single
 * threshold for it from ImageSmoother. binarize then writes 0 for pixels at or below that
 * threshold and -1 for the rest. binarizeAdaptive instead takes a separate threshold for each
 * pixel from a PrefixSums window average. resizeLinear and resizeNearest map an array to a
 * requested length, and detectEdges reworks an already two-level array by flipping selected
 * transition pixels.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.shared.engine.core.impl.lang.IntBits;
import com.belvovio.signature.internal.arrays.SystemArray;

public class ImageOps {
    /**
     * Two passes over the pixels: one fills the histogram and picks a threshold, the other
     * compares each pixel against it.
     */
    public static byte[] autoBinarize(byte[] pixels) {
        byte threshold = computeThreshold(pixels);
        return binarize(pixels, threshold);
    }

    /**
     * Counts how many pixels fall on each level given by IntBits.toInt(pixel, 6), using that
     * converted value as the array index, so it must lie in 0..255. How the threshold is chosen is
     * left entirely to ImageSmoother.thresholdFromHistogram.
     */
    public static byte computeThreshold(byte[] pixels) {
        int[] histogram = new int[256];

        for (int index = 0; index < pixels.length; ++index) {
            histogram[IntBits.toInt(pixels[index], 6)]++;
        }

        return ImageSmoother.thresholdFromHistogram(histogram);
    }

    public static byte[] binarize(byte[] pixels, byte threshold) {
        byte[] result = new byte[pixels.length];

        for (int index = 0; index < pixels.length; ++index) {
            // Each output starts at -1 and drops to 0 only when the pixel is not above the
            // threshold, with both converted the same way, so a pixel equal to the threshold
            // becomes 0.
            result[index] = -1;
            if (IntBits.toInt(pixels[index], 6) <= IntBits.toInt(threshold, 6)) {
                result[index] = 0;
            }
        }

        return result;
    }

    public static byte[] resizeLinear(byte[] source, int length) {
        int index;
        byte value;
        byte[] result;
        // Equal lengths return the SystemArray copy directly. An empty source yields an all-zero
        // array of the requested length, since there is nothing to interpolate from.
        if (length == source.length) {
            return IntBits.cast(SystemArray.wrap(source).copy(), byte[].class);
        } else if (source.length == 0) {
            return new byte[length];
        } else {
            float step;
            // A single sample is repeated across the whole output.
            if (source.length == 1) {
                result = new byte[length];
                value = source[0];

                for (index = 0; index < length; ++index) {
                    result[index] = value;
                }

                return result;
            } else {
                result = new byte[length];
                // step is source samples per output sample: a 4-sample source stretched to 8 gives
                // step 0.5, so output index 3 sits at position 1.5 in the source.
                step = (float) source.length / (float) length;

                for (index = 0; index < length; ++index) {
                    float position = step * (float) index;
                    int sourceIndex = IntBits.toInt(position, 13);
                    float fraction = position - (float) sourceIndex;
                    // Interpolates between the sample at sourceIndex and the next one, clamped at the end
                    float weighted = IntBits.toFloat(source[sourceIndex], 6) * (1.0F - fraction);
                    // When sourceIndex is the last source index the neighbour is that same sample,
                    // so the end value is held instead of reading past the array. The blend is
                    // turned back into a byte with IntBits.toByte.
                    result[index] = IntBits
                            .toByte(weighted + IntBits.toFloat(source.length - 1 <= sourceIndex ? source[sourceIndex] : source[sourceIndex + 1], 6) * fraction, 13);
                }

                return result;
            }
        }
    }

    public static byte[] resizeNearest(byte[] source, int length) {
        if (length == source.length) {
            return IntBits.cast(SystemArray.wrap(source).copy(), byte[].class);
        } else if (source.length == 0) {
            return new byte[length];
        } else {
            if (source.length == 1) {
                byte[] filled = new byte[length];
                byte value = source[0];

                for (int index = 0; index < length; ++index) {
                    filled[index] = value;
                }
            }

            byte[] result = new byte[length];
            // Each output index takes the source sample at IntBits.toInt(step * index, 13). For a
            // 6-sample source shrunk to 3, step is 2, so positions 0, 2 and 4 are read.
            float step = (float) source.length / (float) length;

            for (int index = 0; index < length; ++index) {
                result[index] = source[IntBits.toInt(step * (float) index, 13)];
            }

            return result;
        }
    }

    public static byte[] binarizeAdaptive(byte[] pixels, int radius, float factor) {
        byte[] result = new byte[pixels.length];
        PrefixSums sums = new PrefixSums(pixels);

        for (int index = 0; index < pixels.length; ++index) {
            // The window mean uses the raw bytes as unsigned values over index ± radius, clipped
            // at the ends, and is then scaled by factor. For radius 1, factor 0.9 and raw bytes
            // 100 and 200 at indices 0 and 1, index 0 gets a window of 0..1, a mean of 150 and a
            // threshold of 135.
            float threshold = sums.boxAverage(index, radius);
            threshold *= factor;
            result[index] = -1;
            if (IntBits.toInt(pixels[index], 6) <= threshold) {
                result[index] = 0;
            }
        }

        return result;
    }

    public static byte[] detectEdges(byte[] pixels, boolean blackPixels) {
        byte[] result = IntBits.cast(SystemArray.wrap(pixels).copy(), byte[].class);
        // Arrays of at most two pixels come back as the copy, with no marking.
        if (result.length <= 2) {
            return result;
        } else {
            byte[] marks = new byte[result.length];
            int index;
            boolean previousDiffers;
            boolean nextDiffers;
            // Marks pixels of the selected colour whose two neighbours disagree in colour
            if (blackPixels) {
                // Neighbour indices are clamped, so the first and last pixels compare against
                // themselves on the outer side. Writing P for a pixel whose converted value is
                // positive, the sequence P,0,0,P marks indices 1 and 2 when blackPixels is set.
                for (index = 0; index < result.length; ++index) {
                    if (IntBits.toInt(result[index], 6) == 0) {
                        previousDiffers = 0 < IntBits.toInt(result[index - 1 < 0 ? 0 : index - 1], 6);
                        nextDiffers = 0 < IntBits.toInt(result[result.length <= index + 1 ? result.length - 1 : index + 1], 6);
                        if (previousDiffers ^ nextDiffers) {
                            marks[index] = 1;
                        }
                    }
                }
            } else {
                for (index = 0; index < result.length; ++index) {
                    if (0 < IntBits.toInt(result[index], 6)) {
                        previousDiffers = 0 == IntBits.toInt(result[index - 1 < 0 ? 0 : index - 1], 6);
                        nextDiffers = 0 == IntBits.toInt(result[result.length <= index + 1 ? result.length - 1 : index + 1], 6);
                        if (previousDiffers ^ nextDiffers) {
                            marks[index] = 1;
                        }
                    }
                }
            }

            // Keeps only the last mark of consecutive marked pixels
            for (index = 0; index < marks.length; ++index) {
                // A mark is cleared when the next pixel is also marked, so only the last index of
                // a run survives: the marks at 1 and 2 above leave just 2. The nextIndex != index
                // test stops the final pixel, whose clamped neighbour is itself, from clearing its
                // own mark.
                int nextIndex = result.length <= index + 1 ? result.length - 1 : index + 1;
                if (nextIndex != index && 0 < IntBits.toInt(marks[index], 6) && 0 < IntBits.toInt(marks[nextIndex], 6)) {
                    marks[index] = 0;
                }
            }

            int position;
            // Surviving marks flip to the other colour: -1 when zero pixels were marked, 0
            // otherwise. P,0,0,P therefore becomes P,0,-1,P.
            if (blackPixels) {
                for (position = 0; position < result.length; ++position) {
                    if (0 < IntBits.toInt(marks[position], 6)) {
                        result[position] = -1;
                    }
                }
            } else {
                for (position = 0; position < result.length; ++position) {
                    if (0 < IntBits.toInt(marks[position], 6)) {
                        result[position] = 0;
                    }
                }
            }

            return result;
        }
    }
}
