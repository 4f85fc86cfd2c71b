/*
 * Copies each list record, with the override record at the same index, into the source layout's
 * format reader.
 */
package com.belvovio.signature.internal.fields;

final class ColumnPairCopier extends LayoutWalker {

	@Override
	protected final void visitRecord(WordBinaryReader sourceLayout, int index) {
		TableSection colsInfo;

		// An index equal to the list count is one past the last pair, so nothing is put.
		if (index == (colsInfo = sourceLayout.getTableSection()).listRecords.getCount())
			return;

		sourceLayout.getFormatReader().put(colsInfo.listRecords.get(index), colsInfo.overrideRecords.get(index));
	}

}
