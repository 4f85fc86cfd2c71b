/*
 * Parses a binary record into a tree of ExprNode values. parseRecord cuts the record area into
 * fixed-size chunks keyed by position. It then follows the links that the subclass hooks
 * decodeHeader and decodeBody return, building operation nodes with children and value nodes with
 * two operands. Each parseRecord call sets data, offset, totalLength and the chunk cache, and the
 * later steps read them, so one instance parses one record at a time.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.SystemArray;

abstract class RecordParser {

	public RecordParser(Project host) {
		this.host = host;
	}

	protected Project host;

	protected abstract int getRecordSize();

	protected abstract int getStartIndex();

	protected abstract int getBaseOffset();

	protected byte[] getData() {
		return data;
	}

	private byte[] data;

	protected HashIntMap<Integer, byte[]> getCache() {
		return cache;
	}

	protected void setCache(HashIntMap<Integer, byte[]> value) {
		cache = value;
	}

	private HashIntMap<Integer, byte[]> cache;

	protected abstract int getDataOffset();

	private int offset;

	private int totalLength;

	/**
	 * Returns the first top-level node, or null when no chunk fits or the start block yields no
	 * node; startPos -1 means start at getStartIndex().
	 */
	public ExprNode parseRecord(byte[] data, int offset, int startPos) {
		this.data = data;
		this.offset = offset;
		setCache(new HashIntMap<Integer, byte[]>(8));

		// The 16-bit length sits getBaseOffset() bytes past offset and limits how many chunks
		// fillIndex takes.
		int rawLength = ByteReader.readShort(data, getBaseOffset()+this.offset);
		totalLength = NumericConverter.ArrayConverter.toInt32(rawLength, 8);

		fillIndex();

		if (getCache().size() == 0) {

			return null;
		}

		ObjectList<ExprNode> result = new ObjectList<ExprNode>();

		byte[] block = startPos != -1 ? (byte[]) getCache().get(startPos)
				: (byte[]) getCache().get(getStartIndex());
		parseBlock(block, result);

		return result.size() > 0 ? result.getAt(0) : null;
	}

	protected abstract int readInt(byte[] arr);

	// Splits the record area into fixed-size chunks keyed by their position.
	private void fillIndex() {
		int pos = getStartIndex();
		int step = getRecordSize();

		// A chunk is kept only if it ends within totalLength and strictly before the array end.
		// With start 4, step 20 and totalLength 64, chunks are stored at keys 4, 24 and 44, and
		// the loop stops because 64 + 20 exceeds 64.
		while (pos + step <= totalLength && pos + offset + step < getData().length) {

			byte[] rec = new byte[step];
			SystemArray.copyRange(SystemArray.wrap(getData()), pos + offset,
					SystemArray.wrap(rec), 0, step);
			getCache().add(pos, rec);
			pos += step;
		}
	}

	protected abstract byte[] decodeHeader(byte[] value);

	protected abstract byte[] decodeBody(byte[] value);

	protected abstract int readTag(byte[] value);

	/**
	 * Walks a chain of chunks: each block becomes a node, except opcodes 0x0B and 0x06, which are
	 * passed over in favour of their decoded header or body.
	 */
	private void parseBlock(byte[] block, ObjectList<ExprNode> target) {

		if (block == null)
			return;

		byte opcode = block[0];

		// Marker 237 or an index from 999 up denotes a node carrying operand values.
		boolean isOperation = NumericConverter.ArrayConverter.toInt32(opcode, 6) == 0xED
				|| NumericConverter.ArrayConverter.toInt16(ByteReader.readShort(block, 0), 8) >= 999;

		if (!isOperation) {

			if (NumericConverter.ArrayConverter.toInt32(opcode, 6) == 0x0B)
				parseBlock(decodeHeader(block), target);
			else if (NumericConverter.ArrayConverter.toInt32(opcode, 6) == 0x06)
				parseBlock(decodeBody(block), target);
			else if (NumericConverter.ArrayConverter.toInt32(opcode, 6) == 0x19 || NumericConverter.ArrayConverter.toInt32(opcode, 6) == 0x1B)
				appendOperation(block, 1, target);
			else
				appendOperation(block, 2, target);

		} else {

			appendValues(block, target);
		}
	}

	/**
	 * Takes the field id from the header, reads both operands from the header's body and from that
	 * body's own body, then continues along the block's body.
	 */
	private void appendValues(byte[] block, ObjectList<ExprNode> target) {

		ExprNode entry = new ExprNode();

		byte[] hdr = decodeHeader(block);
		byte[] primary = decodeBody(hdr);
		byte[] secondary = decodeBody(primary);

		int rawIndex = ByteReader.readShort(block, 0);
		int operandIndex = NumericConverter.ArrayConverter.toInt32(rawIndex, 8);
		// The stored index is offset by 999, so an index of 1002 gives argument 3.
		entry.setArgument(operandIndex - 999);

		entry.setField(readInt(hdr));

		entry.getValues()[0] = resolveValue(primary, entry.getField());
		entry.getValues()[1] = resolveValue(secondary, entry.getField());

		target.append(entry);
		parseBlock(decodeBody(block), target);
	}

	/**
	 * The node is appended before recursing, so it comes before the nodes that follow it. Its
	 * header chain fills its children, and its body chain continues the current list.
	 */
	private void appendOperation(byte[] block, int category, ObjectList<ExprNode> target) {

		ExprNode entry = new ExprNode();
		entry.setOperation(category);

		target.append(entry);

		parseBlock(decodeHeader(block), entry.getChildren());
		parseBlock(decodeBody(block), target);
	}

	/**
	 * Marker 7 reads an integer through readInt, marker 1 reads by the field's data type, and any
	 * other marker gives null through readUnknown.
	 */
	private Object resolveValue(byte[] fragment, int field) {

		if (fragment == null)
			return null;

		byte marker = fragment[0];

		if (NumericConverter.ArrayConverter.toInt32(marker, 6) == 7)
			return NumericConverter.ArrayConverter.box(readInt(fragment));

		if (NumericConverter.ArrayConverter.toInt32(marker, 6) == 1) {

			return readValue(fragment, field);
		}

		return readUnknown(fragment);
	}

	private Object readUnknown(byte[] fragment) {

		return null;
	}

	private Object readValue(byte[] fragment, int field) {

		Object result = null;
		int addr;
		switch(FieldType.getDataType(field)) {

		// Text lies after the record area because the tag is added to offset and totalLength:
		// offset 0, totalLength 200 and tag 12 read from 212, and an address past the data gives
		// null.
		case 1: {

			int ptr = readTag(fragment);
			addr = ptr + offset + totalLength;
			result = getData().length > addr ? ByteReader.decodeAnsiFrom(getData(), addr) : null;
			break;
		}

		case 2:
			result = NumericConverter.ArrayConverter.box(ByteReader.readDateTime(fragment, getDataOffset(), host));
			break;

		case 3:
			result = NumericConverter.ArrayConverter.box(ByteReader.readPercent(fragment, getDataOffset()));
			break;

		case 4: {

			// Only exactly 1 reads as true; 0 or 2 read as false.
			int val = NumericConverter.ArrayConverter.toInt16(ByteReader.readShort(fragment, getDataOffset()), 8);
			result = NumericConverter.ArrayConverter.box(val == 1);
			break;
		}

		case 5: {

			double value = ByteReader.readDouble(fragment, getDataOffset());
			result = NumericConverter.ArrayConverter.box(value);
			break;
		}

		case 6: {

			result = NumericConverter.ArrayConverter.box(ByteReader.readDuration(fragment, getDataOffset()));
			break;
		}

		case 7: {

			double value = ByteReader.readDouble(fragment, getDataOffset());
			result = NumericConverter.ArrayConverter.box(value);
			break;
		}

		case 8:
		case 0xC: {

			int code = ByteReader.readShort(fragment, getDataOffset());
			result = NumericConverter.ArrayConverter.box(code);
			break;
		}

		case 9:
		case 10:
		case 13:
		case 15: {

			int ptr = NumericConverter.ArrayConverter.toInt32(ByteReader.readShort(fragment, getDataOffset()), 8);
			result = NumericConverter.ArrayConverter.box(ptr);
			break;
		}

		case 14:
		case 19: {

			int code = ByteReader.readShort(fragment, getDataOffset());
			result = NumericConverter.ArrayConverter.box(code);
			break;
		}

		case 16: {

			result = NumericConverter.ArrayConverter.box(ByteReader.readDurationScaled(fragment, getDataOffset()));
			break;
		}

		case 17:
		case 22: {

			int value = ByteReader.readInt32At(fragment, getDataOffset());
			result = NumericConverter.ArrayConverter.box(value);
			break;
		}

		// Data types with no case, namely 11, 18, 20 and 21, give null.
		default:
			break;
		}

		return result;
	}
}
