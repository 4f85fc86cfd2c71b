/*
 * Reads the project's custom-field tables into the Cell list returned by getPaginator. handle
 * first runs readFieldDefinitions, which creates cells named after the numeric ids in the
 * definition block. It then runs readFieldFormats, which finds those cells by name, or by code, or
 * creates them, and fills in index, GUID, key, remark and caption. That order matters, because the
 * format pass looks up the cells the first pass made. applyResolvedValues runs later as a static
 * step and adds value lists to cells that have a remark.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.numeric.ArrayConverter;
import com.aspose.tasks.private_.calendar.Culture;
import com.aspose.tasks.private_.collections.generic.IDictionary;
import com.aspose.tasks.private_.collections2.SortedKeyValueMap;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.StringHelper;
import com.aspose.tasks.private_.decimal.UniqueId;

class FieldTableParser extends ValueHandler
{
	static void applyResolvedValues(Project owner, IDictionary<Integer, IDictionary<Integer, byte[]>> fieldTable, IDictionary<Integer, byte[]> fieldRecords, IDictionary<Integer, byte[]> secondaryFieldRecords, IDictionary<Integer, byte[]> lookupTable, FieldMappingTable exportMap)
	{
		// An empty cell list leaves nothing to fill, so the table grouping is skipped entirely.
		if ((owner.getPaginator().size() == 0))
		{
			return;
		}

		IDictionary fieldMap = new TableParser(exportMap).groupTags(fieldTable, fieldRecords, secondaryFieldRecords, lookupTable);
		for (Cell pager :owner.getPaginator())
		{
			if ((pager.getRemark() != null))
			{
				// A cell whose name matches an existing CustomField alias is left alone; only
				// cells with no such match get values from the grouped table.
				CustomField field = owner.getTimeHelper() == null ? null : CommonUtil.<CustomField>findFirst(owner.getTimeHelper(), new CustomField.AliasFilter(pager.getName()), CustomField.class);
				if ((field == null))
				{
					SortedKeyValueMap[] mapEntry = { null };
					// tryGetValue hands its result back through the one-element array; entry is
					// only used when found is true.
					boolean found = fieldMap.tryGetValue(pager.getRemark(), mapEntry);
					SortedKeyValueMap entry = mapEntry[0];
					if (found)
					{
						pager.getEntries().addAll(CustomFieldItem.fromValues(entry.getValueCollection()));
					}
				}
			}
		}
	}

	@Override
	public void handle(Project owner, byte[] table, int key)
	{
		if ((table == null))
		{
			return;
		}

		// Definitions must come first: readFieldFormats matches on the names those cells were
		// given.
		readFieldDefinitions(owner, table, key);
		readFieldFormats(owner, table, key);
	}

	private Cell findFieldByName(Project owner, String name)
	{
		// Returns the first cell that a StringMatchFilter built from name accepts, or null when
		// none does.
		return CommonUtil.<Cell>findFirst(owner.getPaginator(), new StringMatchFilter(name), Cell.class);
	}

	private void readFieldDefinitions(Project owner, byte[] table, int key)
	{
		// The block has an int32 count at byte 8, then that many 8-byte pairs: an int32 id and an
		// int32 position.
		int offset = 8;
		int entryCount = ByteReader.readInt32At(table, offset);
		offset += 4;
		for (int i = 0;i < entryCount;i++)
		{
			int type = ByteReader.readInt32At(table, offset);
			offset += 4;
			if ((findFieldByName(owner, IntParser.toText(type)) != null))
			{
				// An id that already has a cell still has its position word skipped, which keeps
				// the offset on the pair boundary.
				offset += 4;
				continue;
			}

			Cell field = new Cell();
			field.setOwner(owner);
			field.setName(IntParser.toText(type));
			field.setKind(key);
			// The stored position is relative to byte 4. A stored 100 reads the name from byte
			// 104. The name is read only if that lies inside the array.
			int nextOffset = 4 + ByteReader.readInt32At(table, offset);
			offset += 4;
			if ((nextOffset < table.length))
			{
				field.setAlias(ByteReader.decodeAnsiFrom(table, nextOffset));
				if (StringHelper.isNullOrEmpty(field.getFieldName()))
				{
					field.setFieldName(field.getAlias());
				}
			}

			owner.getPaginator().add(field);
		}
	}

	private void readFieldFormats(Project owner, byte[] bytes, int kind)
	{
		// Walks over two length-prefixed blocks to reach the attribute block. For example, an int
		// of 20 at byte 0 gives 24; an int of 10 at byte 24 gives 38; an int of 6 at byte 38 puts
		// the attributes at 48.
		int subOffset = 4 + ByteReader.readInt32At(bytes, 0);
		subOffset += 4 + ByteReader.readInt32At(bytes, subOffset);
		int attributeStartOffset = subOffset + 4 + ByteReader.readInt32At(bytes, subOffset);
		int offset = attributeStartOffset;
		int attrCount = ByteReader.readInt32At(bytes, offset);
		offset += 4;
		// The second header int is read and discarded, so records start 8 bytes after
		// attributeStartOffset.
		ByteReader.readInt32At(bytes, offset);
		offset += 4;
		for (int i = 0;i < attrCount;i++)
		{
			if ((offset > bytes.length))
			{
				return;
			}

			int fieldId = ByteReader.readInt32At(bytes, offset);
			int key = ByteReader.readInt32At(bytes, offset + 8);
			// Layout of each 88-byte record: id at +0, key at +8, a short at +12, and GUIDs at
			// +20, +36 and +52.
			int index = 1 + ArrayConverter.toUnsigned(ByteReader.readShort(bytes, offset + 12), 8);
			UniqueId guid = ByteReader.readGuid(bytes, offset + 20).toCanonical();
			UniqueId subGuid = ByteReader.readGuid(bytes, offset + 36).toCanonical();
			UniqueId parentGuid = ByteReader.readGuid(bytes, offset + 52).toCanonical();
			int attrKey = fieldId;
			// If the converted short is 3, index is 4 and attrIndex is 4; if it is 8, index is 9
			// and attrIndex falls to 0.
			int attrIndex = index > 8 ? 0 : index;
			if (!CategoryRegistry.getInstance().containsCode(owner, attrKey))
			{
				owner.getValueMapA().add(attrKey, attrIndex);
			}

			Cell field = findFieldByName(owner, IntParser.toText(fieldId));
			if ((field != null))
			{
				if (UniqueId.isSame(guid, UniqueId.GUID_KIND))
				{
					field.setFormat(StringHelper.toUpper(guid.decodeText(ByteUtil.decode(new byte[] { -68 }))));
				}

			}
			else
			{
				// A cell not found by name is looked up by code and created with the caller's kind
				// if still missing. Only this branch sets the GUID and key, and a key of -1 is
				// stored as null.
				field = owner.getPaginator().getByCode(fieldId);
				if ((field == null))
				{
					field = new Cell();
					field.setOwner(owner);
					field.setName(IntParser.toText(fieldId));
					field.setKind(kind);
					owner.getPaginator().add(field);
				}

				if (UniqueId.isSame(guid, UniqueId.GUID_KIND))
				{
					field.setGuid(StringHelper.toUpper(guid.decodeText(ByteUtil.decode(new byte[] { -68 }))));
				}

				field.setKey((key == -1 ? null : IntParser.format(key, Culture.getCurrent())));
			}

			// The index is only filled when still 0, so an index set earlier is kept.
			if ((field.getIndex() == 0))
			{
				field.setIndex(attrIndex);
			}

			if (UniqueId.isSame(subGuid, UniqueId.GUID_KIND))
			{
				field.setRemark(StringHelper.toUpper(subGuid.decodeText(ByteUtil.decode(new byte[] { -68 }))));
			}

			if (UniqueId.isSame(parentGuid, UniqueId.GUID_KIND))
			{
				field.setCaption(StringHelper.toUpper(parentGuid.decodeText(ByteUtil.decode(new byte[] { -68 }))));
			}

			CustomField.copyMetadata(owner, field);
			// Each attribute record occupies 88 bytes.
			offset += 88;
		}
	}
}
