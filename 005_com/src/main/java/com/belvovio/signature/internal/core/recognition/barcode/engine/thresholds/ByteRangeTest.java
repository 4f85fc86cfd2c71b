package com.belvovio.signature.internal.core.recognition.barcode.engine.thresholds;

import com.belvovio.signature.internal.barcode.detection.RenderContext;

/**
 * Decides whether a given test is successful.
 */
public interface ByteRangeTest {
    /**
     * Tests a rule for validity.
     *
     * @param xIndex X position of the pixel.
     * @param yIndex Y position of the pixel.
     * @param rangeValue Value to compare.
     * @param context Rendering context.
     * @return True if the test succeeded.
     */
    boolean test(int xIndex, int yIndex, int rangeValue, RenderContext context);
}
