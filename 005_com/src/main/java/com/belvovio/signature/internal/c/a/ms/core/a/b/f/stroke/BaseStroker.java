/*
 * Buffers a stroke outline as sub-paths. Each sub-path holds a front list appended in drawing
 * order and a back list painted in reverse, so one closed shape runs along the front and returns
 * along the back. addClose starts a fresh sub-path, and paintCurveCaps interleaves the painting of
 * the start and end caps with flushes of the buffered items to the PathSink. Each flush draws the
 * items, removes them and then discards every sub-path.
 */
package com.belvovio.signature.internal.c.a.ms.core.a.b.f.stroke;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.PathSink;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps.LineCap;
import com.belvovio.signature.internal.c.a.ms.core.a.b.f.a.caps.LineCapFactory;

import java.awt.geom.IllegalPathStateException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseStroker implements StrokeBuilder {
    private final float lineWidth;
    protected final PathSink path;
    protected final int startCap;
    protected final int endCap;
    protected final int dashCap;
    protected final List<StrokeSubPath> subPaths;
    protected BaseStroker(final float lineWidth, final PathSink path, final int startCap, final int endCap, final int dashCap) {
        this.subPaths = new ArrayList<StrokeSubPath>();
        this.lineWidth = lineWidth;
        this.path = path;
        this.startCap = startCap;
        this.endCap = endCap;
        this.dashCap = dashCap;
    }
    @Override
    public void addFrontFirstMoveTo(final float x1, final float y1) {
        // Uses getFirstSubPath, so unlike the append methods it needs an existing sub-path; on an
        // empty list ArrayList.get throws IndexOutOfBoundsException.
        this.getFirstSubPath().prependFront(StrokeItem.ofMoveTo(x1, y1));
    }
    @Override
    public void addBackFirstLineTo(final float x1, final float y1) {
        this.getFirstSubPath().prependBack(StrokeItem.ofLineTo(x1, y1));
    }
    @Override
    public void addFrontMoveTo(final float x1, final float y1) {
        this.getCurrentSubPath().appendFront(StrokeItem.ofMoveTo(x1, y1));
    }
    @Override
    public void addFrontLineTo(final float x1, final float y1) {
        this.getCurrentSubPath().appendFront(StrokeItem.ofLineTo(x1, y1));
    }
    @Override
    public void addFrontQuadTo(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3) {
        // x1, y1 is the segment start, which is already the current point, so only the control and
        // end points are kept.
        this.getCurrentSubPath().appendFront(StrokeItem.ofQuadTo(x2, y2, x3, y3));
    }
    @Override
    public void addFrontCubicTo(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3, final float x4, final float y4) {
        this.getCurrentSubPath().appendFront(StrokeItem.ofCubicTo(x2, y2, x3, y3, x4, y4));
    }
    @Override
    public void addBackLineTo(final float x1, final float y1) {
        this.getCurrentSubPath().appendBack(StrokeItem.ofLineTo(x1, y1));
    }
    @Override
    public void addBackQuadTo(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3) {
        // Back items are drawn last to first, so each one is stored reversed. It ends at the
        // segment start x1, y1, and a cubic lists its two control points in swapped order.
        this.getCurrentSubPath().appendBack(StrokeItem.ofQuadTo(x2, y2, x1, y1));
    }
    @Override
    public void addBackCubicTo(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3, final float x4, final float y4) {
        this.getCurrentSubPath().appendBack(StrokeItem.ofCubicTo(x3, y3, x2, y2, x1, y1));
    }
    @Override
    public void addClose() {
        // No close item is recorded here; each non-empty sub-path is closed when it is painted.
        this.addNewSubPath();
    }
    @Override
    public void paintCurveCaps(final FloatPoint controlPoint1, final FloatPoint controlPoint2, final FloatPoint controlPoint3, final FloatPoint controlPoint4, final FloatPoint controlPoint5, final FloatPoint controlPoint6) {
        if (this.subPaths.isEmpty()) {
            return;
        }
        // Both caps receive the builder and all six control points. initialize runs on both caps
        // before either adjustCurve.
        final LineCap startLineCap = LineCapFactory.create(this.lineWidth, true, this.startCap, this.dashCap, this, controlPoint1, controlPoint2, controlPoint3, controlPoint4, controlPoint5, controlPoint6);
        final LineCap endLineCap = LineCapFactory.create(this.lineWidth, false, this.endCap, this.dashCap, this, controlPoint1, controlPoint2, controlPoint3, controlPoint4, controlPoint5, controlPoint6);
        startLineCap.initialize();
        endLineCap.initialize();
        startLineCap.adjustCurve();
        endLineCap.adjustCurve();
        // Each flush clears the sub-path list, so anything added during a paintCap call is drawn
        // by the following flush, apart from the outline drawn before it.
        this.paintFrontAndBackCurve();
        startLineCap.paintCap();
        this.paintFrontAndBackCurve();
        endLineCap.paintCap();
        this.paintFrontAndBackCurve();
    }
    @Override
    public StrokeSubPath getFirstSubPath() {
        return this.subPaths.get(0);
    }
    @Override
    public StrokeSubPath getLastSubPath() {
        return this.subPaths.get(this.subPaths.size() - 1);
    }
    protected StrokeSubPath getCurrentSubPath() {
        if (this.subPaths.isEmpty()) {
            this.addNewSubPath();
        }
        return this.subPaths.get(this.subPaths.size() - 1);
    }
    protected void addNewSubPath() {
        this.subPaths.add(new StrokeSubPath());
    }
    protected void paintFrontAndBackCurve() {
        boolean needClose;
        for (final StrokeSubPath subPath : this.subPaths) {
            // Decided before painting, because paintBack removes every item it draws and the lists
            // may be empty afterwards.
            needClose = (subPath.getFrontItems().size() > 0 || subPath.getBackItems().size() > 0);
            this.paintFront(subPath);
            this.paintBack(subPath);
            if (needClose) {
                this.path.close();
            }
        }
        // Clearing drops the drawn sub-paths, so the next append creates a new one through
        // getCurrentSubPath.
        this.subPaths.clear();
    }
    protected void paintFront(final StrokeSubPath subPath) {
        for (Iterator<StrokeItem> iterator = subPath.getFrontItems().forwardIterator(); iterator.hasNext(); iterator.remove()) {
            iterator.next().drawTo(this.path);
        }
    }
    protected void paintBack(final StrokeSubPath subPath) {
        // Walks the back list from its last item to its first, which reverses the back side.
        for (Iterator<StrokeItem> iterator = subPath.getBackItems().backwardIterator(); iterator.hasNext(); iterator.remove()) {
            final StrokeItem item = iterator.next();
            try {
                item.drawTo(this.path);
            }
            catch (IllegalPathStateException e) {
                // No current point yet: draw the item as a move first, then with its own type
                final int type = item.getType();
                // Type 2 draws a moveTo of the first coordinate pair, which gives the path a
                // current point. The original type is restored before the item is drawn again.
                item.setType(2);
                item.drawTo(this.path);
                item.setType(type);
                item.drawTo(this.path);
            }
        }
    }
}
