/*
 * Holds a byte string and its location, laid out as a 16-bit length, the bytes padded to an even
 * count, then the location as y and x; play hands the text to the player.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Point;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * The META_TEXTOUT record outputs a character string at a given location.
 */
final class TextOutRecord extends MetaRecord {
	GlyphText text;

	TextOutRecord() {
	}

	TextOutRecord(GlyphText text) {
		this.text = text;
	}

	TextOutRecord(Point position, byte[] text) {
		// The bytes are decoded with the platform default charset, which is also passed to the
		// element.
		this.text = new GlyphElement(new String(text), Charset.defaultCharset(), position);
	}

	@Override
	public void read(byte[] bytes, int offs, int size)
			throws ImageTagException, IOException {
		int length = MetaDataReader.readUInt16(bytes, offs);
		offs += 2;

		text = new GlyphElement();
		text.bytes = GlyphText.read(bytes, offs, length);

		// Rounds the length up to even, so 5 becomes 6 and 4 stays 4, which skips the pad byte.
		offs += ((length + 1) & 0xFFFFFFFE);

		text.location = new Point(
			MetaDataReader.readInt16(bytes, offs + 2),
			MetaDataReader.readInt16(bytes, offs + 0)
		);
	}

	@Override
	public short getId() {
		return 0x0521;
	}

	@Override
	protected int getInheritedSize() {
		// 2 length bytes, the padded text and 4 location bytes; 5 text bytes give 12.
		return 6 + ((text.bytes.length + 1) & 0xFFFFFFFE);
	}

	@Override
	public int write(byte[] bytes, int offs) {
		MetaDataReader.writeInt16(bytes, offs, (short) text.bytes.length);
		offs += 2;

		System.arraycopy(text.bytes, 0, bytes, offs, text.bytes.length);
		offs += text.bytes.length;
		// Adds the pad byte when the offset is odd; this matches getInheritedSize when the record
		// starts at an even offset.
		if ((offs & 1) != 0)
			++offs;

		MetaDataReader.writeLocation(bytes, offs, text.location);
		offs += 4;

		return offs;
	}

	@Override
	public void play(MetaPlayer player, MetaPlayerContext context, int callStack)
			throws ImageTagException {
		player.drawText(text, 0x0002, 0, 0);
		super.play(player, context, callStack);
	}

	@Override
	protected Object clone() {
		TextOutRecord record;

		try {
			record = (TextOutRecord) getClass().newInstance();
		}
		catch (Exception e) {
			throw new CoreBaseException(e.getMessage());
		}

		// The text object is shared, not copied.
		record.text = text;

		return record;
	}
}
