package com.belvovio.signature.internal.font2;

public abstract class SkippingLookupSubtable extends ContextualLookup {
	/**
	 * Initializes a new instance of the SkippingLookupSubtable class
	 * 
	 * @param owner
	 *            The owner.
	 * @param filter
	 *            The filter.
	 */
	public SkippingLookupSubtable(LookupTable2 owner, int filter)
	{
		super(owner,filter);
	}

	/**
	 * Checks if a subsequence matches the lookup
	 * 
	 * @param iterator
	 *            An iterator over the glyphs
	 * @return True if the glyphs match the lookup
	 */
	@Override
	public boolean matches(GlyphIterator iterator) {
		// A successful match sets the iterator's marked flag. A failed match leaves the flag as it
		// was and never clears it.
		boolean r = super.matches(iterator);

		if (r) {
			if (!iterator.isMarked())
				iterator.setMarked(true);
		}

		return r;
	}
}
