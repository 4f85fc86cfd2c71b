/*
 * Lays out and draws a category axis for a 3D chart as an oblique projection, where each category
 * step shifts the drawing by xStep horizontally and yStep vertically. The steps come from the
 * chart's rotation angles and a spacing from LayoutHelper. They drive the margin fields left,
 * right, top and bottom inherited from CartesianLayout. Margin changes come in add and revert
 * pairs that must use the same steps, so each rescale first reverts, then calls updateScale, then
 * reapplies. Drawing maps 2D plot points to their back-wall copies through one cached translation
 * by the full depth.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PageSizeUtil;

class PerspectiveAxisLayout extends CartesianLayout {
    /**
     * Translation by the full depth, built lazily by getCachedTransform.
     */
    private Matrix transformCache;
    /**
     * Horizontal shift per category step, the spacing times the sine of the Y rotation; positive
     * values grow the right margin, negative ones the left.
     */
    protected float xStep;
    protected float yStep;
    /**
     * Guards the lazily computed maxLabelWidth so each category label is laid out only once for
     * measuring.
     */
    private boolean maxLabelWidthKnown;
    private float maxLabelWidth;
    /**
     * Set once applyScale has shrunk the steps or getScaleFactor has defaulted the factor to 1;
     * after that scaleFactor keeps its value across later scale updates.
     */
    private boolean scaleApplied;
    private float scaleFactor;

    PerspectiveAxisLayout(ChartTitle chartModel, TripleValueProvider axisSpec,
                          RenderContext5 chartContext, EmfPlusPoint bounds,
                          boolean vertical) throws Exception {
        super(chartModel, axisSpec, chartContext, bounds, vertical);
        // Only a warning: layout goes on with the oblique projection when the axes are not at
        // right angles.
        if (!getStyle().isRightAngleAxes())
            this.chartContext.getEngine().getWarningCallback().warning(1, 2, "Perspective view of 3D charts is not supported.");
        // Each margin grows to hold the depth on the side the steps point to: with xStep 5 and 4
        // categories the right margin becomes at least 20, while the left one only needs
        // getSecondHalfRadius().
        left = Math.max(left, xStep > 0 ? getSecondHalfRadius() : Math.abs(xStep * getSegmentCount()));
        right = Math.max(right, xStep < 0 ? getSecondHalfRadius() : Math.abs(xStep * getSegmentCount()));
        // Vertically, a positive yStep puts |yStep|·n into top and a negative one puts it into
        // bottom.
        top = Math.max(top, yStep < 0 ? getFirstHalfRadius() : Math.abs(yStep * getSegmentCount()));
        bottom = Math.max(bottom, yStep > 0 ? getFirstHalfRadius() : Math.abs(yStep * getSegmentCount()));
    }

    @Override
    public final void endPath() throws Exception {
        // The four corners of the plot rectangle at the scale ends, as packed 2D points.
        long a = toPoint(firstAxis.getScale().getStart(), secondAxis.getScale().getStart());
        long b = toPoint(firstAxis.getScale().getEnd(), secondAxis.getScale().getStart());
        long c = toPoint(firstAxis.getScale().getStart(), secondAxis.getScale().getEnd());
        long d = toPoint(firstAxis.getScale().getEnd(), secondAxis.getScale().getEnd());
        // Corners shifted by the full depth
        long aw = getCachedTransform().transformPoint(a);
        long bw = getCachedTransform().transformPoint(b);
        long cw = getCachedTransform().transformPoint(c);
        long dw = getCachedTransform().transformPoint(d);
        if (this.chartModel.getTitleFill() != null) {
            // The back wall is the front rectangle moved to full depth, drawn from the title fill;
            // each figure is added to the current element before its brush goes through
            // AxisRenderer.applyBlur, here with 100, below with 50 and 75.
            EmfPlusPathData figure = this.createWallFigure(aw, bw, dw, cw, this.chartModel.getTitleFill().getOptions(), this.chartModel.getTitleFill().getFill(), true);
            figure.setBrush(AxisRenderer.applyBlur(figure.getBrush(), 100F));
        }
        if (this.chartModel.getTitleOutline() != null) {
            // The side wall joins the start edge a–c to its shifted copy.
            EmfPlusPathData figure = (this.createWallFigure(a, c, cw, aw, this.chartModel.getTitleOutline().getOptions(), this.chartModel.getTitleOutline().getFill(), true));
            figure.setBrush(AxisRenderer.applyBlur(figure.getBrush(), 50F));
        }
        // A strip through the cross position of the other axis, spanning the first axis when
        // vertical and the second otherwise, closed by its copy at full depth.
        long pa = vertical ? toPoint(firstAxis.getScale().getStart(), secondAxis.getScale().getCrossPosition()) : toPoint(firstAxis.getScale().getCrossPosition(), secondAxis.getScale().getStart());
        long pb = vertical ? toPoint(firstAxis.getScale().getEnd(), secondAxis.getScale().getCrossPosition()) : toPoint(firstAxis.getScale().getCrossPosition(), secondAxis.getScale().getEnd());
        long paw = getCachedTransform().transformPoint(pa);
        long pbw = getCachedTransform().transformPoint(pb);
        // getSecondaryAxisData falls back to a new LineFormat4, so this check never fails and the
        // strip is always drawn.
        if (getSecondaryAxisData() != null) {
            EmfPlusPathData figure = this.createWallFigure(pa, pb, pbw, paw, getSecondaryAxisData().getOptions(), getSecondaryAxisData().getFill(), true);
            figure.setBrush(AxisRenderer.applyBlur(figure.getBrush(), 75F));
        }
    }

    @Override
    public final EmfPlusPoint getClipBounds() {
        // Widens the plot by the depth extent and moves the origin toward the side the steps
        // point: with left 10, xStep -4 and 5 categories, x is -10 and the width grows by 20.
        float x = xStep < 0 ? left + xStep * getSegmentCount() : left;
        float y = yStep > 0 ? top - yStep * getSegmentCount() : top;
        float wd = getPlotWidth() + Math.abs(xStep) * getSegmentCount();
        float ht = getPlotHeight() + Math.abs(yStep) * getSegmentCount();
        return new EmfPlusPoint(x, y, wd, ht);
    }

    @Override
    public final Matrix getPoint(int i, int valueAxisWallTilt) {
        // valueAxisWallTilt / 100 is integer division, so a tilt of 50 keeps the divisor at 1 and
        // adds a quarter step to xStep·i, while 150 gives divisor 2 and adds xStep/2 · 0.75.
        float x = xStep * i + (xStep / (1 + valueAxisWallTilt / 100) * (valueAxisWallTilt / 200F));
        float y = yStep * i + (yStep / (1 + valueAxisWallTilt / 100) * (valueAxisWallTilt / 200F));
        Matrix point = new Matrix();
        // Negated so a positive yStep moves points toward smaller y, matching getClipBounds, which
        // extends above top for that case.
        point.translate(x, -y);
        return point;
    }

    @Override
    public final Matrix getPointAt(int i) {
        // Integer division again: any i below 100 leaves the full step, 100 to 199 halve it.
        float x = xStep / (1 + i / 100);
        float y = yStep / (1 + i / 100);
        Matrix point = new Matrix();
        point.translate(x, -y);
        return point;
    }

    @Override
    protected void adjustOriginForDepth() throws Exception {
        // Centres the narrowed plot: with plot width 200 and scale factor 0.5 both margins grow by
        // 50; without a shrink the factor is 1 and the offset is 0.
        if (getSegmentCount() > 1) {
            float offset = (getPlotWidth() - ((getPlotWidth()) * getScaleFactor())) / 2f;
            right += offset;
            left += offset;
        }
        adjustLabelPlacement();
    }

    protected void adjustLabelPlacement() throws Exception {
        // Nothing to redo without more than one second-axis value, an axis, or any category.
        if (secondAxis.getScale().getValueCount() <= 1 || getAxis() == null || getSegmentCount() == 0)
            return;
        // Margins added under the old steps are removed before updateScale changes them; in the
        // other order the new depth would be subtracted and the old one left in place.
        revertLabelOffset();
        revertLowerEdge();
        updateScale();
        updateLabelBounds();
        offsetLowerEdge();
        // With exactly two first-axis values the vertical depth margin is removed again and the
        // steps are recomputed without re-adding it.
        if (firstAxis.getScale().getValueCount() == 2) {
            revertLowerEdge();
            updateScale();
        }
        // Recentres vertically against the bounds: plot height 300, bounds height 400 and two
        // categories give diff (300 - 200) / 2 = 50, added to top and bottom alike.
        float compensation = getSegmentCount() == 1 ? 0.33333334F : 0.5F;
        float diff = (getPlotHeight() - bounds.getHeight() * compensation) / 2;
        top += diff;
        bottom += diff;
        float labelHeight = PageSizeUtil.getHeight(this.getCachedLabelExtent()) + this.firstAxis.getLabelOffsetHeight();
        float d;
        float currentHeight;
        // Checks the edge the first axis labels sit on, bottom when they need an offset, top
        // otherwise.
        if (this.firstAxis.needsLabelOffset()) {
            currentHeight = this.bottom;
            d = this.bottom - labelHeight;
        } else {
            currentHeight = this.top;
            d = labelHeight - this.top;
        }
        // Moves margin between top and bottom, keeping their sum, until that edge holds the label:
        // bottom 10 with label height 30 gives d = -20, so top drops by 20 and bottom becomes 30.
        if (currentHeight < labelHeight) {
            top += d;
            bottom -= d;
        }
        // A non-positive bottom is folded into top so bottom ends at 0, then the steps are
        // recomputed.
        if (bottom <= 0) {
            top += bottom;
            bottom -= bottom;
            updateScale();
        }
    }

    @Override
    protected final void layoutSecondaryAxis() throws Exception {
        // Unlike layoutPrimaryAxis, nothing is reverted first and no vertical depth margin is
        // added.
        super.layoutSecondaryAxis();
        updateScale();
        updateLabelBounds();
    }

    @Override
    protected final void layoutPrimaryAxis() throws Exception {
        super.layoutPrimaryAxis();
        // Removes the label and horizontal depth margins added under the previous steps before
        // updateScale replaces them.
        revertLabelOffset();
        updateScale();
        updateLabelBounds();
        offsetLowerEdge();
    }

    @Override
    protected final ClipGroup getBackWallFigures() throws Exception {
        ClipGroup backWall = super.getBackWallFigures();
        // Crosses codes are compared as plain numbers: with a negative plane order and code 0 the
        // back wall is emptied, and with code 3 it is drawn at full depth.
        if (getPlaneOrder() < 0 && firstAxis.getCrosses() == 0) {
            backWall.clear();
        }
        if (firstAxis.getCrosses() == 3) {
            backWall.setTransform(new Matrix());
            backWall.getTransform().multiply(getCachedTransform());
        }
        return backWall;
    }

    @Override
    protected final ClipGroup getFloorFigures() throws Exception {
        ClipGroup floor = super.getFloorFigures();
        // The floor moves to full depth when the second axis crosses code matches the Y rotation:
        // code 1 from 180 degrees up, code 2 below it.
        if ((getStyle().getRotationY() >= 180 && secondAxis.getCrosses() == 1) || (getStyle().getRotationY() < 180 && secondAxis.getCrosses() == 2)) {
            floor.setTransform(new Matrix());
            floor.getTransform().multiply(getCachedTransform());
        }
        return floor;
    }

    @Override
    protected final void drawAxisTicks(Axis source, long backward, long forward, boolean reverse, boolean major) throws Exception {
        DataPoint[] ticksUsed = major ? source.getScale().getMajorTicks() : source.getScale().getMinorTicks();
        StyleSet2 style = major ? source.getMajorGridlines().getOptions() : source.getMinorGridlines().getOptions();
        for (DataPoint point : ticksUsed) {
            // One tick value fills both coordinates; only the coordinate along the ticked axis is
            // kept below.
            long t = toPoint(point.getFloatValue(), point.getFloatValue());
            // In reverse mode the tick's x pairs with backward's y, otherwise backward's x pairs
            // with the tick's y; the low 32 bits of a packed point, cast to int and read as a
            // float, give its x.
            long b = reverse ? Metrics.pack(Float.intBitsToFloat((int) t),
                    Metrics.getY(backward)) : Metrics.pack(Float.intBitsToFloat((int) backward),
                    Metrics.getY(t));
            long f = reverse ? Metrics.pack(Float.intBitsToFloat((int) t),
                    Metrics.getY(forward)) : Metrics.pack(Float.intBitsToFloat((int) forward),
                    Metrics.getY(t));
            long bw = getCachedTransform().transformPoint(b);
            long fw = getCachedTransform().transformPoint(f);
            // Each gridline runs along the back wall between the shifted points and across the
            // depth to the front, starting at the back for vertical axes seen past 180 degrees.
            if (source.isVertical() && getStyle().getRotationY() > 180) {
                drawGridPolyline(new long[]{bw, fw, f}, style, major);
            } else {
                drawGridPolyline(new long[]{b, bw, fw}, style, major);
            }
        }
    }

    @Override
    protected final void drawTickMarks() throws Exception {
        if (getPlaneOrder() < 0)
            return;
        if (getAxis() == null || getAxis().getHidden())
            return;
        long a = toPoint(firstAxis.getScale().getStart(), secondAxis.getScale().getCrossPosition());
        long b = toPoint(firstAxis.getScale().getEnd(), secondAxis.getScale().getCrossPosition());
        // Orders the ends by x so ticks start from the left end, or from the right one when
        // inverted.
        long tickStart = Float.intBitsToFloat((int) a) < Float.intBitsToFloat((int) b) ? a : b;
        long tickEnd = Float.intBitsToFloat((int) a) > Float.intBitsToFloat((int) b) ? a : b;
        tickStart = this.isInverted() ? tickEnd : tickStart;
        Matrix transform = new Matrix();
        // One category step; applying it repeatedly walks p through the depth.
        transform.translate(xStep, -yStep);
        long p = tickStart;
        int i = 0;
        // Runs segment count plus one times, one tick per category boundary: three categories give
        // four ticks.
        while (i <= getSegmentCount()) {
            if (getAxis().getMajorTickMark() != 3) {
                // Both start as the point's x; they are the two x ends of a horizontal tick at the
                // point's y, and mark code 3 draws none.
                float x = Float.intBitsToFloat((int) p);
                float y = Float.intBitsToFloat((int) p);
                switch (getAxis().getMajorTickMark()) {
                    case 0:
                        // Code 0 crosses the axis by one tick unit each way; code 1 and the
                        // default reach to one side, mirrored when inverted.
                        x = x + secondAxis.getTickUnitHeight();
                        y = y - secondAxis.getTickUnitHeight();
                        break;
                    case 1:
                        x = x + (this.isInverted() ? -secondAxis.getTickUnitHeight() : secondAxis.getTickUnitHeight());
                        break;
                    default:
                        x = x + (this.isInverted() ? secondAxis.getTickUnitHeight() : -secondAxis.getTickUnitHeight());
                        break;
                }
                this.drawTickLine(Metrics.pack(x, Metrics.getY(p)), Metrics.pack(y, Metrics.getY(p)), secondAxis.getLineFormat());
            }
            long bp = p;
            p = transform.transformPoint(bp);
            // Labels go only on every repeat-count-th step from LayoutHelper.
            if (i % LayoutHelper.computeRepeatCount(this.yStep, this.getAxis().getFont(), chartContext) == 0) {
                // Orientation 0 walks categories backward, so with three categories step 0 takes
                // index 2; the final step yields 3 or -1, which the range check drops, so labels
                // fall between ticks.
                int labelIndex = getAxis().getScaling().getOrientation() == 0 ? axisSpec.getCategories().size() - (i + 1) : i;
                if (this.hasVisibleLabels() && labelIndex >= 0 && labelIndex < axisSpec.getCategories().size()) {
                    TextLayout3 textFigure = this.createTickLabel((ChartSeries) axisSpec.getCategories().get(labelIndex));
                    // Inverted labels start one offset right of the tick; otherwise subtracting
                    // their width makes them end one offset to its left.
                    float offset = this.isInverted() ? this.getAxis().getLabelOffsetHeight()
                            : -(textFigure.getBounds().getWidth() + this.getAxis().getLabelOffsetHeight());
                    // With isLabelOnTick false the label sits midway between the previous tick bp
                    // and the new p, then is centred vertically by half its height.
                    long lp = isLabelOnTick() ? Metrics.pack(Float.intBitsToFloat((int) bp) + offset, Metrics.getY(bp)) :
                            Metrics.pack((Float.intBitsToFloat((int) bp) + Float.intBitsToFloat((int) p)) / 2F + offset, (Metrics.getY(bp) + Metrics.getY(p)) / 2F);
                    textFigure.getShape().getTransform().translate(Float.intBitsToFloat((int) lp), Metrics.getY(lp) - textFigure.getBounds().getHeight() / 2F);
                    this.chartContext.currentElement().add(textFigure.getShape());
                }
            }
            i++;
        }
    }

    @Override
    protected final void drawGridLines() throws Exception {
        if (getAxis() == null || getAxis().getHidden())
            return;
        // Major spacing is the axis major unit or one category, minor the minor unit or half the
        // major, both in category steps.
        double rh = !getAxis().getMajorUnitIsAuto() ? getAxis().getMajorUnit() : 1;
        double minorStep = !getAxis().getMinorUnitIsAuto() ? getAxis().getMinorUnit() : rh / 2;
        // Minor lines are added first, then major ones, then the base gridlines from
        // CartesianLayout.
        if (getAxis().getMinorGridlines() != null) {
            drawGridLinesAt(getAxis().getMinorGridlines().getOptions(), minorStep, false);
        }
        if (getAxis().getMajorGridlines() != null) {
            drawGridLinesAt(getAxis().getMajorGridlines().getOptions(), rh, true);
        }
        super.drawGridLines();
    }

    private void drawGridLinesAt(StyleSet2 style, double step, boolean major) throws Exception {
        if (style == null)
            return;
        Matrix transform = new Matrix();
        // One grid step of depth, scaled by the unit.
        transform.translate(xStep * (float) step, -yStep * (float) step);
        long a = toPoint(firstAxis.getScale().getStart(), secondAxis.getScale().getCrossPosition());
        long b = toPoint(firstAxis.getScale().getEnd(), secondAxis.getScale().getCrossPosition());
        // Besides a–b across the first axis, c–d spans the second axis at the first axis cross
        // position; each pair is copied back through the depth.
        long c = toPoint(firstAxis.getScale().getCrossPosition(), secondAxis.getScale().getStart());
        long d = toPoint(firstAxis.getScale().getCrossPosition(), secondAxis.getScale().getEnd());
        // The step count is truncated: 4 categories at step 0.5 draw 9 copies of each line, 5
        // categories at step 2 give lines at depths 0, 2 and 4.
        int steps = (int) (getSegmentCount() / step);
        for (int i = 0; i <= steps; i++) {
            drawGridLine(a, b, style, major);
            drawGridLine(c, d, style, major);
            a = transform.transformPoint(a);
            b = transform.transformPoint(b);
            c = transform.transformPoint(c);
            d = transform.transformPoint(d);
        }
    }

    protected void updateScale() {
        // Divides the plot extent along the axis, width when vertical, by the unit count to get
        // one unit, which LayoutHelper turns into a spacing using the depth percent.
        float actualWidth = vertical ? getPlotWidth() : getPlotHeight();
        float referenceUnit = actualWidth / (axisSpec.getUnitCount());
        float spacing = LayoutHelper.computeSpacing(axisSpec, referenceUnit, getStyle().getDepthPercent());
        this.applyScale(spacing);
    }

    protected final void applyScale(float spacing) {
        // Rotations go through MathHelper.toRadians before the sine, so a Y rotation of 0 gives no
        // horizontal depth.
        xStep = spacing * (float) Math.sin(MathHelper.toRadians(getStyle().getRotationY()));
        yStep = spacing * (float) Math.sin(MathHelper.toRadians(this.getPlaneOrder()));
        // Shrink both steps when the vertical step exceeds the allowed overflow
        if (Math.abs(this.getMaxOverflow()) < Math.abs(this.yStep)) {
            // Plot height 400 and 5 categories allow 60; a yStep of 80 gives factor 0.75, so yStep
            // becomes 60 and xStep shrinks by the same ratio. With an empty category list the
            // allowance is float infinity and nothing shrinks.
            this.scaleFactor = this.getMaxOverflow() / Math.abs(this.yStep);
            scaleApplied = true;
            yStep *= this.getScaleFactor();
            xStep *= this.getScaleFactor();
        }
    }

    private void updateLabelBounds() throws Exception {
        // Reserves the widest label on the side labels sit, right when inverted, plus the
        // horizontal depth on the side xStep points; revertLabelOffset undoes exactly this under
        // the same steps.
        float offset = hasVisibleLabels() ? getMaxLabelWidth() : 0;
        if (isInverted()) {
            right += offset;
        } else {
            left += offset;
        }
        if (xStep > 0)
            right += xStep * getSegmentCount();
        else
            left -= xStep * getSegmentCount();
    }

    private void revertLabelOffset() throws Exception {
        float offset = hasVisibleLabels() ? getMaxLabelWidth() : 0;
        if (isInverted()) {
            right -= offset;
        } else {
            left -= offset;
        }
        if (xStep > 0)
            right -= xStep * getSegmentCount();
        else
            left += xStep * getSegmentCount();
    }

    private void offsetLowerEdge() {
        // Adds the vertical depth to top when yStep is positive; otherwise subtracting the
        // negative yStep·n grows bottom.
        if (yStep > 0)
            top += yStep * getSegmentCount();
        else
            bottom -= yStep * getSegmentCount();
    }

    private void revertLowerEdge() {
        // Exact inverse of offsetLowerEdge while yStep is unchanged.
        if (yStep > 0)
            top -= yStep * getSegmentCount();
        else
            bottom += yStep * getSegmentCount();
    }

    private EmfPlusPathData createWallFigure(long a, long b, long c, long d, StyleSet2 options, CharacterFlags fill, boolean isFill) throws Exception {
        // Adds the four points as one path to the current element and returns it, so callers can
        // still change its brush.
        EmfPlusPathData figure = EmfPlusPathData.fromPoints(new long[]{a, b, c, d}, false, true);
        LayoutHelper.applyDefaultFrame(figure, options, fill, chartContext.getTextMetrics().getTheme(), 0);
        chartContext.currentElement().add(figure);
        return figure;
    }

    private TextLayout3 createTickLabel(ChartSeries series) throws Exception {
        // Lays out the category name with the axis font and line format, the default text style's
        // family and size, the font scheme and the row height.
        TextLayout3 figure = TextLayout3.layoutRun(
                LayoutHelper.parseTextLines(series.getName()),
                new LayoutInput(getAxis().getFont(), getAxis().getLineFormat(), chartContext.getTextMetrics().getDefaultTextStyle().getFontFamily(),
                        chartContext.getTextMetrics().getDefaultTextStyle().getFontSize(), chartContext.getTextMetrics().getFontScheme(),
                        chartContext.getRowHeight()),
                chartContext, false);
        return figure;
    }

    @Override
    public final int getIndent() {
        return getAxis().getScaling().getOrientation();
    }

    @Override
    public final float getScaleX() {
        return this.xStep;
    }

    @Override
    public final float getScaleY() {
        return this.yStep;
    }

    private Axis getAxis() {
        // The axis is axisSpec's extra value, so axisSpec must be a TripleValueProvider here.
        return ((TripleValueProvider) axisSpec).getExtraValue();
    }

    private Matrix getCachedTransform() {
        // Built on first use and then kept, so it holds the steps in force at that first call.
        if (transformCache == null) {
            this.transformCache = new Matrix();
            transformCache.translate(this.xStep * getSegmentCount(), -this.yStep * getSegmentCount());
        }
        return this.transformCache;
    }

    protected int getSegmentCount() {
        // No axis counts as one segment, so the depth math still gets one step.
        if (getAxis() == null)
            return 1;
        return axisSpec.getCategories().size();
    }

    protected boolean isLabelOnTick() {
        return false;
    }

    protected int getPlaneOrder() {
        return getStyle().getRotationX();
    }

    private float getMaxOverflow() {
        // Allows three quarters of the plot height, spread over the categories, for each vertical
        // step.
        return getPlotHeight() * 3f / 4f / getSegmentCount();
    }

    private LineFormat4 getSecondaryAxisData() {
        if (this.chartModel.getTitleBorder() == null) {
            return new LineFormat4();
        } else {
            return this.chartModel.getTitleBorder();
        }
    }

    private boolean isInverted() {
        // Y rotations below 180 degrees count as inverted, flipping label and tick sides.
        return getStyle().getRotationY() < 180;
    }

    private boolean hasVisibleLabels() {
        // Labels show only for a non-negative X rotation and a visible axis whose tick labels are
        // not set high.
        return getPlaneOrder() >= 0 && getAxis() != null && !getAxis().isTickLabelsHigh() && !getAxis().getHidden();
    }

    private float getMaxLabelWidth() throws Exception {
        // Lays out every category label once; with no categories the width is 0.
        if (!this.maxLabelWidthKnown) {
            float result = 0;
            for (Object category : axisSpec.getCategories()) {
                TextLayout3 label = this.createTickLabel((ChartSeries) category);
                result = Math.max(result, label.getBounds().getWidth());
            }
            this.maxLabelWidth = result;
            this.maxLabelWidthKnown = true;
        }
        return this.maxLabelWidth;
    }

    private float getScaleFactor() {
        // Defaults to 1 when applyScale has not shrunk the steps; applyScale still overwrites the
        // value whenever it shrinks them later.
        if (!scaleApplied) {
            this.scaleFactor = 1F;
            scaleApplied = true;
        }
        return this.scaleFactor;
    }

}
