/*
 * Reads a mark array: a 16-bit count, then that many class/offset records, each offset pointing to
 * an anchor table relative to the start of this table. parse fills the mark list in record order,
 * and the getters only read that list, so they see no marks until parse has run.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.vendor.shared.collections.Generic.List;

/**
 * Mark Array table. Read only.
 */
public class MarkArrayTable extends FontTable {
	private List<MarkEntry> marks;

	public MarkArrayTable(final long offset) {
		super(offset);
		marks = new List<MarkEntry>();
	}

	public final int getMarkCount() {
		return marks.size();
	}

	public final MarkEntry getMark(int index) {
		return marks.get_Item(index);
	}

	@Override
	public void parse(final OpenTypeReader reader) {
		// Only the low 32 bits of offset are used as the seek position.
		reader.seek(this.offset & 0xFFFFFFFFL);

		// Mark count
		int markCountTmp = reader.readUInt16();
		int markCount = markCountTmp;
		// entry table
		List<MarkRecord> recordTable = new List<MarkRecord>();
		for (int i = 0; i < (markCount & 0xFFFF); i++) {
			int marClasstTmp = reader.readUInt16();
			int markClass = marClasstTmp;
			int offsetTmp = reader.readUInt16();
			int offset = offsetTmp;
			recordTable.addItem(new MarkRecord(markClass, offset));
		}
		// Anchors are parsed only after the whole record array is read, so reading the array never
		// interleaves with reads at anchor offsets. Each anchor offset is added to the table
		// start: a table at 1000 with record offset 0x20 gives an anchor at 1032.
		for (int i = 0; i < recordTable.size(); i++) {
			marks.addItem(new MarkEntry(recordTable.get_Item(i).markClass & 0xFFFF,
					readTable(new AnchorTable(
							(this.offset & 0xFFFFFFFFL)
									+ (recordTable.get_Item(i).offset & 0xFFFF)
							& 0xFFFFFFFFL), reader)));
		}

	}

	private static class MarkRecord {
		public int markClass = 0;
		public int offset = 0;

		public MarkRecord(int markClass, int offset) {
			this.markClass = markClass;
			this.offset = offset;
		}
	}
}
