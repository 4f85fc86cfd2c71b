package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.RectangleRecord;
import java.awt.Rectangle;

/**
 * META_RECTANGLE: Draws a rectangle. The rectangle is outlined by using the
 * pen and filled by using the brush, both of which have been set by previous
 * GDI records.
 */
public final class RectangleShape extends RectangleRecord
{
	/**
	 * Initializes a new instance of the {@link RectangleShape} class.
	 */
	public RectangleShape()
	{
		super();
	}

	/**
	 * Initializes a new instance of the {@link RectangleShape} class.
	 * 
	 * @param bounds
	 *            The Rectangle bounds
	 */
	public RectangleShape(Rectangle bounds)
	{
		super(bounds);
	}

	@Override
	public int getRecordNumber()
	{
		return 1051;
	}

	@Override
	public void process(GraphicsRenderer g, Metafile objMetaFile, int currentPosition) throws MetafileException
	{
		// The fill comes first so that the outline, when drawn, lies on top of it.
		g.fillShape(this.bounds);
		// The outline is drawn only when hasFillPaint reports true. Otherwise only the fill call
		// runs.
		if (g.hasFillPaint())
		{
			g.drawShape(this.bounds);
		}
		super.process(g, objMetaFile, currentPosition);
	}
}
