package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.dotnet.System.StringUtils;

/**
 * Mark-to-base positioning subtable: mark coverage, base coverage, a mark array and a base array
 * of per-class anchors.
 */
public class MarkToBaseSubtable extends IndexedTable {
	private CoverageTable coverage;

	private CoverageTable baseCoverage;

	private MarkArrayTable markArray;

	private BaseArrayTable baseArray;

	private int classCount;

	/**
	 * Initializes a new instance of the MarkToBaseSubtable class
	 * 
	 * @param offset
	 *            The offset.
	 * @param format
	 *            Format.
	 */
	public MarkToBaseSubtable(long offset, int format) {
		super(offset, format);
	}

	/**
	 * Returns a coverage table that defines the list of all affected glyphs
	 */
	public final CoverageTable getCoverage() {
		return coverage;
	}

	/**
	 * Returns a coverage table that defines the list of all Base glyphs
	 */
	public final CoverageTable getBaseCoverage() {
		return baseCoverage;
	}

	/**
	 * Returns the table that defines Class, Mark placement and Mark Anchor
	 * point
	 */
	public final MarkArrayTable getMarkArray() {
		return markArray;
	}

	/**
	 * Returns the table that specifies Anchor points that marks can bind onto
	 */
	public final BaseArrayTable getBaseArray() {
		return baseArray;
	}

	/**
	 * @return The Description.
	 */
	public String getDescription() {
		return "Lookup mark to base";
	}

	/**
	 * Parses the subtable.
	 * 
	 * @param reader
	 *            The reader.
	 */
	@Override
	public void parse(OpenTypeReader reader) {
		// The format word was read by the factory, so the header starts two bytes in.
		if (reader.getPosition() != (offset + 2 & 0xffffffffL)) {
			reader.seek(offset + 2 & 0xffffffffL);
		}

		int coverageOffset = reader.readUInt16();
		int baseOffset = reader.readUInt16();

		// classCount sets how many anchor entries each base record holds in the base array.
		classCount = reader.readUInt16() & 0xFFFF;

		int markArrayOffset = reader.readUInt16() & 0xFFFF;
		int baseArrayOffset = reader.readUInt16() & 0xFFFF;

		coverage = FontTable.readTable(new CoverageTable(offset & 0xffffffffL,
				coverageOffset & 0xffff), reader);
		baseCoverage = FontTable.readTable(new CoverageTable(offset & 0xffffffffL, baseOffset & 0xffff),
				reader);

		// The array offsets are added to the subtable offset here, whereas the coverage
		// constructors take the offsets separately.
		markArray = FontTable.readTable(
				new MarkArrayTable(offset + markArrayOffset & 0xffffffffL),
				reader);
		// Each covered mark needs exactly one mark record. A count mismatch throws before the base
		// array is read.
		if (markArray.getGlyphCount() != coverage.getCount())
			throw new FontTableException(
					StringUtils
							.format("Length in glyphs for MarkCoverage={0}and MarkArray={1} differs but must be the same for {2}",
									coverage.getCount(),
									markArray.getGlyphCount(), getDescription()));

		// Following the OpenType layout, the base array holds one record per base glyph with
		// classCount anchors each. For example, 3 bases and 2 classes give 6 entries.
		baseArray = FontTable.readTable(new BaseArrayTable(offset + baseArrayOffset
				& 0xffffffffL, baseCoverage.getCount(), classCount), reader);
	};
}
