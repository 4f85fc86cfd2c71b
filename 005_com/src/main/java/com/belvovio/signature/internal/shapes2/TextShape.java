package com.belvovio.signature.internal.shapes2;

import com.belvovio.signature.internal.binaryio.LittleEndianUtil;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.EncodedText;
import com.belvovio.signature.internal.c.a.s.i.emfrecords.TextRecord;
import com.belvovio.signature.internal.c.a.s.i.exceptions4.MetafileException;
import com.belvovio.signature.internal.c.a.s.i.graphics.GraphicsRenderer;
import com.belvovio.signature.internal.c.a.s.i.metafile2.Metafile;
import com.belvovio.signature.internal.wmf.records.BaseRecord;
import java.awt.Point;
import java.io.IOException;

/**
 * META_TEXTOUT: Draws a character string at the location stored in the
 * record.
 */
public final class TextShape extends BaseRecord
{
	/**
	 * The Text
	 */
	TextRecord textData;

	/**
	 * Initializes a new instance of the {@link TextShape} class.
	 */
	public TextShape()
	{
	}

	/**
	 * Initializes a new instance of the {@link TextShape} class.
	 * 
	 * @param data
	 *            The data.
	 */
	public TextShape(TextRecord data)
	{
		this.textData = data;
	}

	@Override
	public void read(byte[] buffer, int position, int recordSize) throws MetafileException, IOException
	{
	    // Byte length of the string, read as unsigned so values run from 0 to 65535.
	    int size = LittleEndianUtil.readUnsignedShort(buffer, position);
	    position += 2;
	    this.textData = new EncodedText();
		this.textData.setData(TextRecord.copyBytes(buffer, position, size));
		// the string is padded to an even length
		position += 2 * ((size + 1) / 2);
		
		// The location is stored y then x after the padded string.
		int y = LittleEndianUtil.readShort(buffer, position);
		position += 2;
		int x = LittleEndianUtil.readShort(buffer, position);
		position += 2;
		this.textData.setLocation(new Point(x, y));
	}

	@Override
	public int getRecordNumber()
	{
		return 1313;
	}

	@Override
	public int getDataSize()
	{
		// 6 = length field plus two coordinate shorts. A 5-byte string gives 6 + 6 = 12.
		return 6 + 2 * ((this.textData.getData().length + 1) / 2);
	}

	@Override
	public int write(byte[] buffer, int position)
	{
		// The length is cast to short, so only its low 16 bits are written.
		LittleEndianUtil.writeShort(buffer, position, (short) this.textData.getData().length);
		position += 2;
		System.arraycopy(this.textData.getData(), 0, buffer, position, this.textData.getData().length);
		position += this.textData.getData().length;
		// pad to an even offset
		if ((position & 1) != 0)
		{
			position += 1;
		}
		LittleEndianUtil.writePointShortFlipped(buffer, position, this.textData.getLocation());
		position += 4;
		return position;
	}

	@Override
	public void process(GraphicsRenderer g, Metafile objMetaFile, int currentPosition) throws MetafileException
	{
		// Same drawing call as StringShape. The text location comes from textData, set in read or
		// by the constructor.
		g.drawGlyphsSingle(objMetaFile, this.textData, 2, 0.0F, 0.0F);
		super.process(g, objMetaFile, currentPosition);
	}
}
