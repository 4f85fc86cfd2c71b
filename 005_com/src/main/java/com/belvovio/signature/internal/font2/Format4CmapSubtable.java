/*
 * Maps one contiguous run of character codes to glyph ids. parse skips two 32-bit header fields
 * and reads the first code and the run length. It then reads one 16-bit glyph id per code before
 * the base class continues. getGlyphIndex answers by offset into that array.
 */
package com.belvovio.signature.internal.font2;

import java.util.ArrayList;
import java.util.List;

//         Cmap subtable that maps a contiguous character range to glyph indexes.
public class Format4CmapSubtable extends CmapSubtable2 {
	// Glyph indexes of the character range
	private int[] glyphIndexes;
	// First character code of subrange
	private long startChar;
	// Char count in range
	private long charCount;

	// <summary>
	// Initializes a new instance of the <see cref="Format4CmapSubtable"/> class.
	// </summary>
	// <param name="platformId">The platform id.</param>
	// <param name="encodingId">The encoding id.</param>
	// <param name="table">The cmap table.</param>
	public Format4CmapSubtable(int platformId, int encodingId, CmapTable2 table) {
		super(platformId, encodingId, table);
	}

	// <summary>
	// Parses the specified binary data and stores result in internal properties.
	// </summary>
	// <param name="v">The object that used for binary data reading.</param>
	@Override
	public void parse(GlyphReader v) {
		v.readUInt32();
		v.readUInt32();

		// Both values are read as unsigned 32-bit numbers and masked with 0xFFFFFFFFL wherever
		// they are used.
		startChar = v.readUInt32();
		charCount = v.readUInt32();

		List<Integer> indexList = new ArrayList<Integer>();
		// The reader advances by 2 × charCount bytes; a charCount of 0 gives an empty array, and
		// every lookup then returns 0.
		for (long i = 0; i < (charCount & 0xFFFFFFFFL); i++) {
			indexList.add(Integer.valueOf(v.readUInt16()));
		}
		this.glyphIndexes = new int[indexList.size()];
		for (int i = 0; i < this.glyphIndexes.length; i++) {
			this.glyphIndexes[i] = indexList.get(i).intValue();
		}

		super.parse(v);
	}

	// <summary>
	// Get index of the glyph for specified Unicode char.
	// </summary>
	// <param name="unicode">The unicode.</param>
	@Override
	public int getGlyphIndex(char unicode) {
		// For example, startChar 0x20 and charCount 3 cover 0x20 to 0x22: 0x21 reads
		// glyphIndexes[1], and 0x23 falls through to 0.
		if (unicode >= (startChar & 0xFFFFFFFFL)
				&& unicode < ((startChar & 0xFFFFFFFFL) + (charCount & 0xFFFFFFFFL) & 0xFFFFFFFFL)) {
			// The index stays below charCount because of the upper bound check.
			return this.glyphIndexes[(int) (unicode - (startChar & 0xFFFFFFFFL))] & 0xFFFF;
		}
		return 0;
	}
}
