package com.belvovio.signature.internal.c.a.s.i.pdfwriter;

import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.GradientPen;
import com.belvovio.signature.internal.core.api.shared.imaging.util.TypeHelper;

/**
 * Writes gradient fills into the output.
 */
public class GradientWriter extends WriterContext
{
	public GradientWriter(RenderContext context)
	{
		super(context);
	}

	/**
	 * Writes a set of gradient stop entries to the stream.
	 * 
	 * @param fillPattern
	 *            the brush instance.
	 */
	public final void writeShading(GradientPen fillPattern)
	{
		// Write the style of shading
		this.getWriter().writeUBits(2, 2, false);
		this.getWriter().writeUBits(0, 2, false);

		// Check if a standard gradient stop is being used
		if (fillPattern.getGradientStops() == null)
		{
			// Write stop count
			this.getWriter().writeUBits(2, 4, false);

			// Write stops
			writeColorStop(fillPattern.getStartColor(), (byte)0);
			writeColorStop(fillPattern.getEndColor(), (byte)255);
		}
		else
		{
			// Write stop count
			this.getWriter().writeUBits(fillPattern.getGradientStops().length, 4, false);

			// Write every intermediate gradient value
			for (int i = 0; i < fillPattern.getGradientStops().length; i++)
			{
				// Stop positions in 0..1 are multiplied by 255 before being converted to a byte.
				writeColorStop(fillPattern.getGradientStops()[i].getColor(), TypeHelper
						.scaleToByte((fillPattern.getGradientStops()[i].getPosition() * 255.0F), 13));
			}
		}
	}

	private void writeColorStop(Color2 color, byte position)
	{
		// Write stop position
		this.getWriter().writeByte(position & 0xFF);

		// Write stop color
		this.getWriter().writeRgba(color);
	}
}
