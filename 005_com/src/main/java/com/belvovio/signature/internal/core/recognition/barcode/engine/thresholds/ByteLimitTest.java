package com.belvovio.signature.internal.core.recognition.barcode.engine.thresholds;

import com.belvovio.signature.internal.barcode.detection.RenderContext;

/**
 * Rule that checks if a pixel value satisfies a byte range test.
 */
public class ByteLimitTest implements ByteRangeTest {
    /**
     * Tests if the pixel value is less than the test value.
     *
     * @param xIndex X position of the pixel.
     * @param yIndex Y position of the pixel.
     * @param rangeValue Value to compare the pixel value to.
     * @param context Rendering context.
     * @return True if the pixel value is less than the test value.
     */
    @Override
    public boolean test(int xIndex, int yIndex, int rangeValue, RenderContext context) {
        // Keeps only the low eight bits as an unsigned 0 to 255 value, so a sample whose low byte
        // is 0xFF compares as 255 rather than as a negative number.
        int v = (context.getSample(xIndex, yIndex) & 0xff);
        return v < rangeValue;
    }
}
