/*
 * Wraps an EncodedText that handles its own bytes: read, getDataSize and write all delegate to it.
 * textData is only created in read, so read must come before the size, write or playback methods.
 * Playback passes the text to drawGlyphsSingle.
 */
package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.c.a.s.i.emfrecords.EncodedText;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.BaseRecord;
import java.io.IOException;

/**
 * META_EXTTEXTOUT: Draws a string held in an encoded text record.
 */
public final class StringShape extends BaseRecord
{

	EncodedText textData;

	@Override
	public void read(byte[] data, int position, int recordSize) throws MetafileException, IOException
	{
		this.textData = new EncodedText();
		this.textData.read(data, position, recordSize);
	}

	@Override
	public int getRecordNumber()
	{
		return 2610;
	}

	@Override
	public int getDataSize()
	{
		return this.textData.getByteSize();
	}

	@Override
	public int write(byte[] data, int position)
	{
		return this.textData.write(data, position);
	}

	@Override
	public void process(GraphicsRenderer graphics, Metafile objMetaFile, int currentPosition) throws MetafileException
	{
		// Uses the same constant arguments, 2 and two zeros, that TextShape passes, along with the
		// metafile.
		graphics.drawGlyphsSingle(objMetaFile, this.textData, 2, 0.0F, 0.0F);
		super.process(graphics, objMetaFile, currentPosition);
	}
}
