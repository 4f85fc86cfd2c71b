/*
 * Holds a mode and one rectangle, 12 bytes in all, and on playback asks the player to draw a frame
 * with no payload, using the rectangle for both areas.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;
import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Rectangle;
import java.io.IOException;

/**
 * Record that draws a frame for a rectangle using the given mode and no payload.
 */
final class RectRecord extends MetaRecord {
	Rectangle rect;
	int mode;

	@Override
	public void read(byte[] bytes, int offs, int size)
			throws ImageTagException, IOException {
		mode = MetaDataReader.readInt32(bytes, offs);
		offs += 4;

		// The rectangle is stored as height, width, y, x, so x is read from offs+6 and height from
		// offs+0.
		rect = new Rectangle(
			MetaDataReader.readInt16(bytes, offs + 6),
			MetaDataReader.readInt16(bytes, offs + 4),
			MetaDataReader.readInt16(bytes, offs + 2),
			MetaDataReader.readInt16(bytes, offs + 0)
		);
	}

	@Override
	public short getId() {
		return 0x061D;
	}

	@Override
	protected int getInheritedSize() {
		// 4 bytes of mode plus four 16-bit rectangle values.
		return 12;
	}

	@Override
	public int write(byte[] bytes, int offs) {
		MetaDataReader.writeInt32(bytes, offs, mode);
		offs += 4;

		// Written in reverse field order to match read.
		MetaDataReader.writeInt16(bytes, offs, (short) rect.height);
		offs += 2;
		MetaDataReader.writeInt16(bytes, offs, (short) rect.width);
		offs += 2;
		MetaDataReader.writeInt16(bytes, offs, (short) rect.y);
		offs += 2;
		MetaDataReader.writeInt16(bytes, offs, (short) rect.x);
		offs += 2;

		return offs;
	}

	@Override
	public void play(MetaPlayer player, MetaPlayerContext context, int callStack)
			throws ImageTagException {
		// Null goes where the other frame records pass the payload kind.
		player.drawFrame(mode, null, rect, rect);
		super.play(player, context, callStack);
	}

	@Override
	protected Object clone() {
		RectRecord record;

		try {
			record = (RectRecord) getClass().newInstance();
		}
		catch (Exception e) {
			throw new CoreBaseException(e.getMessage());
		}

		// The rectangle is cloned, so edits to the copy don't reach the original.
		record.rect = (Rectangle) rect.clone();
		record.mode = mode;

		return record;
	}
}
