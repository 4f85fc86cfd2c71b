/*
 * Draws the decoration of a layout row into the host's draw context as EMF+ path elements, taking
 * colors from the theme palette of the given GraphicsContextStack. drawFrame fills the row bounds,
 * then, for rows with floating blocks or special items, shades the clip regions of each visible
 * item that is not start-aligned. drawDecorations scales and centres the row matrix, then for such
 * rows boxes the items owned by the row's frame and links or brackets each item's clip regions.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.common.ArcBuilder;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.EmfPlusCurve;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.common.FillBrush;
import com.belvovio.signature.internal.pdf.Matrix;
import com.belvovio.signature.internal.pdf.PageSizeUtil;
import com.belvovio.signature.internal.common.RectangleList;
import com.belvovio.signature.internal.common.SegmentList;
import com.belvovio.signature.internal.common.SizeUtil;

final class LineRenderer {
    /**
     * Used for both the outline and the fill of the row frame.
     */
    private Brush2 lineColor = new Brush2(242, 242, 242);
    /**
     * Its draw context receives every element built here, and items owned by a row render through
     * it.
     */
    private RenderVisitor host;

    LineRenderer(RenderVisitor host) {
        this.host = host;
    }

    final void drawFrame(RowLayout3 row, GraphicsContextStack context) throws Exception {
        EmfPlusPathData frame = new EmfPlusPathData(new EmfPlusImageInfo(lineColor));
        frame.setFill(new FillBrush(lineColor));
        EmfPlusFigure frameFigure = new EmfPlusFigure();
        frame.addFigure(frameFigure);
        frameFigure.setClosed(true);
        // The background rectangle is added before the early return, so every row gets it even
        // when nothing else is drawn.
        frameFigure.addRectangle(row.getBounds5());
        host.getDrawContext().addElement(frame);
        if (!row.hasFloatingBlocks(false) && !row.hasSpecialItems()) {
            return;
        }
        // Row heights are adjusted before any item's clip regions are computed below.
        row.adjustRowHeights();
        for (ColumnLayout item : (Iterable<ColumnLayout>) row.getVisibleItems()) {
            if (!item.isStartAligned()) {
                // the comparison result is not used
                Brush2.areEqual(context.getTheme().getPalette().getPrimaryColor(), Brush2.EMPTY);
                Brush2 color = context.getTheme().getPalette().getPrimaryColor();
                RectangleList regions = item.computeClipRegions(row);
                for (int index = 0; index < regions.getCount(); index++) {
                    EmfPlusPoint region = regions.get(index);
                    // Each region becomes its own closed, filled element with a 0.2 outline in the
                    // primary color.
                    EmfPlusPathData element = new EmfPlusPathData(new EmfPlusImageInfo(color, 0.2F));
                    element.setFill(new FillBrush(color));
                    EmfPlusFigure figure = new EmfPlusFigure();
                    element.addFigure(figure);
                    figure.setClosed(true);
                    figure.addRectangle(region);
                    host.getDrawContext().addElement(element);
                }
            }
        }
    }

    final void drawDecorations(RowLayout3 row, GraphicsContextStack context) throws Exception {
        EmfPlusPoint bounds = row.getBounds5();
        // Fits the row width to the bounds' right edge and centres the scaled height: width 200,
        // right 400 and height 100 give scale 0.5, scaled height 50 and offsetY 25.
        float scale = row.getWidth() / bounds.getRight();
        float scaledHeight = row.getHeight() * scale;
        float offsetY = (row.getHeight() - scaledHeight) / 2.0F;
        if (row.getMatrix() == null) {
            row.setMatrix(new Matrix());
        }
        // The scale and translation apply to any matrix already set, so each call compounds with
        // earlier ones.
        row.getMatrix().scale(scale, scale, 1);
        row.getMatrix().translate(0.0F, offsetY, 1);
        // Rows with no floating blocks and no special items only get the matrix change.
        if (!row.hasFloatingBlocks(false) && !row.hasSpecialItems()) {
            return;
        }
        for (ColumnLayout item : (Iterable<ColumnLayout>) row.getVisibleItems()) {
            // Only items whose parent frame is this row's own node get a box and render here; the
            // connector and bracket steps below run for every visible item.
            if (item.node.getParentFrame() == (FrameBase) row.node) {
                // the comparison results are not used
                Brush2.areEqual(context.getTheme().getPalette().getPrimaryColor(), Brush2.EMPTY);
                Brush2.areEqual(context.getTheme().getPalette().getSecondaryColor(), Brush2.EMPTY);
                // Start-aligned items use the fixed alternate fill and others the primary color;
                // the 0.5 outline is always the secondary color.
                Brush2 fillColor = item.isStartAligned() ? Brush2.ALTERNATE
                        : context.getTheme().getPalette().getPrimaryColor();
                Brush2 strokeColor = context.getTheme().getPalette().getSecondaryColor();
                EmfPlusPoint itemBounds = item.getBounds();
                EmfPlusPathData box = new EmfPlusPathData(new EmfPlusImageInfo(strokeColor, 0.5F));
                box.setFill(new FillBrush(fillColor));
                EmfPlusFigure boxFigure = new EmfPlusFigure();
                box.addFigure(boxFigure);
                boxFigure.setClosed(true);
                // rounded corners of the item box
                addArrowhead(boxFigure, itemBounds.getLocation(), 6.0F, 180.0F, 90.0F);
                // Each 6 by 6 arc box is moved in from its corner: right corners shift left by 6
                // and bottom corners up by 6, so right 100 and top 20 place the top-right box at
                // (94, 20).
                addArrowhead(boxFigure, PageSizeUtil.toPoint(itemBounds.getRight() - 6.0F, itemBounds.getTop()), 6.0F, 270.0F, 90.0F);
                addArrowhead(boxFigure, PageSizeUtil.toPoint(itemBounds.getRight() - 6.0F, itemBounds.getBottom() - 6.0F), 6.0F, 0.0F, 90.0F);
                addArrowhead(boxFigure, PageSizeUtil.toPoint(itemBounds.getLeft(), itemBounds.getBottom() - 6.0F), 6.0F, 90.0F, 90.0F);
                host.getDrawContext().addElement(box);
                item.render(host);
            }

            Brush2.areEqual(context.getTheme().getPalette().getSecondaryColor(), Brush2.EMPTY);
            Brush2 color = context.getTheme().getPalette().getSecondaryColor();
            RectangleList regions = item.computeClipRegions(row);
            // Both ends assume computeClipRegions returned at least one rectangle; with exactly
            // one, first and last are the same.
            EmfPlusPoint first = regions.get(0);
            EmfPlusPoint last = regions.get(regions.getCount() - 1);
            if (item.isStartAligned()) {
                EmfPlusPoint target = item.getBounds();
                boolean endAligned = item.isEndAligned();
                EmfPlusPathData arrow = new EmfPlusPathData(new EmfPlusImageInfo(color, 0.1F));
                arrow.setFill(new FillBrush(color));
                EmfPlusFigure arrowFigure = new EmfPlusFigure();
                arrow.addFigure(arrowFigure);
                if (endAligned) {
                    // The triangle's base sits 30 units before the target's x: last right 120 and
                    // target x 200 give gap 50, a base at x 170 and a tip at 167.4, where the
                    // horizontal connector starts.
                    float gap = (target.getX() - last.getRight()) - 30.0F;
                    arrowFigure.addPolyline(new long[]{PageSizeUtil.toPoint(last.getRight() + gap - 2.6F, last.getTop()),
                            PageSizeUtil.toPoint(last.getRight() + gap, last.getTop() - 1.3F),
                            PageSizeUtil.toPoint(last.getRight() + gap, last.getTop() + 1.3F)}, false);
                } else {
                    // Here the apex is the last region's bottom-right corner, with a 2.6-wide base
                    // 2.6 units toward the top, at the start of the elbow connector.
                    arrowFigure.addPolyline(new long[]{PageSizeUtil.toPoint(last.getRight(), last.getBottom()),
                            PageSizeUtil.toPoint(last.getRight() - 1.3F, last.getBottom() - 2.6F),
                            PageSizeUtil.toPoint(last.getRight() + 1.3F, last.getBottom() - 2.6F)}, false);
                }
                EmfPlusPathData connector = createDashedConnector(color, last, item.getBounds(), item.isEndAligned());
                host.getDrawContext().addElement(arrow);
                host.getDrawContext().addElement(connector);
                continue;
            }
            if (item.isAtLeftEdge(row)) {
                // Bracket ends are bevelled by 3% of the region height, for example 1.5 for height
                // 50.
                float inset = first.getHeight() * 0.03F;
                EmfPlusPathData bracket = createPolyline(color, 0.2F, new long[]{PageSizeUtil.toPoint(first.getLeft() + inset, first.getTop()),
                        PageSizeUtil.toPoint(first.getLeft(), first.getTop() + inset),
                        PageSizeUtil.toPoint(first.getLeft(), first.getBottom() - inset),
                        PageSizeUtil.toPoint(first.getLeft() + inset, first.getBottom())});
                host.getDrawContext().addElement(bracket);
            }
            if (item.isAtRightEdge(row)) {
                float inset = last.getHeight() * 0.03F;
                EmfPlusPathData bracket = createPolyline(color, 0.2F, new long[]{PageSizeUtil.toPoint(last.getRight() - inset, last.getTop()),
                        PageSizeUtil.toPoint(last.getRight(), last.getTop() + inset),
                        PageSizeUtil.toPoint(last.getRight(), last.getBottom() - inset),
                        PageSizeUtil.toPoint(last.getRight() - inset, last.getBottom())});
                host.getDrawContext().addElement(bracket);
                // Only the right-edge case adds an elbow connector from the last region to the
                // item.
                EmfPlusPathData connector = createDashedConnector(color, last, item.getBounds(), false);
                host.getDrawContext().addElement(connector);
            }
        }
    }

    /**
     * Builds an arc in a fixed 6 by 6 box at location, starting at startAngle and sweeping 90
     * degrees, and appends each of its segments to the figure as a curve.
     */
    private static void addArrowhead(EmfPlusFigure figure, long location, float radius, float startAngle, float sweepAngle) {
        ArcBuilder arc = new ArcBuilder();
        arc.setSize(SizeUtil.toSize(6.0F, 6.0F));
        arc.setStartAngle(startAngle);
        arc.setSweepAngle(90.0);
        arc.setLocation(location);
        SegmentList segments = arc.getSegments();
        for (int index = 0; index < segments.getCount(); index++) {
            figure.addSegment(new EmfPlusCurve(segments, index));
        }
    }

    /**
     * Dashed (style 2), 0.25-wide path ending at the target's x and y + 3. The horizontal form
     * starts at (from.right + gap, from.top); otherwise an elbow runs along from's bottom first:
     * right 120, bottom 40 and target (200, 10) give points (120, 40), (170, 40), (200, 13).
     */
    private static EmfPlusPathData createDashedConnector(Brush2 color, EmfPlusPoint from, EmfPlusPoint to, boolean horizontal) {
        float gap = (to.getX() - from.getRight()) - 30.0F;
        EmfPlusImageInfo pen = new EmfPlusImageInfo(color, 0.25F);
        pen.setDashStyle(2);
        EmfPlusPathData connector = new EmfPlusPathData(pen);
        EmfPlusFigure figure = new EmfPlusFigure();
        connector.addFigure(figure);
        if (horizontal) {
            figure.addPolyline(new long[]{PageSizeUtil.toPoint(from.getRight() + gap, from.getTop()),
                    PageSizeUtil.toPoint(to.getX(), to.getY() + 3.0F)}, false);
        } else {
            figure.addPolyline(new long[]{PageSizeUtil.toPoint(from.getRight(), from.getBottom()),
                    PageSizeUtil.toPoint(from.getRight() + gap, from.getBottom()),
                    PageSizeUtil.toPoint(to.getX(), to.getY() + 3.0F)}, false);
        }
        return connector;
    }

    /**
     * Open, unfilled polyline through the given points with a 0.2 outline.
     */
    private static EmfPlusPathData createPolyline(Brush2 color, float width, long[] points) {
        EmfPlusPathData polyline = new EmfPlusPathData(new EmfPlusImageInfo(color, 0.2F));
        EmfPlusFigure figure = new EmfPlusFigure();
        polyline.addFigure(figure);
        figure.addPolyline(points, false);
        return polyline;
    }
}
