/*
 * Parses an escape record whose body is an escape code, a driver-name length and a data length,
 * followed by those two byte blocks. The single record in the one-element array is replaced in
 * place by a DriverRecord, and the reader is left just past the data block.
 */
package com.belvovio.signature.internal.emf.handlers;

import com.belvovio.signature.internal.fileformats.emf.records.DriverRecord;
import com.belvovio.signature.internal.fileformats.emf.records.RecordBase;
import com.belvovio.signature.internal.c.a.i.internal.emfconv.ObjectTable;
import com.belvovio.signature.internal.core.graphics.imaging.internal.io.BinaryReader;
import com.belvovio.signature.internal.core.graphics.imaging.internal.parsers.EmfRecordParser;
import com.belvovio.signature.internal.core.graphics.imaging.internal.text.AsciiEncoding;

public class EscapeRecordReader extends EmfRecordParser {
	@Override
	public boolean readRecord(RecordBase[] recordArr, BinaryReader binaryReader, ObjectTable objectTable) {
		// end of the record, measured from its 8-byte type and size header
		long recordEnd = binaryReader.getStream().getPosition() - 8 + recordArr[0].getSize();
		// The new record is built from the incoming one before any body field is read, and it only
		// replaces it in the array once everything has parsed.
		DriverRecord driverRecord = new DriverRecord(recordArr[0]);
		driverRecord.setIEscape(binaryReader.readInt32());
		driverRecord.setCjDriver(binaryReader.readInt32());
		driverRecord.setCjIn(binaryReader.readInt32());
		// The long cast keeps two large lengths from wrapping before the check. For a 40-byte
		// record, 32 bytes follow the header, and 12 of those go to the three ints, so cjDriver 8
		// plus cjIn 12 just fits.
		if (driverRecord.getCjDriver() < 0 || driverRecord.getCjIn() < 0
				|| (long) driverRecord.getCjDriver() + driverRecord.getCjIn() > recordEnd - binaryReader.getStream().getPosition()) {
			throw new IllegalArgumentException("Escape data size exceeds the record size");
		}
		byte[] driverBytes = binaryReader.readBytes(driverRecord.getCjDriver());
		// The driver name is decoded as ASCII from exactly cjDriver bytes, so any padding or
		// terminator is kept in the string.
		driverRecord.setDriverName(AsciiEncoding.getInstance().getString(driverBytes));
		driverRecord.setData(binaryReader.readBytes(driverRecord.getCjIn()));
		// Swapping the caller's slot hands back the richer record type, and returning true signals
		// that parsing succeeded.
		recordArr[0] = driverRecord;
		return true;
	}
}
