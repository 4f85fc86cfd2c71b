/*
 * Computes pie slice geometry from a set of values, draws the slices with optional side depth, and
 * places data labels with leader lines around them. buildSlices turns values, colors, explosions
 * and rotation into PieSlice objects, and transformSlices can then shift and stretch them so their
 * joint bounds fill the layout rectangle; initFromSeries runs this whole setup from a chart
 * series. drawSlices and layoutLabels both read the slices array, so buildSlices must run before
 * either of them. Label placement measures each label, picks an anchor on its slice by the label's
 * position code, may search for room by rotating slice copies, then clamps the box to the plot and
 * draws a leader line.
 */
package com.belvovio.signature.internal.chart.layout;

class PieSliceLayout implements com.belvovio.signature.internal.chart.layout.engine.dotnet.System.Disposable {

    /**
     * Left edge of the layout rectangle; buildSlices offsets every slice from it and
     * transformSlices moves slices so their joint bounds start here.
     */
    protected float x;

    protected float y;

    /**
     * Width of the layout rectangle; getPieSize divides it by one plus the largest explosion, and
     * transformSlices scales the slices to it.
     */
    protected float width;

    /**
     * Height of the layout rectangle, shared between the pie face and its side depth in the
     * proportion set by depthRatio.
     */
    protected float height;

    /**
     * Slices in drawing order, not value order; null until buildSlices runs, and sliceOrder gives
     * the value index for each position.
     */
    protected PieSlice[] slices;

    /**
     * Fraction of the pie height given to the side depth; zero gives a flat pie and makes
     * drawSlices skip the depth-ordered pass.
     */
    protected float depthRatio = 0.0f;

    /**
     * Start angle of the first slice in degrees, kept from 0 up to but not including 360 by
     * setRotation.
     */
    protected float rotation = 0.0f;

    /**
     * Value index for each position in slices, rebuilt by every buildSlices call; for example [2,
     * 0, 1] means the first slice drawn belongs to value 2.
     */
    protected com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<Integer> sliceOrder = new com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<>();

    /**
     * One entry per slice; each sweep is the value's share of the sum, so labels must have at
     * least as many entries as values.
     */
    protected double[] values = new double[0];

    /**
     * Optional series points; a slice receives the point with its own value index when one exists,
     * and null otherwise.
     */
    protected com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<SeriesPoint> points = null;

    /**
     * Fill colors, reused cyclically by buildSlices when there are fewer colors than values.
     */
    protected com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor[] colors;

    /**
     * Label text per value index; a slice whose label is empty gets no label in layoutLabels.
     */
    protected java.lang.String[] labels;

    protected com.belvovio.signature.internal.c.a.s.i.codec.FontSpec font;

    /**
     * Instance owned by this layout; setLabelColor copies into it rather than replacing the
     * reference.
     */
    protected com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor labelColor = com.belvovio.signature.internal.c.a.s.i.codec.PaletteAccess.getPaletteEntry().copyOf();

    /**
     * Explosion fraction per slice; the last entry is reused for any further slices, so the
     * default single zero leaves every slice in place.
     */
    protected float[] explosions = {0.0f};

    /**
     * This field, sliceScale and sliceStyle are passed unchanged to every slice created by
     * buildSlices.
     */
    protected int sliceFlags = 1;

    protected float sliceScale = 1.0f;

    protected int sliceStyle = 0;

    /**
     * When true, initFromSeries rescales the freshly built slices so their combined bounds fill
     * the layout rectangle.
     */
    protected boolean fitToBounds = true;

    // Index of the slice drawn with a lightened color, or -1 for none.
    protected int highlightedIndex = -1;

    /**
     * Guards disposeSlices so the release work happens at most once, whether it comes from dispose
     * or the finalizer.
     */
    private boolean disposed = false;

    /**
     * Leaves geometry and arrays unset; a subclass using it must assign the fields before
     * buildSlices runs.
     */
    protected PieSliceLayout() {
    }

    /**
     * Arguments map in order to x, y, width, height, values, colors, depthRatio, labels and
     * points; no slices exist until buildSlices is called.
     */
    public PieSliceLayout(float f, float f2, float f3, float f4, double[] dArr, com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor[] argbColorArr, float f5, java.lang.String[] strArr, com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<SeriesPoint> genericList) {
        init(f, f2, f3, f4, dArr, argbColorArr, f5, strArr, genericList);
    }

    /**
     * Stores the arrays and list by reference, so later changes made by the caller show up in the
     * next buildSlices call.
     */
    private void init(float f, float f2, float f3, float f4, double[] dArr, com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor[] argbColorArr, float f5, java.lang.String[] strArr, com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<SeriesPoint> genericList) {
        this.x = f;
        this.y = f2;
        this.width = f3;
        this.height = f4;
        this.values = dArr;
        this.colors = argbColorArr;
        this.depthRatio = f5;
        this.labels = strArr;
        this.points = genericList;
    }

    @Override // java.lang.Object
    protected void finalize() throws java.lang.Throwable {
        try {
            // The finalizer passes false, so it never disposes the slices themselves; it only
            // marks the instance as disposed.
            disposeSlices(false);
        } finally {
            super.finalize();
        }
    }

    @Override // com.belvovio.signature.internal.chart.layout.engine.dotnet.System.Disposable
    public final void dispose() {
        // Disposes each slice and sets the flag first, so a later dispose call or the finalizer
        // does nothing more.
        disposeSlices(true);
        com.belvovio.signature.internal.chart.layout.engine.dotnet.System.Discard.discard(this);
    }

    /**
     * z says whether the slices are released too; only the first call has any effect. The release
     * loop reads this.slices, so a true call needs buildSlices to have run.
     */
    protected void disposeSlices(boolean z) {
        if (!this.disposed) {
            if (z) {
                PieSlice[] pieSliceArr = this.slices;
                for (PieSlice pieSlice : pieSliceArr) {
                    pieSlice.dispose();
                }
            }
            this.disposed = true;
        }
    }

    public final void setFont(com.belvovio.signature.internal.c.a.s.i.codec.FontSpec fontSpec) {
        this.font = fontSpec;
    }

    public final void setLabelColor(com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor argbColor) {
        // Copies into the owned labelColor, so the caller's instance can change afterwards without
        // affecting this layout.
        argbColor.copyTo(this.labelColor);
    }

    public final void setExplosions(float[] fArr) {
        // Stores the array by reference; values are fractions of the pie size, for example 0.25
        // for a quarter.
        this.explosions = fArr;
    }

    public final void setRotation(float f) {
        // Java's % keeps the sign of the dividend, so negatives need the extra 360: -90 stays -90
        // and becomes 270, while 450 becomes 90.
        this.rotation = f % 360.0f;
        if (this.rotation < 0.0f) {
            this.rotation += 360.0f;
        }
    }

    final void initFromSeries(ChartSeries chartSeries) {
        com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<SeriesPoint> points = chartSeries.getPoints();
        // The lower 16 bits of the 3-D Y rotation, less 90, become the start angle; a rotation of
        // 0 gives -90, which setRotation stores as 270.
        setRotation((chartSeries.getChart().getChart().getView3D().getRotationY() & 65535) - 90);
        // One explosion per point, converted from a percentage to a fraction; an Explosion2 of 25
        // gives 0.25.
        float[] fArr = new float[points.size()];
        for (int i = 0; i < points.size(); i++) {
            fArr[i] = points.get_Item(i).getExplosion2() / 100.0f;
        }
        setExplosions(fArr);
        // Font and label color come from the first point's axis label only, so the series needs at
        // least one point.
        DataPointLabel dataPointLabel = chartSeries.getPoints().get_Item(0).getAxisLabel();
        setFont(dataPointLabel.getLabelRect());
        setLabelColor(dataPointLabel.getLabelMatrix().copyOf());
        // Slices must exist before getCombinedBounds reads slices[0] in the next step.
        buildSlices();
        if (this.fitToBounds) {
            // Shifts and scales the slices so their combined bounds, explosions included, match
            // the layout rectangle.
            transformSlices(getCombinedBounds().copy().copy());
        }
    }

    public final void drawSlices() {
        // Outlines go first, then the slice bodies back to front when there is depth, then borders
        // on top of everything.
        emitOutlines();
        if (this.depthRatio > 0.0f) {
            drawDepthOrdered();
        }
        emitBorders();
    }

    public void layoutLabels(ChartContext chartContext) {
        com.belvovio.signature.internal.c.a.s.i.codec.StringFormat stringFormat = new com.belvovio.signature.internal.c.a.s.i.codec.StringFormat();
        stringFormat.setAlignment(1);
        stringFormat.setLineAlignment(1);
        // Sum of the signed values, the same total buildSlices uses, later turned into each
        // label's share.
        double d = 0.0d;
        double[] dArr = this.values;
        for (double d2 : dArr) {
            d += d2;
        }
        for (PieSlice pieSlice : this.slices) {
            // Slices set to null or without label text get no label and no leader line.
            if (pieSlice != null && pieSlice.getLabel().length() >= 1) {
                SeriesPoint styleSeriesPointInstance = pieSlice.getStyle();
                ChartSeries chartSeries = styleSeriesPointInstance.getChartSeries();
                // The label is taken from the first series of the context at the same point index,
                // not from the slice's own series.
                int indexOf = chartSeries.getPoints().indexOf(styleSeriesPointInstance);
                DataPointLabel dataPointLabel = chartContext.getAllSeries().get_Item(0).getPoints().get_Item(indexOf).getAxisLabel();
                // A label is placed when its data label is visible or when building its text
                // yields something non-empty.
                if (dataPointLabel.getDataLabel().isVisible() || !"".equals(dataPointLabel.buildLabelText().getText())) {
                    // Share of the total from the absolute Y value; for example Y = -5 with a
                    // total of 20 gives 0.25, and a zero total gives 0.01.
                    double d3 = d == 0.0d ? 0.01d : com.belvovio.signature.internal.chart.layout.engine.dotnet.System.MathUtils.abs(styleSeriesPointInstance.getYValue()) / d;
                    // Width allowance for measuring the label, a fraction of the plot width (0.2
                    // or 0.175); the height allowance is the whole plot height.
                    float plotWidth = (dataPointLabel.getDataLabel().getFormat().getFill().getFillFormat().getFormatState().getFillType() == 0 && dataPointLabel.getDataLabel().getFormat().getFill().getFillFormat().getFormatState().getFillType() == -1) ? chartContext.getPlotWidth() * 0.2f : chartContext.getPlotWidth() * 0.175f;
                    float plotHeight = chartContext.getPlotHeight();
                    // The measured size is used by every placement case below and by the final
                    // rectangle.
                    com.belvovio.signature.internal.c.a.s.i.codec.SizeF copy = PieLabelLayout.measureLabel(chartContext.getAllSeries(), chartSeries.getIndex(), styleSeriesPointInstance.getIndex(), d3, plotWidth, plotHeight, 0.0d, chartContext).copy();
                    com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle.EMPTY.copy();
                    float f = 0.0f;
                    // copy2 is the label's top-left corner as it is built; f receives the slice
                    // angle from labelPoint.
                    com.belvovio.signature.internal.c.a.s.i.codec.PointF copy2 = com.belvovio.signature.internal.c.a.s.i.codec.PointF.empty.copy();
                    boolean z = false;
                    // The position code picks the case; the loop runs once, or twice when the
                    // default case finds no free spot and falls back to code 6.
                    int position4 = dataPointLabel.getPosition4();
                    while (!z) {
                        switch (position4) {
                            // Code 1 anchors with factor 0.5 and edge alignment, then rounds,
                            // clamps and snaps the box to an integer rectangle applied to the
                            // label shape, and finally adds the data label's relative offsets when
                            // set.
                            case 1:
                                // One-element arrays act as out parameters: labelPoint writes the
                                // angle into fArr[0], which is then read back into f.
                                float[] fArr = {f};
                                pieSlice.labelPoint(0.5f, fArr).copyTo(copy2);
                                f = fArr[0];
                                com.belvovio.signature.internal.c.a.s.i.codec.PointF[] pointFArr = {copy2};
                                alignLabelToEdge(pieSlice, pointFArr, f, copy.copy());
                                pointFArr[0].copyTo(copy2);
                                com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle floatRectangle2 = new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle(ChartDataSet.round(copy2.getX()), ChartDataSet.round(copy2.getY()), ChartDataSet.round(copy.getWidth()), ChartDataSet.round(copy.getHeight()));
                                com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle[] floatRectangleArr = {floatRectangle2};
                                chartContext.clampPlotBounds(floatRectangleArr);
                                // clampPlotBounds works on the array element; this copyFrom call
                                // writes the element's value back into floatRectangle2.
                                floatRectangleArr[0].copyFrom(floatRectangle2);
                                ChartDataSet.snapRect(com.belvovio.signature.internal.c.a.s.i.codec.IntRectangle.fromFloatRectangle(floatRectangle2.copy()).copy()).applyTo(dataPointLabel.labelShape.EMPTY);
                                // A relative X that is not NaN is scaled by the plot width and
                                // added to the anchor, so 0.1 on a 500-wide plot moves the label
                                // 50 to the right; otherwise the clamped rectangle's X is kept.
                                float labelX = !com.belvovio.signature.internal.chart.layout.engine.dotnet.System.DoubleUtils.isNaN(dataPointLabel.getDataLabel().getX())
                                        ? dataPointLabel.getDataLabel().getX() * chartContext.getPlotWidth() + copy2.getX() : floatRectangle2.getX();
                                float labelY = !com.belvovio.signature.internal.chart.layout.engine.dotnet.System.DoubleUtils.isNaN(dataPointLabel.getDataLabel().getX())
                                        ? dataPointLabel.getDataLabel().getY() * chartContext.getPlotHeight() + copy2.getY() : floatRectangle2.getY();
                                copy2 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(labelX, labelY);
                                z = true;
                                break;
                            // Code 2 centers the box on the factor 0.25 point by subtracting half
                            // the label width and half its height.
                            case 2:
                                float[] fArr2 = {f};
                                pieSlice.labelPoint(0.25f, fArr2).copyTo(copy2);
                                f = fArr2[0];
                                copy2.setX(copy2.getX() - (copy.getWidth() / 2.0f));
                                copy2.setY(copy2.getY() - (copy.getHeight() / 2.0f));
                                z = true;
                                break;
                            // Code 4 uses factor 0.485 with near-arc alignment and no overlap
                            // check.
                            case 4:
                                float[] fArr3 = {f};
                                pieSlice.labelPoint(0.485f, fArr3).copyTo(copy2);
                                f = fArr3[0];
                                com.belvovio.signature.internal.c.a.s.i.codec.PointF[] pointFArr2 = {copy2};
                                alignLabelNearArc(pieSlice, pointFArr2, f, copy.copy());
                                pointFArr2[0].copyTo(copy2);
                                z = true;
                                break;
                            // Code 6 uses the same anchor and edge alignment as code 1 but without
                            // rounding, clamping or offsets; the default case falls back to it.
                            case 6:
                                float[] fArr4 = {f};
                                pieSlice.labelPoint(0.5f, fArr4).copyTo(copy2);
                                f = fArr4[0];
                                com.belvovio.signature.internal.c.a.s.i.codec.PointF[] pointFArr3 = {copy2};
                                alignLabelToEdge(pieSlice, pointFArr3, f, copy.copy());
                                pointFArr3[0].copyTo(copy2);
                                z = true;
                                break;
                            // Default: factor 0.47 with near-arc alignment; the spot is kept when
                            // the box intersects the slice, and otherwise a free spot is searched
                            // for.
                            default:
                                float[] fArr5 = {f};
                                pieSlice.labelPoint(0.47f, fArr5).copyTo(copy2);
                                f = fArr5[0];
                                com.belvovio.signature.internal.c.a.s.i.codec.PointF[] pointFArr4 = {copy2};
                                alignLabelNearArc(pieSlice, pointFArr4, f, copy.copy());
                                pointFArr4[0].copyTo(copy2);
                                if (intersectsSlice(pieSlice, new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle(copy2.copy(), copy.copy()))) {
                                    z = true;
                                    break;
                                }
                                // Searches by rotating copies of the slice in half-degree steps; a
                                // zero point means no spot was found.
                                com.belvovio.signature.internal.c.a.s.i.codec.PointF copy3 = findFreeLabelPosition(chartContext.getLayoutInfo(), pieSlice, copy.copy(), f).copy();
                                if (copy3.isZero()) {
                                    // No free spot found: retry with the outside-end placement.
                                    position4 = 6;
                                    break;
                                }
                                // The found corner replaces the near-arc anchor.
                                copy3.copyTo(copy2);
                                z = true;
                                break;
                        }
                    }
                    // The final box is clamped to the plot bounds through the same one-element
                    // array pattern before positionLabel records it.
                    com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle floatRectangle3 = new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle(copy2.copy(), copy.copy());
                    com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle[] floatRectangleArr2 = {floatRectangle3};
                    chartContext.clampPlotBounds(floatRectangleArr2);
                    floatRectangleArr2[0].copyFrom(floatRectangle3);
                    PieLabelLayout.positionLabel(chartSeries.getIndex(), styleSeriesPointInstance.getIndex(), d3, floatRectangle3.copy(), 0.0d, chartContext);
                    // Leader lines are drawn only for valid series and for labels that have no
                    // explicit location.
                    if (styleSeriesPointInstance.getChartSeries().isValid() && !dataPointLabel.hasExplicitLocation()) {
                        float[] fArr6 = {f};
                        com.belvovio.signature.internal.c.a.s.i.codec.PointF copy4 = pieSlice.labelPoint(0.5f, fArr6).copy();
                        float f2 = fArr6[0];
                        // For angles from 5 to 175 the anchor moves down by the slice depth, onto
                        // the lower arc that buildSlicesPath draws at Y plus depth.
                        if (f2 >= 5.0f && f2 <= 175.0f) {
                            copy4.setY(copy4.getY() + pieSlice.getDepth());
                        }
                        drawLeaderLine(pieSlice, styleSeriesPointInstance.getChartSeries(), floatRectangle3.copy(), copy4.copy());
                    }
                }
            }
        }
    }

    /**
     * Shifts the box corner so the label sits against the anchor, by angle f in degrees. X: below
     * 67.5 and above 292.5 it stays, from 112.5 to 247.5 it moves a full width left, and between
     * it ramps so f = 90 gives half the width. Y: from 0 to 180 it moves down by part of the depth
     * (f = 45 adds half the depth); above 180 it moves up by part or all of the height (f = 270
     * moves a full height, f = 360 half). Exactly 180 leaves Y unchanged.
     */
    private void alignLabelToEdge(PieSlice pieSlice, com.belvovio.signature.internal.c.a.s.i.codec.PointF[] pointFArr, float f, com.belvovio.signature.internal.c.a.s.i.codec.SizeF sizeF) {
        if (f > 67.5d && f < 112.5d) {
            pointFArr[0].setX((float) (pointFArr[0].getX() - (((f - 67.5d) * sizeF.getWidth()) / 45.0d)));
        } else if (f >= 112.5d && f <= 247.5d) {
            pointFArr[0].setX(pointFArr[0].getX() - sizeF.getWidth());
        } else if (f > 247.5d && f < 292.5d) {
            pointFArr[0].setX((float) ((pointFArr[0].getX() - sizeF.getWidth()) + (((f - 247.5d) * sizeF.getWidth()) / 45.0d)));
        }
        if (f >= 0.0f && f <= 90.0f) {
            pointFArr[0].setY(pointFArr[0].getY() + (pieSlice.getDepth() * (f / 90.0f)));
        } else if (f > 90.0f && f < 180.0f) {
            pointFArr[0].setY(pointFArr[0].getY() + (pieSlice.getDepth() * (((-1.0f) * (f - 180.0f)) / 90.0f)));
        } else if (f < 225.0f && f > 180.0f) {
            pointFArr[0].setY(pointFArr[0].getY() - (((f - 135.0f) * sizeF.getHeight()) / 90.0f));
        } else if (f >= 225.0f && f <= 315.0f) {
            pointFArr[0].setY(pointFArr[0].getY() - sizeF.getHeight());
        } else if (f > 315.0f && f <= 360.0f) {
            pointFArr[0].setY((pointFArr[0].getY() - sizeF.getHeight()) + (((f - 315.0f) * sizeF.getHeight()) / 90.0f));
        }
    }

    /**
     * X: at most 67.5 or at least 292.5 the box moves a full width left, from 112.5 to 247.5 it
     * stays, and between it ramps so f = 90 and f = 270 both give half the width. Y: near 0 and
     * 180 the box is centered vertically (both move it up by half the height), from 22.5 to 157.5
     * it moves up a full height, and from 202.5 to 337.5 it stays, with each band joining its
     * neighbors without a jump.
     */
    private void alignLabelNearArc(PieSlice pieSlice, com.belvovio.signature.internal.c.a.s.i.codec.PointF[] pointFArr, float f, com.belvovio.signature.internal.c.a.s.i.codec.SizeF sizeF) {
        if (f > 67.5d && f < 112.5d) {
            pointFArr[0].setX((float) (pointFArr[0].getX() - (((112.5d - f) * sizeF.getWidth()) / 45.0d)));
        } else if (f > 247.5d && f < 292.5d) {
            pointFArr[0].setX((float) (pointFArr[0].getX() - (((f - 247.5d) * sizeF.getWidth()) / 45.0d)));
        } else if (f <= 67.5d || f >= 292.5d) {
            pointFArr[0].setX(pointFArr[0].getX() - sizeF.getWidth());
        }
        if (f < 22.5d) {
            pointFArr[0].setY((pointFArr[0].getY() - (sizeF.getHeight() / 2.0f)) - ((f * sizeF.getHeight()) / 45.0f));
        } else if (f > 337.5d) {
            pointFArr[0].setY((pointFArr[0].getY() - (sizeF.getHeight() / 2.0f)) + (((360.0f - f) * sizeF.getHeight()) / 45.0f));
        } else if (f > 157.5d && f < 202.5d) {
            pointFArr[0].setY((float) (pointFArr[0].getY() - (((202.5d - f) * sizeF.getHeight()) / 45.0d)));
        } else if (f <= 157.5d && f >= 22.5d) {
            pointFArr[0].setY(pointFArr[0].getY() - sizeF.getHeight());
        }
    }

    /**
     * Draws a line from one side of the label box to the anchor, choosing sides by where the
     * anchor lies relative to the box. Each attempt first strokes a trial path ending at the
     * anchor nudged 1 unit outward, clips it to the slices path and tests it against a 1x1
     * renderer; only if that test passes and the elbow is on the anchor's side is the real path to
     * the true anchor stroked. An anchor inside the box draws nothing.
     */
    private void drawLeaderLine(PieSlice pieSlice, ChartSeries chartSeries, com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle floatRectangle, com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF) {
        com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath slicesPath = buildSlicesPath();
        // Elbow length is 5% of the slice radius; a slice bounds width of 200 gives 5.
        float width = (pieSlice.getBounds().getWidth() / 2.0f) * 0.05f;
        com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle copy = GeometryUtils.toFloatRectangle(slicesPath).copy();
        // Center of the bounds of the whole pie path, top arcs and depth arcs together.
        com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF2 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(copy.getX() + (copy.getWidth() / 2.0f), copy.getY() + (copy.getHeight() / 2.0f));
        com.belvovio.signature.internal.c.a.s.i.codec.PointF copy2 = pointF.copy();
        // Moves the trial end point 1 unit away from the pie center on each axis; an anchor left
        // of and above the center moves left 1 and up 1.
        if (pointF.getX() < pointF2.getX()) {
            copy2.setX(copy2.getX() - 1.0f);
        } else {
            copy2.setX(copy2.getX() + 1.0f);
        }
        if (pointF.getY() < pointF2.getY()) {
            copy2.setY(copy2.getY() - 1.0f);
        } else {
            copy2.setY(copy2.getY() + 1.0f);
        }
        // Attachment points: left and right edges one third of the way down, top and bottom edges
        // one third of the way across.
        com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF3 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(floatRectangle.getLeft(), floatRectangle.getTop() + (floatRectangle.getHeight() / 3.0f));
        com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF4 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(floatRectangle.getLeft() + (floatRectangle.getWidth() / 3.0f), floatRectangle.getTop());
        com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF5 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(floatRectangle.getRight(), floatRectangle.getTop() + (floatRectangle.getHeight() / 3.0f));
        com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF6 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(floatRectangle.getLeft() + (floatRectangle.getWidth() / 3.0f), floatRectangle.getBottom());
        int region = getOutsideRegion(pointF.copy(), floatRectangle.copy());
        com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
        LineFormat5 lineFormat = null;
        com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF7 = com.belvovio.signature.internal.c.a.s.i.codec.PointF.empty.copy();
        SeriesDataLabels seriesDataLabels = com.belvovio.signature.internal.chart.layout.engine.imaging.helpers.TypeHelper.castTo(chartSeries.getSeriesModel().getDataSource(), SeriesDataLabels.class);
        lineFormat = (LineFormat5) seriesDataLabels.getDefaultLabel().getFillFormat();
        com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor copyOf = chartSeries.getChart().getChart().withStyle((byte) (chartSeries.getChart().getChart().getStyle() + 1 > 40 ? 1 : 0)).copyOf();
        // A one-pixel raster renderer is used only as the target of the intersects tests below.
        com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer create = com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer.create(new com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap(1, 1));
        switch (region) {
            // Region 1, right of the box: a horizontal elbow out from the right edge, then a
            // segment to the anchor, kept only when the elbow does not pass the anchor.
            case 1:
                com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF8 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(pointF5.getX() + width, pointF5.getY());
                drawingPath.appendLine(pointF5.copy(), pointF8.copy());
                drawingPath.appendLine(pointF8.copy(), copy2.copy());
                drawingPath.strokeWithPen(ShapeRenderer2.resolveFillColor(copyOf.copyOf(), lineFormat, chartSeries.getChart(), 1.0f));
                com.belvovio.signature.internal.c.a.s.i.codec.Canvas canvas = new com.belvovio.signature.internal.c.a.s.i.codec.Canvas(drawingPath);
                canvas.clipTo(slicesPath);
                if (canvas.intersects(create) && pointF8.getX() <= pointF.getX()) {
                    com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath2 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                    drawingPath2.appendLine(pointF5.copy(), pointF8.copy());
                    drawingPath2.appendLine(pointF8.copy(), pointF.copy());
                    ShapeRenderer2.strokePathWithBrush(copyOf.copyOf(), com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.empty.copyOf(), chartSeries.getChart(), drawingPath2, lineFormat, null);
                    return;
                }
                return;
            // Region 3, past the bottom edge: a single vertical segment from the nudged anchor to
            // the bottom edge at the anchor's X.
            case 3:
                com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath3 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                drawingPath3.appendLine(copy2.copy(), new com.belvovio.signature.internal.c.a.s.i.codec.PointF(copy2.getX(), pointF6.getY()));
                drawingPath3.strokeWithPen(ShapeRenderer2.resolveFillColor(copyOf.copyOf(), lineFormat, chartSeries.getChart(), 1.0f));
                com.belvovio.signature.internal.c.a.s.i.codec.Canvas canvas2 = new com.belvovio.signature.internal.c.a.s.i.codec.Canvas(drawingPath3);
                canvas2.clipTo(slicesPath);
                if (canvas2.intersects(create) && pointF7.getY() <= pointF.getY()) {
                    com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath4 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                    drawingPath4.appendLine(copy2.copy(), new com.belvovio.signature.internal.c.a.s.i.codec.PointF(copy2.getX(), pointF6.getY()));
                    ShapeRenderer2.strokePathWithBrush(copyOf.copyOf(), com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.empty.copyOf(), chartSeries.getChart(), drawingPath4, lineFormat, null);
                    return;
                }
                return;
            // Region 5, left of the box: the mirror of region 1, with the elbow going out from the
            // left edge.
            case 5:
                com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath5 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF9 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(pointF3.getX() - width, pointF3.getY());
                drawingPath5.appendLine(pointF3.copy(), pointF9.copy());
                drawingPath5.appendLine(pointF9.copy(), copy2.copy());
                drawingPath5.strokeWithPen(ShapeRenderer2.resolveFillColor(copyOf.copyOf(), lineFormat, chartSeries.getChart(), 1.0f));
                com.belvovio.signature.internal.c.a.s.i.codec.Canvas canvas3 = new com.belvovio.signature.internal.c.a.s.i.codec.Canvas(drawingPath5);
                canvas3.clipTo(slicesPath);
                if (canvas3.intersects(create) && pointF9.getX() >= pointF.getX()) {
                    com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath6 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                    drawingPath6.appendLine(pointF3.copy(), pointF9.copy());
                    drawingPath6.appendLine(pointF9.copy(), pointF.copy());
                    ShapeRenderer2.strokePathWithBrush(copyOf.copyOf(), com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.empty.copyOf(), chartSeries.getChart(), drawingPath6, lineFormat, null);
                    return;
                }
                return;
            // Region 7, past the top edge: a vertical segment from the nudged anchor to the top
            // edge at the anchor's X.
            case 7:
                com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath7 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF10 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(pointF4.getX(), pointF4.getY() - width);
                drawingPath7.appendLine(copy2.copy(), new com.belvovio.signature.internal.c.a.s.i.codec.PointF(copy2.getX(), pointF4.getY()));
                drawingPath7.strokeWithPen(ShapeRenderer2.resolveFillColor(copyOf.copyOf(), lineFormat, chartSeries.getChart(), 1.0f));
                com.belvovio.signature.internal.c.a.s.i.codec.Canvas canvas4 = new com.belvovio.signature.internal.c.a.s.i.codec.Canvas(drawingPath7);
                canvas4.clipTo(slicesPath);
                if (canvas4.intersects(create) && pointF10.getY() >= pointF.getY()) {
                    com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath8 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                    drawingPath8.appendLine(copy2.copy(), new com.belvovio.signature.internal.c.a.s.i.codec.PointF(copy2.getX(), pointF4.getY()));
                    ShapeRenderer2.strokePathWithBrush(copyOf.copyOf(), com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.empty.copyOf(), chartSeries.getChart(), drawingPath8, lineFormat, null);
                    return;
                }
                return;
            // Corner regions 2, 4, 6 and 8 try two sides in turn; region 2 tries the right edge
            // first, then the bottom edge with an elbow below it.
            case 2:
                com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF11 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(pointF5.getX() + width, pointF5.getY());
                drawingPath.appendLine(pointF5.copy(), pointF11.copy());
                drawingPath.appendLine(pointF11.copy(), copy2.copy());
                drawingPath.strokeWithPen(ShapeRenderer2.resolveFillColor(copyOf.copyOf(), lineFormat, chartSeries.getChart(), 1.0f));
                com.belvovio.signature.internal.c.a.s.i.codec.Canvas canvas5 = new com.belvovio.signature.internal.c.a.s.i.codec.Canvas(drawingPath);
                canvas5.clipTo(slicesPath);
                if (canvas5.intersects(create) && pointF11.getX() <= pointF.getX()) {
                    com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath9 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                    drawingPath9.appendLine(pointF5.copy(), pointF11.copy());
                    drawingPath9.appendLine(pointF11.copy(), pointF.copy());
                    ShapeRenderer2.strokePathWithBrush(copyOf.copyOf(), com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.empty.copyOf(), chartSeries.getChart(), drawingPath9, lineFormat, null);
                    return;
                }
                // Reached only when the right-edge attempt fails its test; the elbow now extends
                // past the bottom edge.
                com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath10 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF12 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(pointF6.getX(), pointF6.getY() + width);
                drawingPath10.appendLine(pointF6.copy(), pointF12.copy());
                drawingPath10.appendLine(pointF12.copy(), copy2.copy());
                drawingPath10.strokeWithPen(ShapeRenderer2.resolveFillColor(copyOf.copyOf(), lineFormat, chartSeries.getChart(), 1.0f));
                com.belvovio.signature.internal.c.a.s.i.codec.Canvas canvas6 = new com.belvovio.signature.internal.c.a.s.i.codec.Canvas(drawingPath10);
                canvas6.clipTo(slicesPath);
                if (canvas6.intersects(create) && pointF12.getY() <= pointF.getY()) {
                    com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath11 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                    drawingPath11.appendLine(pointF6.copy(), pointF12.copy());
                    drawingPath11.appendLine(pointF12.copy(), pointF.copy());
                    ShapeRenderer2.strokePathWithBrush(copyOf.copyOf(), com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.empty.copyOf(), chartSeries.getChart(), drawingPath11, lineFormat, null);
                    return;
                }
                return;
            // Region 4 tries the left edge first, then the bottom edge.
            case 4:
                com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath12 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF13 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(pointF3.getX() - width, pointF3.getY());
                drawingPath12.appendLine(pointF3.copy(), pointF13.copy());
                drawingPath12.appendLine(pointF13.copy(), copy2.copy());
                drawingPath12.strokeWithPen(ShapeRenderer2.resolveFillColor(copyOf.copyOf(), lineFormat, chartSeries.getChart(), 1.0f));
                com.belvovio.signature.internal.c.a.s.i.codec.Canvas canvas7 = new com.belvovio.signature.internal.c.a.s.i.codec.Canvas(drawingPath12);
                canvas7.clipTo(slicesPath);
                if (canvas7.intersects(create) && pointF13.getX() >= pointF.getX()) {
                    com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath13 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                    drawingPath13.appendLine(pointF3.copy(), pointF13.copy());
                    drawingPath13.appendLine(pointF13.copy(), pointF.copy());
                    ShapeRenderer2.strokePathWithBrush(copyOf.copyOf(), com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.empty.copyOf(), chartSeries.getChart(), drawingPath13, lineFormat, null);
                    return;
                }
                com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath14 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF14 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(pointF6.getX(), pointF6.getY() + width);
                drawingPath14.appendLine(pointF6.copy(), pointF14.copy());
                drawingPath14.appendLine(pointF14.copy(), copy2.copy());
                drawingPath14.strokeWithPen(ShapeRenderer2.resolveFillColor(copyOf.copyOf(), lineFormat, chartSeries.getChart(), 1.0f));
                com.belvovio.signature.internal.c.a.s.i.codec.Canvas canvas8 = new com.belvovio.signature.internal.c.a.s.i.codec.Canvas(drawingPath14);
                canvas8.clipTo(slicesPath);
                if (canvas8.intersects(create) && pointF14.getY() <= pointF.getY()) {
                    com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath15 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                    drawingPath15.appendLine(pointF6.copy(), pointF14.copy());
                    drawingPath15.appendLine(pointF14.copy(), pointF.copy());
                    ShapeRenderer2.strokePathWithBrush(copyOf.copyOf(), com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.empty.copyOf(), chartSeries.getChart(), drawingPath15, lineFormat, null);
                    return;
                }
                return;
            // Region 6 tries the left edge first, then the top edge with an elbow above it.
            case 6:
                com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath16 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF15 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(pointF3.getX() - width, pointF3.getY());
                drawingPath16.appendLine(pointF3.copy(), pointF15.copy());
                drawingPath16.appendLine(pointF15.copy(), copy2.copy());
                drawingPath16.strokeWithPen(ShapeRenderer2.resolveFillColor(copyOf.copyOf(), lineFormat, chartSeries.getChart(), 1.0f));
                com.belvovio.signature.internal.c.a.s.i.codec.Canvas canvas9 = new com.belvovio.signature.internal.c.a.s.i.codec.Canvas(drawingPath16);
                canvas9.clipTo(slicesPath);
                if (canvas9.intersects(create) && pointF15.getX() >= pointF.getX()) {
                    com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath17 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                    drawingPath17.appendLine(pointF3.copy(), pointF15.copy());
                    drawingPath17.appendLine(pointF15.copy(), pointF.copy());
                    ShapeRenderer2.strokePathWithBrush(copyOf.copyOf(), com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.empty.copyOf(), chartSeries.getChart(), drawingPath17, lineFormat, null);
                    return;
                }
                com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath18 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF16 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(pointF4.getX(), pointF4.getY() - width);
                drawingPath18.appendLine(pointF4.copy(), pointF16.copy());
                drawingPath18.appendLine(pointF16.copy(), copy2.copy());
                drawingPath18.strokeWithPen(ShapeRenderer2.resolveFillColor(copyOf.copyOf(), lineFormat, chartSeries.getChart(), 1.0f));
                com.belvovio.signature.internal.c.a.s.i.codec.Canvas canvas10 = new com.belvovio.signature.internal.c.a.s.i.codec.Canvas(drawingPath18);
                canvas10.clipTo(slicesPath);
                if (canvas10.intersects(create) && pointF16.getY() >= pointF.getY()) {
                    com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath19 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                    drawingPath19.appendLine(pointF4.copy(), pointF16.copy());
                    drawingPath19.appendLine(pointF16.copy(), pointF.copy());
                    ShapeRenderer2.strokePathWithBrush(copyOf.copyOf(), com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.empty.copyOf(), chartSeries.getChart(), drawingPath19, lineFormat, null);
                    return;
                }
                return;
            // Region 8 tries the right edge first, then the top edge.
            case 8:
                com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath20 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF17 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(pointF5.getX() + width, pointF5.getY());
                drawingPath20.appendLine(pointF5.copy(), pointF17.copy());
                drawingPath20.appendLine(pointF17.copy(), copy2.copy());
                drawingPath20.strokeWithPen(ShapeRenderer2.resolveFillColor(copyOf.copyOf(), lineFormat, chartSeries.getChart(), 1.0f));
                com.belvovio.signature.internal.c.a.s.i.codec.Canvas canvas11 = new com.belvovio.signature.internal.c.a.s.i.codec.Canvas(drawingPath20);
                canvas11.clipTo(slicesPath);
                if (canvas11.intersects(create) && pointF17.getX() <= pointF.getX()) {
                    com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath21 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                    drawingPath21.appendLine(pointF5.copy(), pointF17.copy());
                    drawingPath21.appendLine(pointF17.copy(), pointF.copy());
                    ShapeRenderer2.strokePathWithBrush(copyOf.copyOf(), com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.empty.copyOf(), chartSeries.getChart(), drawingPath21, lineFormat, null);
                    return;
                }
                com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath22 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF18 = new com.belvovio.signature.internal.c.a.s.i.codec.PointF(pointF4.getX(), pointF4.getY() - width);
                drawingPath22.appendLine(pointF4.copy(), pointF18.copy());
                drawingPath22.appendLine(pointF18.copy(), copy2.copy());
                drawingPath22.strokeWithPen(ShapeRenderer2.resolveFillColor(copyOf.copyOf(), lineFormat, chartSeries.getChart(), 1.0f));
                com.belvovio.signature.internal.c.a.s.i.codec.Canvas canvas12 = new com.belvovio.signature.internal.c.a.s.i.codec.Canvas(drawingPath22);
                canvas12.clipTo(slicesPath);
                if (canvas12.intersects(create) && pointF18.getY() >= pointF.getY()) {
                    com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath23 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
                    drawingPath23.appendLine(pointF4.copy(), pointF18.copy());
                    drawingPath23.appendLine(pointF18.copy(), pointF.copy());
                    ShapeRenderer2.strokePathWithBrush(copyOf.copyOf(), com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor.empty.copyOf(), chartSeries.getChart(), drawingPath23, lineFormat, null);
                    return;
                }
                return;
            default:
                return;
        }
    }

    // Returns which of the eight regions around the rectangle holds the point, or 0 when it lies inside.
    private int getOutsideRegion(com.belvovio.signature.internal.c.a.s.i.codec.PointF pointF, com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle floatRectangle) {
        // Comparisons are strict, so a point exactly on an edge counts as within that band. For a
        // box from (0,0) to (10,10), (15,5) gives 1, (-3,20) gives 4 and (5,-2) gives 7.
        int i = 0;
        if (floatRectangle.getRight() < pointF.getX()) {
            if (floatRectangle.getBottom() < pointF.getY()) {
                i = 2;
            } else if (floatRectangle.getTop() > pointF.getY()) {
                i = 8;
            } else {
                i = 1;
            }
        } else if (floatRectangle.getLeft() > pointF.getX()) {
            if (floatRectangle.getBottom() < pointF.getY()) {
                i = 4;
            } else if (floatRectangle.getTop() > pointF.getY()) {
                i = 6;
            } else {
                i = 5;
            }
        } else if (floatRectangle.getBottom() < pointF.getY()) {
            i = 3;
        } else if (floatRectangle.getTop() > pointF.getY()) {
            i = 7;
        }
        return i;
    }

    /**
     * Each slice adds its top arc and the same arc shifted down by its depth; the result is the
     * clip region for leader lines and the source of the pie center.
     */
    private com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath buildSlicesPath() {
        com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
        for (PieSlice pieSlice : this.slices) {
            drawingPath.appendArcAsCurves(pieSlice.getBounds().getX(), pieSlice.getBounds().getY(), pieSlice.getBounds().getWidth(), pieSlice.getBounds().getHeight(), pieSlice.getStartAngle(), pieSlice.getSweepAngle());
            drawingPath.appendArcAsCurves(pieSlice.getBounds().getX(), pieSlice.getBounds().getY() + pieSlice.getDepth(), pieSlice.getBounds().getWidth(), pieSlice.getBounds().getHeight(), pieSlice.getStartAngle(), pieSlice.getSweepAngle());
        }
        return drawingPath;
    }

    /**
     * The result comes from the final intersects call against a 1x1 renderer, made on a canvas
     * built from the layout rectangle path after the earlier intersects calls on it.
     */
    private boolean intersectsSlice(PieSlice pieSlice, com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle floatRectangle) {
        com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle floatRectangle2 = new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle(floatRectangle.getX(), floatRectangle.getY(), floatRectangle.getWidth(), floatRectangle.getHeight());
        com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
        drawingPath.appendRectInBounds(new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle(this.x, this.y, this.width, this.height));
        com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath drawingPath2 = new com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath();
        drawingPath2.appendArcAsCurves(pieSlice.getBounds().getX(), pieSlice.getBounds().getY(), pieSlice.getBounds().getWidth(), pieSlice.getBounds().getHeight(), pieSlice.getStartAngle(), pieSlice.getSweepAngle());
        com.belvovio.signature.internal.c.a.s.i.codec.Canvas canvas = new com.belvovio.signature.internal.c.a.s.i.codec.Canvas(drawingPath);
        canvas.intersects(drawingPath2);
        com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer create = com.belvovio.signature.internal.c.a.s.i.codec.GraphicsRenderer.create(new com.belvovio.signature.internal.c.a.s.i.codec.RasterBitmap(1, 1));
        canvas.intersects(floatRectangle2.copy());
        if (canvas.intersects(create)) {
            return true;
        }
        return false;
    }

    // Rotates a copy of the slice in half-degree steps, one way and then the other, looking for a spot past an overlapping run.
    private com.belvovio.signature.internal.c.a.s.i.codec.PointF findFreeLabelPosition(ElementRenderer elementRenderer, PieSlice pieSlice, com.belvovio.signature.internal.c.a.s.i.codec.SizeF sizeF, float f) {
        // f2 totals all rotation so far and f3 totals only the steps whose label box overlapped; a
        // free step counts only after at least one overlap.
        float f2 = 0.0f;
        float f3 = 0.0f;
        float f4 = 0.5f;
        boolean z = false;
        // The condition holds for angles from 90 up to 180 and from 270 upward, which try backward
        // rotation first; other angles try forward first.
        if (!(f < 90.0f) && (!(f >= 180.0f) || !(f < 270.0f))) {
            PieSlice pieSlice2 = rotateSlice(pieSlice, 0.0f);
            // Stops once the copy's inner radius has moved half the outer radius away from the
            // original's.
            while (pieSlice2.getInnerRadius() > pieSlice.getInnerRadius() - (pieSlice.getOuterRadius() / 2.0f)) {
                pieSlice2 = rotateSlice(pieSlice2, -f4);
                com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle copy2 = getLabelBounds(pieSlice2, sizeF.copy()).copy();
                f2 -= f4;
                if (intersectsSlice(pieSlice, copy2.copy())) {
                    f3 -= f4;
                    z = true;
                    continue;
                }
                if (z) {
                    // On the first free step after an overlap, the box of the slice rotated by f2
                    // - f3/2 is written into copy2. Three overlapping steps and then a free one
                    // give f3 = -1.5 and f2 = -2.0, so the rotation is -1.25.
                    getLabelBounds(rotateSlice(rotateSlice(pieSlice, 0.0f), f2 - (f3 / 2.0f)), sizeF.copy()).copyFrom(copy2);
                    return copy2.getLocation();
                }
            }
            // The second direction restarts from zero rotation with its own overlap flag, while f2
            // and f3 carry over from the first loop.
            PieSlice pieSlice3 = rotateSlice(pieSlice, 0.0f);
            boolean z2 = false;
            while (pieSlice3.getInnerRadius() < pieSlice.getInnerRadius() + (pieSlice.getOuterRadius() / 2.0f)) {
                pieSlice3 = rotateSlice(pieSlice3, f4);
                com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle copy3 = getLabelBounds(pieSlice3, sizeF.copy()).copy();
                f2 += f4;
                if (intersectsSlice(pieSlice, copy3.copy())) {
                    f3 += f4;
                    z2 = true;
                    continue;
                }
                if (z2) {
                    getLabelBounds(rotateSlice(rotateSlice(pieSlice, 0.0f), f2 - (f3 / 2.0f)), sizeF.copy()).copyFrom(copy3);
                    return copy3.getLocation();
                }
            }
        } else {
            // Forward-first branch, with the same stepping and midpoint rule as above in the
            // opposite order.
            PieSlice pieSlice4 = rotateSlice(pieSlice, 0.0f);
            while (pieSlice4.getInnerRadius() < pieSlice.getInnerRadius() + (pieSlice.getOuterRadius() / 2.0f)) {
                pieSlice4 = rotateSlice(pieSlice4, f4);
                com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle copy4 = getLabelBounds(pieSlice4, sizeF.copy()).copy();
                f2 += f4;
                if (intersectsSlice(pieSlice, copy4.copy())) {
                    f3 += f4;
                    z = true;
                    continue;
                }
                if (z) {
                    getLabelBounds(rotateSlice(rotateSlice(pieSlice, 0.0f), f2 - (f3 / 2.0f)), sizeF.copy()).copyFrom(copy4);
                    return copy4.getLocation();
                }
            }
            PieSlice pieSlice5 = rotateSlice(pieSlice, 0.0f);
            boolean z2 = false;
            while (pieSlice5.getInnerRadius() > pieSlice.getInnerRadius() - (pieSlice.getOuterRadius() / 2.0f)) {
                pieSlice5 = rotateSlice(pieSlice5, -f4);
                com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle copy5 = getLabelBounds(pieSlice5, sizeF.copy()).copy();
                f2 -= f4;
                if (intersectsSlice(pieSlice, copy5.copy())) {
                    f3 -= f4;
                    z2 = true;
                    continue;
                }
                if (z2) {
                    getLabelBounds(rotateSlice(rotateSlice(pieSlice, 0.0f), f2 - (f3 / 2.0f)), sizeF.copy()).copyFrom(copy5);
                    return copy5.getLocation();
                }
            }
        }
        // No free step followed an overlap in either direction; the caller treats this zero point
        // as not found.
        return com.belvovio.signature.internal.c.a.s.i.codec.PointF.empty;
    }

    private PieSlice rotateSlice(PieSlice pieSlice, float f) {
        return pieSlice.rotated(f);
    }

    /**
     * Builds the box at the factor 0.485 anchor, the same factor as position code 4, moved a full
     * width left when the angle is at most 90 or at least 270 and a full height up when it is from
     * 0 to 180.
     */
    private com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle getLabelBounds(PieSlice pieSlice, com.belvovio.signature.internal.c.a.s.i.codec.SizeF sizeF) {
        float f = 0.485f;
        float[] fArr = {0.0f};
        com.belvovio.signature.internal.c.a.s.i.codec.PointF copy = pieSlice.labelPoint(f, fArr).copy();
        float f2 = fArr[0];
        if (f2 <= 90.0f || f2 >= 270.0f) {
            copy.setX(copy.getX() - sizeF.getWidth());
        }
        if (f2 >= 0.0f && f2 <= 180.0f) {
            copy.setY(copy.getY() - sizeF.getHeight());
        }
        return new com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle(copy.copy(), sizeF.copy());
    }

    protected final com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle getCombinedBounds() {
        // Needs at least one slice; each union result is written back into copy by copyFrom.
        com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle copy = this.slices[0].getBoundingRect().copy();
        for (int i = 1; i < this.slices.length; i++) {
            com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle.union(copy.copy(), this.slices[i].getBoundingRect().copy()).copyFrom(copy);
        }
        return copy;
    }

    protected final void transformSlices(com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle floatRectangle) {
        // Scale factors map the combined bounds onto the layout size; a layout width of 300 and
        // bounds width of 250 give 1.2. The offsets move the bounds origin onto x and y.
        float width = this.width / floatRectangle.getWidth();
        float height = this.height / floatRectangle.getHeight();
        float x = floatRectangle.getX() - this.x;
        float y = floatRectangle.getY() - this.y;
        for (PieSlice pieSlice : this.slices) {
            // Each slice origin is shifted, not scaled, while its size is scaled; the depth
            // follows the vertical factor.
            pieSlice.update(pieSlice.getBounds().getX() - x, pieSlice.getBounds().getY() - y, pieSlice.getBounds().getWidth() * width, pieSlice.getBounds().getHeight() * height, pieSlice.getDepth() * height);
        }
    }

    protected final float getMaxExplosion() {
        float f = 0.0f;
        // Only indices present in both arrays count, and the result is never below 0.
        for (int i = 0; i < this.explosions.length && i < this.values.length; i++) {
            if (this.explosions[i] > f) {
                f = this.explosions[i];
            }
        }
        return f;
    }

    protected final com.belvovio.signature.internal.c.a.s.i.codec.SizeF getPieSize() {
        // With a 400 by 300 layout, largest explosion 0.25 and depthRatio 0.2, the pie is 320 by
        // 192; getPieDepth gives 48, so face plus depth fill 240, which is 300 / 1.25.
        float g = 1.0f + getMaxExplosion();
        float f = this.width / g;
        float f2 = (this.height / g) * (1.0f - this.depthRatio);
        return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(f, f2);
    }

    protected final com.belvovio.signature.internal.c.a.s.i.codec.SizeF getExplosionOffset() {
        // With the same numbers this gives 80 by 48, the pie size times the largest explosion;
        // buildSlices adds half of it to every slice origin.
        float g = getMaxExplosion();
        float width = getPieSize().getWidth() * g;
        float height = getPieSize().getHeight() * g;
        return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF(width, height);
    }

    protected final float getPieDepth() {
        return (this.height / (1.0f + getMaxExplosion())) * this.depthRatio;
    }

    protected void buildSlices() {
        double d = 0.0d;
        double[] dArr = this.values;
        for (double d2 : dArr) {
            d += d2;
        }
        com.belvovio.signature.internal.c.a.s.i.codec.SizeF j = getPieSize().copy();
        com.belvovio.signature.internal.c.a.s.i.codec.SizeF k = getExplosionOffset().copy();
        // Index of the last explosion entry; i3 stops advancing there so that entry is reused.
        int length = this.explosions.length - 1;
        com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList genericList = new com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<>();
        this.sliceOrder.clear();
        // i is the color index, i2 the last front insert position, i3 the explosion index and d3
        // the running start angle.
        int i = 0;
        int i2 = -1;
        int i3 = 0;
        double d3 = this.rotation;
        int i4 = 0;
        while (i4 < this.values.length) {
            // Sweep in degrees; values 1, 1 and 2 give 90, 90 and 180. A zero total makes this
            // division produce NaN or infinite sweeps.
            double d4 = (this.values[i4] / d) * 360.0d;
            float f = this.explosions[i3];
            float f2 = this.explosions[i3];
            // A positive explosion shifts the slice along its bisector d3 + d4/2; with an
            // explosion of 0, f and f2 stay 0 and add nothing.
            if (f > 0.0f) {
                com.belvovio.signature.internal.c.a.s.i.codec.SizeF copy = getExplosionShift((float) (d3 + (d4 / 2.0d)), this.explosions[i3]).copy();
                f = copy.getWidth();
                f2 = copy.getHeight();
            }
            PieSlice createSlice;
            // The highlighted slice uses the lightening overload, which takes no series point.
            if (i4 == this.highlightedIndex) {
                createSlice = createSlice(this.x + (k.getWidth() / 2.0f) + f, this.y + (k.getHeight() / 2.0f) + f2, j.getWidth(), j.getHeight(), getPieDepth(), (float) (d3 % 360.0d), (float) d4, this.colors[i].copyOf(), this.sliceStyle, this.sliceFlags, this.sliceScale);
            } else {
                SeriesPoint seriesPoint = (this.points != null && i4 < this.points.size()) ? this.points.get_Item(i4) : null;
                createSlice = createSlice(this.x + (k.getWidth() / 2.0f) + f, this.y + (k.getHeight() / 2.0f) + f2, j.getWidth(), j.getHeight(), getPieDepth(), (float) (d3 % 360.0d), (float) d4, this.colors[i].copyOf(), this.sliceStyle, this.sliceFlags, this.sliceScale, seriesPoint);
            }
            // labels needs an entry for every value index.
            createSlice.setLabel(this.labels[i4]);
            // Slices from the one crossing 270 degrees onwards go to the front of the list.
            if (i2 > -1 || ((d3 <= 270.0d && d3 + d4 > 270.0d) || (d3 >= 270.0d && d3 + d4 > 630.0d))) {
                // Front inserts keep their own order ahead of earlier slices: with rotation 0 and
                // values 1, 1, 2, slice 2 spans 180 to 360, crosses 270 and goes first, giving
                // order [2, 0, 1].
                i2++;
                genericList.insertItem(i2, createSlice);
                this.sliceOrder.insertItem(i2, Integer.valueOf(i4));
            } else {
                genericList.addItem(createSlice);
                this.sliceOrder.addItem(Integer.valueOf(i4));
            }
            // Once the last explosion entry is reached it is used for every remaining slice.
            if (i3 < length) {
                i3++;
            }
            i++;
            // Colors cycle: two colors over five values give indices 0, 1, 0, 1, 0.
            if (i >= this.colors.length) {
                i = 0;
            }
            d3 += d4;
            // A start of exactly 360 is not wrapped here; createSlice reduces it with % 360.
            if (d3 > 360.0d) {
                d3 -= 360.0d;
            }
            i4++;
        }
        this.slices = (PieSlice[]) genericList.toArray(new PieSlice[0]);
    }

    protected PieSlice createSlice(float f, float f2, float f3, float f4, float f5, float f6, float f7, com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor argbColor, int i, int i2, float f8, SeriesPoint seriesPoint) {
        // The start angle is reduced with % 360 before the slice is built.
        return new PieSlice(f, f2, f3, f4, f5, f6 % 360.0f, f7, argbColor.copyOf(), i, i2, f8, seriesPoint);
    }

    protected PieSlice createSlice(float f, float f2, float f3, float f4, float f5, float f6, float f7, com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor argbColor, int i, int i2, float f8) {
        // The highlighted slice's color is lightened by 0.3 before the slice is built.
        com.belvovio.signature.internal.c.a.s.i.codec.ArgbColor lightened = ColorTint.adjustLightness(argbColor.copyOf(), 0.3f).copyOf();
        return new PieSlice(f, f2, f3, f4, f5, f6 % 360.0f, f7, lightened.copyOf(), i, i2, f8);
    }

    protected final com.belvovio.signature.internal.c.a.s.i.codec.SizeF getExplosionShift(float f, float f2) {
        if (f2 == 0.0f) {
            return com.belvovio.signature.internal.c.a.s.i.codec.SizeF.EMPTY;
        }
        // The shift is the explosion times half the pie size along the bisector; a 320 by 192 pie
        // with 0.25 gives (40, 0) at 0 degrees and (0, 24) at 90.
        return new com.belvovio.signature.internal.c.a.s.i.codec.SizeF((float) ((getPieSize().getWidth() * f2) / 2.0f * com.belvovio.signature.internal.chart.layout.engine.dotnet.System.MathUtils.cos((f * 3.141592653589793d) / 180.0d)), (float) ((getPieSize().getHeight() * f2) / 2.0f * com.belvovio.signature.internal.chart.layout.engine.dotnet.System.MathUtils.sin((f * 3.141592653589793d) / 180.0d)));
    }

    // Draws the slices back to front so that nearer slice sides cover farther ones.
    protected final void drawDepthOrdered() {
        // The first entry is the slice that buildSlices placed at the front, the one crossing 270
        // degrees.
        com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList genericList = new com.belvovio.signature.internal.chart.layout.engine.collections.Generic.GenericList<>();
        genericList.addRange(com.belvovio.signature.internal.chart.layout.engine.dotnet.System.SystemArray.asGenericList(this.slices));
        PieSlice[] pieSliceArr = null;
        // A first slice starting above 90 and up to 270 that runs past 450 is split at 0, and its
        // parts take the first two positions when the second has a positive sweep.
        if (this.slices[0].getStartAngle() > 90.0f && this.slices[0].getStartAngle() <= 270.0f && this.slices[0].getStartAngle() + this.slices[0].getSweepAngle() > 450.0f) {
            pieSliceArr = ((PieSlice) genericList.get_Item(0)).split(0.0f);
            genericList.set_Item(0, pieSliceArr[0]);
            if (pieSliceArr[1].getSweepAngle() > 0.0f) {
                genericList.insertItem(1, pieSliceArr[1]);
            }
        } else if ((this.slices[0].getStartAngle() > 270.0f && this.slices[0].getStartAngle() + this.slices[0].getSweepAngle() > 450.0f) || (this.slices[0].getStartAngle() < 90.0f && this.slices[0].getStartAngle() + this.slices[0].getSweepAngle() > 270.0f)) {
            pieSliceArr = ((PieSlice) genericList.get_Item(0)).split(180.0f);
            genericList.set_Item(0, pieSliceArr[1]);
            if (pieSliceArr[1].getSweepAngle() > 0.0f) {
                genericList.addItem(pieSliceArr[0]);
            }
        }
        ((PieSlice) genericList.get_Item(0)).draw();
        // i walks from the front and size from the back; each step draws one of the two slices and
        // moves that end inward.
        int i = 1;
        int size = genericList.size() - 1;
        while (i < size) {
            PieSlice pieSlice = (PieSlice) genericList.get_Item(size);
            // Keys are start - 90 for the back slice and (450 - end) % 360 for the front one, each
            // treated as 0 outside 0 to 180. A front slice ending at 400 gives 50 and a back slice
            // starting at 130 gives 40, so the front one is drawn.
            float startAngle = pieSlice.getStartAngle() - 90.0f;
            if (startAngle > 180.0f || startAngle < 0.0f) {
                startAngle = 0.0f;
            }
            PieSlice pieSlice2 = (PieSlice) genericList.get_Item(i);
            float endAngle = (450.0f - pieSlice2.getEndAngle()) % 360.0f;
            if (endAngle > 180.0f || endAngle < 0.0f) {
                endAngle = 0.0f;
            }
            if (endAngle >= startAngle) {
                pieSlice2.draw();
                i++;
            } else if (endAngle < startAngle) {
                pieSlice.draw();
                size--;
            }
        }
        ((PieSlice) genericList.get_Item(size)).draw();
    }

    protected final void emitOutlines() {
        // Each slice emits its outline in array order, before any body is drawn.
        PieSlice[] pieSliceArr = this.slices;
        for (PieSlice pieSlice : pieSliceArr) {
            pieSlice.emitOutline();
        }
    }

    protected final void emitBorders() {
        // Each slice emits its border in array order, after all bodies are drawn.
        PieSlice[] pieSliceArr = this.slices;
        for (PieSlice pieSlice : pieSliceArr) {
            pieSlice.emitBorder();
        }
    }
}
