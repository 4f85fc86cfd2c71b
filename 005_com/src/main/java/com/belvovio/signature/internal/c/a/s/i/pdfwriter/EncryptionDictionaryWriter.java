/*
 * Encodes a Pen as a stroke record: a leading byte 1, the width rounded to a short, 16 bits of
 * packed codes and flags, an optional miter limit, and finally the brush written by PaintWriter.
 * The two mapping helpers recode the cap and join styles into 2-bit values.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.i.matrix.Pen;

public class EncryptionDictionaryWriter extends WriterContext
{
	public EncryptionDictionaryWriter(RenderContext context)
	{
		super(context);
	}

	public final void writeEncryption(Pen pen)
	{
		getWriter().writeByte(1);

		getWriter().writeShort((short) CodecUtils.roundToInt(pen.getWidth()));

		// For example, an end cap of 1 or 17 is written as 2 and 2 or 18 as 0; any value not
		// listed becomes 1.
		getWriter().writeBits(mapVersion(pen.getEndCap()), 2, false);

		int revision = mapRevision(pen.getDashCap());


		getWriter().writeBits(revision, 2, false);

		getWriter().writeBit(true, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBits(0, 5, false);
		getWriter().writeBit(false, false);

		getWriter().writeBits(mapVersion(pen.getJoinStyle()), 2, false);

		// The miter limit is written only when the dash-cap code is 2, which happens when
		// getDashCap returns 0 or 3.
		if (revision == 2)
			getWriter().writeShort((short) CodecUtils.roundToInt(pen.getMiterLimit()));

		PaintWriter paintWriter = new PaintWriter(getContext());
		paintWriter.writeStroke(pen.getBrush());
	}

	private static int mapVersion(int version) {
		switch (version)
		{
			case 1:
			case 17:
				return 2;
			case 2:
			case 18:
				return 0;
			default:
				return 1;
		}
	}

	private static int mapRevision(int revision)
	{
		switch (revision)
		{
			case 0:
			case 3:
				return 2;
			case 1:
				return 1;
			case 2:
				return 0;
			default:
				return 1;
		}
	}
}
