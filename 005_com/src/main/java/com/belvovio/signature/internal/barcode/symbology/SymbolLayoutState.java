/*
 * Extends SegmentRecord with an element array and an integer map. The constructor initialises both
 * as empty, so neither is null right after construction.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.shared.vendor.barcode.core.collections.CharCodeMap;

class SymbolLayoutState extends SegmentRecord {
    public int[] elements;
    public CharCodeMap<Integer, Integer> indexMap;

    public SymbolLayoutState(ChecksumBlock checksumBlock, BarCodeType barCodeType) {
        super(checksumBlock, barCodeType);
        indexMap = new CharCodeMap<Integer, Integer>();
        elements = new int[0];
    }
}
