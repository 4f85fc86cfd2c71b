/*
 * Emits PostScript operators that fill and stroke the current path and set up text drawing, all
 * written through the page's shared content canvas. Paint setup goes to one lazily created
 * PatternWriter. Font names come from the page's FontEncoder cache.
 */
package com.belvovio.signature.internal.pdf;

final class ContentStreamWriter
{
	private PageResources context;
	private PatternWriter paintWriter;

	ContentStreamWriter(PageResources context)
	{
		this.context = context;
	}

	final void fillPath(Candidate fill) throws Exception
	{
		if (fill == null || fill.isEmpty())
		{
			return;
		}

		// gsave and grestore bracket the paint so the colors or patterns set here do not carry
		// over into later drawing.
		context.getContentWriter().writeLine("gsave");
		getPaintWriter().writePaint(fill);
		context.getContentWriter().writeLine("fill");
		context.getContentWriter().writeLine("grestore");
	}

	final void strokePath(Pen pen) throws Exception
	{
		if (pen == null || pen.getPen() == null || pen.getPen().isEmpty())
		{
			return;
		}

		context.getContentWriter().writeLine("gsave");
		getPaintWriter().writePaint(pen.getPen());

		context.getContentWriter().writeFormatted("{0} setlinewidth", NumberFormatter.formatFloat(pen.getWidth()));
		int lineCap = LineStyles.capStyle(pen);
		context.getContentWriter().writeFormatted("{0} setlinecap", Integer.toString(lineCap));
		int lineJoin = LineStyles.joinStyle(pen);
		context.getContentWriter().writeFormatted("{0} setlinejoin", Integer.toString(lineJoin));
		// A miter limit is written only for pen join style 3.
		if (pen.getLineJoin() == 3)
		{
			context.getContentWriter().writeFormatted("{0} setmiterlimit", NumberFormatter.formatFloat(pen.getMiterLimit()));
		}
		// Dash style 0 skips dashing entirely. Whether the line cap is non-zero is passed to the
		// dash array builder.
		if (pen.getDashStyle() != 0)
		{
			float[] dashArray = LineStyles.dashArray(pen, lineCap != 0);
			context.getContentWriter().writeFloats(dashArray);

			context.getContentWriter().beginArray();
			context.getContentWriter().writeToken(NumberFormatter.formatFloat(pen.getDashOffset()));
			context.getContentWriter().writeLine("setdash");
		}
		context.getContentWriter().writeLine("stroke");
		context.getContentWriter().writeLine("grestore");
	}
	
	final void drawText(TextItem text) throws Exception
	{
		// Without a transform the identity matrix is used, and the matrix is written only when
		// skew or the transform makes it non-identity.
		Matrix matrix = (text.getTransform() != null) ? text.getTransform().getMatrix() : new Matrix();
		if (text.getFontSettings().isScaled())
		{
			matrix.concat(text.getSkew());
		}
		if (!matrix.isIdentity())
		{
			context.getContentWriter().writeMatrix(matrix);
		}

		if (CmapUtils.needsTransform(text))
		{
			context.getContentWriter().writeTextMode(text.getRenderMode());
		}

		FontEncoder info = context.getFontEncoder(text.getFontSettings().getSource());
		// The font name, /AW followed by the PostScript name, matches the font that
		// FontEncoder.writeFontResources defines with composefont.
		context.getContentWriter().writeToken(StringHelper.format("/AW{0}", info.getName()));
		context.getContentWriter().writeToken(NumberFormatter.formatFloat(text.getFontSettings().getFontSize()));
		context.getContentWriter().writeLine("selectfont");
		// x comes from the low 32 bits of the packed position read as float bits; y is unpacked by
		// Metrics.bitsToFloat.
		context.getContentWriter().writeFormattedLine("{0} {1} moveto"
				, NumberFormatter.formatNumber(Float.intBitsToFloat((int) text.getPositionBits()))
				, NumberFormatter.formatNumber(Metrics.bitsToFloat(text.getPositionBits()))
				);

		// Scaling y by -1 flips the text vertically relative to the current coordinate system.
		Matrix flipY = new Matrix();
		flipY.scale(1.0F, -1.0F);
		context.getContentWriter().writeMatrix(flipY);

		context.getContentWriter().writeFormatted("{0} setrgbcolor", ContentCanvas.colorOperands(text.getColor()));
	}
	
	private PatternWriter getPaintWriter()
	{
		if (paintWriter == null)
		{
			paintWriter = new PatternWriter(context);
		}
		return paintWriter;
	}
}
