package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Point;

/**
 * The META_SETVIEWPORTORG record defines the viewport origin of the playback device
 * in device coordinates.
 */
final class SetViewportOrgRecord extends PointRecord {
	SetViewportOrgRecord() {
	}

	SetViewportOrgRecord(int x, int y) {
		location = new Point(x, y);
	}

	@Override
	public short getId() {
		return 0x020D;
	}

	@Override
	public void play(MetaPlayer player, MetaPlayerContext context, int callStack)
			throws ImageTagException {
		// The stored Point object itself is passed to the player before the base play runs.
		player.setViewportOrg(location);
		super.play(player, context, callStack);
	}
}
