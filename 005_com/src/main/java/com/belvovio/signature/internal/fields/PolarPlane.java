/*
 * Maps a two-axis chart onto a circle. The first axis sets the angle, in steps of 360 degrees
 * divided by its category count starting from -90 degrees, and the second axis sets the distance
 * from the centre of the plot area. toPolarPoint performs this mapping for spokes, labels and
 * gridline rings alike. computeMargins sizes the margins from each first-axis label's width at its
 * angle, then centres the circle when both margins on an axis fall short. Z-axis and bar-width
 * queries throw UnsupportedOperationException.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ArcSegment;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;

final class PolarPlane extends ChartPlaneBase
{
	PolarPlane(ChartTypeInfo constraints, RenderContext5 context, 
		EmfPlusPoint bounds, boolean skipLayout) throws Exception
	{
		super(constraints.getFirstValue(),
			constraints.getSecondValue(), 
			context, bounds, skipLayout);
		updateInsets();
	}
	
	@Override
	public final long addLineTo(float x, float y, boolean ensureCapacity) throws Exception
	{
		// Callers pass horizontal then vertical values; unless the plane is vertical they are
		// swapped to first axis then second axis order before mapping.
		return toPolarPoint(this.vertical ? x : y, this.vertical ? y : x);
	}

	/**
	 * Turns a first-axis value and a second-axis value into a packed point. Both are first offset
	 * by their axis minimum. A zero second offset, or a non-positive one on a date axis, maps to
	 * the centre.
	 */
	private long toPolarPoint(float x, float y) throws Exception
	{
		float value = x - this.firstAxis.getCategoryStrategy().getMinimum();
		float category;
		if (MathHelper.isZeroFloat(category = y - this.secondAxis.getCategoryStrategy().getMinimum()))
		{
			return this.closeFigure();
		}
		if (this.secondAxis.isDateType() && (category <= 0.0F))
		{
			return this.closeFigure();
		}
		// Example: with 8 first-axis categories the step is 45 degrees, so an offset of 2 sweeps
		// 90 degrees from the -90 start.
		float sweepAngle = value * this.getAngleStep();
		float radius = getRadius();
		// The radius is split into one band per second-axis category; computeRadius turns that
		// band width and the offset into the ring radius.
		float ringRadius = radius / ((float)this.secondAxis.getCategoryStrategy().getCount());
		ringRadius = computeRadius(category, ringRadius, this.secondAxis);
		long center = closeFigure();
		// A packed point keeps the bits of its x coordinate in the low 32 bits.
		EmfPlusPoint rect = new EmfPlusPoint(
			Float.intBitsToFloat((int) center) - ringRadius, 
			Metrics.unpackY(center) - ringRadius, 
			ringRadius * 2.0F, ringRadius * 2.0F);
		// The arc runs on the ring's bounding square centred on the plot centre, so its end point
		// is the mapped position.
		ArcSegment arc = new ArcSegment(rect, -90.0, sweepAngle);
		return arc.getEndPoint();
	}

	@Override
	public final long closeFigure()
	{
		float x = this.marginLeft + (this.getPlotWidth() / 2.0F);
		float y = this.marginTop + (this.getPlotHeight() / 2.0F);
		return Metrics.packPoint(x, y);
	}

	@Override
	public final float getKerning(int seriesIndex, int pointIndex, int seriesCount)
	{
		throw new UnsupportedOperationException("Getting bar width is not supported for this type of plane.");
	}

	@Override
	protected final ClipGroup buildRadialLines() throws Exception
	{
		long center = this.closeFigure();
		// The group becomes the current element, so drawLine and drawLabel output lands inside it
		// until popElement.
		ClipGroup container = new ClipGroup();
		this.chartContext.appendElement(container);
		for (DataPoint radius : this.firstAxis.getCategoryStrategy().getPoints())
		{
			float value = radius.getFloatValue();
			// Each spoke runs from the centre to the outer ring at the second-axis maximum for one
			// first-axis value, and it gets that value's label.
			long radialPoint = this.toPolarPoint(value, this.secondAxis.getCategoryStrategy().getMaximum());
			this.drawLine(center, radialPoint, this.secondAxis.getLineFormat());
			this.drawLabel(radius, false);
		}
		this.chartContext.popElement();
		return container;
	}

	@Override
	protected final ClipGroup buildConcentricLines() throws Exception
	{
		ClipGroup group = new ClipGroup();
		this.chartContext.appendElement(group);
		for (int i = 0; i < this.secondAxis.getCategoryStrategy().getPoints().length; i++)
		{
			// Labels every n-th second-axis value. n comes from computeRepeatCount, given the
			// spacing between rings (radius divided by point count minus one) and the axis font.
			if ((i % LayoutHelper.computeRepeatCount(this.getRadius() / (this.secondAxis.getCategoryStrategy().getPoints().length - 1), this.secondAxis.getFont(), this.chartContext)) == 0)
			{
				drawLabel(this.secondAxis.getCategoryStrategy().getPoints()[i], true);
			}
		}
		this.chartContext.popElement();
		return group;
	}

	@Override
	protected final void placeLabel(DataPoint run, boolean zParams) throws Exception
	{
		// zParams selects a second-axis ring label, placed on the spoke at the first-axis maximum.
		// Otherwise a first-axis label is placed at the outer ring on its own spoke.
		Axis axis = zParams ? this.secondAxis : this.firstAxis;
		float minimumValue = zParams ? this.firstAxis.getCategoryStrategy().getMaximum() : run.getFloatValue();
		float innerValue = zParams ? run.getFloatValue() : this.secondAxis.getCategoryStrategy().getMaximum();
		long point = this.toPolarPoint(minimumValue, innerValue);
		TextLayout layout = run.layoutText(this.chartContext.getRowHeight(), axis.getFont(), axis.getLineFormat(), this.chartContext);
		long location;
		// Ring labels sit to the left of the point by their width plus the label gap, centred
		// vertically.
		if (zParams)
		{
			location = Metrics.packPoint(
				Float.intBitsToFloat((int) point) - (layout.getBounds().getWidth() + this.secondAxis.getLabelOffsetHeight()), 
				Metrics.unpackY(point) - (layout.getBounds().getHeight() / 2.0F));
		}
		else
		{
			// Spoke labels are placed by angle. At 0 they are centred above the point, between 0
			// and 180 to its right, at 180 centred below, and between 180 and 360 to its left. Any
			// other angle uses the point itself.
			float angle = (run.getFloatValue() - this.firstAxis.getCategoryStrategy().getMinimum()) * this.getAngleStep();
			if (angle == 0.0F)
			{
				location = Metrics.packPoint(
					Float.intBitsToFloat((int) point) - (layout.getBounds().getWidth() / 2.0F), 
					Metrics.unpackY(point) - (layout.getBounds().getHeight() + this.firstAxis.getLabelOffsetHeight()));
			}
			else
			{
				if ((angle > 0.0F) && (angle < 180.0F))
				{
					location = Metrics.packPoint(
						Float.intBitsToFloat((int) point) + this.firstAxis.getLabelOffsetHeight(), 
						Metrics.unpackY(point) - (layout.getBounds().getHeight() / 2.0F));
				}
				else
				{
					if (angle == 180.0F)
					{
						location = Metrics.packPoint(
							Float.intBitsToFloat((int) point) - (layout.getBounds().getWidth() / 2.0F), 
							Metrics.unpackY(point) + this.firstAxis.getLabelOffsetHeight());
					}
					else
					{
						if ((angle > 180.0F) && (angle < 360.0F))
						{
							location = Metrics.packPoint(
								Float.intBitsToFloat((int) point) - layout.getBounds().getWidth() - this.firstAxis.getLabelOffsetHeight(), 
								Metrics.unpackY(point) - (layout.getBounds().getHeight() / 2.0F));
						}
						else
						{
							location = point;
						}
					}
				}
			}
		}
		// The location is applied as a translation on the label shape's matrix before the shape
		// joins the current element.
		Matrix offset = layout.getShape().createMatrix();
		offset.setTranslation(Float.intBitsToFloat((int) location), Metrics.unpackY(location));
		this.chartContext.currentElement().addShape(layout.getShape());
	}

	@Override
	protected final void onAfterLayout()
	{
	}

	@Override
	protected final void drawDataSeries() throws Exception
	{
		// Minor rings are drawn before major ones, so the major paths are added later.
		if (this.secondAxis.getMinorGridlines() != null)
		{
			drawSeriesRings(false);
		}
		if (this.secondAxis.getMajorGridlines() != null)
		{
			drawSeriesRings(true);
		}
	}

	/**
	 * Each ring is a path with one node per first-axis category at the same radial value. The
	 * values are already in axis order, so the nodes are mapped directly.
	 */
	private void drawSeriesRings(boolean zParams) throws Exception
	{
		// Major rings use the axis points and minor rings the alternate points, each with its own
		// gridline format.
		DataPoint[] runs = zParams ? this.secondAxis.getCategoryStrategy().getPoints() : this.secondAxis.getCategoryStrategy().getAltPoints();
		StyleSet format = zParams ? this.secondAxis.getMajorGridlines().getLineFormat() : this.secondAxis.getMinorGridlines().getLineFormat();
		for (DataPoint run : runs)
		{
			long[] nodeHandles = new long[this.firstAxis.getCategoryStrategy().getPoints().length];
			for (int i = 0; i < this.firstAxis.getCategoryStrategy().getPoints().length; i++)
			{
				float x = this.firstAxis.getCategoryStrategy().getPoints()[i].getFloatValue();
				float y = run.getFloatValue();
				nodeHandles[i] = this.toPolarPoint(x, y);
			}
			drawPath(nodeHandles, format, zParams);
		}
	}

	@Override
	protected final void computeMargins() throws Exception
	{
		Font font;
		// The top margin starts with room for one label row above the circle plus the label gap.
		this.marginTop = this.firstAxis.getFontHeight() + this.firstAxis.getLabelOffsetHeight();
		for (DataPoint run : this.firstAxis.getCategoryStrategy().getPoints())
		{
			float value = run.getFloatValue();
			float angle = (value - this.firstAxis.getCategoryStrategy().getMinimum()) * this.getAngleStep();
			font = this.firstAxis.getFont();
			TextLayout label = run.layoutText(this.chartContext.getRowHeight(), font, this.firstAxis.getLineFormat(), this.chartContext);
			float offset = label.getBounds().getWidth() + this.firstAxis.getLabelOffsetHeight();
			double radians = MathHelper.toRadians(angle);
			// At 0 or 180 degrees the label is centred on the spoke, so it overhangs a side only
			// when half its width exceeds the radius.
			if ((angle == 0.0F) || (angle == 180.0F))
			{
				this.marginLeft = Math.max(this.marginLeft, (offset / 2.0F) - this.getRadius());
				this.marginRight = Math.max(this.marginRight, (offset / 2.0F) - this.getRadius());
			}
			// inset is how far the spoke tip lies inside the circle's side edge, and the label
			// needs only the part of its width beyond that. Example: radius 100 at 30 degrees
			// gives inset 50, so a label 70 wide with a gap of 10 needs a side margin of 30.
			float inset = this.getRadius() - (((float)Math.abs(Math.sin(radians))) * this.getRadius());
			float margin = offset - inset;
			if ((angle > 0.0F) && (angle < 180.0F))
			{
				this.marginRight = Math.max(this.marginRight, margin);
			}
			else
			{
				if ((angle > 180.0F) && (angle < 360.0F))
				{
					this.marginLeft = Math.max(this.marginLeft, margin);
				}
			}
			// Bottom room needed by a label whose spoke points downward. At 180 degrees cos is -1
			// and the overflow equals marginTop; at 0 it is marginTop minus twice the radius.
			float overflow = this.marginTop - (this.getRadius() + ((float) Math.cos(radians)) * this.getRadius());
			this.marginBottom = Math.max(this.marginBottom, overflow);
		}
		// With a negative radius, all margins are reset to zero before centring.
		if (this.getRadius() < 0.0F)
		{
			this.marginLeft = 0.0F;
			this.marginRight = 0.0F;
			this.marginTop = 0.0F;
			this.marginBottom = 0.0F;
		}
		float horizontalMargin = (this.bounds.getWidth() - this.getRadius() * 2.0F) / 2.0F;
		float verticalMargin = (this.bounds.getHeight() - this.getRadius() * 2.0F) / 2.0F;
		// When both side margins are below what centring needs, both take that value. Example:
		// width 300 and radius 100 give 50 each.
		if ((this.marginLeft < horizontalMargin) && (this.marginRight < horizontalMargin))
		{
			this.marginLeft = horizontalMargin;
			this.marginRight = horizontalMargin;
		}
		if ((this.marginTop < verticalMargin) && (this.marginBottom < verticalMargin))
		{
			this.marginTop = verticalMargin;
			this.marginBottom = verticalMargin;
		}
	}

	@Override
	public final int getFlags()
	{
		return 2;
	}

	@Override
	public final int getAlignment()
	{
		return this.secondAxis.getScaling().getOrientation();
	}

	@Override
	public final int getIndent()
	{
		throw new UnsupportedOperationException("Z axis is not available for polar plane.");
	}

	@Override
	public final DataPoint[] getRuns() throws Exception
	{
		return this.secondAxis.getCategoryStrategy().getPoints();
	}

	@Override
	public final float getScaleX()
	{
		throw new UnsupportedOperationException("Z axis is not available for polar plane.");
	}

	@Override
	public final float getScaleY()
	{
		throw new UnsupportedOperationException("Z axis is not available for polar plane.");
	}

	private float getRadius()
	{
		// Half the smaller plot dimension, so the circle fits both ways.
		return (this.getPlotWidth() > this.getPlotHeight()) ? (this.getPlotHeight() / 2.0F) : (this.getPlotWidth() / 2.0F);
	}

	private float getAngleStep() throws Exception
	{
		// Degrees per first-axis category: 8 categories give 45, 12 give 30.
		return 360.0F / ((float)this.firstAxis.getCategoryStrategy().getCount());
	}
}
