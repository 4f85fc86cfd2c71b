/*
 * Writes a path command as one record framed by LengthMarker with tag 0x1A. The record holds eight
 * flag bits, the offset and id as shorts, and then the optional style, text and closing offset.
 * Each optional field is written only when its flag bit is set, and in the same order as those
 * bits.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;

public class FontDescriptorWriter extends WriterContext
{
	public FontDescriptorWriter(RenderContext context)
	{
		super(context);
	}

	public final void writeFontDescriptor(PathCommand pathCommand)
	{

		boolean has_style = pathCommand.getStyle() != null;
		boolean has_text = CodecUtils.isNotNullOrEmpty(pathCommand.getText());

		LengthMarker marker = new LengthMarker(getContext());
		marker.markStart();

		getWriter().writeBit(false, false);
		getWriter().writeBit(pathCommand.isClosed(), false);
		getWriter().writeBit(has_text, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(false, false);
		getWriter().writeBit(has_style, false);
		getWriter().writeBit(true, false);
		getWriter().writeBit(false, true);

		getWriter().writeShort(pathCommand.getOffset());
		getWriter().writeShort(pathCommand.getId());

		if (has_style)
			getWriter().writeStyle(pathCommand.getStyle());

		if (has_text)
			getWriter().writeString(pathCommand.getText());

		// A closed command ends with the offset plus one, for example 11 after an offset of 10.
		if (pathCommand.isClosed())
			getWriter().writeShort((short) (pathCommand.getOffset() + 1));

		marker.markEnd(0x1A);
	}
}
