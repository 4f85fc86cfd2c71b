/*
 * GlyphLoader that, while loading, opens a GlyphSource from its parent node and positions it at
 * this table's offset. getGlyphSource calls ensureLoaded before returning the field, so callers
 * get the source without starting the load themselves. The field is set in readExtra, after the
 * base class's extra reading.
 */
package com.belvovio.signature.internal.font2;

//         Mark To Base lookup that loads a GlyphSource reference.
public class MarkToBaseLookup extends GlyphLoader {
	private GlyphSource glyphSource;

	// <summary>
	// Initializes a new instance of the <see cref="MarkToBaseLookup"/> class.
	// </summary>
	// <param name="parent">The parent.</param>
	// <param name="offset">The offset.</param>
	// <param name="length">The length.</param>
	// <param name="arrayOffset">The array offset.</param>
	public MarkToBaseLookup(FontTreeNode parent, long offset, long length, long arrayOffset) {
		super(parent, offset, length, arrayOffset);
	}

	// <summary>
	// Gets the glyph source.
	// </summary>
	public final GlyphSource getGlyphSource() {
		this.ensureLoaded();
		return glyphSource;
	}

	// <summary>
	// Parses the specified binary data and stores result in internal properties.
	// </summary>
	// <param name="v">The object that used for binary data reading.</param>
	@Override
	public void parse(GlyphReader v) {
		super.parse(v);
	}

	// <summary>
	// Reads extra information for this instance.
	// </summary>
	// <param name="v">The object that used for binary data reading.</param>
	@Override
	public void readExtra(GlyphReader v) {
		super.readExtra(v);
		// The reader is moved back to this table's offset after the base class's reading.
		v.seek(getOffset() & 0xFFFFFFFFL);
		// The parent's fragment stream is cast to GlyphSource, so any other stream type fails here
		// with ClassCastException.
		glyphSource = (GlyphSource) getParentNode().createFragment().openStream();
		// The offset is masked to an unsigned 32-bit value.
		glyphSource.setOffset(getOffset() & 0xFFFFFFFFL);
	}
}
