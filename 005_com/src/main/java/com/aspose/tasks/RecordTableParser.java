/*
 * Decodes binary table data into TableRecord lists. parseItems reads a count byte, then that many
 * 58-byte records starting at offset 840, with their names stored one after another after the last
 * record. parseSubItems reads back-to-back 38-byte records that carry the same kinds of fields at
 * other offsets and have no name, position or depth. Color bytes go through FontCodeMap and are
 * normalized.
 */
package com.aspose.tasks;

class RecordTableParser extends ItemDecoder
{
	@Override
	public com.aspose.tasks.private_.collections2.ObjectList<TableRecord> parseItems(byte[] source)
	{
		// Inputs shorter than 812 bytes give an empty list.
		if (source.length < 70 + 14 + 20 + 708)
		{
			return new com.aspose.tasks.private_.collections2.ObjectList<TableRecord>();
		}

		int count = com.aspose.tasks.private_.NumericConverter.ArrayConverter.widenByte(source[482 + 330], 6);
		setItems(new com.aspose.tasks.private_.collections2.ObjectList<TableRecord>(count + 1));

		int recordOffset = 482 + 358;
		// Names start right after the records: with a count of 3 they begin at 840 + 3 * 58 =
		// 1014.
		int textOffset = 482 + 358 + count * 58;

		for (int i = 0; i < count; i++)
		{
			TableRecord record = new TableRecord();
			record.setName(BinaryConverter.decodeAnsiFrom(source, textOffset));
			// Each name takes two bytes per character plus two more, so a 5-character name moves
			// the offset by 12.
			textOffset += (record.getName().length() + 1) * 2;

			record.setType(source[recordOffset]);
			record.setFlags(source[recordOffset + 1]);
			record.setPrimaryColor(FontCodeMap.fromByte(source[recordOffset + 2]).normalize());

			// One byte holds two indexes as first + 21 * second, so byte 47 gives 5 and 2. Bytes
			// are signed, so -1 gives -1 and 0.
			record.setFirstIndex(source[recordOffset + 4] % 21);
			record.setSecondIndex((source[recordOffset + 4] / 21));
			record.setSecondaryColor(FontCodeMap.fromByte(source[recordOffset + 5]).normalize());

			record.setThirdIndex(source[recordOffset + 6] % 21);
			record.setFourthIndex((source[recordOffset + 6] / 21));
			record.setTertiaryColor(FontCodeMap.fromByte(source[recordOffset + 7]).normalize());

			record.setLeft(BinaryConverter.readShort(source, recordOffset + 8) + 188743680);
			record.setTop(BinaryConverter.readShort(source, recordOffset + 12) + 188743680);

			record.setDepth(source[recordOffset + 32] + 1);

			record.setValueOne(BinaryConverter.readIntOrZero(source, recordOffset + 34));
			record.setValueTwo(BinaryConverter.readIntOrZero(source, recordOffset + 38));
			record.setValueThree(BinaryConverter.readIntOrZero(source, recordOffset + 42));
			record.setValueFour(BinaryConverter.readIntOrZero(source, recordOffset + 46));
			record.setValueFive(BinaryConverter.readIntOrZero(source, recordOffset + 50));

			// The values read by readLong48At at +16 and +24 feed decodeBits, the second with base
			// 64, and the joined list is formatted into the id list text.
			com.aspose.tasks.private_.collections2.ObjectList bits = decodeBits(0, BinaryConverter.readLong48At(source, recordOffset + 16));
			bits.addRange(decodeBits(64, BinaryConverter.readLong48At(source, recordOffset + 24)));
			record.setIdList(IdListFormatter.formatIds(bits));

			getItems().append(record);
			recordOffset += 58;
		}

		return getItems();
	}

	@Override
	public com.aspose.tasks.private_.collections2.ObjectList<TableRecord> parseSubItems(byte[] source)
	{
		// Unlike parseItems, the result is a new list that is not stored through setItems.
		com.aspose.tasks.private_.collections2.ObjectList<TableRecord> subRecords =
			new com.aspose.tasks.private_.collections2.ObjectList<TableRecord>();
		final int recordSize = 38;

		if (source.length < recordSize)
		{
			return subRecords;
		}

		// Bytes past the last whole record are ignored: 80 bytes give 2 records and 4 leftover
		// bytes.
		int count = source.length / recordSize;
		int recordOffset = 0;
		for (int i = 0; i < count; i++)
		{
			TableRecord record = new TableRecord();
			// The id is the int at the start of the record, turned into text.
			record.setIdList(com.aspose.tasks.private_.decimal.IntParser.toText(BinaryConverter.readInt32At(source, recordOffset)));

			record.setType(source[recordOffset + 6]);
			record.setFlags(source[recordOffset + 7]);
			record.setPrimaryColor(FontCodeMap.fromByte(source[recordOffset + 8]).normalize());

			record.setFirstIndex(source[recordOffset + 9] % 21);
			record.setSecondIndex((source[recordOffset + 9] / 21));
			record.setSecondaryColor(FontCodeMap.fromByte(source[recordOffset + 10]).normalize());

			record.setThirdIndex(source[recordOffset + 11] % 21);
			record.setFourthIndex((source[recordOffset + 11] / 21));
			record.setTertiaryColor(FontCodeMap.fromByte(source[recordOffset + 12]).normalize());

			record.setValueOne(BinaryConverter.readIntOrZero(source, recordOffset + 16));
			record.setValueTwo(BinaryConverter.readIntOrZero(source, recordOffset + 20));
			record.setValueThree(BinaryConverter.readIntOrZero(source, recordOffset + 24));
			record.setValueFour(BinaryConverter.readIntOrZero(source, recordOffset + 28));
			record.setValueFive(BinaryConverter.readIntOrZero(source, recordOffset + 32));

			subRecords.append(record);
			recordOffset += recordSize;
		}
		return subRecords;
	}
}
