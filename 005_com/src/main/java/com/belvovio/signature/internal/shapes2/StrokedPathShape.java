package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.WmfRegion;
import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.wmf.records.BaseRecord;
import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.io.IOException;

/**
 * META_FRAMEREGION: Draws a frame of the given width and height around a
 * region.
 */
public final class StrokedPathShape extends BaseRecord
{
	/**
	 * Frame width and height.
	 */
	Dimension size;
	/**
	 * Pen index
	 */
	short penIndex;
	/**
	 * Index of the region object
	 */
	short imageIndex;

	@Override
	public void read(byte[] buffer, int position, int recordSize) throws MetafileException, IOException
	{
		// The record stores height before width; write keeps the same order.
		short h = LittleEndianUtil.readShort(buffer, position);
		position += 2;
		short w = LittleEndianUtil.readShort(buffer, position);
		position += 2;
		size = new Dimension(w, h);
		penIndex = LittleEndianUtil.readShort(buffer, position);
		position += 2;
		imageIndex = LittleEndianUtil.readShort(buffer, position);
		position += 2;
	}

	@Override
	public int getRecordNumber()
	{
		return 1065;
	}

	@Override
	public int getDataSize()
	{
		// Four 16-bit fields: height, width, pen index and region index.
		return 8;
	}

	@Override
	public int write(byte[] buffer, int position)
	{
		// Height goes first to match the field order in read.
		LittleEndianUtil.writeShort(buffer, position, (short) this.size.height);
		position += 2;
		LittleEndianUtil.writeShort(buffer, position, (short) this.size.width);
		position += 2;
		LittleEndianUtil.writeShort(buffer, position, this.penIndex);
		position += 2;
		LittleEndianUtil.writeShort(buffer, position, this.imageIndex);
		position += 2;
		return position;
	}

	@Override
	public void process(GraphicsRenderer g, Metafile objMetaFile, int currentPosition) throws MetafileException
	{
		// look up the region object by its index
		WmfRegion region = g.getFontObject(this.imageIndex);
		// scale the region so that the frame can be stroked with one pen width
		double scaleX = 1, scaleY = 1;
		float penWidth = 1;
		// Scales the region along the shorter side so one square pen can stroke it. For a 6 x 2
		// size, scaleY is 3 and the pen is 6 wide; scaling back by 1/3 turns the 6-unit stroke
		// into 2 units vertically while it stays 6 horizontally. Equal sides take the else branch,
		// with scaleX 1 and a pen as wide as the height.
		if (this.size.width > this.size.height)
		{
			scaleY = ((float) this.size.width / this.size.height);
			penWidth = this.size.width;
		}
		else
		{
			scaleX = ((float) this.size.height / this.size.width);
			penWidth = this.size.height;
		}
		// The scale is applied while iterating the region outline, so the region object itself is
		// left unchanged.
		PathIterator path = new Area(region).getPathIterator(AffineTransform.getScaleInstance(scaleX, scaleY));

		BasicStroke strokePen = new BasicStroke(penWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);
		// Keeps the region's winding rule so holes in the region stay holes.
		GeneralPath gpTemp = new GeneralPath(path.getWindingRule());
		gpTemp.append(path, false);
		// createStrokedShape returns the outline of the pen band. The inverse scale maps that band
		// back into the region's coordinates.
		path = strokePen.createStrokedShape(gpTemp).getPathIterator(AffineTransform.getScaleInstance(1 / scaleX, 1 / scaleY));
		GeneralPath strokedPath = new GeneralPath(path.getWindingRule());
		strokedPath.append(path, false);

		// fill the stroked outline with the selected object
		g.saveState();
		// The selection sits between saveState and restoreState, so the fill object does not stay
		// selected after this record.
		g.selectObject(this.penIndex);
		g.fillShape(strokedPath);
		// restore state of graphics object to the previous one
		g.restoreState(-1);
		super.process(g, objMetaFile, currentPosition);
	}
}
