/*
 * Turns visited path geometry into PDF path operators written to a PdfStreamObject: m opens a
 * path, l joins later points, c draws Bezier segments and h closes a closed path. visitText must
 * run before a path's segments so that its first segment starts with a move-to. The firstSubpath
 * flag is the only state the visit methods share. Line-to coordinates are divided by a factor from
 * PdfWriter2.scaleCoordinate, and the resulting segment is written more than once when that factor
 * exceeds one.
 */
package com.belvovio.signature.internal.brush;

import com.belvovio.signature.internal.c.a.s.i.curves.BezierShape;
import com.belvovio.signature.internal.c.a.s.i.curves.GeometryVisitor;
import com.belvovio.signature.internal.c.a.s.i.curves.PathShape;
import com.belvovio.signature.internal.c.a.s.i.curves.PolylineElement;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.pdf.writer.PdfStreamObject;
import com.belvovio.signature.internal.pdf.writer.PdfWriter2;
import com.belvovio.signature.internal.c.a.s.i.util.TypeHelper;
import com.belvovio.signature.internal.c.a.s.ms.System.SystemArray;

public class PathDataWriter extends GeometryVisitor {
    /**
     * Every operator goes to this stream, in the order the visit methods are called.
     */
    private final PdfStreamObject writer;
    /**
     * visitText sets this to true before each path, and it is cleared once a move-to is written.
     */
    private boolean firstSubpath;

    /**
     * firstSubpath starts false, so segments visited before any visitText call begin with a
     * line-to rather than a move-to.
     */
    public PathDataWriter(PdfStreamObject writer) {
        this.writer = writer;
    }

    @Override
    public void visitText(PathShape path) {
        firstSubpath = true;
    }

    @Override
    public void enterText(PathShape path) {
        // The close operator "h" is written after a closed path's points; an empty path writes none.
        if (!firstSubpath && path.isClosed())
            writer.writeLine("h");
    }

    /**
     * With firstSubpath set, index 0 becomes a move-to and indices 1 onward become line-tos, so a
     * three-point polyline opening a path gives m, l, l. If an earlier segment already cleared the
     * flag, index 0 is also a line-to that joins the polyline to the current point.
     */
    @Override
    public void visitGroup(PolylineElement polyline) {
        if (polyline.getPoints().size() <= 0)
            return;

        for (int i = 0; i < polyline.getPoints().size(); i++) {
            if (firstSubpath) {
                writeMoveTo(polyline.getPoints().get_Item(0).copy());
                firstSubpath = false;
            } else {
                writeLineTo(polyline.getPoints().get_Item(i).copy());
            }
        }
    }

    /**
     * The start point either opens the path or is joined to the current point, and then the three
     * control points finish the segment with a single c operator.
     */
    @Override
    public void visitBezierShape(BezierShape shape) {
        if (firstSubpath) {
            writeMoveTo(shape.getCurve().getStartPoint().copy());
            firstSubpath = false;
        } else {
            writeLineTo(shape.getCurve().getStartPoint().copy());
        }

        // This three-element array is filled in place by copyTo, in the order writeCurveSegment
        // writes the points.
        PointF points[] = (PointF[]) SystemArray.toJavaArray(
                SystemArray.createInstance(TypeHelper.getType(PointF.class), 3));
        shape.getCurve().getControl1().copyTo(points[0]);
        shape.getCurve().getControl2().copyTo(points[1]);
        shape.getCurve().getControl3().copyTo(points[2]);
        writeCurveSegment(points);
    }

    private void writeMoveTo(PointF point) {
        writer.writePoint(point.copy());
        writer.writeString(" m ");
    }

    /**
     * Both coordinates are divided by the same factor and formatted once, and every repeat reuses
     * those strings.
     */
    private void writeLineTo(PointF point) {
        int scale = PdfWriter2.scaleCoordinate(point.getX(), point.getY());
        String strX = PdfWriter2.formatFloat(point.getX() / scale);
        String strY = PdfWriter2.formatFloat(point.getY() / scale);

        writer.writeLine(strX);
        writer.writeLine(strY);
        writer.writeString("l ");

        // The scaled-down segment is repeated to cover the full distance.
        while (scale > 32767.0f)
            scale = TypeHelper.castToInt(scale / 32767.0f, 13) + 1;

        // This writes scale − 1 more copies, so the segment appears scale times in total; a scale
        // of 1 or less writes it only once.
        for (int i = 1; i < scale; i++) {
            writer.writeLine(strX);
            writer.writeLine(strY);
            writer.writeString("l ");
        }
    }

    /**
     * Points are separated by single spaces and followed by " c ". PDF reads that as two control
     * points and an end point, so the array must hold exactly three.
     */
    private void writeCurveSegment(PointF[] points) {
        for (int i = 0; i < points.length; i++) {
            writer.writePoint(points[i].copy());
            if (i < points.length - 1)
                writer.writeString(" ");
        }

        writer.writeString(" c ");
    }
}
