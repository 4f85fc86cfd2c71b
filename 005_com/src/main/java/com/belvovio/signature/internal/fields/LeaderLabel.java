/*
 * Builds one chart data label as a drawable group and moves it to its final place next to the
 * element it describes. The factory methods pick the DataLabel for a data point, lay out its text
 * and optional legend swatch inside a new ClipGroup, and shift the group so its top-left corner
 * sits at the origin. They then choose an anchor point and a side code from the chart type code
 * and the label's position code. Every move goes through shiftBy or placeAt, which append a
 * translation to the group's transform and apply the same translation to labelBounds, so the two
 * stay in step. Later, arrange or updateLeaderLine clamps the label inside the chart area before
 * it is attached or its leader lines are drawn.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.fields.holders.MutableLong;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BoundsCalculator;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.LineProjector;
import com.belvovio.signature.internal.pdf.MathHelper;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.Metrics;

// Points are packed into a long: the low 32 bits hold the float bits of X.
final class LeaderLabel {

        /**
         * Source of the render style, the format offset used when clamping, and the chart type
         * that selects the placement rules.
         */
        private ChartContext context;
        private DataLabel dataLabel;
        /**
         * Group holding the label text and any legend swatch; its transform accumulates every move
         * made by shiftBy and placeAt.
         */
        private ClipGroup clipGroup;
        /**
         * Start and sweep of the arc the label belongs to; both are 0.0 for labels built without
         * an arc, and applyLineOffset and getAngle derive the label's mid-angle from them.
         */
        private double angleStart;
        private double angleSweep;
        /**
         * NaN marks the angle as not yet computed; getAngle fills it on first use and never clears
         * it, so angleStart, angleSweep and anchorBounds must not change after that first call.
         */
        private double cachedAngle = Double.NaN;
        /**
         * Current bounds of the label, kept equal to its original measured bounds under the
         * group's accumulated transform.
         */
        private EmfPlusPoint labelBounds;
        /**
         * Bounds of the element the label is attached to; EmfPlusPoint.EMPTY for labels created
         * from a plain array of anchor points.
         */
        private EmfPlusPoint anchorBounds;
        /**
         * Packed points read through the low-word X and Metrics.unpackY; placement code reads
         * pointA and pointB, and extraPoint is only stored here and handed out by its getter.
         */
        private long pointA = 0L;
        private long pointB = 0L;
        private long extraPoint = 0L;
        /**
         * Set from outside through setShowLeaderLines; a second way, besides the label's own
         * setting, to make updateLeaderLine draw.
         */
        private boolean showLeaderLines;
        /**
         * Set only when the default arc placement finds that LabelBoundsCheck.fitsWithin fails.
         */
        private boolean clipped;
        /**
         * Chart type code taken from the series' chart; the arc placement compares it with 12 to
         * pick a special anchor.
         */
        private int chartTypeCode;
        /**
         * Vertical offset that applyLineOffset subtracts from anchors when the mid-angle lies
         * strictly between 0 and 180.
         */
        private float lineOffset;

        /**
         * Leaves extraPoint and lineOffset at zero; the main factory sets both right after
         * construction.
         */
        private LeaderLabel(ChartContext context, DataLabel label, int chartType, ClipGroup clipGroup, EmfPlusPoint labelBounds, EmfPlusPoint anchorBounds, long pointA, long pointB, double angleStart, double angleSweep) {
                this.dataLabel = label;
                this.clipGroup = clipGroup;
                this.labelBounds = labelBounds;
                this.context = context;
                this.anchorBounds = anchorBounds;
                this.pointA = pointA;
                this.pointB = pointB;
                this.angleStart = angleStart;
                this.angleSweep = angleSweep;
                this.chartTypeCode = chartType;
        }

        /**
         * Clamps the label inside the chart first, so the group is attached to the style's current
         * element with its final transform.
         */
        final void arrange() throws Exception {
                keepInsideChart();
                attachTo(context.getStyle().currentElement());
        }

        /**
         * Does nothing when there is no group or no target.
         */
        final void attachTo(ClipGroup target) {
                if (clipGroup != null && target != null) {
                        target.addChild(clipGroup);
                }
        }

        /**
         * Moves the label by whole offsets until its layout area lies within the chart area. The
         * label bounds are first translated by the format's X and Y so they are compared in the
         * same space as the chart size. Each of the four edge checks uses the area measured before
         * any shift, and the shifts add up: in a 100 wide chart, a label spanning -10 to 110 gets
         * +10 from the left check and -10 from the right check, so it ends where it started. When
         * clipGroup is null, shiftBy changes nothing.
         */
        private void keepInsideChart() throws Exception {
                Matrix matrix = new Matrix();
                matrix.translate(context.getFormat().getX(), context.getFormat().getY());
                EmfPlusPoint layoutArea = matrix.transform(labelBounds);
                // Only labels with a fill get their area checked against the border shape; when
                // that shape has no fill at all, the area is widened with TextLayout3.expandBounds
                // before clamping.
                if (dataLabel.getFill() != null) {
                        RenderContext5 ctx = context.getStyle();
                        StyleSet2 fmt = dataLabel.getLineFormat();
                        EmfPlusPathData shape = TextLayout3.buildShape(layoutArea, ctx, fmt, context.getStyle().getTextMetrics().getBorder(), true);
                        if (!LayoutHelper.hasAnyFill(shape)) {
                                layoutArea = TextLayout3.expandBounds(layoutArea, context.getStyle());
                        }
                }
                // Chart area built from the packed point 0L and the style's size, so its left edge
                // is at X 0.0.
                EmfPlusPoint chartBounds = new EmfPlusPoint(0L, context.getStyle().getSize());
                float overLeft = layoutArea.getLeft() - chartBounds.getLeft();
                float overRight = layoutArea.getRight() - chartBounds.getRight();
                float overTop = layoutArea.getTop() - chartBounds.getTop();
                float overBottom = layoutArea.getBottom() - chartBounds.getBottom();
                if (overLeft < 0.0F) {
                        shiftBy(-overLeft, 0.0F);
                }
                if (overRight > 0.0F) {
                        shiftBy(-overRight, 0.0F);
                }
                if (overTop < 0.0F) {
                        shiftBy(0.0F, -overTop);
                }
                if (overBottom > 0.0F) {
                        shiftBy(0.0F, -overBottom);
                }
        }

        /**
         * Returns a translation that puts the label, whose top-left must already sit at the
         * origin, at the given packed anchor. Position 0 centres it on the anchor, 1 puts it
         * wholly at smaller X with a leaderGap between, 2 at larger X after a gap, 3 at smaller Y
         * and 4 at larger Y, both centred across. Any other code leaves the top-left on the
         * anchor. For a 40 by 10 label, gap 3 and anchor (100, 50), position 1 gives (100 - 43, 50
         * - 5) = (57, 45), so the label spans X 57 to 97.
         */
        final Matrix anchorMatrix(long anchor, int position) {
                Matrix result = new Matrix();
                result.translate(Float.intBitsToFloat((int) anchor), Metrics.unpackY(anchor));
                switch (position) {
                        case 0:
                                result.translate(-labelBounds.getWidth() / 2.0F, -labelBounds.getHeight() / 2.0F);
                                break;
                        case 1:
                                result.translate(-(labelBounds.getWidth() + leaderGap()), -labelBounds.getHeight() / 2.0F);
                                break;
                        case 2:
                                result.translate(leaderGap(), -labelBounds.getHeight() / 2.0F);
                                break;
                        case 3:
                                result.translate(-labelBounds.getWidth() / 2.0F, -(labelBounds.getHeight() + leaderGap()));
                                break;
                        case 4:
                                result.translate(-labelBounds.getWidth() / 2.0F, leaderGap());
                                break;
                        default:
                                break;
                }
                return result;
        }

        /**
         * Creates the group's transform on first use, then appends the offset and moves
         * labelBounds by the same amount. With no group, neither the transform nor labelBounds
         * changes.
         */
        final void shiftBy(float deltaX, float deltaY) {
                Matrix offset = new Matrix();
                offset.translate(deltaX, deltaY);
                if (clipGroup != null) {
                        if (clipGroup.getTransform() == null) {
                                clipGroup.setTransform(new Matrix());
                        }
                        clipGroup.getTransform().append(offset);
                        labelBounds = offset.transform(labelBounds);
                }
        }

        /**
         * Label with explicit bounds and points but no arc; extra becomes the stored extraPoint.
         */
        static LeaderLabel create(ChartContext context, int seriesIndex, ChartSeries series, EmfPlusPoint labelBounds, long pointA, long pointB, long extra) throws Exception {
                return create(context, series, seriesIndex, labelBounds, pointA, pointB, extra, 0.0, 0.0);
        }

        /**
         * Builds a square with side marker.getSize() centred on the marker's packed offset; for
         * size 6 at (20, 30) the square is (17, 27, 6, 6). All three packed points are that same
         * offset.
         */
        static LeaderLabel create(ChartContext context, int seriesIndex, ChartSeries series, SizeEntry marker) throws Exception {
                EmfPlusPoint bounds = new EmfPlusPoint(Float.intBitsToFloat((int) marker.getOffset()) - marker.getSize() / 2.0F, Metrics.unpackY(marker.getOffset()) - marker.getSize() / 2.0F, marker.getSize(), marker.getSize());
                return create(context, series, seriesIndex, bounds, marker.getOffset(), marker.getOffset(), marker.getOffset(), 0.0, 0.0);
        }

        /**
         * Arc label: the mid-angle is start + sweep/2, normalized. For mid-angles strictly between
         * 0 and 180 and a non-zero offset, the bounds are moved down by offset before the arc
         * points are taken. pointB is the end of a LineProjector over those bounds from start
         * through half the sweep. pointA is its start, or the end point over box when box is not
         * empty. The rotated bounds become the label's anchor bounds, and offset is stored as
         * lineOffset, so applyLineOffset later moves anchors back up by the same amount under the
         * same angle test.
         */
        static LeaderLabel create(ChartContext context, int seriesIndex, ChartSeries series, EmfPlusPoint labelBounds, EmfPlusPoint box, float offset, double start, double sweep) throws Exception {
                double angle = MathHelper.normalizeAngle(start + sweep / 2.0);
                if (angle > 0.0 && angle < 180.0 && !MathHelper.isZeroFloat(offset)) {
                        Matrix matrix = new Matrix();
                        matrix.translate(0.0F, offset);
                        labelBounds = matrix.transform(labelBounds);
                }
                LineProjector arcLine = new LineProjector(labelBounds, start, sweep / 2.0);
                long pointA = arcLine.getStartPoint();
                long pointB = arcLine.getEndPoint();
                if (!box.isEmpty()) {
                        arcLine = new LineProjector(box, start, sweep / 2.0);
                        pointA = arcLine.getEndPoint();
                }
                EmfPlusPoint rotated = ArcRenderer.rotateBounds(labelBounds, angle);
                return create(context, series, seriesIndex, rotated, pointA, pointB, 0L, start, sweep, offset);
        }

        /**
         * Uses the anchors themselves as the alternate points.
         */
        static LeaderLabel[] create(ChartContext context, ChartSeries series, long[] anchors) throws Exception {
                return create(context, series, anchors, null);
        }

        /**
         * Creates one label per data point that has both a category and a value item, taking
         * anchors and alternate points in order of those points only. Both arrays need at least as
         * many entries as such points. Slots past the last matching point stay null, and a slot is
         * also null when the factory shows no label for that point.
         */
        static LeaderLabel[] create(ChartContext context, ChartSeries series, long[] anchors, long[] alternatePoints) throws Exception {
                LeaderLabel[] results = new LeaderLabel[anchors.length];
                if (alternatePoints == null) {
                        alternatePoints = anchors;
                }
                int idx = 0;
                ChartSeries targetSeries = series;
                for (int i = 0; i < targetSeries.getPointCount(); i++) {
                        DataPoint xItem = targetSeries.getCategoryData().getItem(i);
                        DataPoint yItem = targetSeries.getValueData().getItem(i);
                        if (xItem != null && yItem != null) {
                                results[idx] = create(context, targetSeries, i, EmfPlusPoint.EMPTY, anchors[idx], anchors[idx], alternatePoints[idx], 0.0, 0.0);
                                idx++;
                        }
                }
                return results;
        }

        /**
         * Forwards with angles of 0.0 and a line offset of 0, which is what non-arc placement
         * expects.
         */
        private static LeaderLabel create(ChartContext context, ChartSeries series, int index, EmfPlusPoint outerBounds, long pointA, long pointB, long alignTo, double startAngle, double sweepAngle) throws Exception {
                return create(context, series, index, outerBounds, pointA, pointB, alignTo, 0.0, 0.0, 0.0F);
        }

        /**
         * Returns null unless a visible DataLabel without auto text is found for the point and, on
         * charts with axes, the point lies inside both axis ranges. Otherwise it lays out the
         * label, shifts it to the origin and places it by chart type code.
         */
        private static LeaderLabel create(ChartContext context, ChartSeries series, int index, EmfPlusPoint innerBounds, long pointA, long pointB, long alignToPoint, double testA, double testB, float testValue) throws Exception {
                ChartType chartType = context.getChartType();
                int resourceLoc = index;
                ChartSeries series2 = series;
                ChartType obj = chartType;
                DataPoint catPoint = null;
                DataPoint valPoint = null;
                // The lookup below is keyed by the category item's own index, not by the loop
                // position; when there is no category item, no label is looked up and the method
                // returns null.
                DataPoint dp = series2.getCategoryData().getItem(resourceLoc);
                DataLabel lbl = null;
                if (dp != null) {
                        int seriesIndex = dp.getIndex();
                        // Lookup order: a per-point entry in the error bar collection, then a new
                        // label built from that collection's shared properties, then a per-point
                        // entry in the chart type's series settings, then one built from their
                        // shared properties.
                        if (series2.getErrorBars().getByIndex(seriesIndex) != null) {
                                lbl = series2.getErrorBars().getByIndex(seriesIndex);
                        } else if (series2.getErrorBars().getProperties().getCount() > 0) {
                                lbl = new DataLabel(series2.getErrorBars().getProperties(), series2.getChart());
                                lbl.setIndex(seriesIndex);
                        } else if (obj.getSeriesSettings().getByIndex(seriesIndex) != null) {
                                lbl = obj.getSeriesSettings().getByIndex(seriesIndex);
                        } else if (obj.getSeriesSettings().getProperties().getCount() > 0) {
                                lbl = new DataLabel(obj.getSeriesSettings().getProperties(), series2.getChart());
                                lbl.setIndex(seriesIndex);
                        }
                        if (lbl != null) {
                                // A label whose index has no output data item is dropped; a kept
                                // label is refreshed against the series before use.
                                if (series2.getOutputData().getItem(lbl.getIndex()) == null) {
                                        lbl = null;
                                } else {
                                        lbl.refresh(series2);
                                }
                        }
                        boolean showAll = false;
                        int lbl0 = resourceLoc;
                        ChartSeries showValues = series2;
                        DataLabel lbl02 = lbl;
                        ChartType range = obj;
                        // Charts without axes show every label; with axes the chart type must also
                        // be a DualValueProvider, because of the cast below.
                        if (!range.hasAxes()) {
                                showAll = true;
                        } else if (lbl02 != null) {
                                catPoint = showValues.getCategoryData().getItem(lbl0);
                                valPoint = showValues.getValueData().getItem(lbl0);
                                if (catPoint != null && valPoint != null) {
                                        // The label is shown only when both values fall inside their axis ranges
                                        boolean horz = false;
                                        boolean vert = false;
                                        DualValueProvider view = (DualValueProvider) range;
                                        // Range checks are inclusive: with a range of 0 to 10, a
                                        // value of 10 passes and 10.5 hides the label.
                                        if (view.getFirstValue().getRange().getMin() <= catPoint.getFloatValue() && view.getFirstValue().getRange().getMax() >= catPoint.getFloatValue()) {
                                                horz = true;
                                        }
                                        if (view.getSecondValue().getRange().getMin() <= valPoint.getFloatValue() && view.getSecondValue().getRange().getMax() >= valPoint.getFloatValue()) {
                                                vert = true;
                                        }
                                        if (horz && vert) {
                                                showAll = true;
                                        }
                                }
                        }
                        if (!showAll) {
                                lbl = null;
                        }
                }
                if (lbl != null && !lbl.isAutoText() && lbl.isVisible()) {
                        // The group starts with an identity transform, so later moves can append
                        // to it without a null check.
                        ClipGroup group = new ClipGroup();
                        group.setTransform(new Matrix());
                        RenderContext5 ctx = context.getStyle();
                        DataLabel src = lbl;
                        LayoutInput input = new LayoutInput(src.getTextFormat(), src.getLineFormat(), ctx.getTextMetrics().getMetrics().getAscent(), ctx.getTextMetrics().getMetrics().getDescent(), ctx.getTextMetrics().getBorder(), ctx.getRowHeight());
                        TextLayout3 labelElement = TextLayout3.layoutRun(src.getRichText(), input, ctx, true);
                        group.addChild(labelElement.getShape());
                        BoundsCalculator bounds = new BoundsCalculator();
                        EmfPlusPoint labelBounds = bounds.measure(labelElement.getShape());
                        // With a legend key, a swatch is placed before the text and the label
                        // bounds are measured again over the whole group.
                        if (src.getShowLegendKey()) {
                                ChartType pie = context.getChartType();
                                RenderContext5 rc = context.getStyle();
                                int sliceIndex = index;
                                ChartSeries dataSeries = series;
                                ChartType pieType = pie;
                                boolean singleSeries = false;
                                // The swatch source is the single point when the chart has exactly
                                // one series and its type has exactly one point; otherwise it is
                                // the series' data labels.
                                if (pie.getChartModel().getSeriesList().size() == 1 && pieType.getPoints().size() == 1) {
                                        singleSeries = true;
                                }
                                DataLabels source = null;
                                if (singleSeries != false) {
                                        source = dataSeries.getPoints().getPointAt(sliceIndex);
                                } else {
                                        source = dataSeries.getDataLabels();
                                }
                                // The swatch size is two text units; the factory overload used
                                // depends on the chart type code.
                                float size = rc.getTextMetrics().unitSize * 2.0F;
                                SlotFrame factory = null;
                                switch (pieType.getChartType()) {
                                        case 2:
                                        case 3:
                                                factory = ShapeUtils.createLegendKey(true, true, dataSeries.getIndex(), source, size, rc);
                                                break;
                                        case 4:
                                                factory = ShapeUtils.createLegendKeyIndexed(sliceIndex, source, size, rc);
                                                break;
                                        case 5:
                                        case 6:
                                                factory = ShapeUtils.createLegendKey(true, true, dataSeries.getIndex(), source, size, rc);
                                                break;
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 12:
                                                factory = ShapeUtils.createLegendKey(sliceIndex, source, size, rc);
                                                break;
                                        case 15:
                                                factory = ShapeUtils.createLegendKey(sliceIndex, ((Boolean) pieType.getProperties().getPropertyValue(18)).booleanValue(), source, size, rc);
                                                break;
                                        default:
                                                factory = ShapeUtils.createLegendKey(dataSeries.getIndex(), source, size, rc);
                                                break;
                                }
                                SlotFrame superKey = factory;
                                EmfPlusPoint swatchBounds = bounds.measure(superKey.getCanvas());
                                // Moves the text right by the swatch's right edge plus one text
                                // unit, leaving room for the swatch.
                                labelElement.getShape().getTransform().translate(swatchBounds.getRight() + context.getStyle().getTextMetrics().unitSize, 0.0F);
                                group.addChild(superKey.getCanvas());
                                // Resets the swatch transform so that only the vertical offset
                                // below applies to it.
                                superKey.getCanvas().setTransform(new Matrix());
                                // Bottom-aligns the swatch with the text: with label top 0, text
                                // height 12 and swatch height 8, the swatch goes to Y 4 and ends
                                // at 12.
                                superKey.getCanvas().getTransform().translate(0.0F, labelBounds.getY() + (labelElement.getBounds().getHeight() - superKey.getHeight()));
                                labelBounds = bounds.measure(group);
                        }
                        LeaderLabel leaderLabel = new LeaderLabel(context, lbl, series.getChart().getChartType(), group, labelBounds, innerBounds, pointA, pointB, testA, testB);
                        leaderLabel.extraPoint = alignToPoint;
                        leaderLabel.lineOffset = testValue;
                        // Moves the label's top-left corner to the origin, which the offsets in
                        // anchorMatrix rely on; bounds at (5, -3) are shifted by (-5, 3).
                        leaderLabel.shiftBy(-labelBounds.getX(), -labelBounds.getY());
                        ChartType chartType2 = context.getChartType();
                        LeaderLabel labelBox = leaderLabel;
                        // The chart type code selects the placement rule; codes not listed leave
                        // the label at the origin.
                        switch (chartType2.getChartType()) {
                                case 0:
                                case 1:
                                        // Codes 0 and 1 fall back to position 3, which centres the
                                        // label on pointA; codes 2 to 6 fall back to 8, which puts
                                        // it after pointA.
                                        labelBox.placeByDefault(3);
                                        break;
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                        labelBox.placeByDefault(8);
                                        break;
                                case 7:
                                case 8:
                                case 9:
                                case 12: {
                                        ChartType pie2 = chartType2;
                                        LeaderLabel labels = labelBox;
                                        // Code 9 always uses position 3, so its labels go to the
                                        // midpoint of pointA and pointB.
                                        boolean bubble = pie2.getChartType() == 9;
                                        long anchor = 0L;
                                        if (labels.dataLabel.getFill() == null) {
                                                // Without a fill, the label's getRotation value is
                                                // used as the position code; with a fill, the outer
                                                // anchor is used, or the midpoint for code 9.
                                                int angle = bubble == true ? 3 : labels.dataLabel.getRotation();
                                                switch (angle) {
                                                        case 3:
                                                                anchor = labels.midpointAnchor();
                                                                break;
                                                        case 5:
                                                                // With no arc and chart type code 12, the anchor is
                                                                // pointA moved by half the label height, so the
                                                                // centred label has its top edge on pointA.
                                                                if (MathHelper.isZero(labels.angleStart) && MathHelper.isZero(labels.angleSweep) && labels.chartTypeCode == 12) {
                                                                        anchor = Metrics.packPoint(Float.intBitsToFloat((int) labels.pointA), Metrics.unpackY(labels.pointA) + labels.labelBounds.getHeight() / 2.0F);
                                                                        break;
                                                                }
                                                                // Shrinks the anchor bounds by half the label's size
                                                                // on each side, so a label centred on any point of
                                                                // this box stays inside the anchor: for a 100 by 100
                                                                // anchor at the origin and a 20 by 10 label, the box
                                                                // is (10, 5, 80, 90).
                                                                EmfPlusPoint axis = new EmfPlusPoint(labels.anchorBounds.getX() + labels.labelBounds.getWidth() / 2.0F, labels.anchorBounds.getY() + labels.labelBounds.getHeight() / 2.0F, labels.anchorBounds.getWidth() - labels.labelBounds.getWidth(), labels.anchorBounds.getHeight() - labels.labelBounds.getHeight());
                                                                LineProjector arcLine = new LineProjector(axis, 0.0, labels.getAngle());
                                                                anchor = arcLine.getEndPoint();
                                                                anchor = labels.applyLineOffset(anchor);
                                                                break;
                                                        case 7:
                                                                anchor = labels.outerAnchor();
                                                                break;
                                                        default:
                                                                // Any other position code is logged as only partly
                                                                // supported and resolved through
                                                                // LabelBoundsCheck.fitsWithin, which fills the two
                                                                // holders.
                                                                labels.context.getStyle().getEngine().getLogger().warn(2, 2, "Best Fit position of data labels is not fully supported, labels might be rendered on incorrect positions.");
                                                                MutableLong left = new MutableLong(0L);
                                                                MutableLong right = new MutableLong(0L);
                                                                // When the label does not fit, it is marked clipped
                                                                // and uses the second holder's point without the
                                                                // line offset; when it fits, the first holder's
                                                                // point gets the line offset.
                                                                if (!LabelBoundsCheck.fitsWithin(labels, left, right)) {
                                                                        labels.clipped = true;
                                                                        anchor = right.get();
                                                                        break;
                                                                }
                                                                anchor = labels.applyLineOffset(left.get());
                                                                break;
                                                }
                                        } else {
                                                anchor = bubble == true ? labels.midpointAnchor() : labels.outerAnchor();
                                        }
                                        // Each of these anchors is the label's centre, since
                                        // position 0 centres it.
                                        labels.placeAt(anchor, 0);
                                        break;
                                }
                                case 10:
                                case 11: {
                                        // These codes need a ChartSettings chart type; layout mode
                                        // 1 makes the bar horizontal, and getChartType2 values 1
                                        // or 2 make it rotated.
                                        ChartSettings bar = (ChartSettings) chartType2;
                                        LeaderLabel get = labelBox;
                                        boolean horizontal = bar.getLayoutMode() == 1;
                                        boolean rotated = bar.getChartType2() == 1 || bar.getChartType2() == 2;
                                        long placement = 0L;
                                        int mode = 2;
                                        // Filled labels always use position 7, which here falls to
                                        // the default branch.
                                        int position = get.dataLabel.getFill() == null ? get.dataLabel.getRotation() : 7;
                                        switch (position) {
                                                case 3:
                                                        // Position 3 centres the label on the anchor bounds.
                                                        placement = Metrics.packPoint(get.anchorBounds.getX() + get.anchorBounds.getWidth() / 2.0F, get.anchorBounds.getY() + get.anchorBounds.getHeight() / 2.0F);
                                                        mode = 0;
                                                        break;
                                                case 4:
                                                        // Position 4 takes pointA along the bar and the
                                                        // bar's middle across it, with side 3 when
                                                        // horizontal and 2 otherwise; adjustSide flips the
                                                        // side for a bar with negative extent.
                                                        placement = Metrics.packPoint(horizontal ? get.anchorBounds.getX() + get.anchorBounds.getWidth() / 2.0F : Float.intBitsToFloat((int) get.pointA), horizontal ? Metrics.unpackY(get.pointA) : get.anchorBounds.getY() + get.anchorBounds.getHeight() / 2.0F);
                                                        mode = horizontal == true ? 3 : 2;
                                                        mode = adjustSide(get.anchorBounds, horizontal, mode);
                                                        break;
                                                case 5:
                                                        // Position 5 uses pointB with side 4 when horizontal
                                                        // and 1 otherwise, flipped the same way.
                                                        placement = Metrics.packPoint(horizontal ? get.anchorBounds.getX() + get.anchorBounds.getWidth() / 2.0F : Float.intBitsToFloat((int) get.pointB), horizontal ? Metrics.unpackY(get.pointB) : get.anchorBounds.getY() + get.anchorBounds.getHeight() / 2.0F);
                                                        mode = horizontal == true ? 4 : 1;
                                                        mode = adjustSide(get.anchorBounds, horizontal, mode);
                                                        break;
                                                default:
                                                        // Default position: a rotated bar centres the label
                                                        // when its extent along the bar is not negative or
                                                        // the label has no fill; otherwise the label goes at
                                                        // pointB like position 4.
                                                        boolean nonNegative = horizontal == true ? get.anchorBounds.getHeight() >= 0.0F : get.anchorBounds.getWidth() >= 0.0F;
                                                        if (rotated == true && (nonNegative == true || get.dataLabel.getFill() == null)) {
                                                                placement = Metrics.packPoint(get.anchorBounds.getX() + get.anchorBounds.getWidth() / 2.0F, get.anchorBounds.getY() + get.anchorBounds.getHeight() / 2.0F);
                                                                mode = 0;
                                                                break;
                                                        }
                                                        placement = Metrics.packPoint(horizontal ? get.anchorBounds.getX() + get.anchorBounds.getWidth() / 2.0F : Float.intBitsToFloat((int) get.pointB), horizontal ? Metrics.unpackY(get.pointB) : get.anchorBounds.getY() + get.anchorBounds.getHeight() / 2.0F);
                                                        mode = horizontal == true ? 3 : 2;
                                                        mode = adjustSide(get.anchorBounds, horizontal, mode);
                                                        break;
                                        }
                                        // Move the label outside the bar when it does not fit inside
                                        boolean outsideSpace = false;
                                        // The fit test is skipped for rotated bars and for
                                        // position code 7.
                                        if (rotated != true && get.dataLabel.getRotation() != 7) {
                                                // A zero-height horizontal bar or a zero-width
                                                // vertical bar always sends the label outside, since
                                                // nothing can fit.
                                                if (!MathHelper.isZeroFloat(get.anchorBounds.getHeight()) || horizontal != true) {
                                                        if (MathHelper.isZeroFloat(get.anchorBounds.getWidth()) && horizontal == false) {
                                                                outsideSpace = true;
                                                        }
                                                } else {
                                                        outsideSpace = true;
                                                }
                                                if (!outsideSpace) {
                                                        // Otherwise the label is tried at its planned place,
                                                        // and it goes outside only when it partly overlaps
                                                        // the bar but overlaps less than its own height
                                                        // (horizontal) or width (vertical); no overlap at
                                                        // all keeps the planned place.
                                                        Matrix labelTranslate = get.anchorMatrix(placement, mode);
                                                        EmfPlusPoint envelope = labelTranslate.transform(get.labelBounds);
                                                        EmfPlusPoint overlap = EmfPlusPoint.intersect(get.anchorBounds, envelope);
                                                        if (overlap.isEmpty()) {
                                                                outsideSpace = false;
                                                        } else {
                                                                if (horizontal == true) {
                                                                        outsideSpace = overlap.getHeight() < envelope.getHeight();
                                                                } else if (overlap.getWidth() < envelope.getWidth()) {
                                                                        outsideSpace = true;
                                                                }
                                                        }
                                                }
                                        }
                                        if (outsideSpace == true) {
                                                if (horizontal == true) {
                                                        // Outside a horizontal bar, the label sits on the
                                                        // bar's bottom edge with side 3, or side 4 when the
                                                        // height is negative.
                                                        placement = Metrics.packPoint(Float.intBitsToFloat((int) placement), get.anchorBounds.getBottom());
                                                        mode = get.anchorBounds.getHeight() < 0.0F ? 4 : 3;
                                                } else {
                                                        // Outside a vertical bar, the label sits on the
                                                        // bar's left edge with side 2, or side 1 when the
                                                        // width is negative.
                                                        placement = Metrics.packPoint(get.anchorBounds.getLeft(), Metrics.unpackY(placement));
                                                        mode = get.anchorBounds.getWidth() < 0.0F ? 1 : 2;
                                                }
                                        }
                                        get.placeAt(placement, mode);
                                        break;
                                }
                                case 15: {
                                        LeaderLabel box = labelBox;
                                        long location = 0L;
                                        int side = 0;
                                        // Position codes 1, 6, 8 and 9 put the label against the
                                        // bottom, left, right and top edge midpoints of the anchor
                                        // bounds with sides 4, 1, 2 and 3; any other code centres
                                        // it.
                                        switch (labelBox.dataLabel.getRotation()) {
                                                case 1:
                                                        location = Metrics.packPoint(box.anchorBounds.getX() + box.anchorBounds.getWidth() / 2.0F, box.anchorBounds.getBottom());
                                                        side = 4;
                                                        break;
                                                case 6:
                                                        location = Metrics.packPoint(box.anchorBounds.getX(), box.anchorBounds.getY() + box.anchorBounds.getHeight() / 2.0F);
                                                        side = 1;
                                                        break;
                                                case 8:
                                                        location = Metrics.packPoint(box.anchorBounds.getRight(), box.anchorBounds.getY() + box.anchorBounds.getHeight() / 2.0F);
                                                        side = 2;
                                                        break;
                                                case 9:
                                                        location = Metrics.packPoint(box.anchorBounds.getX() + box.anchorBounds.getWidth() / 2.0F, box.anchorBounds.getY());
                                                        side = 3;
                                                        break;
                                                default:
                                                        location = Metrics.packPoint(box.anchorBounds.getX() + box.anchorBounds.getWidth() / 2.0F, box.anchorBounds.getY() + box.anchorBounds.getHeight() / 2.0F);
                                                        side = 0;
                                                        break;
                                        }
                                        box.placeAt(location, side);
                                        break;
                                }
                                default:
                                        break;
                        }
                        // Filled labels are clamped into the chart and then moved by the offset
                        // LayoutHelper.computeBounds returns for the chart area and the label's
                        // fill rectangle.
                        if (labelBox.dataLabel.getFill() != null) {
                                labelBox.keepInsideChart();
                                EmfPlusPoint area = new EmfPlusPoint(0L, labelBox.context.getStyle().getSize());
                                ChartRectangle limit = labelBox.dataLabel.getFill();
                                EmfPlusPoint shift = LayoutHelper.computeBounds(area, limit, labelBox.context.getStyle());
                                labelBox.shiftBy(shift.getX(), shift.getY());
                        }
                        return leaderLabel;
                }
                return null;
        }

        /**
         * A label position code of 0 means the given default is used. Codes 1, 3, 6 and 9 map to
         * sides 4, 0, 1 and 3 around pointA, and any other code to side 2, so the default 8 places
         * the label after pointA.
         */
        private void placeByDefault(int position) {
                int type = dataLabel.getRotation() == 0 ? position : dataLabel.getRotation();
                switch (type) {
                        case 1:
                                placeAt(pointA, 4);
                                break;
                        case 3:
                                placeAt(pointA, 0);
                                break;
                        case 6:
                                placeAt(pointA, 1);
                                break;
                        case 9:
                                placeAt(pointA, 3);
                                break;
                        default:
                                placeAt(pointA, 2);
                }
        }

        /**
         * Swaps sides 1 and 2, and 3 and 4, when the cell's extent is negative along the bar: its
         * height for horizontal bars and its width otherwise. For a vertical bar with width -20,
         * side 2 becomes 1; side 0 never changes.
         */
        private static int adjustSide(EmfPlusPoint cell, boolean isHorizontal, int side) {
                boolean negative = isHorizontal == true ? cell.getHeight() < 0.0F : cell.getWidth() < 0.0F;
                if (negative) {
                        switch (side) {
                                case 1:
                                        return 2;
                                case 2:
                                        return 1;
                                case 3:
                                        return 4;
                                case 4:
                                        return 3;
                                default:
                                        return side;
                        }
                }
                return side;
        }

        /**
         * Draws leader lines when the label has a fill with leader lines turned on, or when
         * setShowLeaderLines(true) was called; the label is clamped first so the lines are drawn
         * to its final place.
         */
        final void updateLeaderLine() throws Exception {
                boolean enabled = dataLabel.getFill() != null && dataLabel.getShowLeaderLines();
                if (enabled || showLeaderLines) {
                        keepInsideChart();
                        ShapeUtils.drawLeaderLines(this);
                        return;
                }
        }

        /**
         * Averages pointA and pointB in each coordinate, then applies the line offset: A (10, 20)
         * and B (30, 40) give (20, 30).
         */
        private long midpointAnchor() {
                return applyLineOffset(Metrics.packPoint((Float.intBitsToFloat((int) pointA) + Float.intBitsToFloat((int) pointB)) / 2.0F, (Metrics.unpackY(pointA) + Metrics.unpackY(pointB)) / 2.0F));
        }

        /**
         * Projects the label angle onto the anchor bounds grown by leaderGap on every side, then
         * moves the point by half the label's size away from the anchor, so that a centred label
         * touches the point with its near edge. The perpendicular angle rot picks the signs: an
         * angle of 0 gives rot 90, so dx is +width/2 and dy is 0. At exactly 0 or 180, dx stays 0,
         * and at exactly 90 or 270, dy stays 0.
         */
        private long outerAnchor() {
                EmfPlusPoint area = new EmfPlusPoint(anchorBounds.getX() - leaderGap(), anchorBounds.getY() - leaderGap(), anchorBounds.getWidth() + 2.0F * leaderGap(), anchorBounds.getHeight() + 2.0F * leaderGap());
                LineProjector arcLine = new LineProjector(area, 0.0, getAngle());
                long anchor = arcLine.getEndPoint();
                double rot = MathHelper.normalizeAngle(getAngle() + 90.0);
                float dx = 0.0F;
                float dy = 0.0F;
                if (rot > 0.0 && rot < 180.0) {
                        dx = labelBounds.getWidth() / 2.0F;
                } else if (rot > 180.0 && rot < 360.0) {
                        dx = -labelBounds.getWidth() / 2.0F;
                }
                if ((rot >= 0.0 && rot < 90.0) || (rot > 270.0 && rot <= 360.0)) {
                        dy = -labelBounds.getHeight() / 2.0F;
                } else if (rot > 90.0 && rot < 270.0) {
                        dy = labelBounds.getHeight() / 2.0F;
                }
                return Metrics.packPoint(Float.intBitsToFloat((int) anchor) + dx, Metrics.unpackY(anchor) + dy);
        }

        /**
         * Undoes the downward shift the arc factory applies to the bounds: it uses the same
         * mid-angle test and moves the point by -lineOffset in Y. With a line offset of zero, the
         * point is returned unchanged.
         */
        private long applyLineOffset(long value) {
                double rotation = MathHelper.normalizeAngle(angleStart + angleSweep / 2.0);
                if (rotation > 0.0 && rotation < 180.0 && !MathHelper.isZeroFloat(lineOffset)) {
                        Matrix toCenter = new Matrix();
                        toCenter.translate(0.0F, -lineOffset);
                        return toCenter.transformPacked(value);
                }
                return value;
        }

        /**
         * Needs a group with a transform, which every instance from the factory has; it keeps
         * labelBounds in step with the appended translation.
         */
        private void placeAt(long anchor, int position) {
                Matrix target = anchorMatrix(anchor, position);
                clipGroup.getTransform().append(target);
                labelBounds = target.transform(labelBounds);
        }

        final void setShowLeaderLines(boolean data) {
                showLeaderLines = data;
        }

        /**
         * One and a half text units, so a unit size of 4 gives a gap of 6.
         */
        final float leaderGap() {
                return 1.5F * context.getStyle().getTextMetrics().unitSize;
        }

        /**
         * Negative when the anchor bounds have a negative width, as bars with negative extent can
         * have.
         */
        final float getHalfAnchorWidth() {
                return anchorBounds.getWidth() / 2.0F;
        }

        final float getHalfAnchorHeight() {
                return anchorBounds.getHeight() / 2.0F;
        }

        /**
         * Packs the anchor bounds into one point through Adapters.
         */
        final long packedAnchorPoint() {
                return Adapters.toPackedPoint(anchorBounds);
        }

        final EmfPlusPoint getAnchorBounds() {
                return anchorBounds;
        }

        final EmfPlusPoint getLabelBounds() {
                return labelBounds;
        }

        final double getAngleStart() {
                return angleStart;
        }

        final double getAngleSweep() {
                return angleSweep;
        }

        /**
         * Computed once from the arc and the anchor bounds, then served from the cache.
         */
        final double getAngle() {
                if (Double.isNaN(cachedAngle)) {
                        cachedAngle = computeAngle(angleStart, angleSweep, anchorBounds);
                }
                return cachedAngle;
        }

        // Angle that divides the arc's sector into two parts of equal area
        private static double computeAngle(double start, double sweep, EmfPlusPoint area) {
                if (MathHelper.equalsWithin(area.getWidth(), area.getHeight(), 1.0)) {
                        return MathHelper.normalizeAngle(start + sweep / 2.0);
                }
                double[] whole;
                // A zero sweep yields one zero area; the search then stops at the first slice and
                // returns start + 1 * 0, which is start normalized.
                if (MathHelper.isZero(sweep)) {
                        whole = new double[]{0.0};
                } else {
                        double step;
                        int count;
                        if (sweep >= 10.0) {
                                step = 1.0;
                                count = (int) Math.ceil(sweep);
                        } else {
                                step = sweep / 10.0;
                                count = 10;
                        }
                        whole = new double[count];
                        double current = start;
                        for (int i = 0; i < count; i++) {
                                LineProjector slice = new LineProjector(area, current, step);
                                long center = slice.getCenterPoint();
                                long end = slice.getEndPoint();
                                long begin = slice.getStartPoint();
                                // The three sides run between the slice's centre, start and end
                                // points, all from the same LineProjector, so each triangle covers
                                // exactly one slice.
                                double sideA = Math.sqrt(Math.pow(Float.intBitsToFloat((int) end) - Float.intBitsToFloat((int) center), 2.0) + Math.pow(Metrics.unpackY(end) - Metrics.unpackY(center), 2.0));
                                double sideB = Math.sqrt(Math.pow(Float.intBitsToFloat((int) end) - Float.intBitsToFloat((int) begin), 2.0) + Math.pow(Metrics.unpackY(end) - Metrics.unpackY(begin), 2.0));
                                double sideC = Math.sqrt(Math.pow(Float.intBitsToFloat((int) begin) - Float.intBitsToFloat((int) center), 2.0) + Math.pow(Metrics.unpackY(begin) - Metrics.unpackY(center), 2.0));
                                // Heron's formula for the area of the slice triangle
                                double half = (sideA + sideB + sideC) / 2.0;
                                whole[i] = Math.sqrt(half * (half - sideA) * (half - sideB) * (half - sideC));
                                current += step;
                        }
                }
                // With equal slices over a sweep of 90, the total is 90 units and the half is 45,
                // reached at index 44, so the result is start + 45 * (90 / 90) = start + 45.
                double bisector = 0.0;
                for (int i = 0; i < whole.length; i++) {
                        bisector += whole[i];
                }
                bisector = bisector / 2.0;
                int iterator = 0;
                double accum = 0.0;
                while (iterator < whole.length) {
                        accum += whole[iterator];
                        if (accum >= bisector) {
                                break;
                        }
                        iterator++;
                }
                // The step used here is sweep divided by the slice count, not the sampling step,
                // so a rounded-up count still maps back within the sweep.
                return MathHelper.normalizeAngle(start + (iterator + 1) * (sweep / whole.length));
        }

        /**
         * True only after the default arc placement found that the label does not fit.
         */
        final boolean isClipped() {
                return clipped;
        }

        final RenderContext5 getRenderContext() {
                return context.getStyle();
        }

        final DataLabel getDataLabel() {
                return dataLabel;
        }

        /**
         * The chart type code stored at construction, from the series' chart rather than the
         * context.
         */
        final int getChartTypeCode() {
                return chartTypeCode;
        }

        final long getPointA() {
                return pointA;
        }

        final long getPointB() {
                return pointB;
        }

        /**
         * The align-to or alternate point handed to the factory; zero for arc labels.
         */
        final long getExtraPoint() {
                return extraPoint;
        }
}
