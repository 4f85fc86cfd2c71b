/*
 * Reads a list of class indices from this table's offset. parse seeks on its own, so it does not
 * depend on where the reader was left, and it replaces the whole list on every call.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.base.shared.collections.Generic.GenericList;

//         Class index table.
public class ClassIndexTable extends FontTable {
	private GenericList<Integer> classIndices = new GenericList<Integer>();

	// <summary>
	// Initializes a new instance of the <see cref="ClassIndexTable"/> class.
	// </summary>
	// <param name="offset">The offset.</param>
	// <param name="glyphCount">The glyph count.</param>
	public ClassIndexTable(long offset, long glyphCount) {
		// glyphCount is passed to FontTable as its second constructor value.
		super(offset, glyphCount);
	}

	@Override
	public void parse(GlyphReader v) {
		v.seek(offset & 0xFFFFFFFFL);
		classIndices = this.readLongArray(v);
	}
}
