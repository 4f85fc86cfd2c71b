/*
 * Parses a table made of a 16-bit header value, an array of entries, a CoverageTable and one
 * ClassIndexTable per array entry. The header and array are read right after the seek to this
 * table's offset. The coverage and class index tables are then read through readTable, all built
 * at this same offset. The header value is the coverage argument, and each entry, masked to 16
 * bits, is a glyph count.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.base.shared.collections.Generic.GenericList;

//         Represents ClassDef table.
public class ClassDefTable2 extends FontTable {
	private CoverageTable coverage;
	private GenericList<ClassIndexTable> classDefs = new GenericList<ClassIndexTable>();

	// <summary>
	// Initializes a new instance of the <see cref="ClassDefTable2"/> class.
	// </summary>
	// <param name="offset">The offset.</param>
	// <param name="length">The length.</param>
	public ClassDefTable2(long offset, long length) {
		super(offset, length);
	}

	@Override
	public void parse(GlyphReader v) {
		int seq1;

		v.seek(offset & 0xFFFFFFFFL);
		seq1 = (int) v.readUInt16() & 0xFFFF;

		GenericList<Integer> classIndexOffsets = this.readLongArray(v);

		coverage = this.<CoverageTable>readTable(new CoverageTable(offset & 0xFFFFFFFFL, seq1), v);

		for (int i = 0; i < classIndexOffsets.size(); i++) {
			// For example, entry 0x0005 gives a ClassIndexTable with glyphCount 5.
			int count = classIndexOffsets.get_Item(i).intValue() & 0xFFFF;
			classDefs.addItem(this.<ClassIndexTable>readTable(new ClassIndexTable(offset & 0xFFFFFFFFL, count), v));
		}
	}
}
