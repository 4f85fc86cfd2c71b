/*
 * Divides a chart series' points into main slices and other slices, using the split mode the
 * series model reports. It then merges the other slices into one extra point, which it puts first
 * among the main slices. The constructor does all of this and fixes the total and the start and
 * end angles, so the protected getters only hand those results to subclasses. The two angles
 * centre that first slice on 90 degrees. computeBounds does not use this state; it finds the
 * lowest and highest vertices of a slice's arc path.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.engine.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.engine.layout.collections.Generic.GenericSource;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.chart.engine.layout.imaging.runtime.TypeHelper;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.Disposable;
import com.belvovio.signature.internal.chart.engine.layout.ms.System.MathUtils;

import java.util.Iterator;

abstract class PieSliceLayout2 extends ShapeNode
{
    /**
     * Index 0 holds the merged slice that the constructor inserts; the split's main points follow
     * in their original order.
     */
    protected final SeriesPoint[] getMainSlices()
    {
        return mainSlices.toArray(new SeriesPoint[0]);
    }

    protected final SeriesPoint[] getOtherSlices()
    {
        return otherSlices.toArray(new SeriesPoint[0]);
    }

    /**
     * Returns startAngle, which only the constructor assigns.
     */
    protected final double isEffectivelyVisible()
    {
        return startAngle;
    }

    /**
     * Returns endAngle from the constructor.
     */
    protected final double maxLayer()
    {
        return endAngle;
    }

    protected final double getTotal()
    {
        return total;
    }

    protected final ChartSeries getSeries()
    {
        return series;
    }

    private final ChartSeries series;
    private final GenericList<SeriesPoint> mainSlices;
    private final GenericList<SeriesPoint> otherSlices;
    private final double total;
    private double startAngle;
    private final double endAngle;

    protected PieSliceLayout2(ChartSeries series)
    {
        this.series = series;
        mainSlices = new GenericList<SeriesPoint>();
        otherSlices = new GenericList<SeriesPoint>();

        // Modes 1 to 4 split by membership, percent share, trailing count and absolute value; any
        // other mode moves the last third of the points, rounded up, into the other group.
        switch (series.getSeriesModel().getPieSplitBy())
        {
            case 1:
                // Both sources are read from the series model as they stand; splitByMembership
                // takes the percent-named value as its set of allowed entries.
                this.splitByMembership(series.getPoints(), series.getSeriesModel().getPieSplitOptions().getPercentValue());
                break;

            case 2:
                this.splitByPercent(series.getPoints(), series.getSeriesModel().getPieSplitPosition());
                break;

            case 3:
                // The split position is truncated to an int, so 2.9 becomes 2.
                this.splitByCount(series.getPoints(), (int) series.getSeriesModel().getPieSplitPosition());
                break;

            case 4:
                this.splitByValue(series.getPoints(), series.getSeriesModel().getPieSplitPosition());
                break;

            default:
                this.collectDescendants(series.getPoints());
                break;
        }

        // Must run after the split, because its value is the summed other slices; it also adds the
        // new point to the series' own point list.
        SeriesPoint rest = PieSliceLayout2.createSlice(series, PieSliceCollection.sumSliceArea(otherSlices));
        mainSlices.insertItem(0, rest);

        total = PieSliceCollection.sumSliceArea(mainSlices);
        // With only the merged slice, the half-sweep is zero and no division by total happens.
        // Otherwise it is half the merged slice's sweep: a Y value of 25 out of a total of 100
        // gives 45 degrees.
        double startyAngleTemp = mainSlices.size() == 1
                ? 0
                : (((mainSlices.get_Item(0).getYValue() / total)) * 180);

        startAngle = 90 - startyAngleTemp;
        // Wraps negative angles: a merged share of 300 out of 400 gives 135, so 90 - 135 = -45
        // becomes 315, and the end angle is 225.
        if (startAngle < 0)
        {
            startAngle += 360;
        }

        endAngle = (90 + startyAngleTemp) % 360;
    }

    /**
     * minPoint and maxPoint are out parameters whose element 0 is overwritten, so each array needs
     * a non-null element there. Both are first reset to a copy of PointF.empty, which they keep if
     * the arc path has no vertices.
     */
    protected final void computeBounds(PieSlice2 slice, PointF[] minPoint, PointF[] maxPoint)
    {
        PointF scratch = PointF.empty.copy();
        scratch.copyTo(maxPoint[0]);
        scratch.copyTo(minPoint[0]);

        TransformablePolygon polygon = slice.buildArcPath(1, 1, 5);

        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;

        // The comparisons are strict, so when several vertices share the extreme Y, the first one
        // found is kept.
        for (PointF p : polygon.getVertices())
        {
            if (p.getY() < minY)
            {
                minY = p.getY();
                p.copyTo(minPoint[0]);
            }

            if (p.getY() > maxY)
            {
                maxY = p.getY();
                p.copyTo(maxPoint[0]);
            }
        }
    }

    private static SeriesPoint createSlice(ChartSeries series, double value)
    {
        // The point count is taken before the new point is added, so it indexes the format that
        // belongs to the next position in the model's point collection.
        int count = series.getPoints().size();
        SeriesPoint2 pointFormat = ((SeriesPoint2)series.getSeriesModel().getPointCollection().getItem(TypeHelper.convertTo(count, 9)));
        SeriesPoint rest = new SeriesPoint(pointFormat, series);
        series.getPoints().addItem(rest);
        rest.setCachedYValue(value);
        return rest;
    }

    private void splitByPercent(GenericList<SeriesPoint> source, double threshold)
    {
        double total = PieSliceCollection.sumSliceArea(source);
        // The threshold is a percentage: 5 becomes 0.05, so with a total of 200 a point of 9
        // (share 0.045) goes to otherSlices.
        double percent = threshold / 100f;

        Iterator iterator = source.itemIterator();
        try
        {
            while (iterator.hasNext())
            {
                SeriesPoint point = (SeriesPoint) iterator.next();
                if (point.getYValue() / total < percent)
                {
                    otherSlices.addItem(point);
                }
                else
                {
                    mainSlices.addItem(point);
                }
            }
        }
        finally
        {
            // Disposes the iterator only if it implements Disposable, and does so even when
            // iteration throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
    }

    private void splitByValue(GenericList<SeriesPoint> items, double threshold)
    {
        Iterator iterator = items.itemIterator();
        try
        {
            while (iterator.hasNext())
            {
                SeriesPoint seriesPoint = (SeriesPoint) iterator.next();
                // A value equal to the threshold stays among the main slices.
                if (seriesPoint.getYValue() < threshold)
                {
                    otherSlices.addItem(seriesPoint);
                }
                else
                {
                    mainSlices.addItem(seriesPoint);
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
    }

    private void collectDescendants(GenericList<SeriesPoint> points)
    {
        int total = points.size();
        // This is the ceiling of a third of the points: 10 points give 3 + 1 = 4, so the last 4 go
        // to otherSlices and the first 6 stay main.
        int pairs = (total / 3) + (total % 3 > 0 ? 1 : 0);

        splitByCount(points, pairs);
    }

    private void splitByCount(GenericList<SeriesPoint> srcPoints, int splitPoint)
    {
        // Number of leading points kept as main: with 8 points and a split point of 3, indexes 0
        // to 4 are main and 5 to 7 are other. A split point above the size makes every point
        // other, and a negative one makes every point main.
        int writeIndex = MathUtils.maxInt(0, srcPoints.size() - splitPoint);

        for (int i = 0; i < srcPoints.size(); i++)
        {
            if (i < writeIndex)
            {
                mainSlices.addItem(srcPoints.get_Item(i));
            }
            else
            {
                otherSlices.addItem(srcPoints.get_Item(i));
            }
        }
    }

    private void splitByMembership(GenericSource<SeriesPoint> items, DateTimeCollection allowed)
    {
        Iterator iterator = items.sourceIterator();
        try
        {
            while (iterator.hasNext())
            {
                SeriesPoint seriesPoint = (SeriesPoint) iterator.next();
                // Points whose series data is in the allowed collection go to otherSlices; all
                // other points stay main.
                if (!allowed.containsItem(seriesPoint.getSeriesData()))
                {
                    mainSlices.addItem(seriesPoint);
                }
                else
                {
                    otherSlices.addItem(seriesPoint);
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
    }
}
