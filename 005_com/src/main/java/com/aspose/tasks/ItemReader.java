/*
 * Creates one item record per tab-split row. The header names passed to the constructor decide, by
 * position, which setter each column feeds. Unlike ItemListReader, it does not look up an existing
 * record, so every call returns a new ItemRecord.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.runtime.KeywordIndex;

/** 
 Item line parser.
*/
class ItemReader {
	private static final KeywordIndex keyTable = new KeywordIndex(
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}),
		ByteUtil.decode(new byte[] {}));

	private final ObjectList<String> keys;
	private Project context;

	ItemReader(Project context, ObjectList<String> keys) {
		this.context = context;
		this.keys = keys;
	}

	public ItemRecord read(RowParser reader) {
		ItemRecord record = new ItemRecord();
		// Column 0 is skipped because it holds the row-type keyword that RowParser uses to
		// classify the line.
		for (int i = 1; i < keys.size(); i++) {
			switch (keyTable.lookup(keys.getAt(i))) {
			case 0: record.setIndex(reader.getLengthAt(i)); break;
			case 1: record.setTitle(reader.getStringAt(i)); break;
			case 2: record.setNotes(reader.getStringAt(i)); break;
			// The unique id is not taken as a plain integer; it is converted from the column text
			// by ValueParser3.parseOrientation.
			case 3: record.setUniqueId(ValueParser3.parseOrientation(reader.getStringAt(i))); break;
			// Columns that match no keyword leave the record's fields at the values ItemRecord
			// starts with.
			case 4: record.setName(reader.getStringAt(i));
			}
		}
		return record;
	}
}
