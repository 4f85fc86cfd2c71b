/*
 * Decodes a masked block-transfer record into a MaskedBltRecord holding bounds, three destination
 * points, a source rectangle, a transform, a background color, usage values and two embedded
 * bitmaps. Fields are read strictly in stream order. The offset and size values for the source and
 * mask bitmaps are kept in locals and used only after the fixed part has been consumed. Both
 * bitmaps are then built by separate BitmapRecordReader instances; they share the record start and
 * size but each gets its own offsets, sizes and usage value.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.fileformats.emf.records.MaskedBltRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.environment.ArrayFactory;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.emf.readers.TransformReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.BitmapRecordReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.ColorReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.PointReader;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.types.TypeHelper;

public class MaskBitBltRecordReader extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		// Start of the record, before its 8-byte type and size header
		long recordOffset = binaryReader.getBaseStream().getPosition() - 8L;
		MaskedBltRecord maskedBltRecord = new MaskedBltRecord(recordArr[0]);
		maskedBltRecord.writeTo(RectangleReader.readRectangle(binaryReader).toRectangle());
		// Creates a three-element Point2 array. Each point read below is copied into the element
		// at its own index, so the stored order is kept.
		Point2[] points = (Point2[]) ArrayFactory.unwrap(ArrayFactory.createInstance(TypeHelper.typeOf(Point2.class), 3));
		PointReader.readPoint(binaryReader).copyTo(points[0]);
		PointReader.readPoint(binaryReader).copyTo(points[1]);
		PointReader.readPoint(binaryReader).copyTo(points[2]);
		maskedBltRecord.setTransforms(points);
		maskedBltRecord.setXSrc(binaryReader.readInt32());
		maskedBltRecord.setYSrc(binaryReader.readInt32());
		maskedBltRecord.setCxSrc(binaryReader.readInt32());
		maskedBltRecord.setCySrc(binaryReader.readInt32());
		maskedBltRecord.setBkColorRef(TransformReader.readTransform(binaryReader));
		maskedBltRecord.setBkSrcArgb32Color(ColorReader.readArgbColor(binaryReader));
		maskedBltRecord.setUsageSrc(binaryReader.readInt32());
		// The source bitmap's locations come before the mask origin and mask usage fields, so
		// these reads must follow that layout exactly.
		int srcBmiOffset = binaryReader.readInt32();
		int srcBmiSize = binaryReader.readInt32();
		int srcBitsOffset = binaryReader.readInt32();
		int srcBitsSize = binaryReader.readInt32();
		maskedBltRecord.setXMask(binaryReader.readInt32());
		maskedBltRecord.setYMask(binaryReader.readInt32());
		maskedBltRecord.setUsageMask(binaryReader.readInt32());
		int maskBmiOffset = binaryReader.readInt32();
		int maskBmiSize = binaryReader.readInt32();
		int maskBitsOffset = binaryReader.readInt32();
		int maskBitsSize = binaryReader.readInt32();
		// The source bitmap is read before the mask bitmap. Both readers get getSize() of the
		// wrapped record and the same recordOffset.
		maskedBltRecord.setSrcBitmap(new BitmapRecordReader(recordOffset, maskedBltRecord.getSize(), srcBmiOffset, srcBmiSize, srcBitsOffset, srcBitsSize, maskedBltRecord.getUsageSrc()).readBitmapRecord(binaryReader));
		maskedBltRecord.setMaskBitmap(new BitmapRecordReader(recordOffset, maskedBltRecord.getSize(), maskBmiOffset, maskBmiSize, maskBitsOffset, maskBitsSize, maskedBltRecord.getUsageMask()).readBitmapRecord(binaryReader));
		recordArr[0] = maskedBltRecord;
		return true;
	}
}
