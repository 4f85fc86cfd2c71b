/*
 * Plays an arc record: builds an arc shape from the record's data through the player's converter,
 * paints it, then hands control to the base play.
 */
package com.belvovio.signature.internal.imaging.fileformats.metafile;

import com.belvovio.signature.internal.c.a.i.coreexceptions.imageformats.ImageTagException;
import java.awt.geom.Arc2D;

/*
* Draws a pie-shaped arc that is filled and then outlined.
*/
final class ArcRecord extends ArcBase {
	@Override
	public short getId() {
		return 0x081A;
	}

	@Override
	public void play(MetaPlayer player, MetaPlayerContext context, int callStack)
			throws ImageTagException {
		Arc2D.Float arc = createArc(player.context.converter, 2);

		// The fill comes before the outline, so the outline is painted over the filled area.
		player.fill(arc);
		player.draw(arc);

		super.play(player, context, callStack);
	}
}
