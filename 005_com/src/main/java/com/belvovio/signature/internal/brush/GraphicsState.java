/*
 * Holds the mutable graphics parameters that ContentStreamWriter mirrors from the content stream:
 * the transform, fill and stroke colour spaces, colours and alphas, text settings and line style.
 * The defaults are gray colour spaces, black colours, full alpha, line width 1 and miter limit 10.
 * copy builds the snapshot pushed on save. It clones the fields and then gives the snapshot
 * ctm.copy() in place of the live matrix.
 */
package com.belvovio.signature.internal.brush;

import com.belvovio.signature.internal.core.engine.shared.pdf.fonts.BaseFont;
import com.belvovio.signature.internal.c.a.s.i.matrix.Color2;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;

public class GraphicsState implements Cloneable
{
	/**
	 * Mutated in place through getCtm by ContentStreamWriter's concat calls, which is why copy
	 * handles this field separately.
	 */
	private com.belvovio.signature.internal.c.a.s.i.matrix.Matrix ctm = new com.belvovio.signature.internal.c.a.s.i.matrix.Matrix();
	/**
	 * Starting at gray means the first setColor after a reset, which needs RGB, always writes its
	 * operator.
	 */
	private ColorSpace2 fillColorSpace = ColorSpace2.getGray();
	private ColorSpace2 strokeColorSpace = ColorSpace2.getGray();
	private Color2 fillColor = Color2.Black;
	private Color2 strokeColor = Color2.Black;
	private float fillAlpha = 1.0F;
	private float strokeAlpha = 1.0F;
	private float charSpacing;
	/**
	 * Starts null, so the first setFont with a non-null font never matches and always writes Tf.
	 */
	private BaseFont font;
	private float fontSize;
	private int renderMode;
	private float wordSpacing;
	private float lineWidth = 1.0F;
	private int lineCap;
	private int lineJoin;
	private float miterLimit = 10.0F;

	/**
	 * The field clone shares the Color2, ColorSpace2 and font references with the original. Only
	 * the matrix is replaced with its own value, because it is the one field mutated through a
	 * getter rather than reassigned through a setter.
	 */
	public final GraphicsState copy()
	{
		GraphicsState r = (GraphicsState) (cloneState());
		r.ctm = ctm.copy();
		return r;
	}

	public final Matrix getCtm()
	{
		return ctm;
	}

	public final ColorSpace2 getFillColorSpace()
	{
		return fillColorSpace;
	}

	public final void setFillColorSpace(ColorSpace2 value)
	{
		fillColorSpace = value;
	}

	public final ColorSpace2 getStrokeColorSpace()
	{
		return strokeColorSpace;
	}

	public final void setStrokeColorSpace(ColorSpace2 value)
	{
		strokeColorSpace = value;
	}

	public final Color2 getFillColor()
	{
		return fillColor;
	}

	public final void setFillColor(Color2 value)
	{
		fillColor = value;
	}

	public final float getFillAlpha()
	{
		return fillAlpha;
	}

	public final void setFillAlpha(float value)
	{
		fillAlpha = value;
	}

	public final float getStrokeAlpha()
	{
		return strokeAlpha;
	}

	public final void setStrokeAlpha(float value)
	{
		strokeAlpha = value;
	}

	public final Color2 getStrokeColor()
	{
		return strokeColor;
	}

	public final void setStrokeColor(Color2 value)
	{
		strokeColor = value;
	}

	public final float getCharSpacing()
	{
		return charSpacing;
	}

	public final void setCharSpacing(float value)
	{
		charSpacing = value;
	}

	public final BaseFont getFont()
	{
		return font;
	}

	public final void setFont(BaseFont value)
	{
		font = value;
	}

	public final float getFontSize()
	{
		return fontSize;
	}

	public final void setFontSize(float value)
	{
		fontSize = value;
	}

	public final int getRenderMode()
	{
		return renderMode;
	}

	public final void setRenderMode(int value)
	{
		renderMode = value;
	}

	public final float getWordSpacing()
	{
		return wordSpacing;
	}

	public final void setWordSpacing(float value)
	{
		wordSpacing = value;
	}

	public final float getLineWidth()
	{
		return lineWidth;
	}

	public final void setLineWidth(float value)
	{
		lineWidth = value;
	}

	public final int getLineCap()
	{
		return lineCap;
	}

	public final void setLineCap(int value)
	{
		lineCap = value;
	}

	public final int getLineJoin()
	{
		return lineJoin;
	}

	public final void setLineJoin(int value)
	{
		lineJoin = value;
	}

	public final float getMiterLimit()
	{
		return miterLimit;
	}

	public final void setMiterLimit(float value)
	{
		miterLimit = value;
	}

	/**
	 * The class implements Cloneable, so Object.clone does not throw here. The checked exception
	 * is still wrapped so that copy needs no throws clause.
	 */
	protected Object cloneState()
	{
		try
		{
			return clone();
		}
		catch (CloneNotSupportedException ex)
		{
			throw new IllegalStateException(ex);
		}
	}
}
