/*
 * Pairs an IntValue, created fresh for each instance, with a byte flag; decode collects these from
 * SymbolReader.extract.
 */
package com.belvovio.signature.internal.thirdparty.barcode.reader.engine.grid;

import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.lists.IntValue;

public class Sample {
    public IntValue value = new IntValue();
    public byte flag;
}
