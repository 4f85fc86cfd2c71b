/*
 * Fits a regression trendline to a chart series and lays it out as a node in the shape tree. The
 * constructor collects the visible series points and fits coefficients through RegressionSolver,
 * optionally pinned to a fixed intercept from the trendline model. The points list is then
 * measured in onBeginLayout and mapped to axis offsets in onLayout. In onPending its points are
 * sorted by X and drawn inside a clip. Bar chart types swap the roles of the two axes throughout,
 * and the optional equation label is placed beside one chosen point.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.chart.layout.impl.codec.PointF;
import com.belvovio.signature.internal.chart.layout.impl.helpers.Operators;
import com.belvovio.signature.internal.odf.text.LayoutElementData;
import com.belvovio.signature.internal.c.a.s.i.propertystorage.ArrayHelper;
import com.belvovio.signature.internal.dotnet.System.Comparer;
import com.belvovio.signature.internal.dotnet.System.DoubleUtil;
import com.belvovio.signature.internal.dotnet.System.DoubleUtils;
import com.belvovio.signature.internal.dotnet.System.IDisposable;

import java.util.Iterator;

abstract class TrendlineBase extends ShapeNode
{
    /**
     * The trendline's own plotted points. onLayout starts from item 0, so this list must hold at
     * least one point before layout.
     */
    GenericList<CoordinatePair> points = new GenericList<CoordinatePair>();
    /**
     * Coefficients from computeRegression; when a fixed intercept is set, the last entry is that
     * intercept.
     */
    private double[] xValues;
    /**
     * Holds coefficients[2][0] from the solver and is read back through maxLayer.
     */
    private double coefficient;
    private TrendlineContext context;
    private ChartSeries4 chart;
    /**
     * Null unless the model asks for the equation or the R-squared value.
     */
    private TrendlineLabel equationLabel;
    /**
     * Meaningful only while hasIntercept is true; the constructor sets it before the fit reads it.
     */
    private double fixedIntercept;

    TrendlineBase(TrendlineContext context, ChartSeries4 chart)
    {
        this.context = context;
        this.chart = chart;

        if (context.getTrendlineModel().getDisplayEquation() || context.getTrendlineModel().getDisplayRSquaredValue())
        {
            this.equationLabel = new TrendlineLabel(this);
            this.addChild(this.equationLabel);
        }

        // Must come before computeRegression, which subtracts getFixedIntercept from every y
        // value; skipping it would subtract the default 0.0 instead.
        if (this.hasIntercept())
        {
            this.setFixedIntercept(context.getTrendlineModel().getIntercept());
        }

        double[] x = null;
        double[] y = null;
        // One-element arrays serve as out parameters: collectPoints writes the real arrays into
        // slot 0, and the null locals are only placeholders.
        double[][] xOut = new double[][] { x };
        double[][] yOut = new double[][] { y };
        this.collectPoints(xOut, yOut);
        // The fit runs once per instance and is not redone if the points list changes later.
        this.computeRegression(xOut[0], yOut[0]);
    }

    @Override
    protected void onBeginLayout(AvailableSpace availableSpace)
    {
        if (this.equationLabel != null)
        {
            // The label is measured before the points so that its size is known when onLayout
            // positions it.
            this.equationLabel.layout(availableSpace);
        }

        Iterator iterator = this.points.getIterator();
        try
        {
            while (iterator.hasNext())
            {
                ((CoordinatePair)iterator.next()).layout(availableSpace);
            }
        }
        finally
        {
            // Iterators that implement IDisposable are disposed even when layout throws; every
            // loop in this class repeats this pattern.
            if (Operators.is(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    @Override
    protected void onLayout(AvailableSpace availableSpace)
    {
        // Starting from item 0 assumes points is not empty.
        CoordinatePair leftPoint = this.points.get_Item(0);
        Iterator iterator = this.points.getIterator();
        try
        {
            while (iterator.hasNext())
            {
                CoordinatePair p = (CoordinatePair)iterator.next();
                // For bar types the axes swap: the Y value maps through the category axis onto
                // offsetX, and markMeasured (the value applyLogScale writes back through setX)
                // maps through the value axis onto offsetY. The kept point is then the one with
                // the smallest offsetY. Otherwise the kept point has the largest offsetX; offsets
                // 10, 80 and 40 keep the point at 80.
                if (ChartTypes.isChartTypeBar(this.getChart().getChart().getSeriesModel().getType()))
                {
                    p.setOffsetX(this.getChart().getChartGroup().categoryAxis.mapValue(p.getY()));
                    p.setOffsetY(this.getChart().getChartGroup().valueAxis.mapValue(p.markMeasured()));

                    if (p.getOffsetY() < leftPoint.getOffsetY())
                    {
                        leftPoint = p;
                    }
                }
                else
                {
                    p.setOffsetY(this.getChart().getChartGroup().valueAxis.mapValue(p.getY()));
                    p.setOffsetX(this.getChart().getChartGroup().categoryAxis.mapValue(p.markMeasured()));

                    if (p.getOffsetX() > leftPoint.getOffsetX())
                    {
                        leftPoint = p;
                    }
                }

                p.markDirty();
            }
        }
        finally
        {
            if (Operators.is(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        if (this.equationLabel != null)
        {
            // Puts the label's right edge 4 units left of the chosen point, centred on it
            // vertically. For example, a point at (200, 120) and a 60x20 label give (136, 110).
            this.equationLabel.setOffsetX(leftPoint.getOffsetX() - this.equationLabel.getWidth5() - 4);
            this.equationLabel.setOffsetY(leftPoint.getOffsetY() - this.equationLabel.getHeight5() / 2);

            LayoutElementData rawLayout = this.getContext().getTrendlineModel().getFillFormat8().getShapeProperties();
            // The manual shift applies only when the shape properties, their manual layout and
            // both forward and backward values exist. The two values are scaled by the plot width
            // and height and added to the default position: a plot width of 400 with forward 0.05
            // moves the label 20 to the right.
            if (rawLayout != null && rawLayout.getManualLayout() != null
                    && rawLayout.getManualLayout().getForward() != null
                    && rawLayout.getManualLayout().getBackward() != null)
            {
                double x = rawLayout.getManualLayout().getForward().getValue();
                double y = rawLayout.getManualLayout().getBackward().getValue();

                int chartWidth = this.getContext().getChartDefinition().getChart().getPlotWidth();
                int chartHeight = this.getContext().getChartDefinition().getChart().getPlotHeight();
                this.equationLabel.setOffsetX(this.equationLabel.getOffsetX() + (float)(chartWidth * x));
                this.equationLabel.setOffsetY(this.equationLabel.getOffsetY() + (float)(chartHeight * y));
            }

            this.equationLabel.markDirty();
        }
    }

    @Override
    public int layer()
    {
        return 4;
    }

    final TrendlineContext getContext()
    {
        return this.context;
    }

    /**
     * Widens min[0] and max[0] in place over the points' markMeasured values and skips NaN.
     * Callers must seed both slots, because values only move outward.
     */
    final void computeXRange(double[] min, double[] max)
    {
        // For bar types the horizontal extent comes from Y, matching the axis swap in onLayout.
        if (ChartTypes.isChartTypeBar(this.getChart().getChart().getSeriesModel().getType()))
        {
            this.computeYRange(min, max);
            return;
        }

        Iterator iterator = this.points.getIterator();
        try
        {
            while (iterator.hasNext())
            {
                CoordinatePair p = (CoordinatePair)iterator.next();
                if (DoubleUtil.isNaN(p.markMeasured()))
                {
                    continue;
                }

                if (p.markMeasured() > max[0])
                {
                    max[0] = p.markMeasured();
                }

                if (p.markMeasured() < min[0])
                {
                    min[0] = p.markMeasured();
                }
            }
        }
        finally
        {
            if (Operators.is(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    /**
     * Same contract as computeXRange but over getY; if every value is NaN, both slots stay as
     * seeded.
     */
    final void computeYRange(double[] min, double[] max)
    {
        Iterator iterator = this.points.getIterator();
        try
        {
            while (iterator.hasNext())
            {
                CoordinatePair p = (CoordinatePair)iterator.next();
                if (DoubleUtil.isNaN(p.getY()))
                {
                    continue;
                }

                if (p.getY() > max[0])
                {
                    max[0] = p.getY();
                }

                if (p.getY() < min[0])
                {
                    min[0] = p.getY();
                }
            }
        }
        finally
        {
            if (Operators.is(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    protected void computeRegression(double[] x, double[] y)
    {
        // x is the only regressor column, one row per y value, so x must have at least as many
        // entries as y.
        double[][] values = new double[y.length][];
        for (int i = 0; i < y.length; i++)
        {
            values[i] = new double[] { x[i] };
        }

        double[][] coefficients = (double[][])null;
        if (this.hasIntercept())
        {
            for (int i = 0; i < y.length; i++)
            {
                // Shifts the caller's y array in place: with intercept 5, y {7, 9} becomes {2, 4},
                // so the solver sees only the part above the intercept.
                y[i] -= this.getFixedIntercept();
            }

            coefficients = RegressionSolver.solveWithFixedIntercept(y, values);
        }
        else
        {
            coefficients = RegressionSolver.solve(y, values);
        }

        // The coefficient count comes from the solver's first result row.
        double[] xValues = new double[coefficients[0].length];

        for (int i = 0; i < xValues.length; ++i)
        {
            xValues[i] = coefficients[0][i];

            // The last coefficient is the intercept; a fixed one replaces it.
            if (i == xValues.length - 1 && this.hasIntercept())
            {
                xValues[i] = this.getFixedIntercept();
            }
        }

        // Reads row 2 of the solver result, so that result must have at least three rows.
        this.setCoefficient(coefficients[2][0]);
        this.setXValues(xValues);
    }

    /**
     * Walks the chart's points, skipping any whose owner is hidden, and writes parallel arrays
     * into slot 0 of each out parameter. Both lists grow together, so they always match in length,
     * and they are empty when every point is hidden.
     */
    protected final void collectPoints(double[][] xPoints, double[][] yValues)
    {
        GenericList<Double> xPointList = new GenericList<Double>();
        GenericList<Double> yValueList = new GenericList<Double>();

        Iterator iterator = this.getChart().points.getIterator();
        try
        {
            while (iterator.hasNext())
            {
                LabelLayoutBase p = (LabelLayoutBase)iterator.next();
                if (p.getOwner().isHidden())
                {
                    continue;
                }

                // X is taken from getHeight4 and Y from getWidth4.
                xPointList.addItem(p.getHeight4());
                yValueList.addItem(p.getWidth4());
            }
        }
        finally
        {
            if (Operators.is(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        xPoints[0] = ArrayHelper.listToDoubleArray(xPointList);
        yValues[0] = ArrayHelper.listToDoubleArray(yValueList);
    }

    /**
     * Replaces each point's Y and X with the axis-scaled value when that axis is logarithmic.
     * Because the values change in place, a second call maps already mapped values again.
     */
    final void applyLogScale()
    {
        Iterator iterator = this.points.getIterator();
        try
        {
            while (iterator.hasNext())
            {
                CoordinatePair p = (CoordinatePair)iterator.next();
                if (this.getChart().getChartGroup().valueAxis.getScaling().getLogSettings().isLogarithmic())
                {
                    p.setY(this.getChart().getChartGroup().valueAxis.getScaling().mapValue(p.getY()));
                }

                if (this.getChart().getChartGroup().categoryAxis.getScaling().getLogSettings().isLogarithmic())
                {
                    p.setX(this.getChart().getChartGroup().categoryAxis.getScaling().mapValue(p.markMeasured()));
                }
            }
        }
        finally
        {
            if (Operators.is(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }

    final double[] getXValues()
    {
        return this.xValues;
    }

    final void setXValues(double[] xValues)
    {
        this.xValues = xValues;
    }

    final double maxLayer()
    {
        return this.coefficient;
    }

    final void setCoefficient(double coefficient)
    {
        this.coefficient = coefficient;
    }

    protected final ChartSeries4 getChart()
    {
        return this.chart;
    }

    /**
     * A NaN intercept in the model means none is set; any other value, including 0, pins the
     * intercept.
     */
    protected final boolean hasIntercept()
    {
        return !DoubleUtil.isNaN(this.getContext().getTrendlineModel().getIntercept());
    }

    final double getFixedIntercept()
    {
        return this.fixedIntercept;
    }

    final void setFixedIntercept(double fixedIntercept)
    {
        this.fixedIntercept = fixedIntercept;
    }

    @Override
    protected void onPending()
    {
        // Centres go into a separate list through copy(), so sorting them leaves points in its own
        // order.
        GenericList<PointF> originalPoints = new GenericList<PointF>();

        Iterator iterator = this.points.getIterator();
        try
        {
            while (iterator.hasNext())
            {
                originalPoints.addItem(((CoordinatePair)iterator.next()).getCenter().copy());
            }
        }
        finally
        {
            if (Operators.is(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        // Sorts ascending by X so the path is drawn in X order.
        originalPoints.sort(new Comparer()
        {
            public int compareByX(PointF p1, PointF p2)
            {
                return DoubleUtils.compare(p1.getX(), p2.getX());
            }

            @Override
            public int compare(Object o, Object o1)
            {
                return compareByX((PointF)o, (PointF)o1);
            }
        });

        // The clip is the parent's absolute bounds, so the line is cut at the parent's edges.
        FloatRectangle clipRectangle = new FloatRectangle(this.getParent().absoluteX(), this.getParent().absoluteY(), this.getParent().getWidth5(), this.getParent().getHeight5());

        RenderSwitch renderSwitch = new RenderSwitch(this.getContext().getChartDefinition().getChart());
        renderSwitch.setClip(clipRectangle.copy());

        try
        {
            // The boolean passed is false only for trendline type 3, the type getDisplayName
            // labels as a moving average.
            TrendlineRenderer.drawTrendlinePath(originalPoints, this.getContext(), (this.getContext().getTrendlineModel().getTrendlineType() != 3), this.getContext().getChartDefinition().getChart());
        }
        finally
        {
            // restore runs in finally, so the clip set above is undone even when drawing throws.
            renderSwitch.restore();
        }
    }
}
