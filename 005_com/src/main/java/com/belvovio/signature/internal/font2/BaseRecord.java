/*
 * Holds the anchor tables of one BaseArray row, indexed by mark class. The constructor checks that
 * the offset list has exactly classCount entries. It then reads one AnchorTable per entry through
 * FontTable.readTable, at the table offset plus the converted entry. The record is therefore fully
 * loaded when construction returns.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.base.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.base.shared.impl.types.TypeHelper;
import com.belvovio.signature.internal.core.base.shared.ms.System.StringUtils;

//         BaseRecord table.
//         Arrays of an Anchor offsets.
public class BaseRecord {
	private int classCount;
	private GenericList<AnchorTable> anchors = new GenericList<AnchorTable>();
	// offset to this array
	private long markOffset;

	BaseRecord(long offset, int classCount, GenericList<Integer> anchorOffsets, GlyphReader v) {
		this.classCount = classCount;

		// A row of the wrong length fails with FontTableException instead of leaving fewer anchors
		// than classCount.
		if (classCount != anchorOffsets.size()) {
			throw new FontTableException(
					StringUtils.format(StringUtils.concat("array of anchor offsets has incorrect length = {0} ",
							"when ClassCount for this array = {1}"),
							anchorOffsets.size(), classCount));
		}

		markOffset = TypeHelper.computeOffset(offset, 11);

		// Anchor i comes from offset entry i, so getAnchor(classIndex) returns the anchor read for
		// that class.
		for (int i = 0; i < classCount; i++) {
			anchors.addItem(
					FontTable.<AnchorTable>readTable(new AnchorTable(offset + TypeHelper.convertValue(anchorOffsets.get_Item(i), 8)), v));
		}
	}

	public final AnchorTable getAnchor(int classIndex) {
		return anchors.get_Item(classIndex);
	}
}
