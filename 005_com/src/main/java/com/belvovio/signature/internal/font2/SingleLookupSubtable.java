/*
 * Segment matcher that replaces one glyph with its single substitute. It finds the glyph at the
 * position in the substitution table's coverage and takes the record at that coverage index. If
 * the record has exactly one substitute, it writes that glyph id into the iterator's glyph record
 * and moves the position on.
 */
package com.belvovio.signature.internal.font2;

//         Single substitution segment matcher.
public class SingleLookupSubtable implements SegmentMatcher {
	// Table with substitution records
	private final SubstitutionTable substitutionTable;
	// Lookup table
	private final LookupTable2 lookupTable;

	// <summary>
	// Initializes a new instance of the <see cref="SingleLookupSubtable"/> class.
	// </summary>
	// <param name="substitutionTable">The substitution table.</param>
	// <param name="lookupTable">The lookup table.</param>
	public SingleLookupSubtable(SubstitutionTable substitutionTable, LookupTable2 lookupTable) {
		this.substitutionTable = substitutionTable;
		this.lookupTable = lookupTable;
	}

	// <summary>
	// Replaces the glyph at the position with its single substitute and moves to the next position.
	// </summary>
	// <param name="w">The glyph iterator.</param>
	// <param name="positions">The position.</param>
	// <returns>True, if match was found</returns>
	@Override
	public final boolean match(GlyphIterator w, int[] positions) {
		int coverageIndex = this.substitutionTable.getCoverage().getCoverageIndex(w.getGlyph(positions[0]).getGlyphId());
		// A glyph outside the coverage returns false with the position unchanged, so a calling
		// loop such as ContextualLookup.match must step past it itself.
		if (coverageIndex == -1) {
			return false;
		}

		SubstitutionRecord record = this.substitutionTable.getRecord(coverageIndex);
		// Null records, and records with zero or several substitutes, are not handled here and
		// also leave the position unchanged.
		if (record != null && record.getSubstitutes().size() == 1) {
			((GlyphRecord) w.getGlyphRecords().get_Item(positions[0])).setGlyphId(
					new Int32Holder(((Integer) record.getSubstitutes().get_Item(0)).intValue() & 0xFFFF));
			// ContextualLookup's range loop relies on a successful matcher moving the position.
			// The written id is masked to 16 bits, so a substitute of 0x10005 becomes 5.
			w.nextPosition(positions);
			return true;
		}
		return false;
	}
}
