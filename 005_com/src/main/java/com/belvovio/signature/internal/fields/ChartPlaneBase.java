/*
 * Base for a two-axis chart plot area. It orders the axes, tracks four margin values inside
 * bounds, and maps series points to path handles and to runs of valid points. beginPath creates
 * the axis groups and prepares the axes once, and flushPath renders and lays out content once;
 * flags turn repeated calls into no-ops. Subclasses supply createFirstGroup, createSecondGroup,
 * renderContent, layoutContent, calculateLayout, applyValue and addLineTo. updateInsets runs
 * calculateLayout and then, when autoLayout is set, trims the margins against the bounds padding.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.FontRunList;
import com.belvovio.signature.internal.pdf.LongListBuilder;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.StringHelper2;

abstract class ChartPlaneBase implements GraphicsCanvas
{
	/**
	 * Margins inside bounds: the plot width and height are the bounds size minus left + right and
	 * top + bottom. addRectangle only grows these values, while updateInsets may reset them to 0.
	 */
	protected float left;
	protected float right;
	protected float top;
	protected float bottom;

	protected Axis firstAxis;
	protected Axis secondAxis;
	protected boolean vertical;
	protected RenderContext5 chartContext;
	protected EmfPlusPoint bounds;
	protected boolean autoLayout;

	/**
	 * One-shot guards for beginPath and flushPath. They are only ever set to true, so a plane lays
	 * out and renders at most once.
	 */
	private boolean layoutDone;
	private boolean renderDone;

	protected ChartPlaneBase(Axis axis, Axis crossAxis, RenderContext5 context, EmfPlusPoint bounds, boolean autoLayout)
	{
		// Links the axis to the cross axis only when its stored cross id does not already equal
		// the cross axis index, so an existing matching link is left alone.
		if (axis.getCrossAxisId() != crossAxis.getBaseIndex())
			axis.setCrossAxis(crossAxis);
		this.chartContext = context;
		this.vertical = crossAxis.isVertical();
		// firstAxis is the given axis when the cross axis is vertical; otherwise it is the cross
		// axis.
		this.firstAxis = this.vertical ? axis : crossAxis;
		this.secondAxis = this.vertical ? crossAxis : axis;
		this.bounds = bounds;
		this.autoLayout = autoLayout;
	}

	@Override
	public final long addMoveTo(float dx, float dy) throws Exception
	{
		// A move is a line call with visible set to true, so subclasses handle both moves and
		// lines in addLineTo.
		return addLineTo(dx, dy, true);
	}
	
	@Override
	public abstract long addLineTo(float dx, float dy, boolean visible) throws Exception;
	
	@Override
	public final long[] getPathHandles(ChartSeries symbol) throws Exception
	{
		LongListBuilder symbols = new LongListBuilder(symbol.getPointCount());
        for (int i = 0; i < symbol.getPointCount(); i++)
        {
            DataPoint horiz_pos = symbol.getResolvedCategoryData().getAt(i);
			DataPoint vert_pos = symbol.getValueData().getAt(i);
			// Every point gets one entry, in point order. A point missing its category or value
			// keeps handle 0, so indexes stay aligned with the series.
			long symbolItem = 0L;
			if (horiz_pos != null && vert_pos != null)
				symbolItem = addMoveTo(horiz_pos.getFloatValue(), vert_pos.getFloatValue());
			symbols.add(symbolItem);
        }
		return symbols.toArray();
	}
	
	@Override
	public final int[] getPathTypes(ChartSeries symbol)
	{
		Axis horiz_axis = this.vertical ? this.firstAxis : this.secondAxis;
		Axis vert_axis = this.vertical ? this.secondAxis : this.firstAxis;
		// rangeStart -1 means no run is open. Runs are emitted as (start, length) pairs: with
		// points 0 and 1 valid, 2 missing and 3 valid, the result is [0, 2, 3, 1].
		int rangeStart = -1;
		int rangeSize = 0;
		FontRunList symbolSegments = new FontRunList();
		for (int i = 0; i < symbol.getPointCount(); i++)
        {
            DataPoint horiz_pos = symbol.getResolvedCategoryData().getAt(i);
			DataPoint vert_pos = symbol.getValueData().getAt(i);
			// Missing points and non-positive values on such axes break the current range
			boolean isInvalid = horiz_pos == null || vert_pos == null
					|| (horiz_axis.isDateType() && horiz_pos.getFloatValue() <= 0)
					|| (vert_axis.isDateType() && vert_pos.getFloatValue() <= 0);
			if (isInvalid)
			{
				if (rangeStart >= 0 && rangeSize > 0)
				{
					symbolSegments.add(rangeStart);
					symbolSegments.add(rangeSize);
					rangeStart = -1;
					rangeSize = 0;
				}
			}
			else
			{
				if (rangeStart < 0)
					rangeStart = i;
				rangeSize += 1;
			}
        }
		// Closes a run that is still open after the last point.
		if (rangeStart >= 0 && rangeSize > 0)
		{
			symbolSegments.add(rangeStart);
			symbolSegments.add(rangeSize);
		}
		return symbolSegments.toArray();
	}
	
	@Override
	public final void beginPath() throws Exception
	{
		if (layoutDone)
			return;
		// Hidden axes get no group, but both prepare hooks still run.
		if (!firstAxis.getHidden())
			createFirstGroup();
		if (!secondAxis.getHidden())
			createSecondGroup();
		prepareFirstAxis();
		prepareSecondAxis();
		layoutDone = true;
	}

	@Override
	public void endPath() throws Exception {
	}
	
	protected void prepareFirstAxis() throws Exception
	{
	}

	protected void prepareSecondAxis() throws Exception
	{
	}

	protected abstract ClipGroup createFirstGroup() throws Exception;

	protected abstract ClipGroup createSecondGroup() throws Exception;

	protected static float scaleForAxis(float dx, float scale, Axis axp) throws Exception
	{
		// For a date-type axis the value is clamped to at least 0 and replaced by Rounding.log(dx
		// + base) minus Rounding.log(base), both in the axis log base, so an input of 0 maps to 0.
		// Other axes are scaled linearly.
		if (axp.isDateType())
		{
			dx = Math.max(dx, 0);
			dx = (float)(Rounding.log(dx + axp.getCategoryStrategy().getBaseValue(), axp.getScaling().getLogBase()) - Rounding.log(axp.getCategoryStrategy().getBaseValue(), axp.getScaling().getLogBase()));
		}
		return (dx * scale);
	}
	
	protected final void processValue(DataPoint value, boolean first) throws Exception
	{
		// first selects the second axis, and the reverse. The value is skipped when that axis has
		// tick labels set high or when the formatted string is empty.
		Axis axis = first ? secondAxis : firstAxis;
		if (axis.isTickLabelsHigh())
			return;

		if (!StringHelper2.isNotEmpty(value.getStringValue()))
			return;
		applyValue(value, first);
	}

	protected abstract void applyValue(DataPoint value, boolean first) throws Exception;

	@Override
	public final void flushPath() throws Exception
	{
		if (renderDone)
			return;
		// The order matters: the overlay is ensured before any content is drawn, renderContent
		// runs before layoutContent, and finishRender runs last.
		chartContext.ensureOverlay();
		renderContent();
		layoutContent();
		finishRender();
		renderDone = true;
	}

	protected void finishRender() throws Exception
	{
	}

	protected abstract void renderContent() throws Exception;

	protected abstract void layoutContent() throws Exception;

	protected final void updateInsets() throws Exception
	{
		// calculateLayout must run first so the margins hold their computed values before they are
		// trimmed.
		calculateLayout();
		if (autoLayout)
		{
			float leftPadding = bounds.getLeftPadding();
			float topPadding = bounds.getTopPadding();
			float rightPadding = Float.intBitsToFloat((int) chartContext.getSize()) - bounds.getRightPadding();
			float bottomPadding = PageSizeUtil.toFloat(chartContext.getSize()) - bounds.getBottomPadding();
			// A margin that equals half an axis font height, or is smaller than its padding limit,
			// becomes 0; otherwise the padding is subtracted from it.
			left = isInsetOutside(left, leftPadding, false) ? 0 : left - leftPadding;
			top = isInsetOutside(top, topPadding, true) ? 0 : top - topPadding;
			right = isInsetOutside(right, rightPadding, false) ? 0 : right - rightPadding;
			bottom = isInsetOutside(bottom, bottomPadding, true) ? 0 : bottom - bottomPadding;
		}
	}

	private boolean isInsetOutside(float margin, float border, boolean second) throws Exception
	{
		if (MathHelper.equals(margin, second ? getFirstHalfRadius() : getSecondHalfRadius()) || margin < border)
			return true;
		return false;
	}

	protected abstract void calculateLayout() throws Exception;

	protected void onLayoutComplete() throws Exception
	{

	}
	
	@Override
	public final void addRectangle(float ax, float ay, float bx, float by)
	{
		// Margins only grow: each keeps the larger of its current value and the argument.
		left = Math.max(left, ax);
		right = Math.max(right, ay);
		top = Math.max(top, bx);
		bottom = Math.max(bottom, by);
		if (autoLayout)
		{
			// When right is zero and left is larger than the left padding, right becomes -left, so
			// left + right is 0 and the plot width falls back to the full bounds width. The same
			// applies to bottom and top.
			if (MathHelper.isZeroFloat(right) && bounds.getLeftPadding() < left)
				right -= left;
			if (MathHelper.isZeroFloat(bottom) && bounds.getTopPadding() < top)
				bottom -= top;
		}
	}
	
	@Override
	public EmfPlusPoint getClipBounds()
	{
		return new EmfPlusPoint(left, top, getPlotWidth(), getPlotHeight());
	}
	
	@Override
	public Matrix getPoint(int pt, int point)
	{
		return new Matrix();
	}

	@Override
	public Matrix getPointAt(int pointIndex)
	{
		return new Matrix();
	}
	
	@Override
	public final boolean containsBounds(EmfPlusPoint matrix)
	{
		return false;
	}

	protected final void addSegment(long x0, long y0, StyleSet2 format) throws Exception
	{
		// Draws into the context's current element using the default style, whereas
		// addStyledSegments draws into the overlay using the primary or secondary style.
		EmfPlusPathData path = EmfPlusPathData.create(x0, y0);
		path.setBrush(LayoutHelper.resolveStartBorder(format, chartContext.getTextMetrics().getDefaultStyle(), 0));
		chartContext.currentElement().add(path);
	}

	protected final void addStyledSegment(long x0, long y0, StyleSet2 format, boolean primary) throws Exception
	{
		addStyledSegments(new long[] { x0, y0 }, format, primary);
	}
	
	protected final void addStyledSegments(long[] plotArea, StyleSet2 format, boolean primary) throws Exception
	{
		int offsetIdx = 0;
		ShapeStyleBase styleData = primary ? chartContext.getTextMetrics().getPrimaryStyle() : chartContext.getTextMetrics().getSecondaryStyle();
		EmfPlusPoint oldOffset = styleData.getRenderer().getOffset();
		// The shared renderer's offset is switched to bounds only while the brush is resolved,
		// then put back to its earlier value.
		styleData.getRenderer().setOffset(bounds);
		EmfPlusPathData path = EmfPlusPathData.create(plotArea, false, false);
	        path.setBrush(LayoutHelper.resolveStartBorder(format, styleData, offsetIdx));
		styleData.getRenderer().setOffset(oldOffset);
		chartContext.getOverlay().add(path);
	}

	/**
	 * Nothing here clamps the result, so it goes negative when the margins exceed the bounds
	 * width.
	 */
	final float getPlotWidth() { return bounds.getWidth() - (left + right); }

	final float getPlotHeight() { return bounds.getHeight() - (top + bottom); }

	@Override
    public final EmfPlusPoint getBounds() { return bounds; }

	@Override
	public final float getLeftMargin()
	{
	    return left;
	}

	@Override
	public final float getTopMargin()
	{
	    return right;
	}

	@Override
	public final float getRightMargin()
	{
	    return top;
	}

	@Override
	public final float getBottomMargin()
	{
	    return bottom;
	}
	
	/**
	 * Half of each axis font height; isInsetOutside compares margins against these values.
	 */
	protected final float getSecondHalfRadius() throws Exception { return this.secondAxis.getFontHeight() / 2; }

	protected final float getFirstHalfRadius() throws Exception { return this.firstAxis.getFontHeight() / 2; }
	
	public final boolean isAutoLayout() { return autoLayout; }
	
	@Override
	public final float getLineSpacing() {
		throw new UnsupportedOperationException("Getting PieVerticalRadius is not supported for this type of plane.");
	}

	@Override
	public final float getSpaceBefore() {
		throw new UnsupportedOperationException("Getting PieHorizontalRadius is not supported for this type of plane.");
	}

	@Override
	public final long getColorValue() { return bounds.getSize(); }
	
	@Override
	public final Perspective getStyle() { return chartContext.getOwner().getRootNode().getStyle(); }

	@Override
	public final float getSpaceAfter() { return 0; }
}
