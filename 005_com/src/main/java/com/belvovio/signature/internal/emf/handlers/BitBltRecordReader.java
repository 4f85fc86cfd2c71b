/*
 * Decodes a block-transfer record into a BitBltRecord2. The fields are read in this order: bounds,
 * destination rectangle, raster operation, source origin, a transform, a background color, a usage
 * value, and then the offset and size of the embedded bitmap header and of its bits. Once the
 * fixed part has been read, BitmapRecordReader uses the record start, the record size and these
 * four values to build the source bitmap.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.BitBltRecord2;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.emf.readers.TransformReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.BitmapRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ColorReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;

public class BitBltRecordReader extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		// Start of the record, before its 8-byte type and size header
		long recordOffset = binaryReader.getBaseStream().getPosition() - 8L;
		BitBltRecord2 bitBltRecord2 = new BitBltRecord2(recordArr[0]);
		bitBltRecord2.writeTo(RectangleReader.readRectangle(binaryReader).toRectangle());
		bitBltRecord2.setXDest(binaryReader.readInt32());
		bitBltRecord2.setYDest(binaryReader.readInt32());
		bitBltRecord2.setCxDest(binaryReader.readInt32());
		bitBltRecord2.setCyDest(binaryReader.readInt32());
		bitBltRecord2.setBitBltRasterOperation(binaryReader.readInt32());
		bitBltRecord2.setXSrc(binaryReader.readInt32());
		bitBltRecord2.setYSrc(binaryReader.readInt32());
		bitBltRecord2.setBitmapSource(TransformReader.readTransform(binaryReader));
		bitBltRecord2.setBkSrcArgb32Color(ColorReader.readArgbColor(binaryReader));
		bitBltRecord2.setUsageSrc(binaryReader.readInt32());
		// These four values are not stored on the record and are only passed to
		// BitmapRecordReader. They must be read in this order to keep the stream aligned with the
		// fields that follow.
		int bmiOffset = binaryReader.readInt32();
		int bmiSize = binaryReader.readInt32();
		int bitsOffset = binaryReader.readInt32();
		int bitsSize = binaryReader.readInt32();
		bitBltRecord2.setSourceBitmap(new BitmapRecordReader(recordOffset, bitBltRecord2.getSize(), bmiOffset, bmiSize, bitsOffset, bitsSize, bitBltRecord2.getUsageSrc()).readBitmapRecord(binaryReader));
		recordArr[0] = bitBltRecord2;
		return true;
	}
}
