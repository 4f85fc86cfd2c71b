/*
 * Computes placement for a chart area's children. These are an optional title, an optional legend,
 * an axis frame, a plot group built on that frame and a labels child, all added in the
 * constructor. Layout runs in two passes: onBeginLayout sizes each child into bounds derived from
 * the available size, then onLayout sets each child's offsets from those bounds and marks it
 * dirty. Bounds come from shape fractions scaled by resolveBounds when they are set. Otherwise
 * they come from defaultBounds, which removes title and legend space and applies a fixed inset.
 * The axes' per-side spaces tie the axis frame and the plot group together, so the axes must be
 * sized before the plot group.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.chart.layout.ms.System.DoubleUtils;
import com.belvovio.signature.internal.chart.layout.odf.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.chart.layout.odf.types.TypeHelper;

class ChartAreaLayout extends ChartPageBase {

    private TitleLayout title;
    private ChartLabelLayout legend;
    private final ShapeNode plotArea;
    private final PlotAreaLayout axes;
    private LayoutOwnerTask labels;
    /**
     * Gap at the top edge for a default-placed title, and between the title and the legend or
     * default content below it.
     */
    private int edgePadding = 6;
    /**
     * Gap between the legend and the area edges, and between the legend and the content it
     * displaces.
     */
    private int innerPadding = 6;

    /**
     * Title and legend children exist only when the chart has them, so later code checks both for
     * null; the plot group receives the axes so it can read their spaces.
     */
    public ChartAreaLayout(ChartContext context) {
        super(context);
        if (context.getChart().hasTitle()) {
            title = new TitleLayout(context);
            addChild(title);
        }
        if (context.getChart().hasLegend()) {
            legend = new ChartLabelLayout(context);
            addChild(legend);
        }
        axes = new PlotAreaLayout(this);
        addChild(axes);
        plotArea = new ChartGroupLayout(context, axes);
        addChild(plotArea);
        labels = new LayoutOwnerTask(context);
        addChild(labels);
    }

    @Override
    protected void onBeginLayout(LayoutSize availableSize) {
        if (title != null) {
            title.layout(titleBounds(availableSize));
        }
        if (legend != null) {
            legend.layout(legendBounds(availableSize));
        }
        BoundingBox defaultBounds = defaultBounds(availableSize);
        axes.layout(defaultBounds);
        plotArea.layout(plotAreaBounds(availableSize));
        labels.layout(new LayoutSize(getWidth5(), getHeight5()));
    }

    @Override
    protected void onLayout(LayoutSize availableSize) {
        if (title != null) {
            BoundingBox bounds = titleBounds(availableSize);
            title.setOffsetX(bounds.getCenterX());
            title.setOffsetY(bounds.getCenterY());
            title.markDirty();
        }
        if (legend != null) {
            BoundingBox bounds = legendBounds(availableSize);
            legend.setOffsetX(bounds.getCenterX());
            legend.setOffsetY(bounds.getCenterY());
            legend.markDirty();
        }
        // With an autocalculated anchor the axes are placed first, and the plot group is offset
        // inside them by the axes' left (1) and top (3) total space; a line series group, when
        // present, replaces that inner offset with its own. Otherwise the plot group is placed
        // from its resolved bounds and the axes are placed back outward by the same spaces.
        if (TypeHelper.castTo(getSource().getChart().getAnchor(), ShapeAnchor2.class).isLocationAutocalculated()) {
            BoundingBox defaults = defaultBounds(availableSize);
            BoundingBox adjusted = axes.adjustForTitles(defaults);
            axes.setOffsetX(adjusted.getCenterX());
            axes.setOffsetY(adjusted.getCenterY());
            plotArea.setOffsetX(axes.getOffsetX() + axes.getTotalSpace(1));
            plotArea.setOffsetY(axes.getOffsetY() + axes.getTotalSpace(3));
            if (axes.getLineSeriesGroup() != null) {
                plotArea.setOffsetX(axes.getOffsetX() + axes.getLineSeriesGroup().getOffsetX());
                plotArea.setOffsetY(axes.getOffsetY() + axes.getLineSeriesGroup().getOffsetY());
            }
        } else {
            BoundingBox plot = plotAreaBounds(availableSize);
            plotArea.setOffsetX(plot.getCenterX());
            plotArea.setOffsetY(plot.getCenterY());
            axes.setOffsetX(plotArea.getOffsetX() - axes.getTotalSpace(1));
            axes.setOffsetY(plotArea.getOffsetY() - axes.getTotalSpace(3));
        }
        axes.markDirty();
        plotArea.markDirty();
        labels.markDirty();
    }

    /**
     * Uses the title shape's resolved position, but falls back to 80% of the available width and
     * 46% of its height while the title has a zero measured width or height.
     */
    private BoundingBox titleBounds(LayoutSize availableSize) {
        PointF offset = new PointF();
        SizeF size = new SizeF();
        PointF[] offsets = {offset};
        SizeF[] sizes = {size};
        resolveBounds(getSource().getChart().getTitleShape(), offsets, sizes);
        offsets[0].copyTo(offset);
        sizes[0].copyTo(size);
        float titleWidth = title.getWidth5() == 0.0F ?
                availableSize.getX() * 0.8F : title.getWidth5();
        float titleHeight = title.getHeight5() == 0.0F ?
                availableSize.getY() * 0.46F : title.getHeight5();
        // The default placement applies only when both coordinates are NaN; e.g. available width
        // 500 and an unmeasured title give width 400 and offset (50, 6).
        if (DoubleUtils.isNaN(offset.getX()) && DoubleUtils.isNaN(offset.getY())) {
            offset = new PointF((availableSize.getX() - titleWidth) / 2.0F, (float) edgePadding);
        }
        // Keeps the title's right edge inside this area by moving it left; the check uses the
        // measured width, not the fallback.
        if (offset.getX() + title.getWidth5() > (float) getWidth5()) {
            offset.setX(getWidth5() - title.getWidth5());
        }
        return new BoundingBox(titleWidth, titleHeight, offset.getX(), offset.getY());
    }

    /**
     * Builds a MarginBox whose band size and position depend on legend.maxLayer(), then lets an
     * explicit legend shape position override the position; the resolved shape size is carried
     * along as a copy.
     */
    private MarginBox legendBounds(LayoutSize availableSize) {
        LegendShape legendShape = getSource().getChart().getLegendShape();
        PointF offset = new PointF();
        SizeF size = new SizeF();
        PointF[] offsets = {offset};
        SizeF[] sizes = {size};
        resolveBounds(legendShape, offsets, sizes);
        offsets[0].copyTo(offset);
        sizes[0].copyTo(size);

        float legendWidth;
        float legendX;
        float legendY;
        float legendHeight;

        // In this branch the legend sits at the left edge for position 1 and at the right edge
        // otherwise, in a band from below the title down to the bottom padding. Its width is 34%
        // of the available width plus the converted slide width divided by the available width.
        if (legend.maxLayer()) {
            legendWidth = availableSize.getX() * 0.34F +
                    TypeHelper.convert(((SlideSize) getSource().getChart().getDocument().getPresentation().getSlideSize()).getSizeValue().getWidth(), 13) /
                            availableSize.getX();
            legendX = legendShape.getPosition() == 1 ? (float) innerPadding : availableSize.getX() - legend.getWidth5() - (float) innerPadding;
            legendY = title == null || title.applyTextFormatting() ? 0.0F : title.getHeight5() + (float) innerPadding;
            legendY += (float) innerPadding;
            legendHeight = availableSize.getY() - legendY - (float) innerPadding;
            // Except for position 4 the legend is centered in its band; e.g. no title, available
            // height 300 and legend height 100 give band height 288 and y = 6 + 94 = 100. Position
            // 4 stays at the top, gaining one more padding when the legend exceeds a third of the
            // band.
            if (legendShape.getPosition() != 4) {
                legendY += (legendHeight - legend.getHeight5()) / 2.0F;
            } else if (legend.getHeight5() > legendHeight / 3.0F) {
                legendY += (float) innerPadding;
            }
        } else {
            // Otherwise the band is two thirds of the height minus an inline title and 90% of the
            // width, with the legend centered horizontally; position 0 puts it at the bottom, any
            // other position at the top below the title.
            legendHeight = availableSize.getY() * 0.6666F;
            if (title != null && !title.applyTextFormatting()) {
                legendHeight -= title.getHeight5();
            }
            legendWidth = availableSize.getX() * 0.9F;
            legendX = (availableSize.getX() - legend.getWidth5()) / 2.0F;
            if (legendShape.getPosition() == 0) {
                legendY = availableSize.getY() - (float) innerPadding - legend.getHeight5();
            } else {
                legendY = (float) innerPadding;
                if (title != null && !title.applyTextFormatting()) {
                    legendY += (float) edgePadding + title.getHeight5();
                }
            }
        }

        // An explicit shape position replaces the computed x and y only when both coordinates are
        // set. It is clamped so the resolved size stays inside this area, and the band width and
        // height are kept.
        if (!DoubleUtils.isNaN(offset.getX()) && !DoubleUtils.isNaN(offset.getY())) {
            legendX = offset.getX();
            legendY = offset.getY();
            if (legendX + size.getWidth() > (float) getWidth5()) {
                legendX = getWidth5() - size.getWidth();
            }
            if (legendY + size.getHeight() > (float) getHeight5()) {
                legendY = getHeight5() - size.getHeight();
            }
        }

        return new MarginBox(legendWidth, legendHeight, legendX, legendY, size.copy());
    }

    /**
     * With a fixed anchor the resolved anchor gives the bounds, and an empty size or unset
     * position falls back to defaultBounds. Under manual layout the primary category axis width
     * and the primary value axis height replace the resolved size when those axes exist.
     */
    final BoundingBox plotAreaBounds(LayoutSize availableSize) {
        if (!TypeHelper.castTo(getSource().getChart().getAnchor(), ShapeAnchor2.class).isLocationAutocalculated()) {
            PointF offset = new PointF();
            SizeF size = new SizeF();
            PointF[] offsets = {offset};
            SizeF[] sizes = {size};
            resolveBounds(getSource().getChart().getAnchor(), offsets, sizes);
            offsets[0].copyTo(offset);
            sizes[0].copyTo(size);
            if (!SizeF.notEquals(size, SizeF.EMPTY)
                    || DoubleUtils.isNaN(offset.getX())
                    || DoubleUtils.isNaN(offset.getY())) {
                return defaultBounds(availableSize);
            }
            if (getSource().getChart().isManualLayout()) {
                float plotWidth = (axes.getPrimaryCategoryAxis() == null)
                        ? size.getWidth() : axes.getPrimaryCategoryAxis().getWidth5();
                float plotHeight = (axes.getPrimaryValueAxis() == null)
                        ? size.getHeight() : axes.getPrimaryValueAxis().getHeight5();
                return new BoundingBox(plotWidth, plotHeight, offset.getX(), offset.getY());
            }
            // Otherwise the label space on each side is taken out; e.g. 400x300 at (50, 40) with
            // label space left 20, right 10, top 5 and bottom 15 becomes 370x280 at (70, 45).
            size.setWidth(size.getWidth() - axes.getLabelSpace(1) - axes.getLabelSpace(2));
            size.setHeight(size.getHeight() - axes.getLabelSpace(3) - axes.getLabelSpace(0));
            offset.setX(offset.getX() + axes.getLabelSpace(1));
            offset.setY(offset.getY() + axes.getLabelSpace(3));
            return new BoundingBox(size.getWidth(), size.getHeight(), offset.getX(), offset.getY());
        } else {
            // An autocalculated anchor uses the axes' inner size, offset from the default bounds
            // by the axes' left and top total space, which matches the positions set in onLayout.
            BoundingBox defaults = defaultBounds(availableSize);
            LayoutSize innerBounds = axes.getInnerBounds();
            float centerX = defaults.getCenterX() + axes.getTotalSpace(1);
            float centerY = defaults.getCenterY() + axes.getTotalSpace(3);
            return new BoundingBox(innerBounds.getX(), innerBounds.getY(), centerX, centerY);
        }
    }

    final BoundingBox defaultBounds(LayoutSize availableSize) {
        // The resolved anchor is used as is only when it is fixed, manual layout is off, and it
        // has a non-empty size and a set position. Otherwise the whole available size is reduced
        // by the title, the docked legend and the inset.
        if (!TypeHelper.castTo(getSource().getChart().getAnchor(), ShapeAnchor2.class).isLocationAutocalculated() &&
                !getSource().getChart().isManualLayout()) {
            PointF offset = new PointF();
            SizeF size = new SizeF();
            PointF[] offsets = {offset};
            SizeF[] sizes = {size};
            resolveBounds(getSource().getChart().getAnchor(), offsets, sizes);
            offsets[0].copyTo(offset);
            sizes[0].copyTo(size);
            if (SizeF.notEquals(size, SizeF.EMPTY)
                    && !DoubleUtils.isNaN(offset.getX())
                    && !DoubleUtils.isNaN(offset.getY())) {
                return new BoundingBox(size.getWidth(), size.getHeight(), offset.getX(), offset.getY());
            }
        }
        float offsetX = 0.0F;
        float offsetY = 0.0F;
        float width = (float) availableSize.getX();
        float height = (float) availableSize.getY();
        // A title for which applyTextFormatting() is false pushes the content down by its height
        // plus the edge padding.
        if (title != null && !title.applyTextFormatting()) {
            offsetY = (float) edgePadding + title.getHeight5();
            height -= offsetY;
        }
        // An overlay legend takes no space.
        if (legend != null && !legend.getOverlay2()) {
            // The legend takes its space from the side it is docked to.
            switch (legend.markMeasured()) {
                // Cases 0 and 3 both reduce the height, but only case 3 moves the content down;
                // case 1 moves it right, and cases 2 and 4 only narrow it.
                case 0:
                    height -= (float) innerPadding + legend.getHeight5();
                    break;
                case 1:
                    offsetX = (float) innerPadding + legend.getWidth5();
                    width -= offsetX;
                    break;
                case 2:
                    width -= (float) innerPadding + legend.getWidth5();
                    break;
                case 3:
                    height -= (float) innerPadding + legend.getHeight5();
                    offsetY += (float) innerPadding + legend.getHeight5();
                    break;
                case 4:
                    width -= (float) innerPadding + legend.getWidth5();
                    // The content moves down by the legend height when that is below a third of
                    // the remaining height, otherwise by only the inner padding; e.g. height 300
                    // and legend height 80 give offsetY += 80 and height 220.
                    float spacing = legend.getHeight5() < height / 3.0F ? legend.getHeight5() : (float) innerPadding;
                    offsetY += spacing;
                    height -= spacing;
                    break;
                default:
                    break;
            }
        }
        return insetBounds(new BoundingBox(width, height, offsetX, offsetY));
    }

    // Shape coordinates are fractions of this area; they are scaled to its size here.
    final void resolveBounds(OverlayShape shape, PointF[] offsets, SizeF[] sizes) {
        // Results come back through the one-element arrays. A NaN offset means the shape has no
        // position and an empty size means it has no size, and callers test for both.
        offsets[0] = new PointF(Float.NaN, Float.NaN);
        SizeF.EMPTY.copyTo(sizes[0]);
        float shapeX = shape.getX();
        float shapeY = shape.getY();
        float shapeWidth = shape.getWidth();
        float shapeHeight = shape.getHeight();
        float boundsWidth = (float) getWidth5();
        float boundsHeight = (float) getHeight5();

        if (!DoubleUtils.isNaN(shapeX) && !DoubleUtils.isNaN(shapeY)) {
            offsets[0] = new PointF(shapeX * boundsWidth, shapeY * boundsHeight);
        }
        if (!DoubleUtils.isNaN(shapeWidth) && !DoubleUtils.isNaN(shapeHeight)) {
            sizes[0] = new SizeF(shapeWidth * boundsWidth, shapeHeight * boundsHeight);
        }
        // For a DataSourceInfo shape under manual layout the bounds are clamped so that the axes'
        // total space on each side, plus overflow padding left and right, stays inside this area.
        if (TypeHelper.isInstance(shape, DataSourceInfo.class) && getSource().getChart().isManualLayout()) {
            float left = axes.getTotalSpace(1);
            float right = axes.getTotalSpace(2);
            float top = axes.getTotalSpace(3);
            float bottom = axes.getTotalSpace(0);
            float padLeft = axes.getOverflowPadding(1);
            float padRight = axes.getOverflowPadding(2);

            if (offsets[0].getX() - left - padLeft < 0.0F) {
                offsets[0].setX(left + padLeft);
            }
            if (offsets[0].getY() - top < 0.0F) {
                offsets[0].setY(top);
            }

            // Overflow shrinks the size; e.g. area width 500, left 30, right 20, paddings 5 and 5
            // and width 470 give a total of 530, so the width becomes 440.
            float totalWidth = left + sizes[0].getWidth() + right + padLeft + padRight;
            float totalHeight = top + sizes[0].getHeight() + bottom;

            if (totalWidth > boundsWidth) {
                sizes[0].setWidth(sizes[0].getWidth() - (totalWidth - boundsWidth));
            }
            if (totalHeight > boundsHeight) {
                sizes[0].setHeight(sizes[0].getHeight() - (totalHeight - boundsHeight));
            }
            if (offsets[0].getY() + sizes[0].getHeight() + bottom > boundsHeight) {
                // When the bottom still overflows, the height is cut. If a primary or secondary
                // category axis has kind 0, visible gridlines and scaling mode 0, or the chart is
                // a pie, the shape is moved up instead and keeps its height.
                boolean shift = !(axes.getPrimaryCategoryAxis() != null &&
                        axes.getPrimaryCategoryAxis().getAxisKind() == 0 &&
                        axes.getPrimaryCategoryAxis().getGridlines().getLineWidth() > 0.0F &&
                        axes.getPrimaryCategoryAxis().getScaling().getMode() == 0);
                if (shift && axes.getSecondaryCategoryAxis() != null &&
                        axes.getSecondaryCategoryAxis().getAxisKind() == 0 &&
                        axes.getSecondaryCategoryAxis().getGridlines().getLineWidth() > 0.0F &&
                        axes.getSecondaryCategoryAxis().getScaling().getMode() == 0) {
                    shift = false;
                }
                if (ChartTypes.isChartTypePie(getSource().getChart().getType())) {
                    shift = false;
                }
                if (shift) {
                    sizes[0].setHeight(sizes[0].getHeight() - (offsets[0].getY() + sizes[0].getHeight() + bottom - boundsHeight));
                } else {
                    offsets[0].setY(boundsHeight - sizes[0].getHeight() - bottom);
                }
            }
            // A right overflow moves the shape left, keeping its width.
            if (offsets[0].getX() + sizes[0].getWidth() + right + padRight > boundsWidth) {
                offsets[0].setX(boundsWidth - sizes[0].getWidth() - right - padRight);
            }
        }
    }

    /**
     * Scales the shape like resolveBounds but without the manual-layout clamping, and reports
     * whether its right and bottom edges stay inside this area. An unset position leaves NaN in
     * the sums, so both comparisons are false and the shape counts as fitting.
     */
    final boolean fitsWithin(OverlayShape shape) {
        PointF offset = new PointF(Float.NaN, Float.NaN);
        SizeF size = SizeF.EMPTY.copy();
        float shapeX = shape.getX();
        float shapeY = shape.getY();
        float shapeWidth = shape.getWidth();
        float shapeHeight = shape.getHeight();
        float boundsWidth = (float) getWidth5();
        float boundsHeight = (float) getHeight5();

        if (!DoubleUtils.isNaN(shapeX) && !DoubleUtils.isNaN(shapeY)) {
            offset = new PointF(shapeX * boundsWidth, shapeY * boundsHeight);
        }
        if (!DoubleUtils.isNaN(shapeWidth) && !DoubleUtils.isNaN(shapeHeight)) {
            size = new SizeF(shapeWidth * boundsWidth, shapeHeight * boundsHeight);
        }
        if (size.getWidth() + offset.getX() > getWidth5()) {
            return false;
        }
        return !(size.getHeight() + offset.getY() > getHeight5());
    }

    // Shrinks the bounds by a fixed margin on every side.
    private BoundingBox insetBounds(BoundingBox bounds) {
        // For example, 500x400 at (0, 0) becomes 476x376 at (12, 12).
        int inset = 12;
        return new BoundingBox(
                bounds.getWidth() - inset * 2,
                bounds.getHeight() - inset * 2,
                bounds.getCenterX() + inset,
                bounds.getCenterY() + inset
        );
    }

    /**
     * The cast holds because the constructor assigns a ChartGroupLayout to plotArea.
     */
    final ChartGroupLayout getPlotArea() {
        return (ChartGroupLayout) plotArea;
    }
}
