/*
 * Groups ChecksumBlock candidates under one encoding, seeded from a first block whose data length
 * and checksum become the record's length and count.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode.util.ObjectList;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.CodeConstants;

/**
 * Module-private class for the candidates of a data segment.
 */
class SegmentRecord {
	public int length = 0;
	/**
	 * Holds the seed block's checksum, not the number of items, and adding to items does not
	 * change it.
	 */
	public int count = 0;
	public BarCodeType encoding = CodeConstants.DEFAULT_TYPE;
	public ObjectList<ChecksumBlock> items = new ObjectList<ChecksumBlock>();

	public SegmentRecord(ChecksumBlock value, BarCodeType encoding) {
		length = value.data.length;
		count = value.checksum;
		this.encoding = encoding;

		this.items.add(value);
	}
}
