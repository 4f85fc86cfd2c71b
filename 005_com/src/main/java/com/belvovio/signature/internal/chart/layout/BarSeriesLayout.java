/*
 * Builds and draws a vertical stack of legend entries, one LegendLayout per chart series, with
 * optional border lines. The constructor creates the entries and fixes their order, onBeginLayout
 * measures them to size this node, onLayout places them top to bottom at running offsets, and
 * onPending draws outline and row separator lines over the laid-out entries. All these steps share
 * the layouts list, so its order decides both the stacking and where the separators fall.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.collections.Generic.GenericList;
import com.belvovio.signature.internal.odf.util.TypeHelper;
import com.belvovio.signature.internal.odf.codec.FloatPoint;
import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.dotnet.System.Disposable;
import java.util.Iterator;

class BarSeriesLayout  extends ShapeNode
{
    /** The context. */
    private ChartSeriesContext context;

    /** The legend layouts. */
    private GenericList<LegendLayout> layouts = new GenericList<LegendLayout>();

    /**
     * Gets the all legend.
     *
     * @return the all legend
     */
    public final GenericList<LegendLayout> getAllLegends()
    {
        return layouts;
    }

    /**
     * Adds one entry per series, in the order the chart's series enumeration yields them.
     */
    BarSeriesLayout(ChartSeriesContext context)
    {
        ChartContext chart = context.getChart();
        this.context = context;

        Iterator iterator = chart.getAllSeries().getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                ChartSeries series = (ChartSeries) iterator.next();
                LegendLayout legend = new LegendLayout(series);
                addChild(legend);
                layouts.addItem(legend);
            }
        }
        finally
        {
            // The iterator is disposed in finally, when it supports it, even if creating an entry
            // throws.
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }

        // Only the first series' type is checked: for a stacked or percent-stacked column chart
        // the list is reversed, so series A, B, C stack as C, B, A from the top. This reads index
        // 0, so at least one series is expected here.
        if ((ChartTypes.isChartTypeColumn(this.context.getChart().getAllSeries().get_Item(0).getSeriesModel().getType())) && 
               ((ChartTypes.isStacked(this.context.getChart().getAllSeries().get_Item(0).getSeriesModel().getType())) || (ChartTypes.isPercentStacked(this.context.getChart().getAllSeries().get_Item(0).getSeriesModel().getType()))))
        {
            layouts.reverse();
        }
    }

    /**
     * Measures the legend entries.
     *
     * @param size The layout size.
     */
    @Override
    protected void onBeginLayout(PointF size)
    {
        float totalHeight = 0;
        float maxWidth = 0;

        Iterator iterator = layouts.getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                LegendLayout legend = (LegendLayout) iterator.next();
                // Each entry may use 35% of the available width and the full height; a 200 by 100
                // size gives each entry 70 by 100.
                legend.layout(new PointF(size.getX() * 0.35f, size.getY()));
                totalHeight += legend.getHeight5();
                if (legend.getWidth5() > maxWidth)
                {
                    maxWidth = legend.getWidth5();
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

        // Height is the sum of the entry heights and width is the widest entry: heights 10, 12, 8
        // with widths 50, 65, 40 give a 30 by 65 node.
        setHeight(totalHeight);

        setWidth(maxWidth);

    }

    /**
     * Stacks the legend entries vertically.
     *
     * @param size The layout size.
     */
    @Override
    protected void onLayout(PointF size)
    {
        // Each entry's top is the sum of the heights before it, so heights 10, 12, 8 give offsets
        // 0, 10, 22; this relies on heights measured in onBeginLayout.
        float offset = 0;
        for (int i = 0; i < layouts.size(); i++)
        {
            layouts.get_Item(i).setOffsetY(offset);
            offset += layouts.get_Item(i).getHeight5();

            layouts.get_Item(i).markDirty();
        }
    }

    /**
     * Applies the bounds.
     *
     * @param size the size
     */
    @Override
    protected void applyBounds(PointF size)
    {
    }

    /**
     * Checks if any legend key is not hidden.
     *
     * @return true, if at least one legend key is not hidden
     */
    final boolean hasVisibleLegendKey()
    {
        Iterator iterator = getAllLegends().getEnumerator();
        try
        {
            while (iterator.hasNext())
            {
                // Returns on the first entry whose key is not hidden; an empty list gives false.
                if (!((LegendLayout) iterator.next()).getLegendKey().isHidden()) return true;
            }
            return false;
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Draws the data table borders, clipped to the parent node.
     *
     */
    @Override
    protected void onPending()
    {
        // Drawing is clipped to the parent node's absolute bounds, and the restore in finally
        // undoes the clip even if drawing throws.
        FloatRectangle r =
            new FloatRectangle(findParentNode().absoluteX(), findParentNode().absoluteY(), 
                findParentNode().getWidth5(), findParentNode().getHeight5());
        RenderSwitch renderSwitch = new RenderSwitch(context.getChart());
        renderSwitch.setClip(r.copy());
        try
        {
            // The base drawing runs first, so the border lines below are drawn over it.
            super.onPending();

            ChartContext chart = context.getChart();

            DataTableFormat dt = (DataTableFormat)context.getChart().getChart().getDataTable();

            // The outline is three lines from this node's absolute origin: the top edge, the left
            // edge and the bottom edge, each using the data table's line format and the context
            // outline color.
            if (dt.hasBorderOutline())
            {
                ShapeRenderer2.fillShape(new FloatPoint(absoluteX(), absoluteY()), new FloatPoint(absoluteX() + getWidth5(), absoluteY()), 
                    context.getOutlineColor().getColor(), (LineFormat5) dt.getTextFormat().getLineFormat(), chart);


                ShapeRenderer2.fillShape(new FloatPoint(absoluteX(), absoluteY()), new FloatPoint(absoluteX(), absoluteY() + getHeight5()), 
                    context.getOutlineColor().getColor(), (LineFormat5) dt.getTextFormat().getLineFormat(), chart);


                ShapeRenderer2.fillShape(new FloatPoint(absoluteX(), absoluteY() + getHeight5()), new FloatPoint(absoluteX() + getWidth5(), absoluteY() + getHeight5()), 
                    context.getOutlineColor().getColor(), (LineFormat5) dt.getTextFormat().getLineFormat(), chart);
            }

            if (dt.hasBorderHorizontal())
            {
                float offset = 0;
                // One separator per gap between entries, so n minus 1 lines, each at the running
                // sum of heights; heights 10, 12, 8 put lines at 10 and 22 below the top.
                for (int j = 0; j < layouts.size() - 1; j++)
                {
                    offset += layouts.get_Item(j).getHeight5();
                    ShapeRenderer2.fillShape(new FloatPoint(absoluteX(), absoluteY() + offset), new FloatPoint(absoluteX() + getWidth5(), absoluteY() + offset), 
                        context.getOutlineColor().getColor(), (LineFormat5) dt.getTextFormat().getLineFormat(), chart);
                }
            }

        }
        finally
        {
            renderSwitch.restore();
        }
    }
}
