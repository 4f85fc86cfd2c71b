/*
 * Boolean test over two integers; LessThanTest implements it as strict less-than.
 */
package com.belvovio.signature.internal.core.recognition.barcode.engine.thresholds;

public interface IntPairTest {
    boolean test(int value1, int value2);
}
