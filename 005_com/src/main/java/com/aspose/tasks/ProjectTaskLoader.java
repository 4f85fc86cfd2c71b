/*
 * Loads task cells from a binary table into a Project's paginator. handle splits the input into
 * length-prefixed blocks. It reads block 0 as entries pairing an id with a name offset, and block
 * 3 as entries pairing an id with a fixed-layout record. readExtendedFields fills the three
 * instance maps of guids and key strings as a side effect, so it must run before mergeTasks and
 * addExtraTasks, which copy those values onto cells. applyFlags then sets the format of every cell
 * whose key parses to an id that has a guid. Nothing in the class clears the instance maps, so
 * they keep their contents for the instance's lifetime.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.collections2.IObjectCollection;
import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.collections2.Pair;
import com.aspose.tasks.private_.collections2.SortedKeyValueMap;
import com.aspose.tasks.private_.conversion.Convert;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.SystemArray;
import com.aspose.tasks.private_.decimal.UniqueId;

class ProjectTaskLoader extends ValueHandler {

	/**
	 * Filled from the guid at record offset +176 when it is not empty; it becomes a cell's
	 * caption.
	 */
	private final IDictionaryBase<Integer, UniqueId> extendedGuids = new HashIntMap<Integer, UniqueId>();
	/**
	 * Filled from the guid at record offset +144 when it is not empty; it supplies cell guids and,
	 * through applyFlags, cell formats.
	 */
	private final IDictionaryBase<Integer, UniqueId> uniqueIds = new HashIntMap<Integer, UniqueId>();
	/**
	 * Holds the int at record offset +192 formatted in decimal, or null when that int is -1; it
	 * becomes a cell's key.
	 */
	private final IDictionaryBase<Integer, String> stringValues = new HashIntMap<Integer, String>();

	/**
	 * Cells built from block 0, keyed by id; it is replaced on each handle call.
	 */
	private IDictionaryBase<Integer, Cell> tasksByUid;
	/**
	 * Holds the guid at record offset +160 for every accepted block-3 record, even an empty one;
	 * it drives remarks and addExtraTasks.
	 */
	private IDictionaryBase<Integer, UniqueId> taskIds;

	/**
	 * Returns early when the project has no cells. Otherwise it attaches a CustomFieldItem to each
	 * cell whose remark is a key in the dictionary grouped by BinaryMetadataReader. Cells whose
	 * name matches an alias among the project's FieldDef entries are skipped.
	 */
	static void applyCustomValues(Project mpp,
			final IDictionaryBase<Integer, IDictionaryBase<Integer, byte[]>> subredDict,
			final IDictionaryBase<Integer, byte[]> topades, final IDictionaryBase<Integer, byte[]> num8) {
		if (mpp.getPaginator().size() == 0) {
			return;
		}
		BinaryMetadataReader reader = new BinaryMetadataReader();

		final IDictionaryBase dict = reader.groupAttributesByName(subredDict, topades, num8);

		for (final Cell task : mpp.getPaginator()) {
			if (task.getRemark() != null) {

				if (mpp.getTimeHelper() != null
						&& CommonUtil.findFirst(mpp.getTimeHelper(), new FieldDef.AliasFilter(task.getName()), FieldDef.class) != null) {
					continue;
				}

				// The one-element array serves as the out parameter of tryGetValue.
				SortedKeyValueMap map[] = { null };
				final boolean conditionResult = dict.tryGetValue(task.getRemark(), map);
				final SortedKeyValueMap map1 = map[0];
				if (conditionResult) {
					task.getEntries().add(CustomFieldItem.create(map1.getValues()));
				}
			}
		}
	}

	@Override
	public void handle(final Project mpp, byte[] data, final int tableKind) {
		if (data == null) {
			return;
		}
		final IObjectCollection<byte[]> mpp3 = readBlocks(data);
		this.tasksByUid = readTaskTable(mpp, tableKind, (byte[]) mpp3.get(0));
		this.taskIds = readExtendedFields(mpp, (byte[]) mpp3.get(3));
		mergeTasks(mpp);
		addExtraTasks(mpp, tableKind);
		applyFlags(mpp);
	}

	/**
	 * Runs over all cells, not only the ones added by this call. For example, a key of "17" picks
	 * up uniqueIds[17].
	 */
	private void applyFlags(final Project mpp) {
		for (final Cell task : mpp.getPaginator()) {
			final int fkm[] = { 0 };
			final UniqueId taskId[] = { new UniqueId() };
			final boolean flag = !StringHelper.isNullOrEmpty(task.getKey()) && task.getKey() != null
					&& IntParser.tryParse(task.getKey(), fkm) && uniqueIds.tryGetValue(fkm[0], taskId);
			final int taskUid = fkm[0];
			final UniqueId uniqueId = taskId[0];
			if (flag) {
				task.setFormat(StringHelper.toUpper(uniqueId.toString(ByteUtil.decode(new byte[]{-68}))));
			}
		}
	}

	private Cell findTaskByName(final Project mpp, final String taskName) {
		return CommonUtil.findFirst(mpp.getPaginator(), new StringMatchFilter(taskName), Cell.class);
	}

	// Splits the data into blocks, each prefixed with its 4-byte length.
	private IObjectCollection<byte[]> readBlocks(byte[] data) {
		final ObjectList<byte[]> list = new ObjectList<byte[]>();
		for (int num = 0; num < data.length;) {
			int cbRec = ByteReader.readInt32At(data, num);
			// A zero or negative length ends the split, as does a length larger than the bytes
			// left from the prefix onward. The blocks read so far are still returned.
			if ((cbRec <= 0) || (cbRec > (data.length - num))) {
				break;
			}
			int maskedEntryCount = num + 4;
			byte[] buffer = new byte[cbRec];
			SystemArray.copyRange(SystemArray.wrap(data), maskedEntryCount, SystemArray.wrap(buffer), 0, cbRec);
			list.add(buffer);
			// For example, with a length of 10 at position 0, the block is bytes 4 to 13 and the
			// next prefix starts at 14.
			num = maskedEntryCount + cbRec;
		}
		return list;
	}

	/**
	 * The block skips 4 bytes and holds an entry count at offset 4, then 8-byte entries each made
	 * of an id and a string offset. The loop stops early if fewer than 8 bytes remain.
	 */
	private IDictionaryBase<Integer, Cell> readTaskTable(final Project mpp, final int tableKind, byte[] tables) {
		final HashIntMap<Integer, Cell> map = new HashIntMap<Integer, Cell>();
		int index = 0;
		index += 4;
		if (tables.length - index < 4) {
			return map;
		}
		int num4 = ByteReader.readInt32At(tables, index);
		index += 4;
		for (int i = 0; i < num4; i++) {
			if (tables.length - index < 8) {
				break;
			}
			int tableId = ByteReader.readInt32At(tables, index);
			if (!map.containsKey(tableId)) {
				index += 4;
				int strOffset = ByteReader.readInt32At(tables, index);
				index += 4;
				final Cell task = new Cell();
				task.setParentProject(mpp);
				// The name is the id in decimal; mergeTasks relies on this to spot cells that
				// already exist.
				task.setName(IntParser.format(tableId));
				// The string offset counts from the start of the block. An out-of-range offset
				// leaves the alias unset, and the field name falls back to the alias only when it
				// is empty.
				if (strOffset >= 0 && strOffset < tables.length) {
					task.setAlias(ByteReader.decodeAnsiFrom(tables, strOffset));
					if (StringHelper.isNullOrEmpty(task.getFieldName())) {
						task.setFieldName(task.getAlias());
					}
				}
				task.setKind(tableKind);
				map.add(tableId, task);
			}
		}
		return map;
	}

	/**
	 * Skips cells already in the paginator and ids whose decimal name is already taken. Every
	 * other cell gets its key, remark, guid (only if it has none), caption and category index
	 * before it is added.
	 */
	private void mergeTasks(final Project mpp) {
		for (final Pair pair : this.tasksByUid) {
			final Cell task2 = (Cell) pair.getValue();
			if (mpp.getPaginator().contains(task2)) {
				continue;
			}
			int attrId = (Integer) pair.getKey();
			if (findTaskByName(mpp, IntParser.format(attrId)) != null) {
				continue;
			}

			final String str[] = { null };
			final boolean flag1 = stringValues.tryGetValue(attrId, str);
			final String taskKey = str[0];
			if (flag1) {
				task2.setKey(taskKey);
			}

			final UniqueId guid[] = { new UniqueId() };
			final boolean flag2 = taskIds.tryGetValue(attrId, guid) && UniqueId.notEquals(guid[0], UniqueId.EMPTY);
			final UniqueId extendedGuid = guid[0];
			if (flag2) {
				task2.setRemark(StringHelper.toUpper(extendedGuid.toString(ByteUtil.decode(new byte[]{-68}))));
			}

			final UniqueId uniqueId[] = { new UniqueId() };
			final boolean flag3 = !task2.hasGuid() && uniqueIds.tryGetValue(attrId, uniqueId);
			final UniqueId taskGuid = uniqueId[0];
			if (flag3) {
				task2.setGuid(StringHelper.toUpper(taskGuid.toString(ByteUtil.decode(new byte[]{-68}))));
			}

			uniqueId[0] = taskGuid;
			final boolean flag4 = extendedGuids.tryGetValue(attrId, uniqueId);
			final UniqueId taskGuid2 = uniqueId[0];
			if (flag4) {
				task2.setCaption(StringHelper.toUpper(taskGuid2.toString(ByteUtil.decode(new byte[]{-68}))));
			}
			task2.setIndex(CategoryRegistry.getInstance().getCategory(mpp, attrId));
			mpp.getPaginator().add(task2);
		}
	}

	/**
	 * Uses the same count and 8-byte entry layout as block 0, but the second int is a record
	 * offset within this block. Offsets above length-196 are rejected because the reads reach up
	 * to record+196: a 16-byte guid at +176 and an int at +192.
	 */
	private IDictionaryBase<Integer, UniqueId> readExtendedFields(Project mpp, byte[] data) {
		final HashIntMap<Integer, UniqueId> map = new HashIntMap<Integer, UniqueId>();
		int offset = 4;
		if (data.length - offset < 4) {
			return map;
		}
		int num = ByteReader.readInt32At(data, offset);
		offset += 4;
		for (int i = 0; i < num; i++) {
			if (data.length - offset < 8) {
				break;
			}
			int tableId = ByteReader.readInt32At(data, offset);
			offset += 4;
			int cbAttrRec = ByteReader.readInt32At(data, offset);
			offset += 4;
			if (cbAttrRec < 0 || cbAttrRec > data.length - 196) {
				continue;
			}
			if (!map.containsKey(tableId)) {
				// The short at record+12 is incremented and wraps to 0 when the result would
				// exceed 8. For example, 3 becomes 4 and 8 becomes 0.
				int sheetTagsIdx = Convert.toInt(Integer.valueOf(ByteReader.readShort(data, cbAttrRec + 12)), 8);
				if (sheetTagsIdx + 1 > 8) {
					sheetTagsIdx = 0;
				} else {
					sheetTagsIdx = sheetTagsIdx + 1;
				}
				int key = tableId;
				// The value is recorded in ValueMapA only for ids that CategoryRegistry does not
				// already know.
				if (!CategoryRegistry.getInstance().containsCode(mpp, key)) {
					mpp.getValueMapA().add(key, sheetTagsIdx);
				}
				final UniqueId uniqueId = ByteReader.readGuid(data, cbAttrRec + 144).copy();
				if (UniqueId.notEquals(uniqueId, UniqueId.EMPTY)) {
					this.uniqueIds.add(tableId, uniqueId.copy());
				}
				map.add(tableId, ByteReader.readGuid(data, cbAttrRec + 160).copy());
				final UniqueId flag = ByteReader.readGuid(data, cbAttrRec + 176);
				if (UniqueId.notEquals(flag, UniqueId.EMPTY)) {
					this.extendedGuids.add(tableId, flag.copy());
				}
				int version = ByteReader.readInt32At(data, cbAttrRec + 192);
				this.stringValues.add(tableId, (version == -1) ? null : IntParser.format(version));
			}
		}
		return map;
	}

	/**
	 * Does nothing for table kind 4. Otherwise it creates cells for ids that appear in block 3 but
	 * not in block 0, setting a remark only when their block-3 guid is not empty.
	 */
	private void addExtraTasks(final Project mpp, final int tableKind) {
		if (tableKind == 4) {
			return;
		}
		for (final Pair pair : this.taskIds) {
			final int attrId = (Integer) pair.getKey();
			if (this.tasksByUid.containsKey(attrId)) {
				continue;
			}
			final Cell task = new Cell();
			task.setParentProject(mpp);
			task.setName(IntParser.format(attrId));
			if (UniqueId.notEquals((UniqueId) pair.getValue(), UniqueId.EMPTY)) {
				task.setRemark(StringHelper.toUpper(((UniqueId) pair.getValue()).toString(ByteUtil.decode(new byte[]{-68}))));
			}
			task.setKey(this.stringValues.get(attrId));
			final UniqueId guid[] = { new UniqueId() };
			final boolean flag1 = !task.hasGuid() && this.uniqueIds.tryGetValue(attrId, guid);
			final UniqueId taskGuid = guid[0];
			if (flag1) {
				task.setGuid(StringHelper.toUpper(taskGuid.toString(ByteUtil.decode(new byte[]{-68}))));
			}
			guid[0] = taskGuid;
			final boolean flag2 = this.extendedGuids.tryGetValue(attrId, guid);
			final UniqueId extendedGuid = guid[0];
			if (flag2) {
				task.setCaption(StringHelper.toUpper(extendedGuid.toString(ByteUtil.decode(new byte[]{-68}))));
			}
			mpp.getPaginator().add(task);
		}
	}
}
