/*
 * Sets the player's background color from the inherited color when played, then runs the base
 * play.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.Color;

/**
 * Record that passes its color to the player when played.
 */
final class SetBkColorRecord extends ColorRecord {
	public SetBkColorRecord() {
		
	}

	/**
	 * Assigns the inherited color field; the no-arg constructor leaves it unset.
	 */
	public SetBkColorRecord(Color color) {
		this.color = color;
	}

	@Override
	public short getId() {
		return 0x0209;
	}

	@Override
	public void play(MetaPlayer player, MetaPlayerContext context, int callStack)
			throws ImageTagException {
		player.setBkColor(color);
		super.play(player, context, callStack);
	}
}
