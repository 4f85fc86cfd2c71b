package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Point;

/**
 * The META_SETWINDOWORG record defines the window origin of the playback device
 * in logical coordinates. The graphics device interface (GDI) assigns default
 * device context (DC) attributes to the playback device context at the time of
 * creation. These attributes describe how the device interface operates with
 * the device.
 */
final class SetWindowOrgRecord extends PointRecord {
	SetWindowOrgRecord() {
	}

	SetWindowOrgRecord(int x, int y) {
		// Coordinates are kept as ints here but are cut to 16 bits when the record is written.
		location = new Point(x, y);
	}

	@Override
	public short getId() {
		return 0x020B;
	}

	@Override
	public void play(MetaPlayer player, MetaPlayerContext context, int callStack)
			throws ImageTagException {
		player.setWindowOrg(location);
		super.play(player, context, callStack);
	}
}
