/*
 * Decodes a region record into a RegionRecord2: bounds, then a data size, then region data parsed
 * by RegionDataReader. The size is stored on the record first and read back from it, so that
 * RegionDataReader knows how many bytes of region data follow.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.fileformats.emf.records.RegionRecord2;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.emf.readers.RegionDataReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.c.a.i.internal.readers.RectangleReader;

public class ExtCreateRegionRecordReader extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		RegionRecord2 regionRecord2 = new RegionRecord2(recordArr[0]);
		regionRecord2.writeTo(RectangleReader.readRectangle(binaryReader).toRectangle());
		regionRecord2.setRgnDataSize(binaryReader.readInt32());
		// When this line runs, the stream is positioned at the start of the region data, because
		// the size field has already been consumed.
		regionRecord2.setRegion(RegionDataReader.readRegionData(binaryReader, regionRecord2.getRgnDataSize()));
		recordArr[0] = regionRecord2;
		return true;
	}
}
