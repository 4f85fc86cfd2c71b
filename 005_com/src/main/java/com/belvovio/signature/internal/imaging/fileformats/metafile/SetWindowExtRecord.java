package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Dimension;

/**
 * The META_SETWINDOWEXT record defines the logical width of the window and the
 * device context of the playback device.
 */
final class SetWindowExtRecord extends SizeRecord {
	SetWindowExtRecord() {
	}

	SetWindowExtRecord(int x, int y) {
		size = new Dimension(x, y);
	}

	@Override
	public short getId() {
		return 0x020C;
	}

	@Override
	public void play(MetaPlayer player, MetaPlayerContext context, int callStack)
			throws ImageTagException {
		// Passes the stored size, whose first word on file was the height and second the width.
		player.setWindowExt(size);
		super.play(player, context, callStack);
	}
}
