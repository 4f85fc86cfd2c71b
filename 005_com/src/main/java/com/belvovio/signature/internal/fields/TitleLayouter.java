/*
 * Lays out the chart's axis titles and display-unit titles, then draws them. layoutTitles runs
 * first. It lays out the vertical-axis titles, then the horizontal ones, and uses the top and
 * bottom margin change caused by the horizontal ones to move the vertical titles that have no text
 * style. It collects every title in placedItems. Later, placeTitles either writes each title out
 * directly or, when the plot area has its own layout, re-centres the titles on the plot bounds. It
 * then sorts them into four ClipGroups by position and draws each group shifted clear of the
 * existing content but inside the page.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.BoundsCalculator;
import com.belvovio.signature.internal.pdf.ClipGroup;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import java.util.ArrayList;
import java.util.Iterator;

final class TitleLayouter
{
    private ShapeLayout3 chart;
    /**
     * Titles in draw order: horizontal-axis titles first, then vertical-axis ones. layoutTitles
     * fills it and placeTitles reads it.
     */
    private ArrayList placedItems;
    
    TitleLayouter(final ShapeLayout3 chart) {
        this.placedItems = new ArrayList();
        this.chart = chart;
    }
    
    final void layoutTitles() throws Exception {
        final ArrayList list = new ArrayList();
        final ArrayList<Axis> list2 = new ArrayList<Axis>();
        for (final Axis axis : (Iterable<Axis>)this.chart.getOptions().getChart().getPlotArea().getAxes().getValues()) {
            if (axis.isVertical()) {
                Adapters.add(list, axis);
            }
            else {
                Adapters.add(list2, axis);
            }
        }
        final ArrayList list3 = new ArrayList();
        // Vertical titles are laid out before the margins are read, so the margin change measured
        // below comes only from the horizontal titles.
        for (final Axis axis2 : (ArrayList<Axis>)list) {
            Adapters.add(list3, this.chart.layoutAxisTitle(axis2));
            if (axis2.getDisplayUnit().isVisible()) {
                Adapters.add(list3, this.chart.layoutDisplayUnitTitle(axis2.getDisplayUnit()));
            }
        }
        final float topMargin = this.chart.getTopMargin();
        final float bottomMargin = this.chart.getBottomMargin();
        final Iterator<Axis> iterator3 = list2.iterator();
        while (iterator3.hasNext()) {
            final Axis axis3 = iterator3.next();
            Adapters.add(this.placedItems, this.chart.layoutAxisTitle(axis3));
            if (axis3.getDisplayUnit().isVisible()) {
                Adapters.add(this.placedItems, this.chart.layoutDisplayUnitTitle(axis3.getDisplayUnit()));
            }
        }
        // margin change caused by the horizontal axis titles
        final float shift = this.chart.getTopMargin() - topMargin - (this.chart.getBottomMargin() - bottomMargin);
        // For example, if the top margin grows by 20 and the bottom margin by 5, each vertical
        // title without a text style moves by dy 15.
        final Iterator iterator4 = list3.iterator();
        while (iterator4.hasNext()) {
            final TitleLayout titleLayout = (TitleLayout)iterator4.next();
            // Titles with a text style stay where they were laid out.
            if (titleLayout.getTextStyle() == null) {
                titleLayout.moveTo(0.0f, shift);
            }
            Adapters.add(this.placedItems, titleLayout);
        }
    }
    
    final void placeTitles(final ClipGroup clipGroup, final EmfPlusPoint plotBounds) throws Exception {
        final boolean hasLayout = this.chart.getOptions().getChart().getPlotArea().getLayout() != null;
        // Without a plot-area layout, every title is written as laid out and nothing more happens.
        if (!hasLayout) {
            final Iterator iterator2 = this.placedItems.iterator();
            while (iterator2.hasNext()) {
                final TitleLayout titleLayout = (TitleLayout)iterator2.next();
                titleLayout.writeOut();
            }
            return;
        }
        final BoundsCalculator boundsCalculator = new BoundsCalculator();
        // The bounds of everything already in clipGroup, which the title groups must clear.
        final EmfPlusPoint contentBounds = boundsCalculator.getBounds(clipGroup);
        final ClipGroup clipGroup2 = new ClipGroup();
        final ClipGroup clipGroup3 = new ClipGroup();
        final ClipGroup clipGroup4 = new ClipGroup();
        final ClipGroup clipGroup5 = new ClipGroup();
        final Iterator iterator = this.placedItems.iterator();
        while (iterator.hasNext()) {
            final TitleLayout titleLayout2 = (TitleLayout)iterator.next();
            // Titles with a text style are written immediately and take no part in grouping or
            // shifting.
            if (titleLayout2.getTextStyle() != null) {
                titleLayout2.writeOut();
                continue;
            }
            final EmfPlusPoint transformedBounds = titleLayout2.getTransformedBounds();
            float dx = 0.0f;
            float dy = 0.0f;
            // Positions 0 and 1 are centred horizontally on the plot. Positions 2 and 3 are
            // centred vertically, plus one title gap. Positions 4 and 5 align their right edges
            // with the plot, and 6 and 7 align their top edges.
            switch (titleLayout2.getTitlePosition()) {
                case 0:
                case 1: {
                    dx = plotBounds.getX() + plotBounds.getWidth() / 2.0f - (transformedBounds.getX() + transformedBounds.getWidth() / 2.0f);
                    break;
                }
                case 2:
                case 3: {
                    dy = plotBounds.getY() + plotBounds.getHeight() / 2.0f - (transformedBounds.getY() + transformedBounds.getHeight() / 2.0f) + this.titleGap();
                    break;
                }
                case 4:
                case 5: {
                    dx = plotBounds.getRight() - transformedBounds.getRight();
                    break;
                }
                case 6:
                case 7: {
                    dy = plotBounds.getTop() - transformedBounds.getTop();
                    break;
                }
            }
            titleLayout2.moveTo(dx, dy);
            // Position 0 is grouped with 4, 1 with 5, 2 with 6 and 3 with 7. Each group is later
            // shifted as a whole along one axis.
            switch (titleLayout2.getTitlePosition()) {
                case 0:
                case 4: {
                    titleLayout2.appendTo(clipGroup2);
                    break;
                }
                case 1:
                case 5: {
                    titleLayout2.appendTo(clipGroup3);
                    break;
                }
                case 2:
                case 6: {
                    titleLayout2.appendTo(clipGroup4);
                    break;
                }
                case 3:
                case 7: {
                    titleLayout2.appendTo(clipGroup5);
                    break;
                }
            }
        }
        // Groups are drawn in the order 0/4, 2/6, 3/7, 1/5. Group 0/4 moves vertically so its
        // bottom sits one gap above the content's top, but it never moves above 0. For example,
        // with content top 50, a group spanning 60 to 80 and a gap of 5, max(-35, -60) gives -35.
        if (clipGroup2.getCount() > 0) {
            final EmfPlusPoint groupBounds = boundsCalculator.getBounds(clipGroup2);
            this.shiftGroup(clipGroup2, 0.0f, Math.max(contentBounds.getTop() - groupBounds.getBottom() - this.titleGap(), -groupBounds.getTop()));
        }
        // Group 2/6 likewise moves left of the content, but never past x 0.
        if (clipGroup4.getCount() > 0) {
            final EmfPlusPoint groupBounds = boundsCalculator.getBounds(clipGroup4);
            this.shiftGroup(clipGroup4, Math.max(contentBounds.getLeft() - groupBounds.getRight() - this.titleGap(), -groupBounds.getLeft()), 0.0f);
        }
        // Group 3/7 moves one gap to the right of the content, capped so that its right edge stays
        // one gap inside the page width.
        if (clipGroup5.getCount() > 0) {
            final EmfPlusPoint groupBounds = boundsCalculator.getBounds(clipGroup5);
            final float wanted = contentBounds.getRight() - groupBounds.getLeft() + this.titleGap();
            // the low 32 bits of the packed page size hold the width
            this.shiftGroup(clipGroup5, Math.min(wanted, Float.intBitsToFloat((int)this.chart.getContext().getPageSize()) - groupBounds.getRight() - this.titleGap()), 0.0f);
        }
        // Group 1/5 moves one gap below the content, capped so that its bottom stays one gap above
        // the page height.
        if (clipGroup3.getCount() > 0) {
            final EmfPlusPoint groupBounds = boundsCalculator.getBounds(clipGroup3);
            final float wanted = contentBounds.getBottom() - groupBounds.getTop() + this.titleGap();
            this.shiftGroup(clipGroup3, 0.0f, Math.min(wanted, PageSizeUtil.getHeight(this.chart.getContext().getPageSize()) - groupBounds.getBottom() - this.titleGap()));
        }
    }
    
    /**
     * Any transform already on the group is replaced by a new Matrix translated by dx and dy, and
     * the group is then drawn through the context's renderer.
     */
    private void shiftGroup(final ClipGroup clipGroup, final float dx, final float dy) {
        clipGroup.setTransform(new Matrix());
        clipGroup.getTransform().translate(dx, dy);
        this.chart.getContext().getRenderer().draw(clipGroup);
    }
    
    private float titleGap() {
        // The spacing from the rendering settings that is kept between titles, content and page
        // edges.
        return this.chart.getContext().getSettings().titleSpacing;
    }
}
