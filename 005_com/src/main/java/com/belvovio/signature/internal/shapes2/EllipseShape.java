package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.RectangleRecord;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;

/**
 * META_ELLIPSE: Draws an ellipse. The center of the ellipse is the center of
 * the specified bounding rectangle. The ellipse is outlined by using the pen
 * and is filled by using the brush; both are defined in the playback device
 * context.
 */
public final class EllipseShape extends RectangleRecord
{
	/**
	 * Initializes a new instance of the {@link EllipseShape} class.
	 * 
	 * @param ellipseRect
	 *            The ellipse Rectangle
	 */
	public EllipseShape(Rectangle ellipseRect)
	{
		super(ellipseRect);
	}

	/**
	 * Initializes a new instance of the {@link EllipseShape} class.
	 */
	public EllipseShape()
	{
	}

	@Override
	public int getRecordNumber()
	{
		return 1048;
	}

	@Override
	public void process(GraphicsRenderer g, Metafile objMetaFile, int currentPosition) throws MetafileException
	{
		// The ellipse fills the bounds exactly, so its center is the center of the rectangle.
		Ellipse2D.Float shape = new Ellipse2D.Float(this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
		// Fill first, then the outline on top when hasFillPaint is true.
		g.fillShape(shape);
		if (g.hasFillPaint())
		{
			g.drawShape(shape);
		}
		super.process(g, objMetaFile, currentPosition);
	}
}
