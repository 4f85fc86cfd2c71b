/*
 * Wraps the first header as a MultiFlagRecord and reads its fixed fields, a 32-bit count, a float
 * scale and a 32-bit level, then reads an array of level points whose encoding depends on the
 * record's flags. The point array is wrapped as a SystemArray and stored as the record's stream
 * before the record replaces slot 0.
 */
package com.belvovio.signature.internal.c.a.s.i.filters2;

import com.belvovio.signature.internal.c.a.s.i.emfplus.RecordHandler;
import com.belvovio.signature.internal.c.a.s.i.readers.EmfPlusPointFReader;
import com.belvovio.signature.internal.c.a.s.i.readers.MarkerArrayFactory;
import com.belvovio.signature.internal.c.a.s.i.readers.MarkerArrayFactoryB;
import com.belvovio.signature.internal.c.a.s.i.records4.MultiFlagRecord;
import com.belvovio.signature.internal.c.a.s.i.records4.RecordHeader;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.io.file.RandomAccessStream;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class ReadTableFilter extends RecordHandler {

	@Override
	public boolean readRecords(RecordHeader[] records, RandomAccessStream stream) {
		MultiFlagRecord multiFlagRecord = new MultiFlagRecord(records[0]);
		BinaryReader binaryReader = new BinaryReader(stream);

		// The three fields follow stream order; level must be read before the branch because it,
		// not count, sizes the point array.
		multiFlagRecord.setCount(binaryReader.readInt32());
		multiFlagRecord.setScale(binaryReader.readSingle());
		multiFlagRecord.setLevel(binaryReader.readInt32());

		// Flag 11 is tested first and wins over flag 14: with level 3, flag 11 reads three pairs
		// of 32-bit integers (24 bytes), flag 14 alone reads three pairs of 16-bit integers (12
		// bytes), and neither reads three PointF values.
		if (multiFlagRecord.isFlag11()) {
			multiFlagRecord.setStream(SystemArray.wrap(MarkerArrayFactory
					.readMarkerArray(multiFlagRecord.getLevel(), binaryReader)));
		} else if (multiFlagRecord.isFlag14()) {
			multiFlagRecord.setStream(SystemArray
					.wrap(MarkerArrayFactoryB.readMarkerArrayB(multiFlagRecord.getLevel(), binaryReader)));
		} else {
			multiFlagRecord.setStream(SystemArray
					.wrap(EmfPlusPointFReader.readPointFArray(multiFlagRecord.getLevel(), binaryReader)));
		}

		records[0] = multiFlagRecord;

		return true;
	}

}
