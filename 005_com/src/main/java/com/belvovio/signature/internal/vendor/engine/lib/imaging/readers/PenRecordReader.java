/*
 * Parses a pen from three consecutive parts of the stream: a 32-bit style, a point read as the
 * width, and an attribute from WmfPenReader; the order of the reads fixes the layout.
 */
package com.belvovio.signature.internal.vendor.engine.lib.imaging.readers;

import com.belvovio.signature.internal.c.a.s.i.gdi.constants.PenStyle;
import com.belvovio.signature.internal.c.a.s.i.metafile.exception.WmfRecordException;
import com.belvovio.signature.internal.io.file.BinaryReader;
import com.belvovio.signature.internal.c.a.s.i.core.CloneableObject;
import com.belvovio.signature.internal.imaging.structures.FontAttribute;
import com.belvovio.signature.internal.core.common.shared.imaging.structures.PenInfo;
import com.belvovio.signature.internal.imaging.structures.PointF;
import com.belvovio.signature.internal.core.common.shared.imaging.types.TypeHelper;
import com.belvovio.signature.internal.core.common.shared.ms.System.Enum;

public class PenRecordReader extends WmfObjectReader
{
	public CloneableObject read(final BinaryReader reader)
	{
		PenInfo pen = new PenInfo();

		// Only values defined in PenStyle pass; anything else throws WmfRecordException before
		// more bytes are read.
		int penStyle = reader.readInt32();
		if (Enum.isDefinedValue(TypeHelper.typeOf(PenStyle.class), penStyle) == false)
		{
			throw new WmfRecordException("Invalid PenStyle value for WmfPen");
		}

		// Just the low 16 bits of the checked style are stored.
		pen.setStyle(penStyle & 0XFFFF);

		WmfPointRecordReader pointReader = new WmfPointRecordReader();
		pen.setWidth((PointF) pointReader.read(reader));

		pen.setAttribute((FontAttribute) (new WmfPenReader()).read(reader));
		return pen;
	}
}
