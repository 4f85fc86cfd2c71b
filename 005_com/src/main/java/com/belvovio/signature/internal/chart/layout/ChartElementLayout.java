/*
 * Lays out series points as vertically stacked slices. Each point gets a PieSliceLayout whose
 * share is its absolute y value divided by the total from sumSliceArea. A point with a visible
 * axis label and a positive slice offset X also gets a PieLabelLayout and a ShapePathBuilder2.
 * onBeginLayout sizes each slice's height from its share. onLayout then stacks the slices from
 * zero, places the labels and reconnects the label hints. seriesLabels and labelHints are parallel
 * arrays: index i in one always belongs with index i in the other.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.impl.geometry.PointF;
import com.belvovio.signature.internal.chart.layout.impl.geometry.RectangleF;
import com.belvovio.signature.internal.chart.layout.ms.System.MathUtils;
import com.belvovio.signature.internal.chart.layout.ms.System.SystemArray;

class ChartElementLayout extends PieSliceCollection
{
    private PieSliceLayout[] layoutItems;
    private final PieLabelLayout[] seriesLabels;
    private final ShapePathBuilder2[] labelHints;

    public ChartElementLayout(SeriesPoint[] points)
    {
        layoutItems = new PieSliceLayout[points.length];
        // If the total is zero or negative, all three arrays end up empty and nothing is
        // registered.
        double totalArea = sumSliceArea(SystemArray.asGenericList(points));
        if (totalArea > 0)
        {
            for (int i = 0; i < layoutItems.length; i++)
            {
                SeriesPoint sl = points[i];
                // Share example: with a total of 4 and a point y of -1, the slice receives 1 / 4 =
                // 0.25.
                layoutItems[i] = new PieSliceLayout(
                        sl,
                        MathUtils.absoluteValue(sl.getYValue()) / totalArea);
            }

            setTotalArea(totalArea);

            GenericList<PieLabelLayout> pl = new GenericList<PieLabelLayout>();
            GenericList<ShapePathBuilder2> lp = new GenericList<ShapePathBuilder2>();
            for (int i = 0; i < points.length; i++)
            {
                SeriesPoint sl = points[i];
                PieSliceLayout lc = layoutItems[i];
                // A label and its hint are added together only when all three conditions hold.
                // This keeps the two lists the same length and aligned.
                if (sl.getAxisLabel() != null && sl.getAxisLabel().isVisible() && lc.getOffsetX() > 0)
                {
                    pl.addItem(new PieLabelLayout(lc, sl));
                    lp.addItem(new ShapePathBuilder2(sl));
                }
            }

            seriesLabels = (PieLabelLayout[]) pl.toArray(new PieLabelLayout[0]);
            labelHints = (ShapePathBuilder2[]) lp.toArray(new ShapePathBuilder2[0]);
        }
        else
        {
            seriesLabels = new PieLabelLayout[0];
            labelHints = new ShapePathBuilder2[0];
            layoutItems = new PieSliceLayout[0];
        }

        // Children are registered in a fixed order: slices first, then hints, then labels.
        for (PieSliceLayout l : layoutItems)
        {
            register(l);
        }

        for (ShapePathBuilder2 hint : labelHints)
        {
            register(hint);
        }

        for (PieLabelLayout l : seriesLabels)
        {
            register(l);
        }
    }

    @Override
    protected BoxElementLayout[] getSlices()
    {
        return layoutItems;
    }

    @Override
    protected void onPending()
    {

    }

    @Override
    protected void onBeginLayout(LayoutContext inContext)
    {
        BoundingBox box = (BoundingBox) inContext;

        // Slices start at the box's centre Y, and each is placed below the previous one by that
        // slice's height.
        float offsetY = box.getCenterY();

        for (PieSliceLayout l : layoutItems)
        {
            // Height ratio is the slice's absolute offset Y over isEffectivelyVisible(). For
            // example, 0.25 / 1 on a 200-high box gives a slice 50 high.
            double relArea = MathUtils.absoluteValue(l.getOffsetY()) / isEffectivelyVisible();
            l.layout(new BoundingBox(box.getLeft(), box.getHeight() * (float) relArea, box.getCenterX(), offsetY));
            offsetY += l.getHeight();
        }

        for (PieLabelLayout l : seriesLabels)
        {
            // Labels are sized to their own label size here; their positions are assigned later in
            // placeLabels.
            l.layout(l.getLabelSize());
        }

        for (ShapePathBuilder2 ph : labelHints)
            ph.layout(inContext);
    }

    @Override
    protected void onLayout(LayoutContext inContext)
    {
        // Re-stacks slices from Y 0 using the heights set in onBeginLayout, so onBeginLayout must
        // run first.
        float offY = 0;
        for (PieSliceLayout l : layoutItems)
        {
            l.setY(offY);
            offY += l.getHeight();

            l.markDirty();
        }

        // Labels are placed before the hints are adjusted, because adjustLabelHints reads the
        // label bounds set here.
        placeLabels((BoundingBox) inContext);
        adjustLabelHints();
    }

    private void placeLabels(BoundingBox inContext)
    {
        BoundingBox frame = inContext;

        // The frame is shifted by the negative centre and sized to the parent layout.
        RectangleF chartFrame = new RectangleF(-frame.getCenterX(), -frame.getCenterY(), findParentLayout().getWidth(), findParentLayout().getHeight());
        for (int i = 0; i < seriesLabels.length; i++)
        {
            PieLabelLayout l = seriesLabels[i];
            PieSliceLayout sl = l.getBorderFormat();
            PointF at = new PointF();
            float labelGap = 3.0F;
            // Mode 2 puts the label at the slice centre. Mode 4 puts it below the slice, offset by
            // 3 plus half the label height. Any other mode puts it to the right: for example,
            // absoluteX 10, width 40 and label width 20 give x = 10 + 40 + 3 + 10 = 63.
            switch (l.isEffectivelyVisible())
            {
                case 2:
                    sl.getCenter().copyTo(at);
                    break;
                case 4:
                    at = new PointF(sl.getCenter().getX(), sl.absoluteY() + sl.getHeight() + 3f + l.getHeight() / 2);
                    break;
                default:
                    at = new PointF(sl.absoluteX() + sl.getWidth() + 3f + l.getWidth() / 2f, sl.getCenter().getY());
                    break;
            }

            PointF lp = l.getRotatedPoint(at.copy(), chartFrame.copy()).copy();

            l.setX(lp.getX());
            l.setY(lp.getY());
            l.markDirty();
            // A hint is marked closed whenever the placed label has a nonzero offset on either
            // axis.
            labelHints[i].setClosed(l.getOffsetX() != 0 || l.getOffsetY() != 0);
        }
    }

    private void adjustLabelHints()
    {
        for (int i = 0; i < labelHints.length; i++)
        {
            ShapePathBuilder2 ph = labelHints[i];
            // Only hints for which markMeasured returns true are reconnected, using the slice's
            // left and right edges at its centre Y. Every hint is still marked dirty.
            if (ph.markMeasured())
            {
                PieLabelLayout l = seriesLabels[i];
                PieSliceLayout sl = l.getBorderFormat();

                PointF[] points = {
                        new PointF(sl.absoluteX(), sl.getCenter().getY()),
                        new PointF(sl.absoluteX() + sl.getWidth(), sl.getCenter().getY())
                };

                ph.setClosed(ph.connectPoints(l.getBounds().copy(), points, l.getTopEdge()));
            }

            ph.markDirty();
        }
    }
}
