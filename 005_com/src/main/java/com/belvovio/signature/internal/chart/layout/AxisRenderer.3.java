/*
 * Draws a category axis across a horizontal span: the axis line, a label per category slot, major
 * and minor tick marks, and group labels past the category labels. drawAxis is the main entry
 * point. It drops empty rectangles and sends date-typed axes to drawValueAxisLabels. Otherwise it
 * places the label band from tickIndex and the label offset, then calls layoutCategoryLabel and
 * drawTickMarksAt for each slot, and drawSeriesNames last. Positions of the last drawn ticks pass
 * between slots through one-element float arrays, so a tick that would overlap them is skipped.
 * drawDataLabels is a second entry point that draws per-point value labels and range ticks, then
 * the axis tick layout.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor;
import com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.chart.layout.imaging.drawing.RectangleF;
import com.belvovio.signature.internal.c.a.s.i.codec.Size;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.imaging.helpers.ChartRendererBase;
import com.belvovio.signature.internal.chart.layout.imaging.helpers.TypeHelper;
import com.belvovio.signature.internal.chart.layout.ms.System.Convert;
import com.belvovio.signature.internal.chart.layout.ms.System.FloatUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.StringUtils;

/**
 * Holds no fields; every method is static and works only on the AxisLayout, ChartContext and
 * rectangle it is given.
 */
class AxisRenderer extends ChartRendererBase
{
	/**
	 * linePos is the coordinate the axis line is drawn at, and count is the number of category
	 * slots to lay out. isY only matters when tickIndex is 3, where it picks whether labels go
	 * before or after linePos.
	 */
	static void drawAxis(boolean isY, float linePos, IntRectangle bounds, int count, boolean hasGroups, AxisLayout axis,
			ChartContext context)
	{
		// An empty rectangle draws nothing, not even the axis line.
		if (RectangleUtils.isEmpty(bounds.copy()))
		{
			return;
		}

		// Date axes are laid out by date units instead of evenly spaced slots
		if (axis.getAxis().getCategoryAxisType() == 1)
		{
			drawValueAxisLabels(isY, linePos, bounds.copy(), axis, context);
			return;
		}

		axis.drawAxisLine(bounds.getX(), linePos, bounds.getRight(), linePos);

		float f = 0;
		int alignment = 1;
		// b is the gap between the edge and the labels: the label offset, plus one major and one
		// minor tick length when labels are shown. For example, offset 4 with tick lengths 5 and 3
		// gives b = 12.
		float b = axis.getLabelOffset();
		if (axis.tickIndex != 0)
		{
			float z = axis.getRotatedTextStyle().getSize();
			b += majorTickLength(z) + minorTickLength(z);
		}
		float s = 0;
		// f is the top of each label box and s the anchor for rotated labels. For tickIndex 2 the
		// box is lifted by labelHeight so its bottom sits b above the top edge. alignment 3 is
		// passed on only to drawSeriesNames.
		if (axis.tickIndex == 1)
		{
			f = bounds.getBottom() + b;
			s = bounds.getBottom() + b;
		}
		else if (axis.tickIndex == 2)
		{
			alignment = 3;
			f = bounds.getY() - b - axis.labelHeight;
			s = bounds.getY() - b;
		}
		else if (axis.tickIndex == 3)
		{
			if (isY)
			{
				f = linePos - b - axis.labelHeight;
				s = linePos - b;
				alignment = 3;
			}
			else
			{
				f = linePos + b;
				s = linePos + b;
			}
		}
		GenericList category;
		GenericList[] clusters;
		// Axis position 0 reads the primary categories and groups; any other value reads the
		// secondary ones.
		if (axis.getAxisPosition() == 0)
		{
			category = context.getCategories();
			clusters = context.getCategoryGroups();
		}
		else
		{
			category = context.getSecondaryCategories();
			clusters = context.getSecondaryCategoryGroups();
		}

		boolean onTickMark = true;
		// t makes labels take their format from the category items. It is true when the axis uses
		// the general number format and has categories, or when category groups exist.
		boolean t = axis.isGeneralNumberFormat() && category.size() > 0;
		if (clusters != null && clusters.length > 0 && category.size() > 0)
		{
			t = true;
		}
		// layout is the width of one slot, e.g. a width of 300 over 6 slots gives 50.
		int slotCount = AxisLayout.getTickIndex(axis, count);
		double layout = (double)bounds.getWidth() / slotCount;
		SizeF s2 = new SizeF(axis.labelWidth, axis.labelHeight);
		// hy and hy1 remember where the last major and minor ticks were drawn, so drawTickMarksAt
		// can skip ticks that land too close to them.
		float hy = -1;
		float hy1 = -1;
		for (int w = 0; w < count; w++)
		{
			// Receives the far boundary of slot w, which drawTickMarksAt uses as that slot's major
			// tick position.
			float[] hy_out2 = new float[]{0};
			// Lays out and draws the label of this category, then its tick marks
			layoutCategoryLabel(bounds.copy(), axis, w, layout, onTickMark, t, category, s2.copy(), f, s, hy_out2);
			float hy2 = hy_out2[0];
			float[] hy_in = new float[]{hy};
			float[] hy1_in = new float[]{hy1};
			drawTickMarksAt(isY, linePos, bounds.copy(), axis, w, layout, hy2, hy_in, hy1_in);
			hy = hy_in[0];
			hy1 = hy1_in[0];
		}
		drawSeriesNames(isY, linePos, bounds.copy(), axis, b, f, alignment, hasGroups, layout);
	}

	/**
	 * Finds the slot boundary for category w and returns it through hy2_out, then draws the
	 * category label if this slot is due one. s is the anchor for rotated labels and f the top of
	 * straight label boxes.
	 */
	private static void layoutCategoryLabel(IntRectangle y, AxisLayout axis, int w, double layout, boolean onTickMark,
			boolean haveSeriesName, GenericList<CategoryItem> category, SizeF s2, float f, float s, float[] hy2_out)
	{
		ChartContext chartContext = axis.getChartContext();
		// offset is the slot's far end, pulled back half a slot when labels sit on tick marks and
		// there is no data table. With layout 50 and w 2, offset is 150 (or 125). xleft is then
		// 100 (or 75), so the label centre xleft + 25 falls at 125, the slot middle, or at 100,
		// the boundary.
		double offset = (w + 1) * layout;
		if (!axis.isAxisBetweenCategories() && !chartContext.getChart().hasDataTable())
		{
			offset -= layout / 2.0;
		}
		float xleft;
		float xright;
		// Reversed plot order measures the same distances from the right edge instead of the left.
		if (!axis.getAxis().isPlotOrderReversed())
		{
			hy2_out[0] = (float)(y.getX() + (w + 1) * layout);
			xleft = (float)(y.getX() + offset - layout);
			// xright is always the slot middle, whatever the between-categories setting, and
			// anchors rotated labels.
			xright = (float)(y.getX() + (w + 1) * layout - layout / 2.0);
		}
		else
		{
			hy2_out[0] = (float)(y.getX() + y.getWidth() - (w + 1) * layout);
			xleft = (float)(y.getX() + y.getWidth() - offset);
			xright = (float)(y.getX() + y.getWidth() - (w + 1) * layout + layout / 2.0);
		}

		// A label is drawn only when labels are shown, w is a multiple of the tick label spacing
		// and w has a value in userData. drawAxis always passes true for onTickMark.
		if (axis.tickIndex != 0 && w % axis.getTickLabelSpacing() == 0 && w < axis.userData.size() && onTickMark)
		{
			String text = "";
			// The label colour starts as the axis border brush and is replaced by whatever colour
			// the number format resolves for the value.
			ArgbColor color = axis.getBorderBrush().copyOf();
			String formattedValue;
			if (!haveSeriesName)
			{
				formattedValue = formatValueForAxis(axis.userData.get_Item(w), axis);
				NumberFormatter.resolveColor(axis.userData.get_Item(w), axis.getAxis().getNumberFormat(), color.copyOf())
						.copyTo(color);
			}
			else
			{
				String label = "";
				int index = 0;
				String formatCode = w < category.size() ? category.get_Item(w).getLabel() : "";
				boolean hidden = w < category.size() && category.get_Item(w).isHidden();
				formattedValue = NumberFormatter.format(axis.userData.get_Item(w), formatCode, hidden);
				NumberFormatter.resolveColor(axis.userData.get_Item(w), formatCode, color.copyOf()).copyTo(color);
			}
			float cx = axis.labelHeight;
			// Only a rotation of exactly 45 trims the text with an ellipsis to fit the label
			// height.
			if (axis.getRotation() == 45)
			{
				formattedValue = trimLabelToFit(formattedValue, axis, s2.copy());
			}
			Size textSize = TextMeasurer2.measure(formattedValue, axis.getRotation(),
				axis.getRotatedTextStyle(), s2.copy(), 1, 1).copy();
			// The box height is the smaller of labelHeight and the measured text height.
			if (textSize.getHeight() < axis.labelHeight)
			{
				cx = textSize.getHeight();
			}
			RectangleF rcx = new RectangleF((float)(xleft + layout / 2.0 - axis.labelWidth / 2.0F), f, axis.labelWidth, cx);
			// Any rotation other than 0, 90 or -90 is drawn by drawRotatedLabel at the slot
			// middle, xright, and at s.
			if (axis.getRotation() != 0 && axis.getRotation() != 90 && axis.getRotation() != -90)
			{
				drawRotatedLabel(formattedValue, new PointF(xright, s), new SizeF(axis.labelWidth, cx), color.copyOf(), axis);
			}
			else
			{
				int wrapMode = 1;
				int fitMode = 1;
				int textAlignment = 1;
				if (axis.getRotation() != 90 && axis.getRotation() != -90)
				{
					TextMeasurer2.drawText(rcx.copy(), formattedValue, axis.getRotation(), axis.getTextStyle(),
						color.copyOf(), textAlignment, 2, chartContext);
				}
				else
				{
					// For ±90 the box is rebuilt from the rotated measure, centred on the slot,
					// then shifted up by half the difference between the measured height and the
					// in-box width.
					Size ts2 = TextMeasurer2.measure(formattedValue, axis.getRotation(),
						axis.getRotatedTextStyle(), rcx.getSize().copy(), wrapMode, fitMode).copy();
					SizeF b2 = TextMeasurer2.measureInBox(formattedValue,
						axis.getRotatedTextStyle(), new SizeF(rcx.getWidth(), rcx.getHeight())).copy();
					RectangleF r2x = new RectangleF((float)(xleft + layout / 2.0 - ts2.getWidth() / 2), f, ts2.getWidth(),
						ts2.getHeight());
					r2x.setY(r2x.getY() - (ts2.getHeight() - b2.getWidth()) / 2.0F);
					if (r2x.getHeight() < ts2.getHeight())
					{
						r2x.setHeight(b2.getHeight() + 1.0F);
					}
					// The round trip through IntRectangle snaps the box to whole pixels before
					// drawing.
					TextMeasurer2.drawText(RectangleF.fromRectangle(IntRectangle.fromRectangleF(r2x.copy())).copy(),
						formattedValue, axis.getRotation(), axis.getTextStyle(), color.copyOf(), textAlignment, 2,
						chartContext);
				}
			}
		}
	}

	/**
	 * Draws the ticks for slot w. hy_in and hy1_in carry the last major and minor tick positions
	 * in and out. On slot 0 it also draws the leading major tick at the start edge and checks for
	 * a minor tick half a major interval before it.
	 */
	private static void drawTickMarksAt(boolean isY, float linePos, IntRectangle y, AxisLayout axis, int w, double layout,
			float hy2, float[] hy_in, float[] hy1_in)
	{
		if (w == 0)
		{
			float hy;
			if (!axis.getAxis().isPlotOrderReversed())
			{
				hy = y.getX();
			}
			else
			{
				hy = y.getRight();
			}

			if (hy >= y.getX() && hy <= y.getX() + y.getWidth())
			{
				drawMajorTickMark(isY, hy, linePos, axis);
			}
			float tx;
			if (!axis.getAxis().isPlotOrderReversed())
			{
				tx = hy - (float)(layout * axis.getTickLabelDigits() / 2.0);
			}
			else
			{
				tx = hy + (float)(layout * axis.getTickLabelDigits() / 2.0);
			}

			if (tx > y.getX() && tx < y.getX() + y.getWidth())
			{
				drawMinorTickMark(isY, tx, linePos, axis);
			}
		}

		// Major ticks fall every getTickLabelDigits slots at the slot boundary, with a minor tick
		// halfway back. With digits 2 and layout 50, major ticks land at x+100 and x+200 and minor
		// ticks at x+50 and x+150.
		if ((w + 1) % axis.getTickLabelDigits() == 0)
		{
			// Skips a major tick that would overlap the previous one
			if (hy2 >= y.getX() && hy2 <= y.getX() + y.getWidth()
					&& MathUtils.abs(hy_in[0] - hy2)
					> (FloatUtils.isNaN(axis.getAxis().getFormat().getLine().getWidth()) ? 1.0F
					: (float)axis.getAxis().getFormat().getLine().getWidth() / 2.0F))
			{
				drawMajorTickMark(isY, hy2, linePos, axis);
				// Recording the drawn position lets the next due slot measure its distance from
				// this tick.
				hy_in[0] = hy2;
			}
			float tx;
			if (!axis.getAxis().isPlotOrderReversed())
			{
				tx = hy2 - (float)(layout * axis.getTickLabelDigits() / 2.0);
			}
			else
			{
				tx = hy2 + (float)(layout * axis.getTickLabelDigits() / 2.0);
			}

			// A minor tick must lie strictly inside the span and farther from the previous minor
			// tick than half the axis line width, or 1 when the width is NaN.
			if (tx > y.getX() && tx < y.getX() + y.getWidth()
					&& MathUtils.abs(hy1_in[0] - tx)
					> (FloatUtils.isNaN(axis.getAxis().getFormat().getLine().getWidth()) ? 1.0F
					: (float)axis.getAxis().getFormat().getLine().getWidth() / 2.0F))
			{
				drawMinorTickMark(isY, tx, linePos, axis);
				hy1_in[0] = tx;
			}
		}
	}

	/**
	 * Draws the group labels past the category labels, but only when groups and categories exist
	 * and labels are shown. shiftDir is the alignment drawAxis chose.
	 */
	private static void drawSeriesNames(boolean isY, float linePos, IntRectangle r, AxisLayout axis, float b, float f,
			int shiftDir, boolean hasGroups, double layout)
	{
		ChartContext context = axis.getChartContext();
		GenericList category;
		GenericList[] clusters;
		if (axis.getAxisPosition() == 0)
		{
			category = context.getCategories();
			clusters = context.getCategoryGroups();
		}
		else
		{
			category = context.getSecondaryCategories();
			clusters = context.getSecondaryCategoryGroups();
		}

		if (clusters != null && clusters.length > 0 && category.size() > 0 && axis.tickIndex != 0)
		{
			// Each group level takes another b of space, e.g. 2 groups with b 12 push the group
			// labels 36 past the edge.
			float dxx = (clusters.length + 1) * b;
			// The first entry of the first group is read as a CategoryItem, so every group must
			// hold at least one item.
			CategoryItem citem = (CategoryItem)clusters[0].get_Item(0);
			// Measures the label of the first group entry
			Size nameSize = TextMeasurer2.measure(NumberFormatter.format(citem.getValue(), citem.getLabel(), citem.isHidden()),
				0, axis.getRotatedTextStyle(), r.getSize().copy(), 1, 1).copy();
			float s = 0;
			boolean clip = true;
			// clip is turned off when the group labels lie below the edge (tickIndex 1, or
			// tickIndex 3 without isY). For tickIndex 3 the measured name height pulls f back
			// toward the line.
			if (axis.tickIndex == 1)
			{
				f = r.getBottom() + dxx + axis.labelSpacing;
				s = r.getBottom();
				clip = false;
			}
			else if (axis.tickIndex == 2)
			{
				f = r.getY() - dxx - axis.labelSpacing;
				s = r.getY();
			}
			else if (axis.tickIndex == 3)
			{
				if (isY)
				{
					f = linePos - dxx - axis.labelSpacing + nameSize.getHeight();
				}
				else
				{
					f = linePos + dxx + axis.labelSpacing - nameSize.getHeight();
					clip = false;
				}
				s = linePos;
			}
			float hy;
			if (!axis.getAxis().isPlotOrderReversed())
			{
				hy = r.getX();
			}
			else
			{
				hy = r.getRight();
			}

			drawCategoryLabels(clusters, hy, f, b, clip, layout, shiftDir, s, r.copy(), hasGroups, axis);
		}
	}

	/**
	 * getTickMarkSides fills the two out arrays from the major tick setting and the crossing axis.
	 * A tick on both sides spans the line, and its length comes from the rotated text size.
	 */
	private static void drawMajorTickMark(boolean isY, float x, float y, AxisLayout axis)
	{
		AxisLayout crossAxis = getAxisByType(axis);
		boolean before = false;
		boolean after = false;
		boolean[] beforeRef = new boolean[]{before};
		boolean[] afterRef = new boolean[]{after};
		getTickMarkSides(isY, axis.getAxis().getMajorTickMark(), beforeRef, crossAxis, afterRef);
		boolean drawBefore = beforeRef[0];
		boolean drawAfter = afterRef[0];
		float length = majorTickLength(axis.getRotatedTextStyle().getSize());
		if (drawBefore)
		{
			axis.drawAxisLine(x, y - length, x, y);
		}
		if (drawAfter)
		{
			axis.drawAxisLine(x, y, x, y + length);
		}
	}

	/**
	 * Same as drawMajorTickMark, but uses the minor tick setting and minor tick length.
	 */
	private static void drawMinorTickMark(boolean isY, float x, float y, AxisLayout axis)
	{
		AxisLayout crossAxis = getAxisByType(axis);
		boolean before = false;
		boolean after = false;
		boolean[] beforeRef = new boolean[]{before};
		boolean[] afterRef = new boolean[]{after};
		getTickMarkSides(isY, axis.getAxis().getMinorTickMark(), beforeRef, crossAxis, afterRef);
		boolean drawBefore = beforeRef[0];
		boolean drawAfter = afterRef[0];
		float length = minorTickLength(axis.getRotatedTextStyle().getSize());
		if (drawBefore)
		{
			axis.drawAxisLine(x, y - length, x, y);
		}
		if (drawAfter)
		{
			axis.drawAxisLine(x, y, x, y + length);
		}
	}

	/**
	 * Lays out a date axis. Each value is placed by its date distance from the axis minimum,
	 * counted in base units and scaled by the width of one base unit. Unlike drawAxis, b adds only
	 * the major tick length, and label boxes use slotWidth.
	 */
	private static void drawValueAxisLabels(boolean isY, float linePos, IntRectangle c, AxisLayout axis, ChartContext context)
	{
		GenericList userData = axis.userData;
		axis.drawAxisLine(c.getX(), linePos, c.getRight(), linePos);

		float f = 0;
		float b = axis.getLabelOffset();
		if (axis.tickIndex != 0)
		{
			b += majorTickLength(axis.getRotatedTextStyle().getSize());
		}
		float s = 0;
		if (axis.tickIndex == 1)
		{
			f = c.getBottom() + b;
			s = c.getBottom() + b;
		}
		else if (axis.tickIndex == 2)
		{
			f = c.getY() - b - axis.labelHeight;
			s = c.getY() - b;
		}
		else if (axis.tickIndex == 3)
		{
			if (isY)
			{
				f = linePos - b - axis.labelHeight;
				s = linePos - b;
			}
			else
			{
				f = linePos + b;
				s = linePos + b;
			}
		}
		GenericList category;
		GenericList[] clusters;
		if (axis.getAxisPosition() == 0)
		{
			category = context.getCategories();
			clusters = context.getCategoryGroups();
		}
		else
		{
			category = context.getSecondaryCategories();
			clusters = context.getSecondaryCategoryGroups();
		}
		int t = axis.isGeneralNumberFormat() && category.size() > 0 ? 1 : 0;
		if (clusters != null && clusters.length > 0 && category.size() > 0)
		{
			t = 1;
		}

		// hx is the axis minimum as an integer date and hx2 the base unit scale. layout is the
		// width of one base unit: the rectangle width over the category range count.
		int hx = TypeHelper.toInt(axis.getMinimum(), 14);
		int hx2 = axis.getAxis().getBaseUnitScale();
		int count = context.getCategoryRange().getCount();
		double layout = (double)c.getWidth() / count;
		float hy;
		if (axis.getAxis().isPlotOrderReversed())
		{
			hy = c.getX() + c.getWidth();
		}
		else
		{
			hy = c.getX();
		}
		SizeF s2 = new SizeF(axis.slotWidth, axis.labelHeight);
		// tx is the value's offset from the minimum. x is the width of one major unit starting at
		// the value, and hy advances by it each pass, so hy is the running major tick position.
		for (int dt = 0; dt < userData.size(); dt++)
		{
			int num = Convert.toInt32(axis.userData.get_Item(dt));
			float tx = (float)(layout * getDateDifference(hx2, num, hx, false));
			float x = (float)(layout * getDateDifference(hx2,
				addDateUnits(axis.getAxis().getBaseUnitScale(), axis.getMajorUnitScale(),
				TypeHelper.toInt(Double.valueOf(axis.getMajorUnit()), 14), num, false),
				num, false));
			if (axis.isAxisBetweenCategories() || context.getChart().hasDataTable())
			{
				// Labels sit in the middle of their slot
				tx += (float)(layout / 2.0);
			}
			float hxe;
			float anchor;
			// hxe is the label centre, measured from the right edge when the plot order is
			// reversed.
			if (axis.getAxis().isPlotOrderReversed())
			{
				hxe = c.getX() + c.getWidth() - tx;
				anchor = hxe;
				hy -= x;
			}
			else
			{
				hxe = c.getX() + tx;
				anchor = hxe;
				hy += x;
			}

			if (axis.tickIndex != 0 && dt % axis.getTickLabelSpacing() == 0)
			{
				String text = "";
				ArgbColor color = axis.getBorderBrush().copyOf();
				String formattedValue;
				if (t == 0)
				{
					formattedValue = formatValueForAxis(axis.userData.get_Item(dt), axis);
					NumberFormatter.resolveColor(axis.userData.get_Item(dt), axis.getAxis().getNumberFormat(), color.copyOf())
							.copyTo(color);
				}
				else
				{
					String label = "";
					int index = 0;
					String formatCode = dt < category.size() ? ((CategoryItem)category.get_Item(dt)).getLabel() : "";
					boolean hidden = dt < category.size() && ((CategoryItem)category.get_Item(dt)).isHidden();
					// An empty or "General" category format falls back to the axis number format,
					// which drawAxis does not do.
					if ("".equals(formatCode) || "General".equals(formatCode))
					{
						formatCode = axis.getAxis().getNumberFormat();
					}
					formattedValue = NumberFormatter.format(axis.userData.get_Item(dt), formatCode, hidden);
					NumberFormatter.resolveColor(axis.userData.get_Item(dt), formatCode, color.copyOf()).copyTo(color);
				}
				float cx = axis.labelHeight;
				if (axis.getRotation() == 45)
				{
					formattedValue = trimLabelToFit(formattedValue, axis, s2.copy());
				}
				Size textSize = TextMeasurer2.measure(formattedValue, axis.getRotation(),
					axis.getRotatedTextStyle(), s2.copy(), 1, 1).copy();
				if (textSize.getHeight() < axis.labelHeight)
				{
					cx = textSize.getHeight();
				}
				RectangleF rcx = new RectangleF(hxe - axis.slotWidth / 2.0f, f, axis.slotWidth, cx);
				if (axis.getRotation() != 0 && axis.getRotation() != 90 && axis.getRotation() != -90)
				{
					drawRotatedLabel(formattedValue, new PointF(anchor, s), new SizeF(axis.slotWidth, cx), color.copyOf(),
						axis);
				}
				else
				{
					// Rotations 0 and ±90 are both drawn straight into the whole-pixel box, with
					// none of the ±90 recentring drawAxis applies.
					TextMeasurer2.drawText(RectangleF.fromRectangle(IntRectangle.fromRectangleF(rcx.copy())).copy(),
						formattedValue, axis.getRotation(), axis.getTextStyle(), color.copyOf(), 1, 2, context);
				}
			}
			// A major tick is drawn every getTickLabelDigits values, at the advanced hy, and only
			// inside the span.
			if (dt % axis.getTickLabelDigits() == 0 && hy >= c.getX() && hy <= c.getX() + c.getWidth())
			{
				drawMajorTickMark(isY, hy, linePos, axis);
			}
		}

		// Minor ticks between the major date units
		float hc;
		if (axis.getAxis().isPlotOrderReversed())
		{
			hc = c.getX() + c.getWidth();
		}
		else
		{
			hc = c.getX();
		}
		// Walks from the minimum in minor units while nextMajor tracks the next major date. A
		// minor step that lands on a major date draws nothing, since a major tick belongs there.
		// For example, with major 10 and minor 5: 5 is drawn, 10 is skipped and nextMajor becomes
		// 20.
		int current = hx;
		int nextMajor = addDateUnits(axis.getAxis().getBaseUnitScale(), axis.getMajorUnitScale(),
			TypeHelper.toInt(Double.valueOf(axis.getMajorUnit()), 14), hx, false);
		do
		{
			int drawMinor = 1;
			int next = addDateUnits(axis.getAxis().getBaseUnitScale(), axis.getMinorUnitScale(),
				TypeHelper.toInt(Double.valueOf(axis.getMinorUnit()), 14), current, false);
			if (next == nextMajor)
			{
				drawMinor = 0;
				nextMajor = addDateUnits(axis.getAxis().getBaseUnitScale(), axis.getMajorUnitScale(),
					TypeHelper.toInt(Double.valueOf(axis.getMajorUnit()), 14), nextMajor, false);
			}
			// Moves nextMajor ahead when a minor step has reached or passed it, so the equality
			// test above can match later major dates.
			if (next >= nextMajor)
			{
				nextMajor = addDateUnits(axis.getAxis().getBaseUnitScale(), axis.getMajorUnitScale(),
					TypeHelper.toInt(Double.valueOf(axis.getMajorUnit()), 14), nextMajor, false);
			}
			float step = (float)(layout * getDateDifference(hx2, next, current, false));
			if (axis.getAxis().isPlotOrderReversed())
			{
				hc -= step;
			}
			else
			{
				hc += step;
			}
			// The do-while runs at least once and stops when hc leaves the span.
			if (drawMinor != 0 && hc >= c.getX() && hc <= c.getX() + c.getWidth())
			{
				drawMinorTickMark(isY, hc, linePos, axis);
			}
			current = next;
		}
		while (hc >= c.getX() && hc <= c.getX() + c.getWidth());
	}

	/**
	 * Returns value unchanged if its rotated height, measured against the whole chart size, fits
	 * layoutSize. Otherwise it drops one trailing character at a time, re-measuring with "..."
	 * appended, until the text fits or one character is left. The result then always ends in
	 * "...".
	 */
	private static String trimLabelToFit(String value, AxisLayout axis, SizeF layoutSize)
	{
		SizeF r2 = new SizeF(axis.getChartContext().getChartWidth(), axis.getChartContext().getChartHeight());
		Size textSize = TextMeasurer2.measure(value, axis.getRotation(), axis.getRotatedTextStyle(), r2.copy(),
			1, 1).copy();
		String text = value;
		if (textSize.getHeight() <= layoutSize.getHeight())
		{
			return value;
		}
		while (textSize.getHeight() > layoutSize.getHeight() && text.length() > 1)
		{
			text = StringUtils.substring(text, 0, text.length() - 1);
			TextMeasurer2.measure(StringUtils.concat(text, "..."), axis.getRotation(), axis.getRotatedTextStyle(),
				r2.copy(), 1, 1).copyTo(textSize);
		}

		return StringUtils.concat(text, "...");
	}

	/**
	 * Reads the number format of the series' first point, so the series needs at least one point.
	 * It draws the axis line, then each value label through drawValueLabel, then range ticks, and
	 * the tick layout last.
	 */
	static void drawDataLabels(boolean isY, float linePos, IntRectangle r, ChartSeries cs, AxisLayout axis, ChartContext context)
	{
		if (RectangleUtils.isEmpty(r.copy()))
		{
			return;
		}

		String formatCode = ((SeriesPoint)cs.getPoints().get_Item(0)).getYNumberFormat();
		boolean isPercent = false;
		axis.drawAxisLine(r.getX(), linePos, r.getRight(), linePos);

		DisplayUnitFormatter label = axis.getTickLayout();
		float hxm = 0;
		// The label gap is twice the major tick length, and w1 is half a slot width.
		float b = 2.0F * majorTickLength(axis.getRotatedTextStyle().getSize());
		float w1 = axis.slotWidth / 2.0f;
		// Each tickIndex case places the tick layout's box vertically. It starts labelSpacing
		// below the computed edge, or ends labelSpacing above it by subtracting the box height.
		if (axis.tickIndex == 1)
		{
			hxm = r.getBottom() + b;
			label.getTextLayout().bounds.setY(
				TypeHelper.toInt(hxm + axis.labelSpacing, 13));
		}
		else if (axis.tickIndex == 2)
		{
			hxm = r.getY() - axis.labelSpacing;
			label.getTextLayout().bounds.setY(TypeHelper.toInt(hxm, 13) - label.getTextLayout().bounds.getHeight());
		}
		else if (axis.tickIndex == 3)
		{
			if (isY)
			{
				hxm = linePos - axis.labelSpacing;
				label.getTextLayout().bounds.setY(TypeHelper.toInt(hxm, 13) -
					label.getTextLayout().bounds.getHeight());
			}
			else
			{
				hxm = linePos + b;
				label.getTextLayout().bounds.setY(TypeHelper.toInt(hxm + axis.labelSpacing, 13));
			}
		}

		// The tick layout box is right-aligned to the rectangle's right edge.
		label.getTextLayout().bounds.setX(r.getRight() - label.getTextLayout().bounds.getWidth());

		// Values are visited in ascending index order, or descending when the plot order is
		// reversed.
		if (!axis.getAxis().isPlotOrderReversed())
		{
			for (int v = 0; v < axis.userData.size(); v++)
			{
				drawValueLabel(isY, linePos, r.copy(), cs, axis, v, formatCode, isPercent, w1, hxm, b);
			}
		}
		else
		{
			for (int v = axis.userData.size() - 1; v >= 0; v--)
			{
				drawValueLabel(isY, linePos, r.copy(), cs, axis, v, formatCode, isPercent, w1, hxm, b);
			}
		}

		drawRangeTicks(isY, linePos, r.getX(), r.getRight(), axis);

		label.draw(context);
	}
}
