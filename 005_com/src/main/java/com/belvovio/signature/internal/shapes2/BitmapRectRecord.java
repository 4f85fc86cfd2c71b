/*
 * Holds a raster-operation code and a destination rectangle, read and written as 12 bytes: a
 * 4-byte code followed by four shorts in the order height, width, y, x. During playback, the code
 * and the rectangle go to the renderer's drawImageWithMode with no image, with the rectangle used
 * as both source and destination.
 */
package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.BaseRecord;
import java.awt.Rectangle;
import java.io.IOException;

/**
 * META_PATBLT: Paints the specified rectangle using the given raster-operation
 * code.
 */
public final class BitmapRectRecord extends BaseRecord
{
	/**
	 * The raster-operation code
	 */
	int ropCode;
	/**
	 * The destination bounds
	 */
	Rectangle bounds;

	@Override
	public void read(byte[] buffer, int position, int recordSize) throws MetafileException, IOException
	{
		this.ropCode = LittleEndianUtil.readInt(buffer, position);
		position += 4;
		// The shorts are stored in reverse order, so after the code, x sits at offset 6, y at 4,
		// width at 2 and height at 0.
		this.bounds = new Rectangle(LittleEndianUtil.readShort(buffer, position + 6), LittleEndianUtil.readShort(buffer, position + 4), LittleEndianUtil.readShort(buffer, position + 2), LittleEndianUtil.readShort(buffer, position));
	}

	@Override
	public int getRecordNumber()
	{
		return 1565;
	}

	@Override
	public int getDataSize()
	{
		// 4 bytes for the code plus four 2-byte values.
		return 12;
	}

	@Override
	public int write(byte[] buffer, int position)
	{
		LittleEndianUtil.writeInt(buffer, position, this.ropCode);
		position += 4;
		// Each field is narrowed to a short, so values outside the short range lose their high
		// bits here.
		LittleEndianUtil.writeShort(buffer, position, (short) this.bounds.height);
		position += 2;
		LittleEndianUtil.writeShort(buffer, position, (short) this.bounds.width);
		position += 2;
		LittleEndianUtil.writeShort(buffer, position, (short) this.bounds.y);
		position += 2;
		LittleEndianUtil.writeShort(buffer, position, (short) this.bounds.x);
		position += 2;
		// Returns the offset just past the 12 bytes written.
		return position;
	}

	@Override
	public void process(GraphicsRenderer g, Metafile objMetaFile, int currentPosition) throws MetafileException
	{
		g.drawImageWithMode(this.ropCode, null, this.bounds, this.bounds);
		super.process(g, objMetaFile, currentPosition);
	}
}
