/*
 * Writes a PDF ExtGState dictionary with stroke (/CA) and fill (/ca) constant alpha, which a
 * content stream selects with gs. When the context reports compliance, both values are written as
 * 1.0 whatever was set.
 */
package com.belvovio.signature.internal.brush;

import com.belvovio.signature.internal.pdf.writer.PdfObject;
import com.belvovio.signature.internal.core.engine.shared.imaging.pdf.PdfWriter;

public class ExtGStateResource extends PdfObject
{
	/**
	 * Both channels start opaque, so a channel that is never set writes 1.
	 */
	private float strokeAlpha = 1.0F;
	private float fillAlpha = 1.0F;

	public ExtGStateResource(com.belvovio.signature.internal.pdf.writer.PdfContext context)
	{
		super(context);
	}

	@Override
	public void writeTo(PdfWriter writer)
	{
		writer.writeObjectHeader(this);
		writer.beginDictionary();
		writer.writeEntry("/Type", "/ExtGState");
		if (context.hasCompliance())
		{
			writer.writeEntry("/CA", "1.0");
			writer.writeEntry("/ca", "1.0");
		}
		else
		{
			writer.writeFloatEntry("/CA", strokeAlpha);
			writer.writeFloatEntry("/ca", fillAlpha);
		}
		writer.endDictionary();
		writer.writeObjectEnd();
	}

	@Override
	public int getResourceCount()
	{
		return 3;
	}

	public final void setStrokeAlpha(float value)
	{
		strokeAlpha = value;
	}

	public final void setFillAlpha(float value)
	{
		fillAlpha = value;
	}
}
