/*
 * A shape transform that also keeps a saved box (x, y, width, height), captured by saveBounds and
 * updated by later scale and translate calls. getScaleX and getScaleY give the ratio of current
 * size to saved size, and getCenterPoint2 gives the centre of the saved box. Points are packed
 * into a long, with X as float bits in the low 32 bits, through Metrics.pack and unpackY.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.MathHelper;

class ShapeBounds2 extends ShapeTransform3
{
	private double savedHeight;
	private double savedWidth;
	private double savedX;
	private double savedY;
	
	/**
	 * Until this is called, all saved values are 0, so getScaleX and getScaleY return 1.
	 */
	final void saveBounds()
	{
		this.savedWidth = this.getWidth();
		this.savedHeight = this.getHeight();
		this.savedX = this.getX();
		this.savedY = this.getY();
	}

	@Override
	final void scale(double scaleX, double scaleY)
	{
		super.scale(scaleX, scaleY);

		{
			// Scale the saved origin about the shape's center; the low 32 bits of a packed point hold X.
			com.belvovio.signature.internal.pdf.Matrix t = new com.belvovio.signature.internal.pdf.Matrix();
			// Example: centre (50,50), saved origin (10,20), scale 2. Translating gives (-40,-30),
			// scaling gives (-80,-60), and translating back gives (-30,-10).
			long center = getCenterPoint();
			t.translate(-Float.intBitsToFloat((int)center), -com.belvovio.signature.internal.pdf.Metrics.unpackY(center), 1);
			t.scale((float)scaleX, (float)scaleY, 1);
			t.translate(Float.intBitsToFloat((int)center), com.belvovio.signature.internal.pdf.Metrics.unpackY(center), 1);
			{
				long packedPoint;
				{
					savedX = Float.intBitsToFloat((int)(packedPoint = t.transformPoint(com.belvovio.signature.internal.pdf.Metrics.pack((float)savedX, (float)savedY))));
					savedY = com.belvovio.signature.internal.pdf.Metrics.unpackY(packedPoint);
				}
			}
		}
		// The saved size is scaled by the same factors as the saved origin.
		this.savedWidth *= scaleX;
		this.savedHeight *= scaleY;
	}

	@Override
	final ShapeTransform3 copy()
	{
		ShapeBounds2 dest = new ShapeBounds2();
		// Base state goes through copyTo; the four saved fields are copied explicitly.
		super.copyTo(dest);
		dest.savedHeight = savedHeight;
		dest.savedWidth = savedWidth;
		dest.savedX = savedX;
		dest.savedY = savedY;
		return dest;
	}

	@Override
	final void translate(float x, float y)
	{
		super.translate(x, y);
		// The saved origin moves with the shape, so the saved box keeps its offset from the
		// current bounds.
		savedX += x;
		savedY += y;
	}

	final double getSavedWidth()
	{
		return savedWidth;
	}
	final void setSavedWidth(double value)
	{
		savedWidth = value;
	}

	final double getSavedHeight()
	{
		return savedHeight;
	}
	final void setSavedHeight(double value)
	{
		savedHeight = value;
	}

	final double getSavedX()
	{
		return savedX;
	}
	final void setSavedX(double value)
	{
		savedX = value;
	}

	final double getSavedY()
	{
		return savedY;
	}
	final void setSavedY(double value)
	{
		savedY = value;
	}
	
	@Override
	final float getScaleX()
	{
		// Returns 1 when either width is zero, avoiding division by zero. For example, width 300
		// over a saved width of 150 gives 2.
		if (MathHelper.isZero(getWidth()) || MathHelper.isZero(savedWidth))
			return 1f;
		else
			return (float)(getWidth() / savedWidth);
	}

	@Override
	final float getScaleY()
	{
		if (MathHelper.isZero(getHeight()) || MathHelper.isZero(savedHeight))
			return 1f;
		else
			return (float)(getHeight() / savedHeight);
	}

	// Center of the saved bounds, using the current size where no saved size is set.
	final long getCenterPoint2()
	{
		// Example: saved origin (10,20) with no saved size and a current size of 100×40 gives the
		// centre (60,40).
		double width = savedWidth == 0 ? this.getWidth() : savedWidth;
		double height = savedHeight == 0 ? this.getHeight() : savedHeight;
		return com.belvovio.signature.internal.pdf.Metrics.pack((float)(savedX + width / 2), (float)(savedY + height / 2));
	}
}
