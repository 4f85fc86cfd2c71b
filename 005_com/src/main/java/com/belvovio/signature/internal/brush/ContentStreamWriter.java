/*
 * Writes PDF content-stream operators for graphics-state changes and mirrors each change in an
 * in-memory GraphicsState. Most setters compare the requested value with the tracked one and write
 * nothing when they match. saveState and restoreState pair the q and Q operators with a stack of
 * state snapshots, so the mirror follows the stream's own save and restore nesting. Methods that
 * read state need resetState to have run first, because state starts out null.
 */
package com.belvovio.signature.internal.brush;

import com.belvovio.signature.internal.core.engine.shared.collections.Generic.Stack;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.fontrender.FormatHelper;
import com.belvovio.signature.internal.core.engine.shared.pdf.fonts.BaseFont;
import com.belvovio.signature.internal.core.engine.shared.imaging.helpers.TypeHelper;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.pdf.writer.PdfStreamObject;
import com.belvovio.signature.internal.pdf.writer.PdfWriter2;
import com.belvovio.signature.internal.core.engine.shared.ms.System.MathUtils;
import com.belvovio.signature.internal.core.engine.shared.ms.System.SystemArray;

public class ContentStreamWriter
{
	/**
	 * Set once any colour with alpha below 255 is written. Nothing in this class clears it.
	 */
	private boolean transparencyUsed;
	private final com.belvovio.signature.internal.pdf.writer.PdfContext context;
	private GraphicsState state;
	/**
	 * Holds snapshots rather than the live state, so changes made after a saveState are not
	 * carried into the state that restoreState brings back.
	 */
	private final Stack<GraphicsState> stateStack = new Stack<GraphicsState>();

	public ContentStreamWriter(com.belvovio.signature.internal.pdf.writer.PdfContext context)
	{
		this.context = context;
	}

	public final void resetState()
	{
		state = new GraphicsState();
	}

	public final void saveState(PdfStreamObject writer)
	{
		writer.writeLine("q");
		stateStack.push(state.copy());
	}

	/**
	 * Each call must match an earlier saveState, because the stack is popped without a check.
	 */
	public final void restoreState(PdfStreamObject writer)
	{
		writer.writeLine("Q");
		state = stateStack.pop();
	}

	public final void concatMatrix(Matrix matrix, PdfStreamObject writer)
	{
		// A large translation is written as several smaller translation steps,
		// followed by the remaining matrix without translation.

		int steps = matrix != null ? PdfWriter2.scaleCoordinate(matrix.getTranslateX(), matrix.getTranslateY()) : 0;
		// With a null matrix, steps is 0 and the split is skipped. Example: translation (3000,
		// 600) with 3 steps writes three cm operators that each translate by (1000, 200), then the
		// scale and shear part with zero translation. Because the translations are written first
		// and the linear part last, PDF's cm order still makes their product equal to the original
		// matrix.
		if (steps > 1)
		{
			final Matrix step = new Matrix();
			step.appendTranslation(matrix.getTranslateX() / steps, matrix.getTranslateY() / steps);
			for (int i = 0; i < steps; i++)
			{
				writeMatrix(step, writer);
			}

			writeMatrix(new Matrix(matrix.getScaleX(), matrix.getShearY(), matrix.getShearX(), matrix.getScaleY(), 0, 0), writer);
		}
		else
		{
			writeMatrix(matrix, writer);
		}

	}

	/**
	 * Every cm that is written is also concatenated into the tracked CTM, which transformRect and
	 * transformPoint depend on.
	 */
	private void writeMatrix(Matrix matrix, PdfStreamObject writer)
	{
		writer.writeOperator(matrix, "cm");
		state.getCtm().concat(matrix, 0);
	}

	/**
	 * The shortcut compares by reference, so it only applies to the shared ColorSpace2 constants.
	 * The state is updated before the operator is written.
	 */
	public final void setColorSpace(ColorSpace2 colorSpace, boolean fill, PdfStreamObject writer)
	{
		if (fill)
		{
			if (colorSpace == state.getFillColorSpace())
			{
				return;
			}

			state.setFillColorSpace(colorSpace);
		}
		else
		{
			if (colorSpace == state.getStrokeColorSpace())
			{
				return;
			}

			state.setStrokeColorSpace(colorSpace);
		}

		writer.writeFormatted3("/{0} {1}", colorSpace.getName(), fill ? "CS" : "cs");
	}

	/**
	 * Output is skipped only when the tracked space is already RGB and the colour is equal to the
	 * tracked one. Otherwise RGB is forced into the state before the colour is written.
	 */
	public final void setColor(Color2 color, boolean fill, PdfStreamObject writer)
	{
		if (fill)
		{
			if (state.getFillColorSpace() == ColorSpace2.getRgb() && Color2.isEqual(color, state.getFillColor()))
			{
				return;
			}

			state.setFillColorSpace(ColorSpace2.getRgb());
			state.setFillColor(color);
		}
		else
		{
			if (state.getStrokeColorSpace() == ColorSpace2.getRgb() && Color2.isEqual(color, state.getStrokeColor()))
			{
				return;
			}

			state.setStrokeColorSpace(ColorSpace2.getRgb());
			state.setStrokeColor(color);
		}

		// A translucent colour writes a new ExtGState that carries both tracked alphas, so the
		// other channel keeps its alpha. Example: alpha 128 gives 128 / 255, about 0.502.
		if (color.getAlpha() < 255)
		{
			final ExtGStateResource extGState = context.getObjectTable().createExtGState();
			float a = color.getAlpha() / 255.0f;
			if (fill)
			{
				state.setFillAlpha(a);
			}
			else
			{
				state.setStrokeAlpha(a);
			}

			extGState.setFillAlpha(state.getStrokeAlpha());
			extGState.setStrokeAlpha(state.getFillAlpha());
			applyExtGState(extGState, writer);
			transparencyUsed = true;
		}
		else if (hasAlpha())
		{
			final ExtGStateResource extGState = context.getObjectTable().createExtGState();
			float a = 1.0f;
			if (fill)
			{
				state.setFillAlpha(a);
			}
			else
			{
				state.setStrokeAlpha(a);
			}

			extGState.setFillAlpha(state.getStrokeAlpha());
			extGState.setStrokeAlpha(state.getFillAlpha());
			applyExtGState(extGState, writer);
		}

		writer.writeFormatted3("{0} {1}", PdfWriter2.formatColor(color), fill ? "RG" : "rg");
	}

	public final void setLeading(float value, PdfStreamObject writer)
	{
		if (value == state.getCharSpacing())
		{
			return;
		}

		state.setCharSpacing(value);
		writer.writeEntry("{0} TL", PdfWriter2.formatFloat(value));
	}

	/**
	 * Fonts are compared by reference. A different font or a different size rewrites Tf using the
	 * font's resource name.
	 */
	public final void setFont(BaseFont font, float size, PdfStreamObject writer)
	{
		if (font == state.getFont() && size == state.getFontSize())
		{
			return;
		}

		state.setFont(font);
		state.setFontSize(size);
		writer.writeFormatted3("/{0} {1} Tf", font.getResourceName(), PdfWriter2.formatFloat(size));
	}

	public final void setRenderMode(int value, PdfStreamObject writer)
	{
		if (value == state.getRenderMode())
		{
			return;
		}

		state.setRenderMode(value);
		writer.writeEntry("{0} Tr", FormatHelper.formatInt(value));
	}

	public final void setCharSpacing(float value, PdfStreamObject writer)
	{
		if (value == state.getWordSpacing())
		{
			return;
		}

		state.setWordSpacing(value);
		writer.writeEntry("{0} Tc", PdfWriter2.formatFloat(value));
	}

	/**
	 * Like the other setters here, this uses exact float equality, so any difference, however
	 * small, writes the operator again.
	 */
	public final void setLineWidth(float value, PdfStreamObject writer)
	{
		if (value == state.getLineWidth())
		{
			return;
		}

		state.setLineWidth(value);
		writer.writeEntry("{0} w", PdfWriter2.formatFloat(value));
	}

	public final void setLineCap(int value, PdfStreamObject writer)
	{
		if (value == state.getLineCap())
		{
			return;
		}

		state.setLineCap(value);
		writer.writeEntry("{0} J", FormatHelper.formatInt(value));
	}

	public final void setLineJoin(int value, PdfStreamObject writer)
	{
		if (value == state.getLineJoin())
		{
			return;
		}

		state.setLineJoin(value);
		writer.writeEntry("{0} j", FormatHelper.formatInt(value));
	}

	public final void setMiterLimit(float value, PdfStreamObject writer)
	{
		if (value == state.getMiterLimit())
		{
			return;
		}

		state.setMiterLimit(value);
		writer.writeEntry("{0} M", PdfWriter2.formatFloat(value));
	}

	/**
	 * Writes only the gs reference by resource name. The ExtGState object itself comes from the
	 * context's object table.
	 */
	private static void applyExtGState(ExtGStateResource extGState, PdfStreamObject writer)
	{
		writer.writeEntry("/{0} gs", extGState.getResourceName());
	}

	/**
	 * Transforms two opposite corners through the tracked CTM and rebuilds a rectangle from their
	 * minimums and absolute differences. Example: corners (0,0) and (10,5) under a y flip become
	 * (0,0) and (10,-5), giving x 0, y -5, width 10, height 5. Under rotation, only the box
	 * spanned by these two corners is returned.
	 */
	public final FloatRectangle transformRect(FloatRectangle rect)
	{
		final PointF[] points = (PointF[])(SystemArray.unwrap(SystemArray.newArray(TypeHelper.getArrayClass(PointF.class), 2)));
		points[0] = new PointF(rect.getLeft(), rect.getTop());
		points[1] = new PointF(rect.getRight(), rect.getBottom());
		state.getCtm().transformPoints(points);
		return new FloatRectangle(MathUtils.minFloat(points[0].getX(), points[1].getX()), MathUtils.minFloat(points[0].getY(), points[1].getY()), MathUtils.abs(points[0].getX() - points[1].getX()), MathUtils.abs(points[0].getY() - points[1].getY()));
	}

	/**
	 * The caller's point is copied into the array, and the transformed array element is returned.
	 */
	public final PointF transformPoint(PointF point)
	{
		final PointF[] points = (PointF[])(SystemArray.unwrap(SystemArray.newArray(TypeHelper.getArrayClass(PointF.class), 1)));
		point.copyTo(points[0]);
		state.getCtm().transformPoints(points);
		return points[0];
	}

	public final GraphicsState getState()
	{
		return state;
	}

	/**
	 * True while either tracked alpha is below 1. setColor relies on this to write a resetting
	 * ExtGState for an opaque colour.
	 */
	public final boolean hasAlpha()
	{
		return state.getFillAlpha() < 1.0f || state.getStrokeAlpha() < 1.0f;
	}
}
