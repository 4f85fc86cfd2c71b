/*
 * Maps the 256 single-byte character codes to glyph ids. parse skips two 16-bit header fields,
 * reads a fixed 256-entry byte array and then lets the base class finish parsing. getGlyphIndex
 * indexes that array directly.
 */
package com.belvovio.signature.internal.font2;

//         Byte encoding cmap subtable.
public class ByteCmapSubtable extends CmapSubtable2 {
	// glyph index of chars
	private byte[] glyphIndexes;

	// <summary>
	// Initializes a new instance of the <see cref="ByteCmapSubtable"/> class.
	// </summary>
	// <param name="platformId">The platform id.</param>
	// <param name="encodingId">The encoding id.</param>
	// <param name="table">The table.</param>
	public ByteCmapSubtable(int platformId, int encodingId, CmapTable2 table) {
		super(platformId, encodingId, table);
	}

	// <summary>
	// Parses the specified binary data and stores result in internal properties.
	// </summary>
	// <param name="v">The object that used for binary data reading.</param>
	@Override
	public void parse(GlyphReader v) {
		v.readUInt16();
		v.readUInt16();

		// Always exactly 256 entries, one per code 0 to 255, so any char in that range has an
		// entry.
		this.glyphIndexes = new byte[256];
		for (int i = 0; i < glyphIndexes.length; i++) {
			glyphIndexes[i] = v.readUInt8();
		}

		super.parse(v);
	}

	// <summary>
	// Get index of the glyph for specified Unicode char.
	// </summary>
	// <param name="unicode">The unicode.</param>
	@Override
	public int getGlyphIndex(char unicode) {
		// Chars above 255 map to glyph 0, and the & 0xFF reads a stored byte such as (byte) 0xC8
		// as 200 rather than -56.
		int res = ((unicode >= 0 && unicode <= 255) ? this.glyphIndexes[unicode] : (byte) 0) & 0xFF;
		return res;
	}
}
