package com.belvovio.signature.internal.font2;

import com.belvovio.signature.internal.ported.base.runtime.collections.HashTable;
import com.belvovio.signature.internal.core.engine.runtime.impl.helpers.TypeHelper;

/**
 * Keeps glyph widths and kerning values; subclasses supply the mapping from glyph reference to
 * index.
 */
public abstract class FontMetricsBase implements Measurer {
	private BoundingBox glyphBox;

	private long size;

	private double lineHeight;

	/**
	 * Whether the font is bold.
	 */
	private boolean isBold;

	private AffineMatrix kerningPairs;

	// Glyph widths and boxes by glyph reference
	public HashTable widthsByCode = new HashTable();

	KernEntryMap kerningTable = new KernEntryMap();

	FontMetricsBase() {

	}

	public double getLineHeight() {
		return this.lineHeight;
	}

	/**
	 * Sets whether the font is bold.
	 * 
	 * @param value
	 */
	public final void setBold(boolean value) {
		this.isBold = value;
	}

	/**
	 * @return the glyphBox
	 */
	public BoundingBox getGlyphBox() {
		return glyphBox;
	}

	/**
	 * @param glyphBox
	 *            the glyphBox to set
	 */
	public void setGlyphBox(BoundingBox glyphBox) {
		this.glyphBox = glyphBox;
	}

	@Override
	public AffineMatrix getStyle() {
		return kerningPairs;
	}

	@Override
	public long getCacheKey() {
		return size;
	}

	// Maps a glyph reference to its index.
	abstract int toIndex(AbstractObjectReference p);

	// Obtains the horizontal adjustment required between two characters.
	@Override
	public double compare(AbstractObjectReference char1, AbstractObjectReference char2) {
		// Kerning is keyed by the indices of both characters; an unknown first character or an
		// unknown pair gives 0.
		HashTable ht = kerningTable.getEntries(toIndex(char1));
		int key;
		KernEntry kern;
		if (ht != null) {
			key = toIndex(char2);
			if (ht.containsKey(key)) {
				kern = (KernEntry) ht.get_Item(key);
				return kern.value;
			}
		}
		return 0.0;
	}

	// Scales a measurement proportionally to the font size.
	@Override
	public double scale(double unscaledMeasurement) {
		return getLineHeight() / TypeHelper.ratio(getCacheKey(), 10) * unscaledMeasurement;
	}

	// Stores the width and bounding box of a glyph.
	public void setGlyph(AbstractObjectReference index, double width, BoundingBox box) {
		ValueRef cw = new ValueRef();

		cw.amount = width;
		cw.target = box;
		// An earlier width and box for the same glyph reference are replaced.
		widthsByCode.set_Item(index, cw);
	}

	// Obtains the stored width of a glyph, or 0 if it is unknown.
	@Override
	public double measure(AbstractObjectReference p) {
		// Glyphs that were never set measure 0, not an error.
		if (widthsByCode.containsKey(p)) {
			ValueRef cw = (ValueRef) widthsByCode.get_Item(p);
			return cw.amount;
		} else
			return 0.0;
	}

	// Adds the kerning adjustment for a pair of characters.
	void addKerning(AbstractObjectReference u, AbstractObjectReference v, double value) {
		KernEntry kd = new KernEntry();
		kd.key = toIndex(v);
		kd.value = value;
		// The entry is filed under the first character's index and stores the second character's
		// index as its key.
		kerningTable.addEntry(toIndex(u), kd);
	}

}
