/*
 * Turns a TextLine's geometry into a path-data string by walking it as a GeometryVisitor.
 * buildPathData starts a fresh builder, may prefix "F 1 ", and lets the TextLine call the visit
 * methods, which append commands in order. The shared first flag, reset per figure by visitText,
 * makes a figure's first point an "M" move and later ones "L" lines or "C" curves. enterText
 * appends "Z" for closed figures.
 */
package com.belvovio.signature.internal.c.a.s.i.imagecache;

import com.belvovio.signature.internal.core.engine.graphics.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.curves.BezierShape;
import com.belvovio.signature.internal.c.a.s.i.curves.GeometryVisitor;
import com.belvovio.signature.internal.c.a.s.i.curves.PathShape;
import com.belvovio.signature.internal.c.a.s.i.curves.PolylineElement;
import com.belvovio.signature.internal.c.a.s.i.curves.TextLine;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.i.fontrender.FormatHelper;
import com.belvovio.signature.internal.core.engine.graphics.rendering.typing.TypeHelper;

public class PathDataWriter extends GeometryVisitor {
    /**
     * True until the current figure's first point has been written; visitText sets it and the
     * segment visitors clear it.
     */
    private boolean first;
    private ManagedStringBuilder builder;

    public final String buildPathData(TextLine text) {
        // A new builder per call keeps output from an earlier call out of this result.
        builder = new ManagedStringBuilder();
        if (text.getPadding() == 1) {
            builder.appendString("F 1 ");
        }
        text.accept(this);
        return builder.toString();
    }


    @Override
    public void visitText(PathShape text) {
        first = true;
    }

    @Override
    public void enterText(PathShape text) {
        if (text.isClosed()) {
            builder.appendString("Z");
        }
    }

    @Override
    public void visitGroup(PolylineElement polyline) {
        if (polyline.getPoints().size() <= 0) {
            return;
        }

        // The first point of a figure starts it with "M", the rest are emitted as "L"
        int index = 0;
        // For a new figure with points (1,2),(3,4) this emits M for (1,2) then L for (3,4); if
        // first is already false, both become L.
        if (first) {
            this.leavePath((polyline.getPoints().get_Item(index)).copy());
            index++;
            first = false;
        }

        for (int i = index; i < polyline.getPoints().size(); i++) {
            this.enterPath((polyline.getPoints().get_Item(i)).copy().copy());
        }
    }

    @Override
    public void visitBezierShape(BezierShape bezier) {
        // A curve that opens a figure moves to its start point; otherwise a line is drawn to it.
        if (first) {
            this.leavePath(bezier.getCurve().getStart().copy());
            first = false;
        } else {
            this.enterPath(bezier.getCurve().getStart().copy());
        }

        // Slots 0, 1 and 2 take control1, control2 and end, the order the C command lists them
        // after its start.
        PointF[] points = (PointF[]) SystemArray.unbox(SystemArray.createInstance(TypeHelper.typeOf(PointF.class), 3));
        bezier.getCurve().getControl1().copyTo(points[0]);
        bezier.getCurve().getControl2().copyTo(points[1]);
        bezier.getCurve().getEnd().copyTo(points[2]);
        this.appendCubicPoints(points);
    }

    private void leavePath(PointF point) {
        builder.appendString("M");
        this.appendPoint((point).copy());
    }

    private void enterPath(PointF point) {
        builder.appendString("L");
        this.appendPoint((point).copy());
    }

    private void appendCubicPoints(PointF[] points) {
        builder.appendString("C");

        for (int i = 0; i < points.length; i++) {
            this.appendPoint((points[i]).copy());
        }
    }

    /**
     * Each point is written as x, a comma, y and a trailing space that separates it from the next
     * token.
     */
    private void appendPoint(PointF point) {
        builder.appendString(FormatHelper.formatFloatPrecise(point.getX()));
        builder.appendString(",");
        builder.appendString(FormatHelper.formatFloatPrecise(point.getY()));
        builder.appendString(" ");
    }
}
