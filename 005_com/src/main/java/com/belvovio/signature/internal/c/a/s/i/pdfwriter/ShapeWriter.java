/*
 * Writes one shape record for a TextLine under a caller-supplied id, framed as tag 83 by a
 * LengthMarker. The record holds the rounded bounds twice, a fill style from PaintWriter, a line
 * style from EncryptionDictionaryWriter, and then the path bits written by PathBuilder and
 * PathRenderer. A shape whose bounds leave the signed 16-bit range produces no output at all.
 */
package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Pen;
import com.belvovio.signature.internal.c.a.s.i.matrix.SolidBrush2;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;

public class ShapeWriter extends WriterContext
{
	public ShapeWriter(RenderContext context)
	{
		super(context);
	}

	public final void writeShape(TextLine shape, short id)
	{
		FloatRectangle bounds = BoundsCalculator.getBounds(shape).copy();
		// Shapes whose bounds leave the 16-bit coordinate range are skipped.
		if (bounds.getLeft() < -32768 || bounds.getLeft() > 32767 || bounds.getRight() < -32768 || bounds.getRight() > 32767 || bounds.getTop() < -32768 || bounds.getTop() > 32767 || bounds.getBottom() < -32768 || bounds.getBottom() > 32767)
		{
			// The return comes before markStart, so no partial block is left behind, and the
			// caller gets no sign that the shape was dropped.
			return;
		}

		LengthMarker marker = new LengthMarker(getContext());
		marker.markStart();
		getWriter().writeShort(id);
		// Left, right, top and bottom are each rounded to ints, and the same rectangle is written
		// twice in a row.
		getWriter().writeRect(CodecUtils.roundToInt(bounds.getLeft()), CodecUtils.roundToInt(bounds.getRight()), CodecUtils.roundToInt(bounds.getTop()), CodecUtils.roundToInt(bounds.getBottom()));
		getWriter().writeRect(CodecUtils.roundToInt(bounds.getLeft()), CodecUtils.roundToInt(bounds.getRight()), CodecUtils.roundToInt(bounds.getTop()), CodecUtils.roundToInt(bounds.getBottom()));
		getWriter().writeUBits(0, 5, false);
		getWriter().writeUBits(0, 1, false);
		getWriter().writeUBits(0, 1, false);
		getWriter().writeUBits(0, 1, false);
		// The shape's brush is used only when it exists and the path is closed; otherwise a
		// transparent white solid fill still fills the single style that writeFill announces with
		// its leading 1.
		Brush2 fillBrush = (shape.getBrush() != null && PathClosureChecker.isClosed(shape)) ? shape.getBrush() : new SolidBrush2(Color2.TRANSPARENT_WHITE);
		PaintWriter paintWriter = new PaintWriter(getContext());
		paintWriter.writeFill(fillBrush);
		// Without a font style, an empty-color pen of width 1 serves as the line style.
		Pen linePen = (shape.getFontStyle() != null) ? shape.getFontStyle() : new Pen(Color2.EMPTY, 1.0F);
		EncryptionDictionaryWriter encryptionDictionaryWriter = new EncryptionDictionaryWriter(getContext());
		encryptionDictionaryWriter.writeEncryption(linePen);
		getWriter().writeUBits(1, 4, false);
		getWriter().writeUBits(1, 4, false);
		PathBuilder pathBuilder = new PathBuilder(getContext());
		// Call order sets the bit layout: these bits come before the contour and begin's bits
		// after it, so reordering shifts every later bit of the record.
		pathBuilder.closePath();
		pathBuilder.endPath();
		PathRenderer contourRenderer = new PathRenderer(getContext());
		contourRenderer.accept(shape);
		pathBuilder.begin();
		marker.markEnd(83);
	}
}
