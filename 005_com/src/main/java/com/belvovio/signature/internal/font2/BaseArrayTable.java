/*
 * Parses the BaseArray table into one BaseRecord per base glyph, each holding one anchor per mark
 * class. The caller supplies baseCount and classCount at construction. parse seeks to the table's
 * offset, checks the stored count against baseCount and reads a baseCount × classCount matrix of
 * 16-bit anchor offsets. It then hands each row to a BaseRecord, which reads the anchors.
 * getBaseRecord is usable only after parse has filled the list.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.base.shared.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.base.shared.ms.System.StringUtils;

//         BaseArray table - list of anchor offsets for each glyph.
public class BaseArrayTable extends FontTable {
	/**
	 * Expected number of rows; parse fails if the count read from the table differs from it.
	 */
	private int baseCount;
	/**
	 * Number of anchor offsets read per row; for example 2 bases and 3 classes means 6 UInt16
	 * values follow the count.
	 */
	private int classCount;
	private GenericList<BaseRecord> baseRecords = new GenericList<BaseRecord>();

	// <summary>
	// Initializes a new instance of the <see cref="BaseArrayTable"/> class.
	// </summary>
	// <param name="offset">The offset.</param>
	// <param name="baseCount">The base count.</param>
	// <param name="classCount">The class count.</param>
	public BaseArrayTable(long offset, int baseCount, int classCount) {
		super(offset);
		this.baseCount = baseCount;
		this.classCount = classCount;
	}

	// <summary>
	// Gets the base record at the specified index.
	// </summary>
	public final BaseRecord getBaseRecord(int index) {
		// Index i is the i-th row in table order; before parse the list is empty.
		return baseRecords.get_Item(index);
	}

	// <summary>
	// Parses the specified binary data and stores result in internal properties.
	// </summary>
	// <param name="v">The object that used for binary data reading.</param>
	@Override
	public void parse(GlyphReader v) {
		v.seek(offset & 0xFFFFFFFFL);

		int count = (int) v.readUInt16() & 0xFFFF;

		// A mismatch aborts parsing with FontTableException before any offsets are consumed,
		// leaving baseRecords empty.
		if (count != baseCount) {
			throw new FontTableException(
					StringUtils.format(StringUtils.concat("incorrect format of BaseArray table, BaseCount = {0}",
							"differs from BaseCoverage count = {1} but must be the same"),
							count, baseCount));
		}

		GenericList<GenericList<Integer>> baseOffsets = new GenericList<GenericList<Integer>>();

		// The whole offset matrix is read first, so the sequential UInt16 reads finish before
		// BaseRecord starts reading anchor tables through the same reader v.
		for (int i = 0; i < count; i++) {
			GenericList<Integer> classOffsets = new GenericList<Integer>();
			for (int j = 0; j < classCount; j++) {
				int offset = v.readUInt16();
				classOffsets.addItem(offset);
				// Zero anchor offsets are rejected.
				if ((offset & 0xFFFF) == 0) {
					throw new FontException(
							StringUtils.format("Zero Anchor table offset in BaseArray Table(offset={0})",
									this.offset));
				}
			}
			baseOffsets.addItem(classOffsets);
		}

		// Every record gets this table's offset as its base, and its position in baseRecords
		// matches its row index.
		for (int i = 0; i < count; i++) {
			baseRecords.addItem(new BaseRecord(offset & 0xFFFFFFFFL, classCount, baseOffsets.get_Item(i), v));

		}
	}
}
