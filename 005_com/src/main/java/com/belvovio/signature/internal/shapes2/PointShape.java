package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.PointRecord;

/**
 * META_LINETO: Draws a line from the current position up to, but not
 * including, the specified point.
 */
public final class PointShape extends PointRecord
{
	/**
	 * Initializes a new instance of the {@link PointShape} class.
	 */
	public PointShape()
	{
	}

	/**
	 * Initializes a new instance of the {@link PointShape} class.
	 * 
	 * @param x
	 *            The x coordinate
	 * @param y
	 *            The y coordinate
	 */
	public PointShape(int x, int y)
	{
		// Coordinates are stored by PointRecord and read back as this.point in process.
		super(x, y);
	}

	@Override
	public int getRecordNumber()
	{
		return 531;
	}

	@Override
	public void process(GraphicsRenderer g, Metafile objMetaFile, int currentPosition) throws MetafileException
	{
		// The line starts at the renderer's current position. This must run before super.process
		// so the record is drawn before base handling.
		g.lineTo(this.point.x, this.point.y);
		super.process(g, objMetaFile, currentPosition);
	}
}
