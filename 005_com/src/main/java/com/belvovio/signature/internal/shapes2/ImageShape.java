package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.c.a.s.i.metafileregion.WmfRegion;
import com.belvovio.signature.internal.wmf.records.ShortValueRecord;

/**
 * META_PAINTREGION: Fills a region with the current fill.
 */
public final class ImageShape extends ShortValueRecord
{
	/**
	 * Initializes a new instance of the {@link ImageShape} class.
	 */
	public ImageShape()
	{
	}

	/**
	 * Initializes a new instance of the {@link ImageShape} class.
	 * 
	 * @param value
	 *            region index
	 */
	public ImageShape(int value)
	{
		// The value is the region index that process looks up.
		super(value);
	}

	@Override
	public int getRecordNumber()
	{
		return 299;
	}

	@Override
	public void process(GraphicsRenderer g, Metafile objMetaFile, int currentPosition) throws MetafileException
	{
		// look up the region object by its index
		WmfRegion region = g.getFontObject(this.value);
		// A missing region aborts this record with an exception, and super.process is not reached.
		if (region == null)
		{
			throw new MetafileException("MetafileImage broken.");
		}

		// Uses whatever fill is current. No state is saved or selected here, unlike
		// MetafileRecord.
		g.fillShape(region);

		super.process(g, objMetaFile, currentPosition);
	}
}
