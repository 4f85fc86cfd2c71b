/*
 * Builds a GroupInfo from a record dictionary that a subclass first rewrites through
 * transformRecord. The label and the list of column ids are then read from two fixed keys of the
 * rewritten dictionary, and an absent key leaves the label null or the list empty.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.IDictionaryBase;

abstract class ColumnIdReader
{
	public GroupInfo loadColumnIds(IDictionaryBase<Integer, byte[]> dict)
	{
		GroupInfo groupInfo = new GroupInfo();

		IDictionaryBase<Integer, byte[]> tmpDict = transformRecord(dict);

		groupInfo.setLabel(tmpDict.containsKey(641728536) ? BinaryConverter.decodeAnsi(tmpDict.get(641728536)) : null);

		byte[] bytes = tmpDict.containsKey(641728565) ? tmpDict.get(641728565) : null;

		if (bytes != null)
		{
			// Ids are read as 4-byte values, and repeats are dropped while first-seen order is
			// kept; for example the values 0, 5, 0, 5 give the list [0, 5].
			for (int b = 0; b < bytes.length; b += 4)
			{
				int columnId = BinaryConverter.readInt32At(bytes, b);

				// a zero id is only taken at the first position
				if ((columnId != 0 || b == 0) && !groupInfo.getColumnIds().contains(columnId))
				{
					groupInfo.getColumnIds().add(columnId);
				}
			}
		}

		return groupInfo;
	}

	protected abstract IDictionaryBase<Integer, byte[]> transformRecord(IDictionaryBase<Integer, byte[]> dict);
}
