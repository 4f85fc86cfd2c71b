/*
 * Turns brushes, pens and images into content-stream operators on one page's stream, and leaves
 * state tracking to the ContentStreamWriter returned by context.getFonts(). A brush of kind 0
 * becomes a colour operator, and any other brush becomes a pattern resource selected by name. Pens
 * add paint, line width, cap and join, and in some cases miter limit and dash settings. drawImage
 * wraps each image in a save and restore pair, so its transform does not reach later drawing.
 */
package com.belvovio.signature.internal.brush;

import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.core.engine.shared.imaging.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.matrix.Brush2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.c.a.s.i.matrix.Pen;
import com.belvovio.signature.internal.c.a.s.i.matrix.SolidBrush2;
import com.belvovio.signature.internal.pdf.writer.PageResources;
import com.belvovio.signature.internal.pdf.writer.PdfStreamObject;
import com.belvovio.signature.internal.pdf.writer.PdfWriter2;
import com.belvovio.signature.internal.bitmap.transform.AffineMatrix;
import com.belvovio.signature.internal.bitmap.transform.Bounds;
import com.belvovio.signature.internal.c.a.s.i.common.CodecUtils;
import com.belvovio.signature.internal.c.a.s.i.imaging.XObjectImageWriter;
import com.belvovio.signature.internal.core.engine.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.SystemArray;

public class PaintWriter
{
	private final com.belvovio.signature.internal.pdf.writer.PdfContext context;
	private final PdfStreamObject writer;
	private final PageResources resources;

	/**
	 * Base dash patterns, which scaleDashArray later resizes by pen width.
	 */
	private static final float[] SOLID = new float[0];
	private static final float[] DASH = new float[] { 3f, 1f };
	private static final float[] DOT = new float[] { 1f, 1f };
	private static final float[] DASH_DOT = new float[] { 3f, 1f, 1f, 1f };
	private static final float[] DASH_DOT_DOT = new float[] { 3f, 1f, 1f, 1f, 1f, 1f };

	public PaintWriter(com.belvovio.signature.internal.pdf.writer.PdfContext context, PageResources resources, PdfStreamObject writer)
	{
		this.context = context;
		this.resources = resources;
		this.writer = writer;
	}

	/**
	 * The paint is written first, then width, cap and join. The miter limit is written only when
	 * the pen's dash cap value is 3, which is the same value mapJoinStyle reads.
	 */
	public final void writeStrokeStyle(Pen pen)
	{
		writePaint(pen.getBrush(), true);

		context.getFonts().setLineWidth(pen.getWidth(), writer);

		int capStyle = mapCapStyle(pen);
		context.getFonts().setLineCap(capStyle, writer);

		int joinStyle = mapJoinStyle(pen);
		context.getFonts().setLineJoin(joinStyle, writer);

		if (pen.getDashCap() == 3)
		{
			context.getFonts().setMiterLimit(pen.getMiterLimit(), writer);
		}

		// For a dashed pen whose mapped cap is 0, the start cap may replace the line cap just
		// written. widthMatters becomes true when the final cap is non-zero, and that shifts the
		// dash lengths in scaleDashArray.
		if (pen.getDashStyle() != 0)
		{
			int dashFlag = 0;
			if (capStyle == 0)
			{
				dashFlag = mapDashFlag(pen);
				context.getFonts().setLineCap(dashFlag, writer);
			}

			float[] dashArray = getDashArray(pen, (capStyle != 0 || dashFlag != 0));
			writeDashPattern(dashArray, pen.getStrokeAlignment(), writer);
		}
	}

	/**
	 * Kind 0 is cast to a solid brush. Every other kind is fetched or created as a pattern using
	 * ctm.copy() of the current transform, then selected by switching to the Pattern colour space
	 * and naming it with scn or SCN.
	 */
	public final void writePaint(Brush2 brush, boolean fill)
	{
		switch (brush.getKind())
		{
			case 0:
				writeSolidColor((SolidBrush2) brush, fill);
				break;
			default:
				final Pattern2 pattern = resources.getOrCreatePattern(brush, context.getFonts().getState().getCtm().copy());
				context.getFonts().setColorSpace(ColorSpace2.getPattern(), fill, writer);
				writer.writeFormatted3("/{0} {1}", pattern.getResourceName(), fill ? "SCN" : "scn");
				break;
		}
	}

	/**
	 * Under compliance, a translucent colour is passed through Color2.blend with opaque white
	 * instead of being written with alpha. This matches ExtGStateResource forcing alpha to 1 in
	 * that mode.
	 */
	private void writeSolidColor(SolidBrush2 brush, boolean fill)
	{
		Color2 color = brush.getColor();
		if (context.hasCompliance() && brush.getColor().getAlpha() < 255)
		{
			color = Color2.blend(color, new Color2(255, 255, 255, 255));
		}

		context.getFonts().setColor(color, fill, writer);
	}

	/**
	 * Maps the unit image square onto destRect by scaling it to the rectangle's width and height
	 * and translating it to its corner. With isInvertedY, the height is negated and the origin
	 * moves to the top edge. Example: rect (10, 20, 100, 50) gives the matrix [100 0 0 -50 10 70].
	 */
	public final void drawImage(byte[] data, AffineMatrix transform, FloatRectangle destRect, Bounds partArea, boolean isInvertedY)
	{
		context.getFonts().saveState(writer);

		Matrix matrix;

		if (isInvertedY)
		{
			matrix = new Matrix(destRect.getWidth(), 0f, 0f, -destRect.getHeight(),
					destRect.getX(), destRect.getY() + destRect.getHeight());
		}
		else
		{
			matrix = new Matrix(destRect.getWidth(), 0f, 0f, destRect.getHeight(),
					destRect.getX(), destRect.getY());
		}

		// Going through concatMatrix lets large offsets be split and keeps the tracked CTM inside
		// the same save and restore pair.
		context.getFonts().concatMatrix(matrix, writer);

		final XObjectImageWriter imageWriter = resources.getOrCreateImage(data, transform, partArea);
		writer.writeEntry("/{0} Do", imageWriter.getResourceName());
		context.getFonts().restoreState(writer);
	}

	/**
	 * Writes "[array] phase d", using the pen's stroke alignment as the dash phase.
	 */
	private static void writeDashPattern(float[] dashArray, float offset, PdfStreamObject writer)
	{
		writer.writeArray(dashArray);
		writer.writeString(" ");
		writer.writeString(PdfWriter2.formatFloat(offset));
		writer.writeString(" d ");
	}

	/**
	 * End cap 1 or 2 decides the result. Otherwise the join style value is mapped the same way,
	 * and any other value gives 0.
	 */
	private static int mapCapStyle(Pen pen)
	{
		switch (pen.getEndCap())
		{
			case 1:
				return 2;
			case 2:
				return 1;
			default:
				break;
		}

		switch (pen.getJoinStyle())
		{
			case 1:
				return 2;
			case 2:
				return 1;
			default:
				return 0;
		}
	}

	private static int mapJoinStyle(Pen pen)
	{
		switch (pen.getDashCap())
		{
			case 1:
				return 2;
			case 2:
				return 1;
			default:
				return 0;
		}
	}

	private static int mapDashFlag(Pen pen)
	{
		switch (pen.getStartCap())
		{
			case 2:
				return 1;
			default:
				return 0;
		}
	}

	/**
	 * Style 5 uses the pen's own array, and any value outside 0 to 5 throws. The scaling works on
	 * the result of deepClone.
	 */
	private static float[] getDashArray(Pen pen, boolean widthMatters)
	{
		float[] dashArray;
		switch (pen.getDashStyle())
		{
			case 0:
				dashArray = SOLID;
				break;
			case 1:
				dashArray = DASH;
				break;
			case 2:
				dashArray = DOT;
				break;
			case 3:
				dashArray = DASH_DOT;
				break;
			case 4:
				dashArray = DASH_DOT_DOT;
				break;
			case 5:
				dashArray = pen.getDashArray();
				break;
			default:
				throw new InvalidOperationException2("Unknown dash style.");
		}

		dashArray = TypeHelper.castTo(SystemArray.wrap(dashArray).deepClone(), float[].class);
		scaleDashArray(pen, dashArray, widthMatters);
		return dashArray;
	}

	/**
	 * Example with widthMatters and pen width 2: DASH {3, 1} becomes {(3-1)*2, (1+1)*2} = {4, 4},
	 * and without widthMatters it becomes {6, 2}. DOT with widthMatters becomes {0, 4}. Widths
	 * below 1 scale by 1.
	 */
	private static void scaleDashArray(Pen pen, float[] dashArray, boolean widthMatters)
	{
		float scale = MathUtils.maxFloat(pen.getWidth(), 1.0f);
		for (int i = 0; i < dashArray.length; i++)
		{
			// Odd entries grow and even entries shrink by one unit before scaling by the pen width.
			if (CodecUtils.isOdd(i))
			{
				float value = dashArray[i];
				if (widthMatters)
				{
					value += 1.0f;
				}

				dashArray[i] = value * scale;
			}
			else
			{
				float value = dashArray[i];
				if (widthMatters)
				{
					value -= 1.0f;
				}

				dashArray[i] = value * scale;
			}
		}
	}
}
