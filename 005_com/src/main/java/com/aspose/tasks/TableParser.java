/*
 * Builds FieldDef objects from byte tables of field definitions. readEntries first calls
 * readLevels to read, for each GUID, a list of level formats and a flag byte. It then calls
 * groupTags to build FieldEntry records and group them by a GUID. Each GUID from readLevels then
 * becomes one FieldDef whose children are that GUID's grouped entries, taken in key order. Byte
 * offsets come from the FieldMappingTable, and the two lookup maps turn stored codes into type
 * numbers.
 */
package com.aspose.tasks;

import static com.aspose.tasks.ByteReader.readGuid;
import static com.aspose.tasks.ByteReader.readInt32At;
import static com.aspose.tasks.ByteReader.readNumber;
import static com.aspose.tasks.ByteReader.readShort;
import static com.aspose.tasks.private_.conversion.Converter.extractBits;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.Pair;
import com.aspose.tasks.private_.collections2.SortedKeyValueMap;
import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.decimal.DecimalNumber;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.StringHelper;

import java.util.Iterator;

class TableParser
{
	/**
	 * Maps stored level type codes 0 to 9 onto 1 to 10; readLevels uses 0 for any code not in this
	 * table.
	 */
	private IDictionaryBase<Integer, Integer> levelTypes = new HashIntMap<Integer, Integer>();
	/**
	 * Gives byte offsets and flag reads by numeric id; the second constructor swaps in a caller's
	 * table.
	 */
	private FieldMappingTable offsetMap;
	// Maps stored field type codes to FieldEntry types
	private IDictionaryBase<Integer, Integer> typeByCode;

	public TableParser()
	{
		this.levelTypes.add(0, 1);
		this.levelTypes.add(1, 2);
		this.levelTypes.add(2, 3);
		this.levelTypes.add(3, 4);
		this.levelTypes.add(4, 5);
		this.levelTypes.add(5, 6);
		this.levelTypes.add(6, 7);
		this.levelTypes.add(7, 8);
		this.levelTypes.add(8, 9);
		this.levelTypes.add(9, 10);
		this.typeByCode = new HashIntMap<Integer, Integer>();
		// Both -1 and 0 map to type 0, which setValueFromBytes decodes as ANSI text; stored code 9
		// maps to type 3, which is read as a scaled number.
		this.typeByCode.add(-1, 0);
		this.typeByCode.add(0, 0);
		this.typeByCode.add(4, 1);
		this.typeByCode.add(6, 2);
		this.typeByCode.add(9, 3);
		this.typeByCode.add(15, 4);
		this.typeByCode.add(17, 5);
		this.typeByCode.add(21, 6);
		this.typeByCode.add(27, 7);
		this.offsetMap = new FieldMappingTable();
	}

	TableParser(FieldMappingTable offsetMap)
	{
		// Runs the default constructor first so both code maps are filled before the default
		// offset table is replaced.
		this();
		this.offsetMap = offsetMap;
	}

	/**
	 * Returns null when defs or staticFlags is null. groupTags looks up lookupField and
	 * definedFields with each key of entries, so those maps are expected to hold the same keys.
	 */
	public ObjectList<FieldDef> readEntries(byte[] defs, IDictionaryBase<Integer, IDictionaryBase<Integer, byte[]>> staticFlags, IDictionaryBase<Integer, byte[]> entries, IDictionaryBase<Integer, byte[]> lookupField, IDictionaryBase<Integer, byte[]> definedFields)
	{
		if ((defs == null) || (staticFlags == null))
		{
			return null;
		}
		IDictionaryBase<String, Pair<IObjectCollection<ListNumberFormat>, Byte>> levels = this.readLevels(defs);
		IDictionaryBase<String, SortedKeyValueMap<IntPair, FieldEntry>> field = this.groupTags(staticFlags, entries, lookupField, definedFields);
		ObjectList<FieldDef> list = new ObjectList<FieldDef>();
		// Only GUIDs that readLevels returns become FieldDefs. Grouped entries whose GUID has no
		// level record are dropped, and a GUID with no entries gets an empty child list.
		Iterator<String> iter2 = levels.asKeys().getGenericEnumerator();
		while (iter2.hasNext())
		{
			String guid = iter2.next();
			ObjectList<FieldEntry> list1 = new ObjectList<FieldEntry>();
			if (field.containsKey(guid))
			{
				list1 = new ObjectList<FieldEntry>(field.get(guid).getValueCollection());
			}
			FieldDef item = new FieldDef();
			item.setGuid(guid);
			item.setChildren(new FieldEntryList(list1));
			item.setOptions(new ListNumberFormatList(levels.get(guid).getKey()));

			byte val = levels.get(guid).getValue();
			// Bit value 4 of the extracted bits sets the copied flag, and bit value 1 sets
			// visibility; extracted bits of 5 set both.
			item.copyFlagsTo(new BoolFlag((extractBits(Byte.valueOf(val), 6) & (byte)4) != 0,true));
			item.setVisible((extractBits(Byte.valueOf(val),6) & (byte)1) != 0);
			list.append(item);
		}

		return list;
	}

	/**
	 * Builds a FieldEntry for each key of staticFieldID whose buffer starts with a positive int32.
	 * The GUID at offset id 47 becomes the entry's format, and the GUID at offset id 45 picks its
	 * group.
	 */
	IDictionaryBase<String, SortedKeyValueMap<IntPair, FieldEntry>> groupTags(IDictionaryBase<Integer, IDictionaryBase<Integer, byte[]>> staticFlags, IDictionaryBase<Integer, byte[]> staticFieldID, IDictionaryBase<Integer, byte[]> staticFlags3, IDictionaryBase<Integer, byte[]> definedFields3)
	{
		IDictionaryBase<String, SortedKeyValueMap<IntPair, FieldEntry>> dictionary = new HashIntMap<String, SortedKeyValueMap<IntPair, FieldEntry>>();

		Iterator<Integer> iter = staticFieldID.asKeys().getGenericEnumerator();
		while (iter.hasNext())
		{
			Integer key = iter.next();
			byte[] buffer1 = staticFieldID.get(key);
			int num2 = readInt32At(buffer1, 0);
			String str = StringHelper.toUpper(readGuid(staticFlags3.get(key), this.offsetMap.getOffset(47)).format(ByteUtil.decode(new byte[] { (byte)188 })));
			String character = StringHelper.toUpper(readGuid(staticFlags3.get(key), this.offsetMap.getOffset(45)).format(ByteUtil.decode(new byte[] { (byte)188 })));
			if (num2 > 0)
			{
				FieldEntry entry2 = new FieldEntry();
				entry2.setIndex(readInt32At(buffer1, this.offsetMap.getOffset(41)));
				entry2.setFormat(str);
				entry2.setPosition(extractBits(Integer.valueOf(readShort(buffer1, this.offsetMap.getOffset(42))), (byte)8));
				// The position read at offset id 44 becomes the first half of the sort key within
				// the group.
				int position = extractBits(Integer.valueOf(readShort(buffer1, this.offsetMap.getOffset(44))), (byte)8);
				// Any NullPointerException while reading or mapping the type code leaves the entry
				// at type 0.
				try
				{
					entry2.setType(this.typeByCode.get(extractBits(Integer.valueOf(readShort(staticFlags3.get(key), this.offsetMap.getOffset(46))), (byte)8)).intValue());
				}
				catch (NullPointerException exc)
				{
					entry2.setType(0);
				}
				// The value and the description are found under the entry's own index, at offset
				// ids 49 and 50. The type must already be set here, because setValueFromBytes
				// chooses its decoding by type.
				if ((staticFlags.containsKey(entry2.getIndex())) && staticFlags.get(entry2.getIndex()).containsKey(this.offsetMap.getOffset(49)))
				{
					setValueFromBytes(entry2, staticFlags.get(entry2.getIndex()).get(this.offsetMap.getOffset(49)));
				}
				IDictionaryBase<Integer, byte[]> dictionary3 = staticFlags.get(entry2.getIndex());
				if ((dictionary3 != null) && dictionary3.containsKey(this.offsetMap.getOffset(50)))
				{
					entry2.setDescription(ByteReader.decodeAnsi(dictionary3.get(this.offsetMap.getOffset(50))));
				}
				entry2.copyFlagTo(new BoolFlag(this.offsetMap.readFlag(53, definedFields3.get(key)),true));
				SortedKeyValueMap<IntPair, FieldEntry> firstList;
				if (!dictionary.containsKey(character))
				{
					firstList = new SortedKeyValueMap<IntPair, FieldEntry>();
					dictionary.add(character, firstList);
				}
				else
				{
					firstList = dictionary.get(character);
				}
				// Pairing the position with the group's current size keeps entries at the same
				// position apart. The first entry at position 3 in an empty group gets (3,0), and
				// the next one gets (3,1).
				firstList.add(new IntPair(position, firstList.size()), entry2);
			}
		}

		return dictionary;
	}

	/**
	 * Types 1, 2 and 7 become int32 decimal text. Type 3 is a number divided by a fixed constant,
	 * and type 4 is a plain number. Every other type is ANSI text. Numbers are formatted with the
	 * invariant culture, so the output does not depend on the locale.
	 */
	private void setValueFromBytes(FieldEntry field, byte[] bytes)
	{
		switch (field.getType())
		{
		case 1:
		case 2:
		case 7:
			field.setValue(IntParser.format(readInt32At(bytes, 0)));
			break;

		case 3:
			field.setValue(DecimalNumber.divide(readNumber(bytes, 0), new DecimalNumber(ByteUtil.decode(new byte[] { (byte)201, (byte)129, (byte)59 }))).formatWithProvider(Culture.getInvariant()));
			break;

		case 4:
			field.setValue(readNumber(bytes, 0).formatWithProvider(Culture.getInvariant()));
			break;

		default:
			field.setValue(ByteReader.decodeAnsi(bytes));
			break;
		}
	}
	/**
	 * Reads an int32 record count. Each record is a 16-byte GUID, an int32 level count, 12 bytes
	 * per level, then 6 bytes starting with the flags byte. A record with 2 levels therefore spans
	 * 16+4+24+6=50 bytes.
	 */
	private IDictionaryBase<String, Pair<IObjectCollection<ListNumberFormat>, Byte>> readLevels(byte[] defs)
	{
		int startIndex = 0;
		int num4 = readInt32At(defs, startIndex);
		startIndex += 4;
		HashIntMap<String, Pair<IObjectCollection<ListNumberFormat>, Byte>> dictionary = new HashIntMap<String, Pair<IObjectCollection<ListNumberFormat>, Byte>>();
		for (int i = 0; i < num4; i++)
		{
			String key = StringHelper.toUpper(ByteReader.readGuid(defs, startIndex).format(ByteUtil.decode(new byte[] { (byte)188 })));
			startIndex += 16;
			int num7 = readInt32At(defs, startIndex);
			startIndex += 4;
			// A record with zero or negative levels advances only its 20 header bytes and adds
			// nothing.
			if (num7 <= 0)
			{
				continue;
			}
			ObjectList<ListNumberFormat> levels = new ObjectList<ListNumberFormat>();
			for (int j = 0; j < num7; j++)
			{
				ListNumberFormat item = new ListNumberFormat();
				// Levels are numbered from 1 in the order they are stored.
				item.setLevel(j + 1);
				item.setType((Integer) ValueParser.lookupOrDefault(this.levelTypes, Integer.valueOf(extractBits(Integer.valueOf(readShort(defs, startIndex)), (byte)8)), Integer.valueOf(0)));
				startIndex += 2;
				item.setLength(extractBits(Integer.valueOf(readShort(defs, startIndex)), (byte)8));
				startIndex += 2;
				// The separator takes an 8-byte slot, so the next level starts 12 bytes after this
				// one.
				item.setSeparator(ByteReader.decodeAnsiFrom(defs, startIndex));
				startIndex += 8;
				levels.append(item);
			}
			// flags byte, then padding up to the next record
			byte flags = defs[startIndex];
			startIndex += 6;
			// When a GUID repeats, the first record is kept; later records are still read past, so
			// the offsets stay aligned.
			if (!dictionary.containsKey(key))
			{
				dictionary.add(key, new Pair<IObjectCollection<ListNumberFormat>, Byte>(levels, Byte.valueOf(flags)));
			}
		}
		return dictionary;
	}
}
