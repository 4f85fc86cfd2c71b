/*
 * Fills sublist data into item records that an earlier pass already created. The constructor
 * locates the index column in the header, and each apply call uses that row's index to find the
 * matching record. Recognised columns then replace its custom properties or its sub-item
 * collection.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.runtime.KeywordIndex;

/** 
 Sublist parser.
*/
class ItemListReader {
	private static final KeywordIndex keyTable = new KeywordIndex(
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}));

	private final ObjectList<String> keys;
	private final ObjectList<ItemRecord> items;
	private final int index;
	private Project context;

	public ItemListReader(Project context, ObjectList<ItemRecord> items, ObjectList<String> keys) {
		this.context = context;
		this.items = items;
		this.keys = keys;
		// A value of -1 means the header has no index column, and apply then does nothing for
		// every row.
		index = keys.indexOfFrom(ByteUtil.decode(new byte[] {}), 1);
	}

	void apply(RowParser reader) {
		if (index >= 0) {
			// When no record matches the row's index, the row is dropped without error.
			ItemRecord record = ItemRecord.findByIndex(reader.getLengthAt(index), items);
			if (record != null) {
				for (int i = 1; i < keys.size(); i++) {
					String key = keys.getAt(i);
					switch (keyTable.lookup(key)) {
					case 0: record.setCustomProperties(reader.getPaletteEntryAt(i).copy()); break;
					case 1: record.setSubItems(ValueParser3.collectResources(i, reader)); break;
					// Columns whose names are not in the keyword table are ignored.
					default:;
					}
				}
			}
		}
	}
}
