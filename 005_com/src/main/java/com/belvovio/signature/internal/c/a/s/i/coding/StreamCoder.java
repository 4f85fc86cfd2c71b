/*
 * Declares a coder contract: set a range and a level, process symbols with probability and width
 * arrays, transform int arrays, and report position and completion.
 */
package com.belvovio.signature.internal.c.a.s.i.coding;

public interface StreamCoder {
    boolean isDone();

    int getPosition();

    void process(byte[] symbol, int flag, int[] probability, int[] width);

    void setRange(int lowValue, int maxValue);

    void setLevel(int level);

    void transform(final int[] value, final int[] extra);
}
