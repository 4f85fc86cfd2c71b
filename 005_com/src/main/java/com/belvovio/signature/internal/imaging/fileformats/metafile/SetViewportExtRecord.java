package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Dimension;

/*
 * The META_SETVIEWPORTEXT record defines the horizontal and vertical extents
 * of the viewport of the playback device, in device units.
 */
final class SetViewportExtRecord extends SizeRecord {
	SetViewportExtRecord() {
	}

	/**
	 * x becomes the width and y the height of the stored size.
	 */
	SetViewportExtRecord(int x, int y) {
		size = new Dimension(x, y);
	}

	@Override
	public short getId() {
		return 0x020E;
	}

	@Override
	public void play(MetaPlayer player, MetaPlayerContext context, int callStack)
			throws ImageTagException {
		player.setViewportExt(size);
		super.play(player, context, callStack);
	}
}
