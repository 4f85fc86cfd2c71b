package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.WmfRegion;
import com.belvovio.signature.internal.wmf.records.BaseRecord;
import java.io.IOException;

/**
 * META_FILLREGION: Fills a region using the specified object.
 */
public final class MetafileRecord extends BaseRecord
{
	short penIndex;
	short imageIndex;

	@Override
	public void read(byte[] data, int position, int recordSize) throws MetafileException, IOException
	{
		// The fill object index comes before the region index, the same order write uses.
		this.penIndex = LittleEndianUtil.readShort(data, position);
		position += 2;

		this.imageIndex = LittleEndianUtil.readShort(data, position);
		position += 2;
	}

	@Override
	public int getRecordNumber()
	{
		return 552;
	}

	@Override
	public int getDataSize()
	{
		// Two 16-bit indexes.
		return 4;
	}

	@Override
	public int write(byte[] data, int position)
	{
		LittleEndianUtil.writeShort(data, position, this.penIndex);
		position += 2;
		LittleEndianUtil.writeShort(data, position, this.imageIndex);
		position += 2;
		return position;
	}

	@Override
	public void process(GraphicsRenderer g, Metafile metafile, int currentPosition) throws MetafileException
	{
		// look up the region object by its index
		WmfRegion objRegion = g.getFontObject(this.imageIndex);
		// A missing region aborts this record before any state is saved, so no restore is needed.
		if (objRegion == null)
		{
			throw new MetafileException("MetafileImage broken.");
		}

		// select the fill object and fill the region with it
		g.saveState();
		// The selection is scoped by saveState and restoreState, so the fill object does not
		// remain selected for later records.
		g.selectObject(this.penIndex);
		g.fillShape(objRegion);
        // restore state of DC to the previous one
        g.restoreState(-1);
        super.process(g, metafile, currentPosition);
	}
}
