/*
 * Strict comparison: true only when the first value is below the second.
 */
package com.belvovio.signature.internal.core.recognition.barcode.engine.thresholds;

public class LessThanTest implements IntPairTest {
    @Override
    public boolean test(int value1, int value2) {
        return value1 < value2;
    }
}
