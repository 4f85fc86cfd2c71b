/*
 * Draws a segmented ring, with one colored segment per stage color and an icon centered inside.
 * render moves the origin to the ring's center and has drawSlice outline each segment. drawSlice
 * builds that outline from Bezier arcs made by createSmallArc and joined by startCurve and
 * continueCurve. render fills each outline and then renders the icon into a smaller centered
 * square. The graphics state is saved only around the ring, so the translation does not move the
 * icon.
 */
package de.pelvodor.commons.pdf.component.image;

import de.pelvodor.commons.pdf.PdfStyle;
import de.pelvodor.commons.pdf.component.PdfComponent;
import de.pelvodor.commons.pdf.component.RenderResult;
import de.pelvodor.commons.pdf.component.boxes.BoundingBox;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;

import lombok.RequiredArgsConstructor;
import lombok.Value;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.util.Matrix;

@Value
@RequiredArgsConstructor
public class MultistageResultIndicator implements PdfComponent<Void>
{
    private final Icon        icon;
    private final List<Color> stages;

    /**
     * When empty, the diameter is the area's width.
     */
    private final OptionalInt maxSize;

    public MultistageResultIndicator( final Icon icon, final List<Color> stages )
    {
        this( icon, stages, OptionalInt.empty() );
    }

    @Override
    public RenderResult<Void> render( final PDDocument pdf, final PDPageContentStream page, final PdfStyle style, final BoundingBox area ) throws IOException
    {
        // The diameter is truncated to int and the radius uses integer division, so an area 101
        // wide gives radius 50.
        final int diameter = this.maxSize.orElse( (int) area.getWidth() );
        final int radius = diameter / 2;

        page.saveGraphicsState();
        // The origin moves right by radius from the left edge and down by radius from the top,
        // since PDF y grows upward.
        page.transform( Matrix.getTranslateInstance( area.getX() + radius, area.getY() - radius ) );

        // Each stage gets an equal share of the circle. With no stages this is infinity and the
        // loop draws nothing, leaving only the icon.
        final float angle = 360.0f / this.stages.size();
        // Segments start at 90 degrees, the top of the ring, and go clockwise as the angle falls.
        float current = 90;

        for ( final Color stage : this.stages )
        {
            page.setNonStrokingColor( stage );
            // Half a degree is trimmed at each end, leaving a one degree gap between neighbours;
            // with 4 stages the first segment spans 89.5 down to 0.5 degrees.
            MultistageResultIndicator.drawSlice( page, radius, current - 0.5f, current - angle + 0.5f );
            page.fill();
            current -= angle;
        }

        page.restoreGraphicsState();

        // The icon box is 45 percent of the diameter and centered, so a diameter of 100 gives a 45
        // box inset 27.5 from the left and the top.
        final float iconSize = diameter * (float) 0.45;
        final float iconY = area.getY() - ( diameter - iconSize ) / 2;
        final float iconX = area.getX() + ( diameter - iconSize ) / 2;

        this.icon.render( pdf, page, style, new BoundingBox( iconX, iconY, iconSize, iconSize ) );

        return new RenderResult<>( area.top( diameter ) );
    }

    /**
     * As called, startDeg is larger than endDeg, so angle is negative. The outline runs along the
     * outer arc from endDeg back to startDeg, then along an inner arc at 0.7 radius, out to a
     * point at 0.8 radius at mid-segment, and along a second inner arc. This gives the inner edge
     * a notch that points outward.
     */
    private static void drawSlice( final PDPageContentStream cs, final float rad, final float startDeg, final float endDeg ) throws IOException
    {
        final float angle = endDeg - startDeg;

        final List<Point> outerArc = MultistageResultIndicator.createSmallArc( rad, Math.toRadians( endDeg ), Math.toRadians( startDeg ) );
        MultistageResultIndicator.startCurve( cs, outerArc );

        // For 89.5 to 0.5 degrees (angle -89), this arc covers 89.5 to 53.9, which is 40 percent
        // of the span measured from startDeg.
        final List<Point> innerArcP1 = MultistageResultIndicator.createSmallArc( rad * (float) 0.7, Math.toRadians( startDeg ), Math.toRadians( endDeg - ( angle / 2 * 1.2 ) ) );
        MultistageResultIndicator.continueCurve( cs, innerArcP1 );

        final List<Point> halfArc = MultistageResultIndicator.createSmallArc( rad * (float) 0.8, Math.toRadians( startDeg ), Math.toRadians( endDeg - angle / 2 ) );
        // Only this arc's end point is used: the middle angle, 45 degrees in the example, at 0.8
        // radius.
        final Point halfPoint = halfArc.get( 3 );
        cs.lineTo( halfPoint.x, halfPoint.y );

        // Mirrors the first inner arc, covering 36.1 to 0.5 degrees in the example.
        final List<Point> innerArcP2 = MultistageResultIndicator.createSmallArc( rad * (float) 0.7, Math.toRadians( startDeg + ( angle / 2 * 1.2 ) ), Math.toRadians( endDeg ) );
        MultistageResultIndicator.continueCurve( cs, innerArcP2 );

        // Closing draws the straight edge from the inner arc's end back to the outer arc's start
        // at endDeg.
        cs.closePath();
    }

    static List<Point> createSmallArc( final double r, final double a1, final double a2 )
    {
        // Approximates the circular arc from a1 to a2 by one cubic Bezier curve:
        // start point, two control points, end point

        final double a = ( a2 - a1 ) / 2;
        // This is the end of an arc symmetric about the x axis with half span a; x1, y1 mirror it
        // as the start.
        final double x4 = r * Math.cos( a );
        final double y4 = r * Math.sin( a );
        final double x1 = x4;
        final double y1 = -y4;

        final double q1 = x1 * x1 + y1 * y1;
        final double q2 = q1 + x1 * x4 + y1 * y4;
        // For a quarter circle of radius 1, a is pi/4, q1 and q2 are both 1, and k2 comes to about
        // 0.5523, the usual control distance for a 90 degree arc.
        final double k2 = 4.0 / 3.0 * ( Math.sqrt( 2 * q1 * q2 ) - q2 ) / ( x1 * y4 - y1 * x4 );

        // The control points lie k2 along the tangents at the symmetric arc's ends, and the second
        // mirrors the first.
        final double x2 = x1 - k2 * y1;
        final double y2 = y1 + k2 * x1;
        final double x3 = x2;
        final double y3 = -y2;

        // Rotating by the real middle angle moves the symmetric control points into place.
        final double ar = a + a1;
        final double cos_ar = Math.cos( ar );
        final double sin_ar = Math.sin( ar );

        final List<Point> list = new ArrayList<>();

        // The end points come straight from a1 and a2 rather than by rotation, so they lie exactly
        // on the circle.
        list.add( new Point( r * Math.cos( a1 ), r * Math.sin( a1 ) ) );
        list.add( new Point( x2 * cos_ar - y2 * sin_ar, x2 * sin_ar + y2 * cos_ar ) );
        list.add( new Point( x3 * cos_ar - y3 * sin_ar, x3 * sin_ar + y3 * cos_ar ) );
        list.add( new Point( r * Math.cos( a2 ), r * Math.sin( a2 ) ) );

        return list;
    }

    static void startCurve( final PDPageContentStream cs, final List<Point> arc ) throws IOException
    {
        final Point startPoint = arc.get( 0 );
        final Point controlPoint1 = arc.get( 1 );
        final Point controlPoint2 = arc.get( 2 );
        final Point endPoint = arc.get( 3 );

        // moveTo starts a new subpath at the arc's first point.
        cs.moveTo( startPoint.x, startPoint.y );
        cs.curveTo( controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, endPoint.x, endPoint.y );
    }

    static void continueCurve( final PDPageContentStream cs, final List<Point> arc ) throws IOException
    {
        final Point startPoint = arc.get( 0 );
        final Point controlPoint1 = arc.get( 1 );
        final Point controlPoint2 = arc.get( 2 );
        final Point endPoint = arc.get( 3 );

        // lineTo joins the current point to the arc's start with a straight edge, so the path
        // stays one outline.
        cs.lineTo( startPoint.x, startPoint.y );
        cs.curveTo( controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, endPoint.x, endPoint.y );
    }

    @Value
    static class Point
    {
        /**
         * The fields are floats because the content stream takes float coordinates.
         */
        public final float x;
        public final float y;

        public Point( final double x, final double y )
        {
            this.x = (float) x;
            this.y = (float) y;
        }
    }
}
