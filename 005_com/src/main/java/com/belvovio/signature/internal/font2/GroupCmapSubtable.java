/*
 * Maps character codes to glyph ids through groups of consecutive codes. parse skips two 32-bit
 * header fields and reads a group count. It then reads a start code, end code and start glyph id
 * for each group, storing them in file order before the base class continues. getGlyphIndex scans
 * the groups in that order and computes the glyph id by offset within the matching group.
 */
package com.belvovio.signature.internal.font2;

import java.util.ArrayList;
import java.util.List;

//         Segmented coverage cmap subtable.
public class GroupCmapSubtable extends CmapSubtable2 {
	// Groups of cmap data
	private CmapGroup[] groups;

	// <summary>
	// Initializes a new instance of the <see cref="GroupCmapSubtable"/> class.
	// </summary>
	// <param name="platformId">The platform id.</param>
	// <param name="encodingId">The encoding id.</param>
	// <param name="table">The table.</param>
	public GroupCmapSubtable(int platformId, int encodingId, CmapTable2 table) {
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
		// Unsigned 32-bit count; each group consumes 12 bytes.
		long numGroups = v.readUInt32();

		List<CmapGroup> groupList = new ArrayList<CmapGroup>();
		for (long i = 0; i < (numGroups & 0xFFFFFFFFL); i++) {
			CmapGroup group = new CmapGroup();
			group.startCharCode = v.readUInt32();
			group.endCharCode = v.readUInt32();
			group.startGlyphId = v.readUInt32();
			groupList.add(group);
		}
		this.groups = groupList.toArray(new CmapGroup[groupList.size()]);

		super.parse(v);
	}

	// <summary>
	// Get index of the glyph for specified Unicode char.
	// </summary>
	// <param name="unicode">The unicode.</param>
	@Override
	public int getGlyphIndex(char unicode) {
		for (int i = 0; i < groups.length; i++) {
			// Both bounds are inclusive; for example a group 0x41 to 0x5A starting at glyph 10
			// maps 'C' (0x43) to 10 + 0x43 - 0x41 = 12.
			if (unicode >= (this.groups[i].startCharCode & 0xFFFFFFFFL)
					&& unicode <= (this.groups[i].endCharCode & 0xFFFFFFFFL)) {
				return (int) (((this.groups[i].startGlyphId & 0xFFFFFFFFL) + unicode
						& 0xFFFFFFFFL) - (this.groups[i].startCharCode & 0xFFFFFFFFL));
			} else if (unicode < (this.groups[i].endCharCode & 0xFFFFFFFFL)
					&& unicode < (this.groups[i].startCharCode & 0xFFFFFFFFL)) {
				// The scan stops once a group starts above the char, which relies on groups being
				// stored in ascending code order; later groups are then never examined.
				break;
			}
		}
		// Codes in no group, or lookups with no groups at all, map to glyph 0.
		return 0;
	}

	/**
	 * Holds one group's unsigned 32-bit values in longs.
	 */
	private static class CmapGroup {
		public long startCharCode;
		public long endCharCode;
		public long startGlyphId;
	}
}
