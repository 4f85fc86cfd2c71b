/*
 * Turns a byte buffer into LookupTables in two passes: splitSections cuts it into chunks keyed by
 * an integer tag, and parseRecords reads an entry count from the chunk tagged 0. For each entry,
 * parseRecords reads chunks at fixed tag offsets for a marker, a key record, an id record and two
 * labels. The data and result fields carry state from parse into these helpers, so each parse call
 * starts with fresh tables.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.conversion.ArrayConverter;
import com.aspose.tasks.private_.decimal.SystemArray;

class BinaryDocumentParser
{
	/**
	 * The name takes divide(nameLengthBits, 8) - 1 bytes from offset 22 and is decoded as Unicode.
	 * A record too short for that is decoded whole as ANSI instead: with 9 name bytes, a 30-byte
	 * record falls back, because 31 bytes are needed.
	 */
	private static String readName(byte[] recordData, int nameLengthBits)
	{
		if (recordData.length <
			22 + (Integer) ArrayConverter.divide(nameLengthBits, 8) - 1)
		{
			return ByteReader.decodeAnsi(recordData);
		}

		byte[] nameBytes = new byte[(Integer) ArrayConverter.divide(nameLengthBits, 8) - 1];
		SystemArray.copyRange(SystemArray.wrap(recordData), 22, SystemArray.wrap(nameBytes), 0,
			(Integer) ArrayConverter.divide(nameLengthBits, 8) - 1);

		return ByteReader.decodeUnicode(nameBytes);
	}

	private static String readLabel(byte[] recordData, String[] existingNameHolder)
	{
		// The holder is cleared first, so callers see null unless a name is actually read.
		existingNameHolder[0] = null;
		if (recordData == null)
			return null;

		// Records under 22 bytes have no name-length field at offset 18, so they are read as ANSI
		// text from offset 0.
		if (recordData.length < 22)
		{
			return ByteReader.decodeAnsiFrom(recordData, 0);
		}

		int nameLengthBits = ByteReader.readShort(recordData, 18);
		if (ArrayConverter.compareTo(nameLengthBits, 8) > 0)
		{
			existingNameHolder[0] = readName(recordData, nameLengthBits);
		}

		int sizeBytes = 22 + (Integer) ArrayConverter.divide(nameLengthBits, 8);

		// Skips 34 bytes past the name area, so a name length giving 10 puts the label at offset
		// 66; a shorter record yields null.
		sizeBytes += 34;
		if (recordData.length < sizeBytes)
		{
			return null;
		}

		return ByteReader.decodeAnsiFrom(recordData, sizeBytes);
	}

	private static PairKey readPair(IDictionaryBase<Integer, byte[]> sections, int index)
	{
		// The owner label is at tag index + 32 and the name label at index + 56; an absent chunk
		// leaves both its text and its extra name null.
		int labelIdx = index + 32;
		int nameIdx = index + 56;

		String owner = null;
		String name = null;
		String ownerExisting = null;
		String nameExisting = null;

		if (sections.containsKey(labelIdx))
		{
			String[] tmp = new String[] {ownerExisting};
			owner = readLabel(sections.get(labelIdx), tmp);
			ownerExisting = tmp[0];
		}

		if (sections.containsKey(nameIdx))
		{
			String[] tmp = new String[] {nameExisting};
			name = readLabel(sections.get(nameIdx), tmp);
			nameExisting = tmp[0];
		}

		return new PairKey(owner, name, ownerExisting, nameExisting);
	}

	private byte[] data;
	private LookupTables result;

	public LookupTables parse(byte[] input)
	{
		data = input;
		result = new LookupTables();
		parseRecords();
		return result;
	}

	private void parseRecords()
	{
		IDictionaryBase<Integer, byte[]> sections = splitSections();

		// Without the chunk tagged 0 there is no entry count, and the tables stay empty.
		if (!sections.containsKey(0))
		{
			return;
		}

		byte[] defRecord = sections.get(0);
		if (defRecord.length < 4)
		{
			return;
		}

		int count = ByteReader.readInt32At(defRecord, 0);

		for (int i = 0; i < count; i++)
		{
			// Each entry owns a 64-wide tag block. For i = 2, index is 128, so the marker is tag
			// 136, the key record 144, the ids 152 and the labels 160 and 184.
			int index = i << 6;

			byte[] markerRecord = sections.containsKey(index + 8) ? sections.get(index + 8) : null;
			if (markerRecord != null && markerRecord.length >= 20)
			{
				int properties = ArrayConverter.compareTo(ByteReader.readShort(markerRecord, 16), 8);
				if (properties == 0)
				{
					continue;
				}

				PairKey pair = readPair(sections, index);
				if (pair.getOwner() == null)
				{
					continue;
				}

				// Bit 1 maps the first int of the key record to the pair; a key already present
				// keeps its earlier pair.
				if ((properties & 1) == 1)
				{
					byte[] labelRecord = sections.containsKey(index + 16) ? sections.get(index + 16)
						: null;
					if (labelRecord != null && labelRecord.length >= 8)
					{
						int key = ByteReader.readInt32At(labelRecord, 0);
						if (!result.getByKey().containsKey(key))
						{
							result.getByKey().put(key, pair);
						}
					}

				}

				// Bit 8 reads the id record as consecutive 4-byte ids and ignores trailing bytes;
				// each id keeps the first pair mapped to it.
				if ((properties & 8) == 8)
				{
					byte[] idRecord = sections.containsKey(index + 24) ? sections.get(index + 24)
						: null;
					if (idRecord != null)
					{
						int idsLength = idRecord.length;
						int idIndex = 0;
						while (idIndex + 4 <= idsLength)
						{
							int id = ByteReader.readInt32At(idRecord, idIndex);
							if (!result.getById().containsKey(id))
							{
								result.getById().put(id, pair);
							}

							idIndex += 4;
						}
					}
				}
			}
		}
	}

	private IDictionaryBase<Integer, byte[]> splitSections()
	{
		IDictionaryBase<Integer, byte[]> sections = new HashIntMap<Integer, byte[]>();

		// Under 12 bytes, the buffer cannot hold the length, the count and the first offset-tag
		// pair.
		if (data.length < 12)
		{
			return sections;
		}

		int walk = 0;
		int dataLen = ByteReader.readInt32At(data, walk);
		walk += 4;

		int count = ByteReader.readInt32At(data, walk);
		walk += 4;

		int leader = ArrayConverter.divide(ByteReader.readShort(data, walk), 8);

		walk += 2;

		int tag = ArrayConverter.divide(ByteReader.readShort(data, walk), 8);

		walk += 2;

		for (int i = 0; i < count; i++)
		{
			// Each section but the last ends at the next pair's offset, and the last ends at the
			// header's total length. An offset outside the buffer, or one that runs backwards,
			// stops the split and keeps the sections found so far.
			if (i < count - 1)
			{
				if (walk + 4 > data.length)
				{
					return sections;
				}

				int next = ArrayConverter.divide(ByteReader.readShort(data, walk), 8);
				walk += 2;

				int nextTag = ArrayConverter.divide(ByteReader.readShort(data, walk), 8);
				walk += 2;

				if (leader < 0 || next - leader < 0 || next > data.length)
				{
					return sections;
				}

				byte[] chunk = new byte[next - leader];
				SystemArray.copyRange(SystemArray.wrap(data), leader, SystemArray.wrap(chunk), 0,
					next - leader);

				sections.put(tag, chunk);

				leader = next;
				tag = nextTag;
			}
			else
			{
				if (leader < 0 || dataLen - leader < 0 || dataLen > data.length)
				{
					return sections;
				}

				byte[] chunk = new byte[dataLen - leader];
				SystemArray.copyRange(SystemArray.wrap(data), leader, SystemArray.wrap(chunk), 0,
					dataLen - leader);

				sections.put(tag, chunk);
			}
		}

		return sections;
	}
}
