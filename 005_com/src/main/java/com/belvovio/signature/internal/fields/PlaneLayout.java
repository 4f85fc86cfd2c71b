/*
 * Lays out one round or elliptical drawing area centred inside the given bounds. Axis,
 * series-point and Z queries are not supported here and throw UnsupportedOperationException. The
 * constructor starts from a default margin unless skipLayout is set, then widens the margins so
 * the inner area is centred on radii derived from the title style's rotation angle and scale
 * factor. containsBounds later grows the margins when another box spills past the bounds. Radii
 * are computed lazily and cached in NaN-marked fields, and each step that moves the margins resets
 * them so the next read recomputes.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Metrics;

final class PlaneLayout implements GraphicsCanvas
{
	/**
	 * Both radii use NaN as a stale marker: getSpaceBefore and getLineSpacing call computeRadii
	 * when they see it, so any change to the margins must reset these to NaN.
	 */
	private float radiusY = Float.NaN;
	private float radiusX = Float.NaN;
        
	private float marginLeft;
	
	private float marginRight;
	
	private float marginTop;
	
	private float marginBottom;
	
	private float defaultMargin;
	
	private EmfPlusPoint bounds;
        
	private boolean skipLayout;
	
	private ChartTitle model;

	PlaneLayout(ChartTitle model, RenderContext5 context, EmfPlusPoint bounds, long rgbColor, boolean skipLayout)
	{
		this.model = model;
		this.renderContext = context;
		// A non-orthographic style only produces a log entry; the layout below treats it the same
		// as any other style.
		if ((this.model.getTitleStyle() != null) && !this.model.getTitleStyle().isOrthographic())
		{
			this.renderContext.getEngine().getLogger().log(1, 2, "Perspective view of 3D charts is not supported.");
		}
		this.colorValue = rgbColor;
		this.bounds = bounds;
		this.defaultMargin = Adapters.getDefaultMargin(10);

		this.skipLayout = skipLayout;
		if (!this.skipLayout)
		{
			this.addRectangle(this.defaultMargin, this.defaultMargin, this.defaultMargin, this.defaultMargin);
		}
		// Centres the area horizontally around the radius. Example with bounds 200 by 100, default
		// margin 10 and angle 0: inner width 180, inner height 80, radius min(40, 90) = 40, so
		// marginLeft becomes 10 + (180 - 80) / 2 = 60 and marginRight is copied from it.
		this.marginLeft += (this.getInnerWidth() - (this.getSpaceBefore() * 2.0F)) / 2.0F;
		this.marginRight = this.marginLeft;
		// The vertical counterpart: in the example above the inner height 80 equals twice the
		// radius, so marginTop stays 10.
		this.marginTop += (this.getInnerHeight() - (this.getLineSpacing() * 2.0F)) / 2.0F;
		// Shifts the area up by getSpaceAfter, evaluated against the margins as they stand at this
		// point: the bottom margin gains it and the top loses it. With no title style it is zero,
		// and top and bottom stay equal.
		this.marginBottom = this.marginTop + this.getSpaceAfter();
		this.marginTop -= this.getSpaceAfter();
		// The margins moved after the radii were computed, so the cache is cleared.
		this.radiusY = Float.NaN;
		this.radiusX = Float.NaN;
	}

	private long colorValue = 0L;

	private RenderContext5 renderContext;

	/**
	 * Raises each margin to at least the given value and never lowers it. The top argument lands
	 * in marginRight and the right argument in marginTop, and these are the fields getTopMargin
	 * and getRightMargin read back.
	 */
	@Override
	public final void addRectangle(float left, float top, float right, float bottom)
	{
		this.marginLeft = Math.max(this.marginLeft, left);
		this.marginRight = Math.max(this.marginRight, top);
		this.marginTop = Math.max(this.marginTop, right);
		this.marginBottom = Math.max(this.marginBottom, bottom);
	}

	/**
	 * Grows the margins by how far the given box overflows this plane's bounds on each side, then
	 * returns true. It returns false and changes nothing when layout is skipped, the box is empty
	 * or the box fits. Example: bounds width 100, box left offset -5 and width 120 give nLeft 5
	 * and nRight 120 - (100 + 5) = 15.
	 */
	@Override
	public final boolean containsBounds(EmfPlusPoint bounds)
	{
		if (this.skipLayout)
		{
			return false;
		}
		if (bounds.isEmpty())
		{
			return false;
		}
		float nLeft = -bounds.getLeftOffset();
		float nRight = bounds.getWidth() - (this.bounds.getWidth() + nLeft);
		float nTop = -bounds.getTopOffset();
		float nBottom = bounds.getHeight() - (this.bounds.getHeight() + nTop);
		if (((nLeft <= 0.0F) && (nRight <= 0.0F)) && ((nTop <= 0.0F) && (nBottom <= 0.0F)))
		{
			return false;
		}
		if (nLeft > 0.0F)
		{
			this.marginLeft += nLeft;
		}
		if (nRight > 0.0F)
		{
			this.marginRight += nRight;
		}
		if (nTop > 0.0F)
		{
			this.marginTop += nTop;
		}
		if (nBottom > 0.0F)
		{
			this.marginBottom += nBottom;
		}
		// Left and right are kept equal so the area stays horizontally centred: both take the
		// larger of the two.
		this.marginLeft = Math.max(this.marginLeft, this.marginRight);
		this.marginRight = this.marginLeft;
		// Top and bottom are equalised only when getSpaceAfter gives no vertical shift, so a
		// nonzero shift keeps its offset.
		if (MathHelper.isZeroFloat(this.getSpaceAfter()))
		{
			this.marginTop = Math.max(this.marginTop, this.marginBottom);
			this.marginBottom = this.marginTop;
		}
		this.radiusY = Float.NaN;
		this.radiusX = Float.NaN;
		return true;
	}

	@Override
	public final long addLineTo(float x, float y, boolean ensureCapacity)
	{
		throw new UnsupportedOperationException("Getting points is not supported for this type of plane.");
	}

	@Override
	public final long addMoveTo(float x, float y)
	{
		throw new UnsupportedOperationException("Getting points is not supported for this type of plane.");
	}

	@Override
	public final void beginPath()
	{
	}

	@Override
	public final long closeFigure()
	{
		float x = (this.getInnerWidth() / 2.0F) + this.marginLeft;
		float y = (this.getInnerHeight() / 2.0F) + this.marginTop;
		return Metrics.packPoint(x, y);
	}

	@Override
	public final int getAlignment()
	{
		throw new UnsupportedOperationException("Getting OrdinateOrientation is not supported for this type of plane.");
	}

	@Override
	public final int getIndent()
	{
		throw new UnsupportedOperationException("Getting ZOrientation is not supported for this type of plane.");
	}

	@Override
	public final EmfPlusPoint getClipBounds()
	{
		return EmfPlusPoint.EMPTY;
	}

	@Override
	public final float getKerning(int seriesIndex, int pointIndex, int seriesCount)
	{
		throw new UnsupportedOperationException("Getting bar width is not supported for this type of plane.");
	}

	@Override
	public final DataPoint[] getRuns()
	{
		throw new UnsupportedOperationException("Getting OrdinateRange is not supported for this type of plane.");
	}

	@Override
	public final float getScaleX()
	{
		throw new UnsupportedOperationException("Z axis is not available for this type of plane.");
	}

	@Override
	public final float getScaleY()
	{
		throw new UnsupportedOperationException("Z axis is not available for this type of plane.");
	}

	@Override
	public final long[] getPathHandles(ChartSeries series)
	{
		throw new UnsupportedOperationException("Getting points is not supported for this type of plane.");
	}

	@Override
	public final int[] getPathTypes(ChartSeries series)
	{
		throw new UnsupportedOperationException("Getting segment indices is not supported for this type of plane.");
	}

	@Override
	public final Matrix getPoint(int seriesIndex, int pointIndex)
	{
		throw new UnsupportedOperationException("Getting front offset matrix is not supported for this type of plane.");
	}

	@Override
	public final Matrix getPointAt(int pointIndex)
	{
		throw new UnsupportedOperationException("Getting rear offset matrix is not supported for this type of plane.");
	}

	@Override
	public final void endPath()
	{
	}

	@Override
	public final void flushPath()
	{
	}

	@Override
	public final int getFlags()
	{
		return 3;
	}

	private float getInnerWidth()
	{
		return this.bounds.getWidth() - (this.marginLeft + this.marginRight);
	}

	private float getInnerHeight()
	{
		return this.bounds.getHeight() - (this.marginTop + this.marginBottom);
	}

	@Override
	public final float getLeftMargin()
	{
		return this.marginLeft;
	}

	@Override
	public final float getTopMargin()
	{
		return this.marginRight;
	}

	@Override
	public final float getRightMargin()
	{
		return this.marginTop;
	}

	@Override
	public final float getBottomMargin()
	{
		return this.marginBottom;
	}

	@Override
	public final EmfPlusPoint getBounds()
	{
		return this.bounds;
	}

	@Override
	public final long getColorValue()
	{
		return this.colorValue;
	}

	@Override
	public final float getSpaceBefore()
	{
		if (Float.isNaN(this.radiusX))
		{
			this.computeRadii();
		}
		return this.radiusX;
	}

	@Override
	public final float getSpaceAfter()
	{
		// Vertical shift equal to inner width times the cosine of the rotation angle times the
		// style's scale factor, divided by 1000. Example: inner width 80, angle 60 and scale
		// factor 100 give 80 * 0.5 * 100 / 1000 = 4. With no title style it is 0.
		return (this.model.getTitleStyle() == null)
			? 0.0F
			: (this.getInnerWidth() * (((float)Math.cos(MathHelper.toRadians(this.getRotationAngle()))))
			* this.model.getTitleStyle().getScaleFactor())
			/ 1000.0F;
	}

	@Override
	public final Perspective getStyle()
	{
		return this.model.getTitleStyle();
	}

	private int getRotationAngle()
	{
		return (this.model.getTitleStyle() == null) ? 0 : this.model.getTitleStyle().getRotationAngle();
	}

	@Override
	public final float getLineSpacing()
	{
		if (Float.isNaN(this.radiusY))
		{
			this.computeRadii();
		}
		return this.radiusY;
	}

	/**
	 * Computes both radii from the current inner size. When the style is rotated it also moves
	 * margins so the inner area hugs the ellipse, which changes the inner size seen by later
	 * calls.
	 */
	private void computeRadii()
	{
		if (this.getRotationAngle() == 0)
		{
			this.radiusX = this.radiusY = Math.min(this.getInnerHeight() / 2.0F, this.getInnerWidth() / 2.0F);
		}
		else
		{
			float halfHeight = this.getInnerHeight() / 2.0F;
			float halfWidth = this.getInnerWidth() / 2.0F;
			float maxHalf = Math.max(halfHeight, halfWidth);
			float projectedHeight = maxHalf * ((float) Math.sin(MathHelper.toRadians(this.getRotationAngle())));
			// If the scaled half-size fits the half-height, the horizontal radius stays the
			// half-width and the unused height goes equally into the top and bottom margins.
			// Example: inner 200 by 100 at 30 degrees gives 100 * 0.5 = 50, which fits, so the
			// radii are 100 and 50 and no margin changes.
			if (projectedHeight <= halfHeight)
			{
				this.radiusY = projectedHeight;
				this.radiusX = halfWidth;
				this.marginTop += halfHeight - projectedHeight;
				this.marginBottom += halfHeight - projectedHeight;
			}
			else
			{
				// Otherwise the height is the limit and the horizontal radius shrinks by the same
				// ratio. Example: inner 200 by 100 at 90 degrees gives 100 > 50, so radiusX = 100
				// * 50 / 100 = 50 and marginLeft grows by 50, which is then copied to marginRight.
				this.radiusY = halfHeight;
				this.radiusX = halfWidth * (halfHeight / projectedHeight);
				this.marginLeft += halfWidth - this.radiusX;
				this.marginRight = this.marginLeft;
			}
		}
	}
}
