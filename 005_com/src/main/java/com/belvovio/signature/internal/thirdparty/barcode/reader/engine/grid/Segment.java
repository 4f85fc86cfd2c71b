/*
 * Plain data holder; start and end stay null until assigned, and the class has no behaviour.
 */
package com.belvovio.signature.internal.thirdparty.barcode.reader.engine.grid;

import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.lists.IntValue;

public class Segment {
    public boolean reversed;
    public IntValue start;
    public IntValue end;
    public int count;
    public int step;
    public int weight;
}
