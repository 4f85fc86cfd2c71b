package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.MathHelper;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.errors2.IndexOutOfRangeException;

/** 
 Base loader that fills a task element from its stream blocks;
 concrete subclasses supply the type-specific readers.
*/
abstract class RecordLoader4 {
	/**
	 * The static maps are built once, at class load, in declaration order. No factory method reads
	 * another map, so these fields can be reordered safely.
	 */
	private static IDictionaryBase<Integer, Integer> smallIdMap = createSmallIdMap();
	private static IDictionaryBase<Integer, Integer> cellOrderMap = createCellOrderMap();
	private static IDictionaryBase<Integer, Integer> fieldIdMap = createFieldIdMap();
	private static IDictionaryBase<Integer, Integer> typeCodeMap = createTypeCodeMap();
	private static IDictionaryBase<Integer, Integer> statusCodeMap = createStatusCodeMap();
	private StyleTable keyTable;
	private ProjectContext factory;

	protected RecordLoader4(ProjectContext factory) {
		this.factory = factory;
	}

	static IDictionaryBase<Integer, Integer> getSmallIdMap() {
		return smallIdMap;
	}

	static IDictionaryBase<Integer, Integer> getCellOrderMap() {
		return cellOrderMap;
	}

	StyleTable getKeyTable() {
		return keyTable;
	}

	void setKeyTable(StyleTable value) {
		keyTable = value;
	}

	static IDictionaryBase<Integer, Integer> getTypeCodeMap() {
		return typeCodeMap;
	}

	static IDictionaryBase<Integer, Integer> getStatusCodeMap() {
		return statusCodeMap;
	}

	protected ProjectContext getFactory() {
		return factory;
	}

	/** 
	 Computes two derived values from values read before and then
	 refreshes the element.
	*/
	static void applyHeaderDefaults(ProjectTask element) {
		// The double negations reduce to objectCode62 = objectCode61 - objectCode67. For example,
		// 10 and 4 give 6.
		element.set(TypeCodeTable2.objectCode62, element.get(TypeCodeTable2.objectCode61).negate().add(element.get(TypeCodeTable2.objectCode67).negate().negate()).negate());
		// This reduces to objectCode63 = objectCode17 + objectCode62, so it must run after the
		// line above. For example, 3 and 6 give 9.
		element.set(TypeCodeTable2.objectCode63, element.get(TypeCodeTable2.objectCode17).negate().subtract(element.get(TypeCodeTable2.objectCode62).negate().negate()).negate());
		// Both refreshes come after the two sets, so they see the new values.
		element.refreshCalculated();
		element.refreshState();
	}

	/** 
	 Reads three strings that are packed back-to-back inside a single block.
	 Each string is preceded by 12 bytes; the cursor then advances past the
	 string by (String.Length + 1) * 2 bytes. A string that cannot be read
	 is left null.
	*/
	static void readStringFields(ProjectTask element, byte[] bytes) {
		if (bytes != null) {
			// Together with the 12 added below, the first string starts at offset 24.
			int cursor = 12;
			String name;
			cursor = cursor + 12;
			try {
				name = BinaryConverter.decodeAnsiRange(bytes, cursor, bytes.length);
				cursor = cursor + (name.length() + 1) * 2;
			} catch (IndexOutOfRangeException ex) {
				// A failed read leaves the cursor unchanged, and the next string is still tried 12
				// bytes further on.
				name = null;
			}

			String owner;
			cursor = cursor + 12;
			try {
				owner = BinaryConverter.decodeAnsiRange(bytes, cursor, bytes.length);
				cursor = cursor + (owner.length() + 1) * 2;
			} catch (IndexOutOfRangeException ex) {
				owner = null;
			}

			String resourceNotes;
			cursor = cursor + 12;
			try {
				resourceNotes = BinaryConverter.decodeAnsiRange(bytes, cursor, bytes.length);
			} catch (IndexOutOfRangeException ex) {
				resourceNotes = null;
			}

			// All three fields are written, each possibly null. When bytes is null, none of them
			// is touched.
			element.set(TypeCodeTable2.stringCode81, name);
			element.set(TypeCodeTable2.stringCode82, owner);
			element.set(TypeCodeTable2.stringCode83, resourceNotes);
		}
	}

	/** 
	 Derives a value from the period values. While the date still holds
	 the maximum value, the larger of two values is taken; otherwise the
	 value is chosen by comparing the period values.
	*/
	static void computeDerivedValue(ProjectTask element) {
		// The branches are tested in order. For example, with intCode47 = 3 and intCode48 = 5 and
		// a date that is not the maximum, the second branch picks 3.
		if (DateValue.isEqual(element.get(TypeCodeTable2.objectCode55).toDateValue(), DateValue.MAX_VALUE)) {
			element.set(TypeCodeTable2.intCode46, Integer.valueOf(MathHelper.maxInt(element.get(TypeCodeTable2.intCode48), element.get(TypeCodeTable2.intCode45))));
		} else if (element.get(TypeCodeTable2.intCode47) < element.get(TypeCodeTable2.intCode48)) {
			element.set(TypeCodeTable2.intCode46, element.get(TypeCodeTable2.intCode47));
		} else if (element.get(TypeCodeTable2.intCode47).equals(element.get(TypeCodeTable2.intCode48)) && element.get(TypeCodeTable2.intCode45) > 0 && !element.get(TypeCodeTable2.objectCode26).copy().getValue()) {
			element.set(TypeCodeTable2.intCode46, Integer.valueOf(MathHelper.maxInt(element.get(TypeCodeTable2.intCode45), element.get(TypeCodeTable2.intCode47))));
		} else {
			element.set(TypeCodeTable2.intCode46, element.get(TypeCodeTable2.intCode48));
		}
	}

	protected static void applyItemProperties(ProjectTask element) {
		NodeList2 children = element.getChildren();
		int count = children == null ? 0 : children.getCount();
		if ((children != null) && (children.getCount() > 0)) {
			// key and count move in step, so children.getCount() - count always equals key, and
			// key k goes to the k-th child. At most 11 children (keys 0 to 10) are visited, fewer
			// when the list is shorter.
			for (int key = 0; key < 11 && count != 0; --count, key++) {
				Node2 child = element.getChildren().get(children.getCount() - count);
				// A child with no entry under its key keeps its current series and owner.
				if (element.getTypeCodeMap().containsKey(key)) {
					child.setRecordSeries(SeriesParser.parseRecordSeries(element.getTypeCodeMap().get(key)));
					child.setOwner(element);
				}

				if (element.getStartDataCache().containsKey(key)) {
					child.setValueSeries(SeriesParser.parseValueSeries(element.getStartDataCache().get(key)));
					child.setOwner(element);
				}
			}
		}
	}

	/**
	 * Identity map for 0 to 7.
	 */
	private static IDictionaryBase<Integer, Integer> createSmallIdMap() {
		IDictionaryBase<Integer, Integer> map = new HashIntMap<Integer, Integer>();
		map.put(0, 0);
		map.put(1, 1);
		map.put(2, 2);
		map.put(3, 3);
		map.put(4, 4);
		map.put(5, 5);
		map.put(6, 6);
		map.put(7, 7);
		return map;
	}

	/**
	 * A permutation of 0 to 3 in which each value appears once, so it can be inverted.
	 */
	private static IDictionaryBase<Integer, Integer> createCellOrderMap() {
		IDictionaryBase<Integer, Integer> map = new HashIntMap<Integer, Integer>();
		map.put(1, 0);
		map.put(3, 1);
		map.put(2, 2);
		map.put(0, 3);
		return map;
	}

	/**
	 * The keys must stay the odd codes 417 to 435 that addRecords iterates. Each value is
	 * 188744096 plus (key - 417).
	 */
	private static IDictionaryBase<Integer, Integer> createFieldIdMap() {
		IDictionaryBase<Integer, Integer> map = new HashIntMap<Integer, Integer>();
		map.put(417, 188744096);
		map.put(419, 188744098);
		map.put(421, 188744100);
		map.put(423, 188744102);
		map.put(425, 188744104);
		map.put(427, 188744106);
		map.put(429, 188744108);
		map.put(431, 188744110);
		map.put(433, 188744112);
		map.put(435, 188744114);
		return map;
	}

	/**
	 * Keys 21 and 53 both map to 12, so this map cannot be inverted by value.
	 */
	private static IDictionaryBase<Integer, Integer> createTypeCodeMap() {
		IDictionaryBase<Integer, Integer> map = new HashIntMap<Integer, Integer>();
		map.put(3, 0);
		map.put(4, 1);
		map.put(5, 2);
		map.put(6, 3);
		map.put(7, 4);
		map.put(8, 5);
		map.put(9, 6);
		map.put(10, 7);
		map.put(11, 8);
		map.put(12, 9);
		map.put(19, 10);
		map.put(20, 11);
		map.put(21, 12);
		map.put(35, 13);
		map.put(36, 14);
		map.put(37, 15);
		map.put(38, 16);
		map.put(39, 17);
		map.put(40, 18);
		map.put(41, 19);
		map.put(42, 20);
		map.put(43, 21);
		map.put(44, 22);
		map.put(51, 23);
		map.put(52, 24);
		map.put(53, 12);
		return map;
	}

	private static IDictionaryBase<Integer, Integer> createStatusCodeMap() {
		IDictionaryBase<Integer, Integer> map = new HashIntMap<Integer, Integer>();
		map.put(0, 0);
		map.put(1, 1);
		map.put(2, 2);
		return map;
	}

	/** 
	 Drives the component-specific loading sequence.
	 
	 @param element the element being populated
	 @param blocks the segmented payload blocks for this component
	 @param lookup component-specific lookup tables
	*/
	void populate(ProjectTask element, StreamBlocks blocks, LookupTables lookup) {
		// The steps run in this order because later ones read fields set by earlier ones. For
		// example, readBasicValues sets intCode0, which applyCachedValues uses as its lookup key.
		// The key table must be set before this is called.
		element.setProject(getFactory());
		element.set(TypeCodeTable2.intCode10, 1);
		readBasicValues(element, blocks);
		readHeader(element, blocks);
		readBody(element, blocks);
		applyCachedValues(element, lookup);
		applySection(element, blocks.getFirstBlock(), blocks.getDataMap());
		applyLateFields(element, blocks);
		applyExtras(element, blocks);
		readFooter(element, blocks);
		// This runs last because it derives values from fields the earlier steps may have filled.
		applyHeaderDefaults(element);
	}

	/** 
	 Populates an element's records from the odd type codes 417 through 435.
	 Each payload carries an index at offset 2 and a value at offset 6.
	 Entries with fewer than 22 bytes are skipped.
	*/
	void addRecords(ProjectTask element, IDictionaryBase<Integer, byte[]> records) {
		// Visits ten codes: 417, 419, ..., 435. This is exactly the key set of fieldIdMap, so
		// fieldIdMap.get never misses here.
		for (int code = 417; code < 436; code = code + 2) {
			// 22 bytes cover the 4-byte index at offset 2 and the 16-byte GUID at offset 6 (6 + 16
			// = 22). Shorter entries are skipped without error.
			if (records.containsKey(code) && records.get(code).length >= 22) {
				ExternalLink link = new ExternalLink();
				link.setName(IntParser.formatId(fieldIdMap.get(code)));
				link.setIndex(BinaryConverter.readInt32At(records.get(code), 2));
				link.setValue(StringHelper.toUpper(BinaryConverter.readGuid(records.get(code), 6).xorDecrypt(StringDecoder.decode(new byte[] { -68 }))));
				element.getSettings().add(link);
			}
		}
	}

	/** 
	 Applies the type-specific body section.
	 
	 @param element the element being populated
	 @param section the section payload
	 @param dataMap the record map of the blocks
	*/
	protected abstract void applySection(ProjectTask element, byte[] section, IDictionaryBase<Integer, byte[]> dataMap);

	/** 
	 Hook for type-specific work before the footer is read.
	 
	 @param element the element being populated
	 @param blocks the segmented payload blocks
	*/
	protected void applyExtras(ProjectTask element, StreamBlocks blocks) {
	}

	/** 
	 Hook for type-specific work after the section is applied.
	 
	 @param element the element being populated
	 @param blocks the segmented payload blocks
	*/
	protected void applyLateFields(ProjectTask element, StreamBlocks blocks) {
	}

	/** 
	 Reads the type-specific element header.
	 
	 @param element the element being populated
	 @param blocks the segmented payload blocks
	*/
	protected abstract void readHeader(ProjectTask element, StreamBlocks blocks);

	/** 
	 Reads the type-specific element body.
	 
	 @param element the element being populated
	 @param blocks the segmented payload blocks
	*/
	protected abstract void readBody(ProjectTask element, StreamBlocks blocks);

	/** 
	 Populates the core numeric fields shared by subclasses.
	 
	 @param element the element being populated
	 @param blocks the segmented payload blocks
	*/
	protected void readBasicValues(ProjectTask element, StreamBlocks blocks) {
		element.set(TypeCodeTable2.intCode1, BinaryConverter.readInt32At(blocks.getSecondBlock(), getKeyTable().getIndexValue(188743703)));
		element.set(TypeCodeTable2.intCode0, BinaryConverter.readInt32At(blocks.getSecondBlock(), getKeyTable().getIndexValue(188743766)));
		element.set(TypeCodeTable2.objectCode4, new BoolFlag(getKeyTable().matchSecondItem(12, blocks.getFirstBlock())));
		// Without a size map, the level is left unchanged.
		if (blocks.getSizeMap() != null) {
			element.setLevel(blocks.getSizeMap().get(element.get(TypeCodeTable2.intCode0)));
		}
	}

	/** 
	 Reads the priority shared by subclasses.
	 
	 @param element the element being populated
	 @param dataMap parsed header records
	*/
	protected void readPriority(ProjectTask element, byte[] dataMap) {
		element.setPriority(BinaryConverter.readInt32At(dataMap, getKeyTable().getIndexValue(188743815)));
	}

	/** 
	 Sets the flag telling whether the optional format record is present
	 and, when it is, parses that record.
	 
	 @param element the element being populated
	 @param dataMap parsed record map
	*/
	protected void applyOptionalBlock(ProjectTask element, IDictionaryBase<Integer, byte[]> dataMap) {
		// The flag is always written, and it is false when the record is absent. So it reflects
		// this record map, whatever was set before.
		element.set(TypeCodeTable2.objectCode22, new BoolFlag(dataMap.containsKey(keyTable.getIndexValue(188743809))));
		if (element.get(TypeCodeTable2.objectCode22).getValue()) {
			FormatRecordReader.parseFormat(element, dataMap.get(keyTable.getIndexValue(188743809)));
		}
	}

	/** 
	 Reads the period values shared by subclasses and derives the
	 dependent value from them.
	 
	 @param element the element being populated
	 @param dataMap parsed header records
	*/
	protected void applyPeriodValues(ProjectTask element, byte[] dataMap) {
		element.set(TypeCodeTable2.intCode45, BinaryConverter.readInt32At(dataMap, getKeyTable().getIndexValue(188743701)));
		element.set(TypeCodeTable2.intCode47, BinaryConverter.readInt32At(dataMap, getKeyTable().getIndexValue(188744118)));
		element.set(TypeCodeTable2.intCode48, BinaryConverter.readInt32At(dataMap, getKeyTable().getIndexValue(188744119)));
		// This call must follow the three reads above. It also reads objectCode55 and
		// objectCode26, which must already be set.
		computeDerivedValue(element);
	}

	protected void applyCachedValues(ProjectTask element, LookupTables lookup) {
		// Both lookups are keyed by intCode0, so readBasicValues must run first. A missing key
		// leaves the field unchanged.
		if (lookup.getByKey().containsKey(element.get(TypeCodeTable2.intCode0))) {
			element.set(TypeCodeTable2.stringCode31, lookup.getByKey().get(element.get(TypeCodeTable2.intCode0)).getOwner());
		}

		if (lookup.getById().containsKey(element.get(TypeCodeTable2.intCode0))) {
			element.set(TypeCodeTable2.stringCode34, lookup.getById().get(element.get(TypeCodeTable2.intCode0)).getOwner());
		}
	}

	protected abstract void readFooter(ProjectTask element, StreamBlocks blocks);

	/** 
	 Reads the text, numeric and optional format fields shared by subclasses.
	 
	 @param element the element being populated
	 @param dataMap parsed header records
	*/
	protected void readAllFields(ProjectTask element, IDictionaryBase<Integer, byte[]> dataMap) {
		readTextFields(element, dataMap);
		readNumericFields(element, dataMap);
		applyOptionalBlock(element, dataMap);
	}

	/** 
	 Reads two optional values, only when the element's flag is set.
	 
	 @param element the element being populated
	 @param dataMap parsed header records
	*/
	protected void applyVersionValues(ProjectTask element, IDictionaryBase<Integer, byte[]> dataMap) {
		// Both values require the flag. Each is read as a 32-bit integer at offset 0 of its
		// record.
		if (element.get(TypeCodeTable2.booleanCode32Flagged) && dataMap.containsKey(getKeyTable().getIndexValue(188743912))) {
			element.set(TypeCodeTable2.intCode35, BinaryConverter.readInt32At(dataMap.get(getKeyTable().getIndexValue(188743912)), 0));
		}

		if (element.get(TypeCodeTable2.booleanCode32Flagged) && dataMap.containsKey(getKeyTable().getCodeValue(192))) {
			element.set(TypeCodeTable2.intCode36, BinaryConverter.readInt32At(dataMap.get(getKeyTable().getCodeValue(192)), 0));
		}
	}

	private void readTextFields(ProjectTask element, IDictionaryBase<Integer, byte[]> dataMap) {
		if (dataMap.containsKey(keyTable.getIndexValue(188743694))) {
			element.set(TypeCodeTable2.stringCode2, BinaryConverter.decodeAnsi(dataMap.get(keyTable.getIndexValue(188743694))));
		}

		if (dataMap.containsKey(keyTable.getIndexValue(188743695))) {
			element.set(TypeCodeTable2.stringCode103, BinaryConverter.decodeUnicode(dataMap.get(keyTable.getIndexValue(188743695))));
		}

		if (dataMap.containsKey(keyTable.getIndexValue(188743792))) {
			element.set(TypeCodeTable2.stringCode6, BinaryConverter.decodeAnsi(dataMap.get(keyTable.getIndexValue(188743792))));
		}

		if (dataMap.containsKey(keyTable.getIndexValue(188743696))) {
			element.set(TypeCodeTable2.stringCode7, BinaryConverter.decodeAnsi(dataMap.get(keyTable.getIndexValue(188743696))));
		}

		if (dataMap.containsKey(keyTable.getIndexValue(188743897))) {
			readStringFields(element, dataMap.get(keyTable.getIndexValue(188743897)));
		}

	}

	private void readNumericFields(ProjectTask element, IDictionaryBase<Integer, byte[]> dataMap) {
		if (dataMap.containsKey(keyTable.getIndexValue(188743849))) {
			element.set(TypeCodeTable2.objectCode59, BinaryConverter.readPercent(dataMap.get(keyTable.getIndexValue(188743849)), 0).getCostValue());
		}

		if (dataMap.containsKey(keyTable.getIndexValue(188743844))) {
			// The stored double is divided by 100 before scaling, so 250.0 becomes 2.5. The result
			// of the factory's add is stored negated.
			element.set(TypeCodeTable2.objectCode61, getFactory().add(BinaryConverter.toDurationLong(NumericConverter.ArrayConverter.convertScaled(BinaryConverter.readDouble(dataMap.get(keyTable.getIndexValue(188743844)), 0) / 100, 14), 5).toAmount()).negate());
		}

		if (dataMap.containsKey(keyTable.getIndexValue(188743848))) {
			element.set(TypeCodeTable2.objectCode54, BinaryConverter.readPercent(dataMap.get(keyTable.getIndexValue(188743848)), 0).getCostValue());
		}

		if (dataMap.containsKey(keyTable.getIndexValue(188743850))) {
			element.set(TypeCodeTable2.objectCode68, BinaryConverter.readPercent(dataMap.get(keyTable.getIndexValue(188743850)), 0).getCostValue());
		}

		if (dataMap.containsKey(keyTable.getIndexValue(188743845))) {
			element.set(TypeCodeTable2.objectCode67, getFactory().add(BinaryConverter.toDurationLong(NumericConverter.ArrayConverter.convertScaled(BinaryConverter.readDouble(dataMap.get(keyTable.getIndexValue(188743845)), 0) / 100, 14), 5).toAmount()).negate());
		}

	}
}
