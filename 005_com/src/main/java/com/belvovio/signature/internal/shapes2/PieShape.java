package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import java.awt.geom.Arc2D;

/**
 * META_CHORD: Draws a chord (a region bounded by the intersection of an ellipse
 * and a line segment, called a secant). The chord is outlined by using the
 * current pen and filled by using the current brush.
 */
public final class PieShape extends ArcBaseShape
{
	@Override
	public int getRecordNumber()
	{
		return 2096;
	}

	@Override
	public void process(GraphicsRenderer g, Metafile objMetaFile, int currentPosition) throws MetafileException
	{
		// The direction stored in the renderer state sets the sweep. CHORD closes the arc with a
		// straight line between its ends.
		Arc2D.Float pie = this.createArc(g.getState().getDirection(), Arc2D.CHORD);

		g.fillShape(pie);
		// The outline is drawn only when hasFillPaint is true.
		if (g.hasFillPaint())
		{
			g.drawShape(pie);
		}
		super.process(g, objMetaFile, currentPosition);
	}
}
