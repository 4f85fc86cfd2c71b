/*
 * Stateful char-to-byte encoder; flush ends held state and reset discards it.
 */
package com.belvovio.signature.internal.chart.layout.shared.text.encoders;

public interface Encoder {

    int getBytes(char[] chars, int index, int count, boolean flush);

    int encode(char[] chars, int charIndex, int charCount,
               byte[] bytes, int byteIndex, boolean flush);

    void reset();
}
