/*
 * Reads one fixed-layout binary link record into a TaskLink. Each field position comes from the
 * table built by createOffsets, and readCellFormat reads every field through it. The link's index
 * and the two endpoint task ids are read as 32-bit values. Two short codes are translated through
 * the static maps, and a code not in a map leaves that link property as it was. Endpoints are
 * resolved through taskMap, and a flagged source task marks the link selected and gives it a
 * label.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.NumericConverter;
import com.aspose.tasks.private_.collections2.HashIntMap;
import com.aspose.tasks.private_.collections2.IDictionaryBase;
import com.aspose.tasks.private_.decimal.IntParser;
import com.aspose.tasks.private_.decimal.StringHelper;

class CellFormatReader
{
	/**
	 * Translates raw format codes to compact indices, for example raw 19 gives 10; raw 21 and raw
	 * 53 both give 12.
	 */
	private static IDictionaryBase<Integer, Integer> numberFormatMap = CellFormatReader.buildNumberFormatMap();
	private static IDictionaryBase<Integer, Integer> alignmentMap = CellFormatReader.buildAlignmentMap();

	/**
	 * Builds a fresh offset table on each call; with ColumnOffsetTable, codes 119 to 124 resolve
	 * to byte offsets 0, 4, 8, 12, 14 and 16.
	 */
	StyleTable createOffsets()
	{
		return new ColumnOffsetTable();
	}

	private static IDictionaryBase<Integer, Integer> buildNumberFormatMap()
	{
		IDictionaryBase<Integer, Integer> map = new HashIntMap<Integer, Integer>();
		map.add(3, 0);
		map.add(4, 1);
		map.add(5, 2);
		map.add(6, 3);
		map.add(7, 4);
		map.add(8, 5);
		map.add(9, 6);
		map.add(10, 7);
		map.add(11, 8);
		map.add(12, 9);
		map.add(19, 10);
		map.add(20, 11);
		map.add(21, 12);
		map.add(35, 13);
		map.add(36, 14);
		map.add(37, 15);
		map.add(38, 16);
		map.add(39, 17);
		map.add(40, 18);
		map.add(41, 19);
		map.add(42, 20);
		map.add(43, 21);
		map.add(44, 22);
		map.add(51, 23);
		map.add(52, 24);
		map.add(53, 12);
		return map;
	}

	/**
	 * Only codes 0 to 3 are accepted and each maps to itself, so the map works as a range filter.
	 */
	private static IDictionaryBase<Integer, Integer> buildAlignmentMap()
	{
		IDictionaryBase<Integer, Integer> map = new HashIntMap<Integer, Integer>();
		map.add(0, 0);
		map.add(1, 1);
		map.add(2, 2);
		map.add(3, 3);
		return map;
	}

	public void readCellFormat(TaskLink link, IDictionaryBase<Integer, byte[]> dict, byte[] data, byte[] data2, HashIntMap<Integer, ProjectTask> taskMap)
	{
		StyleTable offsets = createOffsets();
		link.setIndex(BinaryConverter.readInt32At(data, offsets.getCodeValue(119)));

		int fromId = BinaryConverter.readInt32At(data, offsets.getCodeValue(120));
		int toId = BinaryConverter.readInt32At(data, offsets.getCodeValue(121));

		// The two-byte code at this offset sets the mode only when it is in alignmentMap, so a
		// value such as 7 keeps the link's previous mode.
		int i = offsets.getCodeValue(122);

		if (alignmentMap.containsKey(NumericConverter.ArrayConverter.toInt32(BinaryConverter.readShort(data, i), 8)))
		{
			link.setMode(alignmentMap.get(NumericConverter.ArrayConverter.toInt32(BinaryConverter.readShort(data, i), 8)));
		}

		i = offsets.getCodeValue(123);

		// A raw value of 35 here sets type 13; a value such as 1 is absent from the map and leaves
		// the type unchanged.
		if (numberFormatMap.containsKey(NumericConverter.ArrayConverter.toInt32(BinaryConverter.readShort(data, i), 8)))
		{
			link.setType(numberFormatMap.get(NumericConverter.ArrayConverter.toInt32(BinaryConverter.readShort(data, i), 8)));
		}

		i = offsets.getCodeValue(124);

		link.setValue(BinaryConverter.readInt32At(data, i));

		// An id missing from taskMap leaves that endpoint unset, so getFrom below can return null.
		if (taskMap.containsKey(fromId))
		{
			link.setFrom(taskMap.get(fromId));
		}

		if (taskMap.containsKey(toId))
		{
			link.setTo(taskMap.get(toId));
		}

		ProjectTask task = link.getFrom();

		// The label joins the source task's string value, a separator decoded from a single byte,
		// and the task's integer value in decimal.
		if (task != null && task.get(TypeCodeTable2.booleanCode32Flagged))
		{
			link.setSelected(true);

			link.setLabel(StringHelper.concatStrings(new String[] { task.getString(TypeCodeTable2.stringCode34), StringDecoder.decode(new byte[] { -92 }), IntParser.toString(task.get(TypeCodeTable2.intCode35).intValue()) }));
		}
	}
}
