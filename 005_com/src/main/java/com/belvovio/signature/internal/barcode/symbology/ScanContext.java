/*
 * Scan state that extends SegmentRecord with a current bitmap, null until assigned, and a position
 * map that starts empty. The constructor forwards the container and style to the superclass.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.collections.CharCodeMap;
import com.belvovio.signature.internal.drawing.Bitmap;

class ScanContext extends SegmentRecord
{
	public Bitmap currentLayout = null;
	public CharCodeMap<Integer, Integer> positionMap = new CharCodeMap<Integer, Integer>();

	public ScanContext(ChecksumBlock container, BarCodeType style)
	{
		super(container, style);
	}
}
