/*
 * Reads typed values from a binary record stream and stores them in a RecordProperties map, keyed
 * by property code. A read happens only when rawId shares a bit with the flags mask. Otherwise it
 * consumes no bytes. Padding is measured from the stream position captured at construction.
 * Passing code 31999 reads and returns a value without storing it, which is how readStringList
 * reads its length-prefixed strings.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BinaryReader;
import com.belvovio.signature.internal.pdf.TextEncoding;

final class RecordReader {
    private BinaryReader stream;
    private RecordProperties sink;
    /**
     * Bit mask of the values present in the record. A read whose rawId shares no bit with it
     * returns 0, null or nothing. While the mask is 0, every read is skipped.
     */
    int flags;
    private int startPosition;

	RecordReader(BinaryReader stream, RecordProperties sink)
			throws Exception {
		// Alignment offsets are relative to this position, not to the start of the stream.
		this.startPosition = (int) stream.getBaseStream().getPosition();
		this.stream = stream;
		this.sink = sink;
	}

	final int readIntValue(int rawId, int dataSize, int code)
			throws Exception {
		if ((flags & 0xFFFFFFFFL & (rawId & 0xFFFFFFFFL)) == 0L) {
			return 0;
		}

		alignTo(dataSize);

		// The read bytes go to the start of a 4-byte buffer, so dataSize must be at most 4. With
		// dataSize 1, only the first byte is filled from the stream before the int conversion.
		byte[] data = new byte[4];
		byte[] data2;
		System.arraycopy(data2 = stream.readBytes(dataSize), 0, data, 0, dataSize);

		int intVal = Adapters.toInt32(data, 0);
		// Codes 31000, 31005 and 31050 store a fresh OleMarker instead of the number. Every other
		// code stores the int value itself.
		if (code != 31999) {
			switch (code) {
			case 31000:
				sink.setValue(code, new OleMarker());
				break;
			case 31005:
				sink.setValue(code, new OleMarker());
				break;
			case 31010:
				sink.setValue(code, (int) (long) intVal);
				break;
			case 31020:
				sink.setValue(code, (int) (long) intVal);
				break;
			case 31040:
				sink.setValue(code, (int) (long) intVal);
				break;
			case 31045:
				sink.setValue(code, (int) (long) intVal);
				break;
			case 31050:
				sink.setValue(code, new OleMarker());
				break;

			case 31055:
				sink.setValue(code, (int) (long) intVal);
				break;
			case 31080:
				sink.setValue(code, (int) (long) intVal);
				break;
			case 31085:
				sink.setValue(code, (int) (long) intVal);
				break;
			case 31125:
				sink.setValue(code, (int) (long) intVal);
				break;
			case 31135:
				sink.setValue(code, (int) (long) intVal);
				break;
			case 31160:
			case 31165:
			case 31170:
			case 31175:
			case 31180:
			case 31185:
			case 31195:
				sink.setValue(code, (int) (long) intVal);
				break;
			case 31190:
				sink.setValue(code, (int) (long) intVal);
				break;
			case 31205:
				sink.setValue(code, (int) (long) intVal);
				break;
			case 31290:
				sink.setValue(code, (int) (long) intVal);

				break;
			default:
				sink.setValue(code, intVal);
				break;
			}
		}
		return intVal;
	}

	final String readStringValue(int rawId, int fc1, int code)
			throws Exception {
		if ((flags & 0xFFFFFFFFL & (rawId & 0xFFFFFFFFL)) == 0L) {
			return null;
		}

		alignTo(4);

		// The high bit of the length word selects the encoding.
		TextEncoding unicode = (((fc1 & 0xFFFFFFFFL & 0x80000000L) != 0L) ? TextEncoding
				.getUnicode() : TextEncoding.getDefault());
		// The low 28 bits of fc1 give the byte count. For example, fc1 0x80000010 reads 16 bytes
		// decoded as Unicode, while 0x10 reads 16 bytes with the default encoding.
		byte[] data = stream
				.readBytes((int) (long) (int) (fc1 & 0xFFFFFFFFL & 0xFFFFFFFL));
		String strVal = unicode.getString(data);
		if (code != 31999) {
			switch (code) {
			case 31015:
				sink.setValue(code, strVal);
				break;
			case 31030:
				sink.setValue(code, strVal);
				break;
			case 31155:
				sink.setValue(code, strVal);
				break;
			default:
				sink.setValue(code, strVal);
				break;
			}
		}
		return strVal;
	}

	final void readBytesValue(int rawId, int dataSize, int code)
			throws Exception {
		if ((flags & 0xFFFFFFFFL & (rawId & 0xFFFFFFFFL)) == 0L) {
			return;
		}

		alignTo(4);

		// Always reads 8 bytes after aligning to 4, whatever dataSize is passed.
		byte[] byteVal = stream.readBytes(8);
		if (code != 31999) {
			switch (code) {
			case 31025:
				sink.setValue(code, StreamHeader.fromBytes(byteVal));
				break;

			case 31026:
				sink.setValue(code, OleStreamHeader.fromBytes(byteVal));
				break;
			case 31250:
				sink.setValue(code, StreamHeader.fromBytes(byteVal));
				break;
			case 31255:
				sink.setValue(code, StreamHeader.fromBytes(byteVal));
				break;
			default:
				sink.setValue(code, byteVal);

				break;
			}
		}
	}

	final void alignTo(int alignment) throws Exception {
		// Example: at offset 6 from the start position with alignment 4, bytes is 2 and 2 padding
		// bytes are skipped. At offset 8, nothing is skipped.
		int pos = (int) stream.getBaseStream().getPosition() - startPosition;
		int bytes;
		if (((bytes = pos % alignment) == 0) || (alignment == 1)) {
			return;
		}

		stream.readBytes((int) (long) (int) (alignment - bytes));
	}

	final void readStringList(int rawId, ArrayList stringList,
			int endOffset) throws Exception {
		// Loops until endOffset bytes, taken as unsigned, have been consumed from this position.
		// Each entry is a one-byte length read without alignment, then the string aligned to 4,
		// then padding to a 4-byte boundary.
		long start = stream.getBaseStream().getPosition();

		while ((start + (endOffset & 0xFFFFFFFFL)) > stream.getBaseStream()
				.getPosition()) {
			int strLen = readIntValue(rawId, 1, 31999);

			String value = readStringValue(rawId, strLen, 31999);
			alignTo(4);
			Adapters.addToList(stringList, value);
		}
	}
}
