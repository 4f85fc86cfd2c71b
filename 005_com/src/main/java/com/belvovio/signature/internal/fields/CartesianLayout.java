/*
 * Lays out and draws a two-axis chart plane. It turns pairs of axis values into packed device
 * points, sizes the plot insets (left, right, top, bottom) so that axis labels and an optional
 * legend fit, and adds axis lines, tick marks, gridlines and tick labels to the render context.
 * layoutPlane drives the sizing: value-axis insets first, then category-axis insets, where label
 * fitting may lower the label length limit or rotate the labels, then corrections for axes that
 * cross inside the plot and for the legend. computePoint adds the left and top insets, so every
 * drawing method depends on layout having run. labelPosition and labelFontSize are shared state:
 * layout sets them, and every later category label measurement reads them.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.pdf.RegexReplacer;
import com.belvovio.signature.internal.pdf.Rounding;
import com.belvovio.signature.internal.pdf.StringHelper;
import com.belvovio.signature.internal.pdf.StringHelper2;

import java.util.ArrayList;

/**
 * Layout of a 2D Cartesian chart plane.
 */
class CartesianLayout extends ChartPlaneBase {

    /**
     * Chart source. Its getChart().getLegend() decides whether a legend is laid out and whether
     * overflow adjustment is skipped.
     */
    protected ChartTitle chartModel;
	/**
	 * The same object as the constructor's chartSeries, cast to ChartSeries3. Its isFlipped()
	 * chooses which multiplier table estimateLabelPadding uses.
	 */
	protected ChartSeries3 axisSpec;

	/**
	 * Created by layoutPlane only when the chart has a legend. When it is non-null and the plane
	 * is vertical, category tick labels are not drawn, and layoutLegend renders it.
	 */
	private SeriesLayout2 legend;

	/**
	 * Cached maximum dimensions of value axis labels.
	 */
	private long cachedLabelExtent = 0L;

	/**
	 * Cached dimensions of category axis labels.
	 */
	private long cachedLabelSpan    = 0L;
	/**
	 * Length limit passed to getTruncatedText and measureSize for category labels. It starts at 22
	 * and is only ever lowered, by fitLabelFontSize.
	 */
	private int  labelFontSize      = 22;
	/**
	 * Width offered to each category label when it is measured or created. It is set during
	 * layoutPrimaryAxis and labelsFit, so it must be settled before drawTickLabel or getEdgeOffset
	 * read it.
	 */
	private float labelPosition;

	/**
	 * chartSeries must also be a ChartSeries3, or the cast below throws ClassCastException.
	 * updateInsets runs last because it needs chartModel and axisSpec to be assigned.
	 */
	CartesianLayout(ChartTitle chartModel, DualValueProvider chartSeries, RenderContext5 renderContext, EmfPlusPoint position,
			boolean linear) throws Exception {
		super(chartSeries.getFirstValue(), chartSeries.getSecondValue(), renderContext, position, linear);
		this.chartModel = chartModel;
		this.axisSpec = (ChartSeries3) chartSeries;
		updateInsets();
	}

	/**
	 * Converts a value to rendering device coordinates.
	 * 
	 * @param first
	 *            The horizontal (first dimension) value.
	 * @param second
	 *            The vertical (second dimension) value.
	 * @return Packed point in rendering device coordinates.
	 */
	protected final long toPoint(float first, float second) throws Exception {
		// Never snaps, unlike addLineTo, which can request snapping.
		return computePoint(first, second, false);
	}

	/**
	 * Maps a pair of axis values to a packed point on the plot, optionally snapping
	 * the first value to the first axis when that axis is of type 0.
	 */
	private long computePoint(float first, float second, boolean snap) throws Exception {
		// Snapping applies only when the caller asks for it and the first axis is of type 0.
		// Otherwise the value is used as given.
		if (snap && firstAxis.getType() == 0) {
			first = firstAxis.getScale().snap(first);
		}
		// Offsets are measured from each scale's minimum, so the minimum maps to the plot's edge.
		float firstOffset = first - firstAxis.getScale().getMinimum();
		float secondOffset = second - secondAxis.getScale().getMinimum();
		// The first axis grows to the right unless reversed. The second axis grows upward (device
		// y decreases) unless reversed, in which case its minimum sits at the top.
		float x = firstAxis.getReverseOrder() ? getPlotWidth() - scaleFirst(firstOffset) : scaleFirst(firstOffset);
		float y = secondAxis.getReverseOrder() ? scaleSecond(secondOffset) : getPlotHeight() - scaleSecond(secondOffset);
		// Plot-relative coordinates become device coordinates by adding the left and top insets.
		return Metrics.pack(x + left, y + top);
	}

	private float scaleFirst(float value) throws Exception {
		// The factor is plot width per unit of range. For example, a 200-wide plot over a range of
		// 10 gives 20 per unit, and scaleToAxis applies it together with the axis settings.
		return scaleToAxis(value, getPlotWidth() / firstAxis.getScale().getRange(), firstAxis);
	}

	private float scaleSecond(float value) throws Exception {
		return scaleToAxis(value, getPlotHeight() / secondAxis.getScale().getRange(), secondAxis);
	}

	@Override
	protected ClipGroup buildFirstAxisTicks() throws Exception {
		// The category axis line runs from the first scale's minimum to its maximum, at the height
		// where the value axis is crossed.
		long origin = computePoint(
				firstAxis.getScale().getMinimum(),
				secondAxis.getScale().getCrossesAt(),
				false);

		long opposite = computePoint(
				firstAxis.getScale().getMaximum(),
				secondAxis.getScale().getCrossesAt(),
				false);

		ClipGroup group = new ClipGroup();

		// The group becomes the current element, so lines and labels drawn in the loop go into it.
		// popElement at the end restores the previous element.
		renderContext.appendElement(group);

		drawLine(origin, opposite, firstAxis.getLineFormat());

		// With exactly two major ticks, the last tick is kept even when it is not visible, so the
		// closing tick mark and label can still be placed.
		boolean interpolate = firstAxis.getScale().getMajorTicks().length == 2;
		// When the first value-axis tick has no label, counting is shifted by one, so tick-mark
		// and label spacing start from the second tick.
		int zero = (secondAxis.getScale().getMajorTicks()[0].getLabelLength() == 0) ? 1 : 0;

		for (int i = 0; i < firstAxis.getScale().getMajorTicks().length; ++i) {
			DataPoint caption = firstAxis.getScale().getMajorTicks()[i];
			final boolean end = (i + 1 == firstAxis.getScale().getMajorTicks().length);

			// the last tick of a two-tick axis is processed even when hidden
			if (!caption.isVisible() && !(end && interpolate)) {
				continue;
			}

			long location = computePoint(
					caption.getValue(),
					secondAxis.getScale().getCrossesAt(),
					false);

			// Hidden covers only the tick mark. The label below is decided separately.
			final boolean hidden = isTickHidden(i, zero, firstAxis);

			if (!hidden) {
				float yStart;
				float yEnd = Metrics.getY(location);
				// Mark type 0 extends the tick by the tick height on both sides of the axis. Type
				// 1 and other types draw one side only, and the direction is flipped by the
				// effective axis position (3 for type 1, 0 otherwise).
				switch (firstAxis.getMajorTickMark()) {
					case 0:
						yStart = Metrics.getY(location) + firstAxis.getTickUnitHeight();
						yEnd -= firstAxis.getTickUnitHeight();
						break;
					case 1:
						yStart = Metrics.getY(location) + ((firstAxis.getEffectivePosition() == 3)
								? firstAxis.getTickUnitHeight() : (-firstAxis.getTickUnitHeight()));
						break;
					default:
						yStart = Metrics.getY(location) + ((firstAxis.getEffectivePosition() == 0)
								? firstAxis.getTickUnitHeight() : (-firstAxis.getTickUnitHeight()));
						break;
				}
				// The low 32 bits of a packed point are read back as its x coordinate, so the tick
				// stays at the label's x and spans only in y.
				long start = Metrics.pack(Float.intBitsToFloat((int) location), yStart);
				long end1 = Metrics.pack(Float.intBitsToFloat((int) location), yEnd);
				drawLine(start, end1, firstAxis.getLineFormat());
			}

			// The spacing test uses Java's signed remainder. With zero = 1 and spacing 2, tick 0
			// gives -1 % 2 = -1, so it gets no label. With spacing 1 every tick gets one.
			if (this.legend == null || !vertical) {
				if ((i - zero) % getLabelSpacing() == 0) {
					addTickLabel(caption, false);
				}
			}
		}
		renderContext.popElement();
		return group;
	}

	@Override
	protected ClipGroup buildSecondAxisTicks() throws Exception {
		// The value axis line runs vertically from the second scale's minimum to its maximum, at
		// the first axis's crossing value.
		long start = computePoint(
				firstAxis.getScale().getCrossesAt(),
				secondAxis.getScale().getMinimum(),
				false);

		long end = computePoint(
				firstAxis.getScale().getCrossesAt(),
				secondAxis.getScale().getMaximum(),
				false);

		ClipGroup group = new ClipGroup();

		renderContext.appendElement(group);

		drawLine(start, end, secondAxis.getLineFormat());

		boolean interpolate = secondAxis.getScale().getMajorTicks().length == 2;
		// As in the category pass, an empty first value label moves the counting origin to the
		// second tick.
		int zero = (secondAxis.getScale().getMajorTicks()[0].getLabelLength() == 0) ? 1 : 0;

		for (int i = 0; i < secondAxis.getScale().getMajorTicks().length; ++i) {
			DataPoint caption = secondAxis.getScale().getMajorTicks()[i];
			final boolean end2 = (i + 1 == secondAxis.getScale().getMajorTicks().length);

			// the last tick of a two-tick axis is processed even when hidden
			if (!caption.isVisible() && !(end2 && interpolate)) {
				continue;
			}

			long location = computePoint(
					firstAxis.getScale().getCrossesAt(),
					caption.getValue(),
					false);

			final boolean isZeroValue = isTickHidden(i, zero, secondAxis);

			if (!isZeroValue) {
				float xStart;
				float xEnd = Float.intBitsToFloat((int) location);
				// Mirrors the category switch, but the tick extends along x. Type 1 flips on
				// effective position 1, the others on position 2.
				switch (secondAxis.getMajorTickMark()) {
					case 0:
						xStart = Float.intBitsToFloat((int) location) + secondAxis.getTickUnitHeight();
						xEnd -= secondAxis.getTickUnitHeight();
						break;
					case 1:
						xStart = Float.intBitsToFloat((int) location) + ((secondAxis.getEffectivePosition() == 1)
								? secondAxis.getTickUnitHeight() : (-secondAxis.getTickUnitHeight()));
						break;
					default:
						xStart = Float.intBitsToFloat((int) location) + ((secondAxis.getEffectivePosition() == 2)
								? secondAxis.getTickUnitHeight() : (-secondAxis.getTickUnitHeight()));
						break;
				}
				long xEndPoint = Metrics.pack(xStart, Metrics.getY(location));
				long yEndPoint = Metrics.pack(xEnd, Metrics.getY(location));
				drawLine(xEndPoint, yEndPoint, secondAxis.getLineFormat());
			}

			// The interval comes from the vertical distance per tick and the label text format. It
			// is recomputed for every tick, and zero suppresses all value labels.
			int labelInterval = getVerticalLabelInterval();

			// print label on each nth tick; none when the interval is zero
			if (labelInterval != 0 && (i - zero) % labelInterval == 0) {
				addTickLabel(caption, true);
			}
		}
		renderContext.popElement();
		return group;
	}

	/**
	 * Type 3 hides every mark. Otherwise, with spacing 2 and zero 0, tick 1 gives 1 % 2 = 1 and is
	 * hidden while tick 2 is drawn. A negative remainder, such as tick 0 with zero 1, never hides
	 * the tick.
	 */
	private static boolean isTickHidden(int i, int zero, Axis axis) {
		boolean tickSkip = axis.getMajorTickMark() == 3;

		if (axis.getTickMarkSpacing() > 0) {
			tickSkip |= ((i - zero) % axis.getTickMarkSpacing() > 0);
		}
		return tickSkip;
	}

	@Override
	protected final void drawFirstAxisGridlines() throws Exception {
		// Category gridlines are vertical, so only the y range of this value-axis line is used.
		// Minor lines are emitted before major ones.
		long start = computePoint(
				firstAxis.getScale().getCrossesAt(),
				secondAxis.getScale().getMinimum(),
				false);
		long end = computePoint(
				firstAxis.getScale().getCrossesAt(),
				secondAxis.getScale().getMaximum(),
				false);

		if (firstAxis.getMinorGridlines() != null) {
			drawAxisGridlines(firstAxis, start, end, true, false);
		}
		if (firstAxis.getMajorGridlines() != null) {
			drawAxisGridlines(firstAxis, start, end, true, true);
		}
	}

	@Override
	protected final void drawSecondAxisGridlines() throws Exception {
		// Value gridlines are horizontal and span the x range of the category axis line at the
		// value crossing.
		long start = computePoint(
				firstAxis.getScale().getMinimum(),
				secondAxis.getScale().getCrossesAt(),
				false);
		long end = computePoint(
				firstAxis.getScale().getMaximum(),
				secondAxis.getScale().getCrossesAt(),
				false);

		if (secondAxis.getMinorGridlines() != null) {
			drawAxisGridlines(secondAxis, start, end, false, false);
		}
		if (secondAxis.getMajorGridlines() != null) {
			drawAxisGridlines(secondAxis, start, end, false, true);
		}
	}

	/**
	 * When the last flag is true, this uses the major ticks with the major gridline format and
	 * passes true to drawGridline. When it is false, it uses the minor ticks and minor format.
	 * Invisible ticks get no gridline.
	 */
	protected void drawAxisGridlines(Axis axis, long start, long end, boolean horizontal, boolean minorTicks) throws Exception {
		DataPoint[] tickMarks = minorTicks 
				? axis.getScale().getMajorTicks() 
						: axis.getScale().getMinorTicks();
		StyleSet2 gridlineProps = minorTicks 
				? axis.getMajorGridlines().getLineFormat() : axis.getMinorGridlines().getLineFormat();

		for (DataPoint tickMark : tickMarks) {
			if (!tickMark.isVisible())
				continue;

			// The tick value is fed to both axes, but only the coordinate along the axis being
			// gridded is used.
			long offset = computePoint(tickMark.getValue(), tickMark.getValue(), false);

			// Horizontal here means category gridlines: the x comes from the tick and the y from
			// the ends of the axis line. Otherwise the x comes from the line ends and the y from
			// the tick.
			long gridStart = horizontal
					? Metrics.pack(Float.intBitsToFloat((int) offset), Metrics.getY(start))
					: Metrics.pack(Float.intBitsToFloat((int) start), Metrics.getY(offset));
			long gridEnd = horizontal
					? Metrics.pack(Float.intBitsToFloat((int) offset), Metrics.getY(end))
					: Metrics.pack(Float.intBitsToFloat((int) end), Metrics.getY(offset));

			drawGridline(gridStart, gridEnd, gridlineProps, minorTicks);
		}
	}

	@Override
	public final int getFlags() {
		return 1;
	}

	@Override
	public final DataPoint[] getRuns() throws Exception {
		return secondAxis.getScale().getMajorTicks();
	}

	@Override
	public final int getAlignment() {
		return secondAxis.getPlacement().getOrientation();
	}

	@Override
	public int getIndent() {
		// This plane has no third axis, so all three depth accessors throw instead of returning a
		// value.
		throw new UnsupportedOperationException("Z axis is not available for 2D Cartesian plane.");
	}

	@Override
	public float getScaleX() {
		throw new UnsupportedOperationException("Z axis is not available for 2D Cartesian plane.");
	}

	@Override
	public float getScaleY() {
		throw new UnsupportedOperationException("Z axis is not available for 2D Cartesian plane.");
	}

	@Override
	public final long closeFigure() throws Exception {
		// The point where the two axes cross, used as the closing point of a figure.
		return computePoint(firstAxis.getScale().getCrossesAt(),
				secondAxis.getScale().getCrossesAt(),
				false);
	}

	@Override
	public final float getKerning(int minWidth, int maxWidth, int booleanWidth) throws Exception {
		// Percentages become fractions. For example, minWidth 3, maxWidth 50 and booleanWidth 20
		// give 3 + 0.5 - 0.2 × 2 = 3.1, so the spacing along the category direction is divided by
		// 3.1.
		float ratio = (float)maxWidth / 100;
		float op2 = (float)booleanWidth / 100;
		return (vertical ? getHorizontalSpacing() : getVerticalSpacing()) / (minWidth + ratio - op2 * (minWidth - 1));
	}

	@Override
	public final long addLineTo(float first, float second, boolean horizontal) throws Exception {
		// In a vertical plane the two values are swapped before mapping. The horizontal flag
		// requests snapping, and the result is then shifted by half a category spacing right and
		// half a value spacing up when the axes place values between categories.
		long point = computePoint(
				vertical 
				? first 
						: second,
						vertical 
				? second 
						: first, horizontal);
		return Metrics.pack(
				Float.intBitsToFloat((int) point) + getHorizontalHalfOffset(),
				Metrics.getY(point) - getVerticalHalfOffset());
	}

	@Override
	protected final void layoutPlane() throws Exception {
		// The value-axis insets come first because layoutPrimaryAxis reads getPlotWidth() after
		// left and right are set.
		layoutSecondaryAxis();
		layoutPrimaryAxis();
		adjustPlotInsets();

		// When the category axis crosses inside the plot, the bottom or top inset is resized from
		// the share of the value range below or above the crossing.
		if (this.firstAxis.crossesInsidePlot()) {
			if (this.firstAxis.needsLabelOffset()) {
				this.bottom = fitAxisSpan(
					this.bottom,
					this.bounds.getHeight(),
					this.getVerticalAxisSpan(),
					this.secondAxis.getScale().getRange(),
					getFirstHalfRadius());
			}
			else {
				this.top = fitAxisSpan(
					this.top,
					this.bounds.getHeight(),
					this.secondAxis.getScale().getRange() - this.getVerticalAxisSpan(),
					this.secondAxis.getScale().getRange(), 
					getFirstHalfRadius());
			}

		}

		// The same correction horizontally: the share of the category range on the crossing side,
		// taking reversal into account, sizes the left or right inset.
		if (this.secondAxis.crossesInsidePlot()) {
			if (this.secondAxis.needsLabelOffset()) {
				this.left = fitAxisSpan(
					this.left,
					this.bounds.getWidth(),
					Math.abs(this.firstAxis.getReverseOrder() 
							? this.firstAxis.getScale().getMaximum() - this.firstAxis.getScale().getCrossesAt()
							: this.firstAxis.getScale().getCrossesAt() - this.firstAxis.getScale().getMinimum()),
					this.firstAxis.getScale().getRange(),
					getEdgeOffset(true));
			}
			else {
				this.right = fitAxisSpan(
					this.right,
					this.bounds.getWidth(),
					Math.abs(this.firstAxis.getReverseOrder() 
							? this.firstAxis.getScale().getCrossesAt() - this.firstAxis.getScale().getMinimum()
							: this.firstAxis.getScale().getMaximum() - this.firstAxis.getScale().getCrossesAt()),
					this.firstAxis.getScale().getRange(),
					getEdgeOffset(false));
			}
		}

		// In a vertical plane the legend is linked to the category axis and needs at least its
		// maximum width on the left. Otherwise it is linked to the value axis and stacked under
		// the category labels.
		if (chartModel.getChart().getLegend() != null) {
			Axis linkAxis = vertical ? firstAxis : secondAxis;
			legend = new SeriesLayout2(
					chartModel.getChart(),
					linkAxis, renderContext, bounds, autoLayout);

			if (vertical) {
				this.left = Math.max(this.left, this.legend.getMaxWidth());
			}

			float leftOffset = vertical ? this.left : 0;
			float rightOffset = vertical ? this.right : 0;

			legend.arrange(leftOffset, rightOffset);

			if (vertical) {
				// Vertical mode replaces top and bottom outright with the half radius and the
				// legend height, instead of adding to them.
				this.top = getFirstHalfRadius();
				this.bottom = legend.getHeight();

			}
			else {
				this.bottom += legend.getHeight() + firstAxis.getLabelOffsetHeight();
			}
		}

		// Final minimums: no inset may be smaller than the half radius on its axis.
		clampPlotSize();


		this.top = Math.max(top, getFirstHalfRadius());
		this.bottom = Math.max(bottom, getFirstHalfRadius());
	}

	private void clampPlotSize() throws Exception {
		this.left = Math.max(left, getSecondHalfRadius());
		this.right = Math.max(right, getSecondHalfRadius());
	}

	private static float fitAxisSpan(float bounds, float axisSize, float dataRange, float points,
			float margin) {
		// Keeps the current inset unless the data share beyond the crossing is smaller. For
		// example, bounds 100, axis size 400, range share 2 of 10: 0.25 > 0.2, so the result is
		// 100 × (1 - 0.2) = 80. Otherwise the margin is returned.
		float boundsSpan = bounds / axisSize;
		float dataSpan = dataRange / points;

		if (boundsSpan <= dataSpan) {
			return margin;

		}
		return bounds * (1 - dataSpan);
	}

	protected void layoutSecondaryAxis() throws Exception {
		// With visible labels, the side that receives the label offset gets the widest value label
		// plus the offset, and the other side gets the half radius.
		if (!secondAxis.getHidden() && !secondAxis.isLabelsHidden()) {
			float padding = getMaxLabelExtent() + secondAxis.getLabelOffsetHeight();

			this.left = secondAxis.needsLabelOffset() ? padding : getSecondHalfRadius();
			this.right = secondAxis.needsLabelOffset() ? getSecondHalfRadius() : padding;
		}

		clampPlotSize();
	}

	protected void layoutPrimaryAxis() throws Exception {
		if (!firstAxis.getHidden() && !firstAxis.isLabelsHidden()) {
			// The start value is the full plot width. The branches below may replace it with the
			// plot height or a fitted length.
			labelPosition = getPlotWidth();

			// Expected label count. For example, spacing 3 over 10 labels gives round(3.33) = 3.
			// Spacing 1 with values between categories gives labelCount - 1.
			int labelCount = getLabelSpacing() > 1
				? (int) Rounding
				.round(1.0 * firstAxis.getScale().getLabelCount() / getLabelSpacing())
				: firstAxis.isBetweenCategories() ? firstAxis.getScale().getLabelCount() - 1
					: firstAxis.getScale().getLabelCount();

			// The slot available to each label is the bounds width under auto layout, otherwise
			// the plot width, divided by that count.
			float spanLimit = autoLayout ? bounds.getWidth() / labelCount
				: getPlotWidth() / labelCount;
			long labelSize = measureLabels(labelPosition);

			// The raw rotation property is null when no angle has been set. That is what lets
			// unrotated labels below be rotated automatically.
			final Angle runStyle = (Angle) firstAxis.getTextFormat().getTextProperties().getPropertyRaw(8);

			if (runStyle != null) {
				if (MathHelper.isZero(runStyle.getDegrees())) {
					// A set angle of zero keeps labels flat. A vertical (±90) angle measures
					// against the plot height, and any other angle first lowers the length limit.
					if (labelsFit(labelSize, spanLimit)) {
						updateLabelBounds();
					}
				}
				else if (MathHelper.equals(runStyle.getDegrees(), 90.0)
					|| MathHelper.equals(runStyle.getDegrees(), -90.0)) {
						labelPosition = getPlotHeight();
					updateLabelBounds();
				}
				else {
					labelPosition = fitLabelFontSize();
					updateLabelBounds();
				}
			}
			else if (labelsFit(labelSize, spanLimit)) {
				updateLabelBounds();
			}
			else {
				labelPosition = getPlotWidth();
				
				// With the estimated padding the labels still overflow their slot. This branch
				// shrinks the limit, re-measures, and picks either the -45 rotation or the -90
				// rotation based on the new size.
				if (estimateLabelPadding(spanLimit) + Float.intBitsToFloat((int) labelSize) >= spanLimit) {
					labelPosition = fitLabelFontSize();
					labelSize = measureLabels(labelPosition);

					// rotate fully only when labels are tall enough for their slot and narrow
					// compared to the plot height
					if (PageSizeUtil.getY(labelSize) < spanLimit * 0.55 || Float.intBitsToFloat((int) labelSize) >= getBounds().getHeight() / 2) {
						firstAxis.getTextFormat().getTextProperties().setRunStyle(new Angle(-45.0 * 60000.0));
						updateLabelBounds();
					}
					else {
						firstAxis.getTextFormat().getTextProperties().setRunStyle(new Angle(-90.0 * 60000.0));
					}
				}
			}

			// The label band height is measured at the final labelPosition. It becomes top or
			// bottom depending on which side takes the label offset.
			float padding = PageSizeUtil.getY(measureLabels(labelPosition)) + firstAxis.getLabelOffsetHeight();

			this.top = firstAxis.needsLabelOffset() ? getFirstHalfRadius() : padding;
			this.bottom = firstAxis.needsLabelOffset() ? padding : getFirstHalfRadius();
		}

	}

	/**
	 * Estimates padding for labels.
	 * 
	 * @param span
	 *            Available space.
	 * @return Padding to add to the label width.
	 */
	private float estimateLabelPadding(float span) throws Exception {
		// Padding is the axis label unit times a multiplier. Category axes use fixed factors; for
		// example, flipped with auto layout gives 2.1 units. Non-category axes get padding only
		// when flipped, chosen by span threshold, plus 0.8 under auto layout.
		float multiplier = 0;

		if (firstAxis.isCategoryAxis()) {
			if (axisSpec.isFlipped()) {
				multiplier = isAutoLayout() ? 2.1f : 1.3f;
			}
			else {
				multiplier = isAutoLayout() ? 0.36f : 1.06f;
			}
		}
		else {
			if (axisSpec.isFlipped()) {
				if (span > 1000000) {
					multiplier = 0f;
				}
				else if (span > 800000) {
					multiplier = 0.58f;
				}
				else if (span > 745000) {
					multiplier = 0.26f;
				}
				else if (span > 740000) {
					multiplier = 1.83f;
				}
				else if (span > 702000) {
					multiplier = 0.59f;
				}
				else if (span > 660000) {
					multiplier = 0.46f;
				}
				else if (span > 630000) {
					multiplier = 0.55f;
				}
				else if (span > 530000) {
					multiplier = 0.32f;
				}
				else if (span > 515000) {
					multiplier = 0.1555f;
				}
				else if (span > 490000) {
					multiplier = 0.068f;
				}
				else if (span > 350000) {
					multiplier = -0.053f;
				}
				else if (span > 150000) {
					multiplier = 0.018f;
				}

				if (isAutoLayout()) {
					multiplier += 0.8f;
				}
			}
		}
		return firstAxis.getLabelUnit() * multiplier;
	}

	/**
	 * Determines if text labels on current axes configuration won't overlap by
	 * comparing their approximate size with horizontal step between them.
	 * @param labelSize Computed labels dimensions.
	 * @param stepLimit Horizontal step.
	 * @return true if the labels fit in between stepLimit; false otherwise.
	 */
	private boolean labelsFit(long labelSize, float stepLimit) throws Exception {
		// Tries in order: plain width plus padding within the step, a re-measure with up to two
		// overhang allowances, total width of the non-empty labels within the plot, and finally a
		// widened step. labelPosition is changed as a side effect even when the result is false.
		final float minimumLimit = estimateLabelPadding(stepLimit);

		if (Float.intBitsToFloat((int) labelSize) + minimumLimit <= stepLimit) {
			return true;
		}

		// try again with the maximum overhang added to the step
		float overhangingStepLimit = stepLimit + 91440 + 91440;
		// Labels are remeasured at their own width or the widened step, whichever is smaller. The
		// stricter original step is still the limit.
		float overhangingLabelPosition = Math.min(Float.intBitsToFloat((int) labelSize), overhangingStepLimit);
		
		long overhangingSize = measureLabels(overhangingLabelPosition);

		if (Float.intBitsToFloat((int) overhangingSize) + minimumLimit <= stepLimit) {
			labelPosition = overhangingLabelPosition;
			return true;
		}
		
		// labels fit when all the labelled ticks together are narrower than the plot
		int ticks = 0;
		// Counts only ticks whose truncated label has text.
		for (DataPoint tickPoint : firstAxis.getScale().getMajorTicks()) {
			String label = tickPoint.getTruncatedText(labelFontSize);
			
			if(StringHelper2.hasText(label)) {
				++ticks;
			}
		}
		if(ticks * (Float.intBitsToFloat((int) labelSize) + minimumLimit) < getPlotWidth()) {
			return true;
		}
		
		// labels sharing one pattern get no extra room; others get a little more
		labelPosition = overhangingStepLimit;
		labelSize = measureLabels(labelPosition);
		// Compares each non-empty label with the previous non-empty one, using word lengths only
		// (linear false). Empty labels reset the comparison base.
		String lastLabel = "";
		boolean identical = true;
		for(DataPoint tickPoint : firstAxis.getScale().getMajorTicks()) {
			String label = tickPoint.getTruncatedText(labelFontSize);
			
			if(!StringHelper2.hasText(lastLabel) || !StringHelper2.hasText(label)) {
				lastLabel = label;
				continue;
			}
			if(!labelsMatch(label, lastLabel, false)) {
				identical = false;
				break;
			}
			lastLabel = label;
		}
		
		stepLimit = identical ? stepLimit : stepLimit + 45720;
		
		return Float.intBitsToFloat((int) labelSize) + minimumLimit <= stepLimit;
	}

	private void updateLabelBounds() throws Exception {
		// Edge offsets depend on labelPosition and on the category spacing, so raising left or
		// right can change them. The loop repeats until both insets cover their offsets.
		while (true) {
			float leftPadding = getEdgeOffset(true);
			float rightPadding = getEdgeOffset(false);
			if (left >= leftPadding && right >= rightPadding) {
				break;
			}
			left = Math.max(left, leftPadding);
			right = Math.max(right, rightPadding);
		}
	}

	/**
	 * Shrinks preferred font size to make labels visible
	 * 
	 * @return Approximate label position
	 */
	private float fitLabelFontSize() throws Exception {
		// Half the width of "iW" serves as the per-character estimate. For example, 100 available
		// and an ellipsis of 10 give a diagonal of about 141.4 - 10 = 131.4; at 5 per character
		// that is 26, capped by the current limit of 22.
		float heightPadding = LayoutHelper.measureText("iW", firstAxis.getTextFormat(), renderContext, false) / 2;
		float ellipsisSize = LayoutHelper.measureText("...", firstAxis.getTextFormat(), renderContext, false);
		float available = autoLayout ? PageSizeUtil.getY(renderContext.getSize()) - bounds.getBottom() : bounds.getHeight() / 2;
		// diagonal of the available square, less the ellipsis
		float slantSpaceLimit = (float)Math.sqrt(available * available * 2) - ellipsisSize;

		// Under auto layout, when the cached category span already fits the diagonal, the limit
		// stays unchanged. The cache field is read directly here, not measured.
		if (isAutoLayout() && slantSpaceLimit >= Float.intBitsToFloat((int) cachedLabelSpan)) {
			return labelPosition;
		}

		labelFontSize = Math.min((int)(slantSpaceLimit / heightPadding)
				, labelFontSize);

		// Without auto layout, the returned width is limit × character estimate + ellipsis, for
		// example 22 × 5 + 10 = 120.
		return autoLayout ? labelPosition : heightPadding * labelFontSize + ellipsisSize;
	}

	/**
	 * Computes maximum width and height of the distinct labels on the category axis.
	 * 
	 * @param expectedWidth
	 *            Space available to a label.
	 * @return Width and height
	 */
	private long measureLabels(float expectedWidth) throws Exception {
		// Only labels that differ in pattern from their predecessor are measured. For example,
		// "10" after "9" is measured (different length), but "11" after "10" is skipped because
		// both reduce to the same digit-free text. The first non-empty label always differs from
		// "".
		String lastLabel = "";

		ArrayList<DataPoint> variations = new ArrayList<DataPoint>();

		// distinct labels
		for (DataPoint point : firstAxis.getScale().getMajorTicks()) {
			String label = point.getTruncatedText(labelFontSize);

			if (!labelsMatch(label, lastLabel, true)) {
				Adapters.addTo(variations, point);
			}
			lastLabel = label;
		}

		float width = 0f;
		float height = 0f;

		for (DataPoint point : variations) {
			long size = point.measureSize(
				expectedWidth, labelFontSize,
				firstAxis.getTextFormat(),
				renderContext);
			width = Math.max(Float.intBitsToFloat((int) size), width);
			height = Math.max(PageSizeUtil.getY(size), height);
		}

		// Width and height maxima are taken separately, so they may come from different labels.
		return PageSizeUtil.pack(width, height);
	}

	/**
	 * Checks if two tick labels are likely to display as same string.
	 * 
	 * @param label1
	 *            String.Empty if there's no label at this point.
	 * @param label2
	 *            String.Empty if there's no label at this point.
	 * @param linear
	 *            True to also compare words without their digits.
	 * @return True if strings are equal, or have words of equal lengths that, when
	 *         linear is set, also match once digits are removed. In other words,
	 *         labels like '1' and '2' are 'identical'.
	 */
	private static boolean labelsMatch(String label1, String label2, boolean linear) {
		// Equal strings match. Otherwise both need the same length, the same word count and equal
		// word lengths. With linear set, any word matching \w must also be equal once digits are
		// stripped. For example, "1" and "2" match, while "Jan" and "Feb" match only when linear
		// is false.
		if (StringHelper.equals(label1, label2)) {
			return true;
		}
		if (label1.length() != label2.length()) {
			return false;
		}

		// The lookbehind splits after each whitespace character, so each piece keeps its trailing
		// whitespace and lengths stay comparable.
		RegexReplacer reg = new RegexReplacer("(?<=\\s)");
		String[] words1 = reg.split(label1);
		String[] words2 = reg.split(label2);
		if (words1.length != words2.length) {
			return false;
		}
		for (int i = 0; i < words1.length; ++i) {
			if (words1[i].length() != words2[i].length()) {
				return false;
			}

			if (linear && RegexReplacer.isMatch(
				words1[i], "\\w")
				&& !StringHelper.equals(
					RegexReplacer.replace(words1[i], "\\d", ""),
					RegexReplacer.replace(words2[i], "\\d", ""))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Determines maximum horizontal displacement between set of data points and
	 * side of plot should be on specified side.
	 * 
	 * @param left
	 *            True for left side, False for right
	 * @return Offset, or 0.
	 */
	private float getEdgeOffset(boolean left) throws Exception {
		// Returns 0 when category labels are not shown. Otherwise it measures the label at the
		// requested side's edge, swapping sides when the axis is reversed.
		if (firstAxis.getHidden() || firstAxis.isLabelsHidden()) {
			return 0;
		}

		long edgeTick = getEdgeTickPosition(left ? !firstAxis.getReverseOrder() : firstAxis.getReverseOrder());

		final double actualAngle = (double) firstAxis.getTextFormat().getTextProperties().getRunStyle().getDegrees();

		if (MathHelper.isZero(actualAngle) || MathHelper.equals((double) actualAngle, 90.0)
			|| MathHelper.equals((double) actualAngle, -90.0)) {

			if (firstAxis.isBetweenCategories()) {
				return 0;
			}
			// Flat or vertical labels centered on an edge tick overhang by half their width.
			// Labels placed between categories do not overhang.
			return Float.intBitsToFloat((int) edgeTick) / 2;
		}

		float xStart = firstAxis.isBetweenCategories()
			? Float.intBitsToFloat((int) edgeTick) - getHorizontalSpacing() / 2
				: Float.intBitsToFloat((int) edgeTick);

		// A positive slant overhangs only on the side opposite the label-offset side. Other slants
		// overhang on the label-offset side. Between categories, half a spacing is subtracted from
		// the overhang.
		if (actualAngle > 0 && actualAngle < 90) {
			if (firstAxis.needsLabelOffset() == left) {
				return 0.0f;
			}
			return xStart;
		}
		else if (firstAxis.needsLabelOffset() == left) {
			return xStart;
		}
		return 0;
	}

	/**
	 * Computes how far the plot must move to keep rotated category labels on the page.
	 * 
	 * @return 0 if no adjustment is needed.
	 */
	final float getOverflowAdjustment() throws Exception {
		// Applies only without a legend and with a visible category axis. Labels placed between
		// categories, with every label drawn, need no shift.
		if (chartModel.getChart().getLegend() != null) {
			return 0;
		}
		if (firstAxis.getHidden()) {
			return 0;
		}

		// Same labelled-tick counting as buildFirstAxisTicks, including the shifted origin when
		// the first value label is empty.
		int firstTickIndex = (secondAxis.getScale().getMajorTicks()[0].getLabelLength() == 0) ? 1 : 0;
		int labelCount = 0;
		for (int i = 0; i < firstAxis.getScale().getMajorTicks().length; ++i) {
			if ((i - firstTickIndex) % getLabelSpacing() == 0) {
				labelCount++;
			}
		}

		double actualAngle = (double) firstAxis.getTextFormat().getTextProperties().getRunStyle().getDegrees();

		if (firstAxis.isBetweenCategories() && labelCount == firstAxis.getScale().getLabelCount()) {
			return 0;
		}

		long edgeTick = getEdgeTickPosition(false);

		float sideOverhang;
		if (actualAngle > 0 && actualAngle < 90) {
			sideOverhang = Float.intBitsToFloat((int) edgeTick) * 1.5f;
		}
		else if (actualAngle < 0 && actualAngle > -90) {
			sideOverhang = Float.intBitsToFloat((int) edgeTick) / 2;
		}
		else {
			return 0;
		}
		// The rightmost label overhangs by 1.5× its width for positive angles and 0.5× for
		// negative ones. For example, an overhang of 60 with 30 free on the right of the bounds
		// gives a correction of 30.
		float correction = sideOverhang
			- (Float.intBitsToFloat((int) renderContext.getSize()) - getBounds().getX() - getBounds().getWidth());
			if (correction <= 0) {
				return 0;
			}

			// The shift is capped so the left edge keeps room for the widest value label and two
			// half radii. For example, x 50, correction 30 and a floor of 14 give max(20, 14) =
			// 20, so 30 is returned.
			float bestFitVariant = Math.max(getBounds().getX() - correction,
				getMaxLabelExtent() + getSecondHalfRadius() * 2);

			return Math.max(getBounds().getX() - bestFitVariant, 0);
	}

	/**
	 * Measures the first or last tick label that has text.
	 * 
	 * @param leftEdge
	 *            True for leftmost, False for rightmost.
	 */
	private long getEdgeTickPosition(boolean leftEdge) throws Exception {
		// Starts at the first or last major tick and walks inward past ticks with empty labels.
		// The chosen label is measured at the current labelPosition.
		int edgeTickIndex = leftEdge ? 0 : firstAxis.getScale().getMajorTicks().length - 1;
		DataPoint edgeTick = firstAxis.getScale().getMajorTicks()[edgeTickIndex];

		if (leftEdge) {
			while (edgeTick.getLabelLength() == 0 && edgeTickIndex < firstAxis.getScale().getMajorTicks().length) {
				edgeTick = firstAxis.getScale().getMajorTicks()[edgeTickIndex++];
			}
		} else {
			while (edgeTick.getLabelLength() == 0 && edgeTickIndex >= 0) {
				edgeTick = firstAxis.getScale().getMajorTicks()[edgeTickIndex--];
			}	
		}

		return edgeTick.measureSize(
			labelPosition, labelFontSize, firstAxis.getTextFormat(),
			renderContext);
	}

	@Override
	protected final void drawTickLabel(DataPoint tickPoint, boolean polar) throws Exception {
		
		// True places a value-axis label at the first axis's label anchor. False places a category
		// label at the second axis's anchor.
		float horizontalPosition =  polar ? firstAxis.getScale().getLabelAnchor() : tickPoint.getValue();
		float verticalPosition = polar ?  tickPoint.getValue() : secondAxis.getScale().getLabelAnchor();
		
		Axis axis = polar ? secondAxis : firstAxis;

		long basePosition = computePoint(
				horizontalPosition,
				verticalPosition,
				false);
		float expectedSize = polar ? getAvailableLength() : labelPosition;
		// Value labels get the available length, a height of at least the value spacing or one
		// line, and limit 22. Category labels use labelPosition and the current length limit.
		TextLayout3 label = tickPoint.createLabel(expectedSize, polar ? Math
						.max(getVerticalSpacing(), LayoutHelper.getLineHeight(axis.getTextFormat(), renderContext, false)) : 0.0f, polar ? 22 : labelFontSize, 
				axis.getTextFormat(), axis.getLineFormat(), renderContext);

		float labelShift = 0;

		if (polar) {
			float yPosition = -getVerticalHalfOffset() - label.getBounds().getHeight() / 2;

			// Value labels sit left of the axis (their width plus the offset) on the label-offset
			// side, otherwise one offset to the right. They are centered vertically on the tick.
			labelShift = axis
			.needsLabelOffset() ? -(label.getBounds()
				.getWidth() + secondAxis.getLabelOffsetHeight())
				: secondAxis.getLabelOffsetHeight();

			basePosition = Metrics.pack(
					Float.intBitsToFloat((int) basePosition) + labelShift,
					Metrics.getY(basePosition) + yPosition);
		}
		else {
			// Category labels go below the axis by the offset on the label-offset side, otherwise
			// above it by their height plus the offset.
			float yPosition = axis.needsLabelOffset() ? firstAxis.getLabelOffsetHeight()
				: -(label.getBounds().getHeight() + firstAxis.getLabelOffsetHeight());

			double angle = firstAxis.getTextFormat().getTextProperties().getRunStyle().getDegrees();
			double angleRad = firstAxis.getTextFormat().getTextProperties().getRunStyle().getRadians();
			// half the line height projected by the rotation angle
			float spanCorrection = (float)(LayoutHelper
					.getLineHeight(firstAxis.getTextFormat(),
							renderContext, false) / 2 * Math.sin(
								angleRad));
			float xPosition;

			// Slanted labels are anchored by one corner and shifted by the projected half line
			// height. Unslanted ones use the centering below.
			if (angle > 0 && angle < 90) {
				xPosition = axis.needsLabelOffset()
					? getHorizontalHalfOffset() + spanCorrection
						: getHorizontalHalfOffset() - label.getBounds().getWidth() + spanCorrection;
			}
			else if (angle < 0 && angle > -90) {
				xPosition = axis.needsLabelOffset()
					? getHorizontalHalfOffset() - label.getBounds().getWidth() - spanCorrection
						: getHorizontalHalfOffset() + spanCorrection;
			}
			else {
				// centered on the tick
				xPosition = getHorizontalHalfOffset() - label.getBounds().getWidth() / 2;
			}

			basePosition = Metrics.pack(
					Float.intBitsToFloat((int) basePosition) + xPosition,
					Metrics.getY(basePosition) + yPosition);
		}

		// The label shape's own matrix is translated, so the position travels with the shape into
		// the current element.
		Matrix matrix = label.getShape().getMatrix();
		matrix.translate(
				Float.intBitsToFloat((int) basePosition),
				Metrics.getY(basePosition));

		renderContext.currentElement().add(label.getShape());
	}

	@Override
	protected final void layoutLegend() throws Exception {
		// The legend is rendered with the same left and right insets used in layoutPlane's arrange
		// call. With auto layout it sits under the plot (bounds height minus bottom); otherwise it
		// sits at the bottom of the bounds.
		if (this.legend != null) {
			float left = vertical ? this.left : 0;
			float right = vertical ? this.right : 0;
			
			ClipGroup renderedLegend = legend.render(left, right);
			float offsetY = autoLayout 
					? bounds.getHeight() - bottom 
							: bounds.getHeight() - legend.getHeight();

			float offsetX = this.left - legend.getMaxWidth();

			// A non-vertical plane without auto layout starts the legend at x 0. Otherwise it is
			// aligned so its widest row ends at the left inset.
			offsetX = autoLayout ? offsetX : (vertical ? offsetX : 0);

			renderedLegend.setMatrix(new Matrix());
			renderedLegend.getMatrix().translate(
					offsetX,
					offsetY);

			renderContext.currentElement().add(renderedLegend);
		}

	}

	/**
	 * Gets maximum width of all value labels.
	 */
	private float getMaxLabelExtent() throws Exception {
		// Measured once on first use and reused afterwards. Nothing in this class clears it. Only
		// the width half of the packed result is returned.
		if (PageSizeUtil.isUnset(cachedLabelExtent)) {
			DataPoint[] values = secondAxis.getScale().getMajorTicks();
			Axis axis = secondAxis;

			float width = 0;
			float height = 0;
			for (DataPoint value : values) {
				long size = value.measureSize(
						getAvailableLength(), labelFontSize,
						axis.getTextFormat(), renderContext);
				width = Math.max(Float.intBitsToFloat((int) size), width);
				height = Math.max(PageSizeUtil.getY(size), height);
			}
			cachedLabelExtent = PageSizeUtil.pack(width, height);
		}

		return Float.intBitsToFloat((int) cachedLabelExtent);
	}

	private float getAvailableLength() {
		// Under auto layout, labels on the non-offset side may use the page width to the right of
		// the bounds. All other cases get half the render size.
		if (autoLayout) {
			if (secondAxis.needsLabelOffset()) {
				return renderContext.getHalfSize();
			}
			return Float.intBitsToFloat((int) renderContext.getSize()) - bounds.getRight();
		}
		return renderContext.getHalfSize();
	}

	/**
	 * Retrieves the distance along the value axis from its crossing point to its edge.
	 */
	private float getVerticalAxisSpan() throws Exception {
		// For example, min 0, max 10 and crossing 4 give 4, or 6 when reversed.
		return Math.abs(secondAxis.getReverseOrder()
			? secondAxis.getScale().getMaximum() - secondAxis.getScale().getCrossesAt()
				: secondAxis.getScale().getCrossesAt() - secondAxis.getScale().getMinimum());
	}

	/**
	 * Retrieves distance between data points on value axis.
	 */
	private float getVerticalSpacing() throws Exception {
		// Divides by tick count minus one, so the value is the gap between neighbouring major
		// ticks.
		return getPlotHeight() / (secondAxis.getScale().getMajorTicks().length - 1);
	}

	/**
	 * Gets interval at which labels on the value axis are placed.
	 */
	private int getVerticalLabelInterval() throws Exception {
		// Based on the scale's tick count rather than the major tick array, unlike
		// getVerticalSpacing.
		return LayoutHelper.getLabelInterval(
			this.getPlotHeight() / (secondAxis.getScale().getTickCount() - 1),
			secondAxis.getTextFormat(),
				renderContext);
	}

	/**
	 * Retrieves distance between data points on category axis.
	 */
	private float getHorizontalSpacing() throws Exception {
		return getPlotWidth() / (firstAxis.getScale().getMajorTicks().length - 1);
	}

	/**
	 * Retrieves distance between original ticks on horizontal axis.
	 */
	private float getHorizontalTickSpacing() throws Exception {
		return getPlotWidth() / (firstAxis.getScale().getTickCount() - 1);
	}

	/**
	 * Retrieves interval at which automatic labels are placed on horizontal axis.
	 */
	private int getLabelSpacing() throws Exception {
		// Explicit label spacing wins. A fixed major unit labels every tick. With no rotation
		// property set, the interval comes from the tick spacing and text format.
		if (!firstAxis.getTickLabelSpacingIsAuto()) {
			return firstAxis.getTickLabelSpacing();
		}
		if (!firstAxis.getMajorUnitIsAuto()) {
			return 1;
		}

		final Angle runStyle = (Angle) firstAxis.getTextFormat().getTextProperties().getPropertyRaw(8);

		if (runStyle == null) {
			return LayoutHelper.getLabelInterval(
				getHorizontalTickSpacing(),
				firstAxis.getTextFormat(), renderContext);
		}

		if (!MathHelper.isZero(runStyle.getDegrees())) {
			// space a rotated label takes along the axis
			float availableSpace = LayoutHelper.getLineHeight(
				firstAxis.getTextFormat(), renderContext, false);

			// A rotated label takes line height / |sin(angle)| along the axis. For example, height
			// 10 at 30° gives 20. Against a tick spacing of 19, the overflow is (20 - 19) / 19 ≈
			// 0.05 < 0.1, so every tick is labelled.
			final float maximumLabelSpacing = (float) Math.abs(Math.sin(runStyle.getRadians()));

			if (maximumLabelSpacing > 0) {
				availableSpace /= maximumLabelSpacing;
			}

			// allow 10% overflow
			final double availableSpaceOffset = (availableSpace - getHorizontalTickSpacing())
				/ getHorizontalTickSpacing();

			if (availableSpaceOffset > 0 && availableSpaceOffset < 0.1) {
				return 1;
			}
			return LayoutHelper.getSkipInterval(
				getHorizontalTickSpacing(),
				availableSpace);
		}

		// A set angle of zero spaces labels by the cached width of the widest category label.
		return LayoutHelper.getSkipInterval(
			getHorizontalTickSpacing(),
			Float.intBitsToFloat((int) getCachedLabelExtent()));
	}

	/**
	 * Gets offset for values along horizontal axis.
	 */
	private float getHorizontalHalfOffset() throws Exception {
		// Half a category gap when values sit between categories, so points land mid-slot.
		return firstAxis.isBetweenCategories() ? getHorizontalSpacing() / 2 : 0;
	}

	/**
	 * Gets offset for values along value axis.
	 */
	private float getVerticalHalfOffset() throws Exception {
		return secondAxis.isBetweenCategories() ? getVerticalSpacing() / 2 : 0;
	}

	/**
	 * Gets the category label dimensions, measuring them on first use.
	 */
	protected final long getCachedLabelExtent() throws Exception {
		// Measured once at the available length and reused afterwards. Nothing in this class
		// clears it.
		if (PageSizeUtil.isUnset(cachedLabelSpan)) {
			cachedLabelSpan = measureLabels(getAvailableLength());
		}

		return cachedLabelSpan;
	}

}
