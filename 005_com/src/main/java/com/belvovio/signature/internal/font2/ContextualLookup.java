/*
 * Base for lookups that run a set of per-subtable SegmentMatchers over a GlyphIterator. Subclasses
 * build the subtables array in prepare, which the range and whole-iterator match overloads call
 * lazily on first use. Both overloads drive the single-position match, which first checks the
 * glyph's feature flags and then tries each subtable in order until one reports a match. A
 * successful matcher has to move the position itself.
 */
package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.core.base.shared.ms.System.StringUtils;

//         Base class for contextual lookups.
public abstract class ContextualLookup implements WindowMatcher {
	// Contextual lookup table
	protected LookupTable2 lookupTable;
	// Lookup index
	protected int lookupIndex;
	// Segmented matchers for each subtable
	protected SegmentMatcher[] subtables;

	// <summary>
	// Initializes a new instance of the <see cref="ContextualLookup"/> class.
	// </summary>
	// <param name="lookupTable">The lookup table.</param>
	// <param name="lookupPos">The lookup position.</param>
	public ContextualLookup(LookupTable2 lookupTable, int lookupPos) {
		this.lookupTable = lookupTable;
		this.lookupIndex = lookupPos;
	}

	// <summary>
	// Prepare segment matchers and cached data.
	// </summary>
	protected abstract void prepare();

	// <summary>
	// Matches segments from the position up to the end.
	// </summary>
	// <param name="w">The glyph iterator.</param>
	// <param name="position">The position.</param>
	// <param name="end">The end.</param>
	@Override
	public boolean match(GlyphIterator w, int[] position, int end) {
		if (this.subtables == null) {
			this.prepare();
		}

		boolean result = false;
		// The end bound is clamped to the iterator length, so callers may pass a larger limit.
		if (end > w.getLength()) {
			end = w.getLength();
		}

		// A successful match does not advance the position here, so each subtable that returns
		// true must move position[0] forward or this loop never ends; a failed position is skipped
		// by one.
		while (position[0] < end) {
			if (this.match(w, position)) {
				result = true;
			} else {
				position[0]++;
			}
		}
		return result;
	}

	// <summary>
	// Matches segments to first occurence in iterator.
	// </summary>
	// <param name="w">The glyph iterator.</param>
	@Override
	public boolean match(GlyphIterator w) {
		if (this.subtables == null) {
			this.prepare();
		}

		boolean result = false;
		int p = w.getPosition();
		while (w.hasPosition(p)) {
			int[] position = { p };
			boolean matched = this.match(w, position);
			// The matcher may have moved the position, and the scan continues from wherever it
			// left off.
			p = position[0];
			if (matched) {
				result = true;
				continue;
			}
			// On failure the iterator's nextPosition decides the step, unlike the range overload,
			// which adds one.
			position[0] = p;
			w.nextPosition(position);
			p = position[0];
		}

		return result;
	}

	// <summary>
	// Matches segments to contextual rules.
	// </summary>
	// <param name="w">The glyph iterator.</param>
	// <param name="position">The position.</param>
	@Override
	public boolean match(GlyphIterator w, int[] position) {
		// This overload does not call prepare; subtables must already exist, which the other two
		// overloads ensure.
		if (!checkFeatures(w, position[0])) {
			return false;
		}

		for (int i = 0; i < this.lookupTable.getSubtables().size(); i++) {
			if (this.subtables[i].match(w, position)) {
				return true;
			}
		}

		return false;
	}

	private boolean checkFeatures(GlyphIterator w, int p) {
		if (w.getFeature() != null) {
			if (StringUtils.equalsNullSafe(w.getFeature().getTag(), "rphf")) {
				// For "rphf" the glyph is rejected when its 0x04 flag bit is set, because ~flags &
				// 4 is zero exactly then.
				if ((~w.getGlyph(p).getFlags() & 0x04L) == 0x00L) {
					return false;
				}
			} else {
				// For any other known tag, every bit of that tag's flag must be set on the glyph;
				// for example flag 0x06 with glyph flags 0x02 fails. Unknown tags and a null
				// feature pass.
				for (FeatureTag tagFlag : FeatureTags.knownFeatures) {
					if (StringUtils.equalsNullSafe(w.getFeature().getTag(), tagFlag.getName())
							&& ((w.getGlyph(p).getFlags() & tagFlag.getFlag()) != tagFlag.getFlag())) {
						return false;
					}
				}
			}
		}
		return true;
	}
}
