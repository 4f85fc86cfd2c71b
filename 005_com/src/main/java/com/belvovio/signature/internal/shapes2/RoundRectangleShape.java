package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.RectangleRecord;
import java.awt.geom.RoundRectangle2D;
import java.io.IOException;

/**
 * META_ROUNDRECT: Draws a rectangle with rounded corners. The rectangle is
 * outlined by using the pen and filled by using the brush, both of which have
 * been set by previous GDI records.
 */
public final class RoundRectangleShape extends RectangleRecord
{
	/**
	 * The width of the ellipse used to create rounded corners
	 */
	short arcWidth;

	/**
	 * The height of the ellipse used to create rounded corners
	 */
	short arcHeight;

	@Override
	public void read(byte[] buffer, int position, int recordSize) throws MetafileException, IOException
	{
		// The record stores the corner height before the corner width, both ahead of the rectangle
		// that super.read parses.
		this.arcHeight = LittleEndianUtil.readShort(buffer, position);
		position += 2;
		this.arcWidth = LittleEndianUtil.readShort(buffer, position);
		position += 2;
		super.read(buffer, position, recordSize);
	}

	@Override
	public int getRecordNumber()
	{
		return 1564;
	}

	@Override
	public int getDataSize()
	{
		// Adds 4 bytes for the two corner shorts in front of the rectangle data.
		return super.getDataSize() + 4;
	}

	@Override
	public int write(byte[] buffer, int position)
	{
		// Same order as read: corner height, corner width, then the rectangle written by
		// super.write.
		LittleEndianUtil.writeShort(buffer, position, this.arcHeight);
		position += 2;
		LittleEndianUtil.writeShort(buffer, position, this.arcWidth);
		position += 2;
		return super.write(buffer, position);
	}

	@Override
	public void process(GraphicsRenderer g, Metafile objMetaFile, int currentPosition) throws MetafileException
	{
		// RoundRectangle2D takes the arc width before the arc height, the reverse of their order
		// in the record.
		RoundRectangle2D.Float shape = new RoundRectangle2D.Float(this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height, this.arcWidth, this.arcHeight);
		g.fillShape(shape);
		// As with the other filled shapes, the outline is drawn only when hasFillPaint is true.
		if (g.hasFillPaint())
		{
			g.drawShape(shape);
		}

		super.process(g, objMetaFile, currentPosition);
	}
}
