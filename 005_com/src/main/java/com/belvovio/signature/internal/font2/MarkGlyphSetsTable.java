/*
 * Parses a mark glyph sets table: a format word that must be 1, a set count, then that many 32-bit
 * offsets, each naming a coverage table. All offsets are read before any coverage table is parsed.
 * The coverage tables are kept in offset order and returned by getCoverageTables.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.vendor.shared.collections.Generic.List;
import com.belvovio.signature.internal.core.vendor.shared.impl.util.TypeHelper;
import com.belvovio.signature.internal.core.vendor.shared.ms.System.StringUtils;

/**
 * Mark Glyph Sets table
 */
public class MarkGlyphSetsTable extends FontTable {
	private int glyphSetCount;

	public final CoverageTable[] getCoverageTables() {
		// Builds a new array on each call; the array is empty until parse has run.
		return coverageTables.toArray(new CoverageTable[0]);
	}

	private List<CoverageTable> coverageTables;

	public MarkGlyphSetsTable(final long offset, final long length) {
		super(offset, length);
		coverageTables = new List<CoverageTable>();
	}

	@Override
	public void parse(final OpenTypeReader reader) {
		reader.seek(this.offset & 0xFFFFFFFFL);

		// format
		int formatTmp = reader.readUInt16();
		int format = formatTmp;
		if ((format & 0xFFFF) != 1) {
			// Any format other than 1 stops parsing before glyphSetCount or the coverage list
			// changes.
			throw new FontTableException(StringUtils.format(
					"Incorrect format idenrifier = {0} for MarkGlyphSets table",
					(int) (format & 0xFFFF)));
		}

		this.glyphSetCount = reader.readUInt16() & 0xFFFF;

		List<Long> offsets = new List<Long>();
		// get offsets
		for (int i = 0; i < glyphSetCount; i++) {
			offsets.addItem(TypeHelper.castToLong(reader.readUInt32(), 10));
		}
		// get tables
		for (int i = 0; i < glyphSetCount; i++) {
			coverageTables.addItem(readTable(
					new CoverageTable(this.offset & 0xFFFFFFFFL, offsets.get_Item(i)), reader));
		}
	}
}
