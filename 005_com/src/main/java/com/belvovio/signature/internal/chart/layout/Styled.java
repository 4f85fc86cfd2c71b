/*
 * Writer target that also yields a TextFormatHolder through getShadowFormat.
 */
package com.belvovio.signature.internal.chart.layout;

public interface Styled extends WriterTarget {
    TextFormatHolder getShadowFormat();
}
