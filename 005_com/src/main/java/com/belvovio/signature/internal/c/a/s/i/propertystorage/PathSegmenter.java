/*
 * Converts a DrawingPath into SVG path-data text, one string per subpath, and parses rectangles
 * written as four numbers separated by whitespace or commas. The split entry points create a
 * PathSegmenter and derive a power-of-ten rounding scale from the path bounds. They then hand off
 * to subdivide, which walks the command bytes one subpath at a time. Closed subpaths, one-entry
 * subpaths and paths whose offsets are near zero are written directly. Open subpaths with a start
 * or end offset are first cut where they leave a circle around their first or last point, then
 * given a short inset line at each cut end. Each result goes through buildPath, which uses the
 * same instance's scale and lastCommand, and is appended to the left builder when closed or the
 * right builder when open.
 */
package com.belvovio.signature.internal.c.a.s.i.propertystorage;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.text.collation.Culture;
import com.belvovio.signature.internal.encoding.ManagedStringBuilder;
import com.belvovio.signature.internal.c.a.s.i.gradient.DrawingPath;
import com.belvovio.signature.internal.thirdparty.graphics.svg.core.types.TypeHelper;
import com.belvovio.signature.internal.thirdparty.graphics.svg.ms.System.DoubleUtil;
import com.belvovio.signature.internal.thirdparty.graphics.svg.ms.System.DoubleUtils;
import com.belvovio.signature.internal.thirdparty.graphics.svg.ms.System.MathUtils;
import com.belvovio.signature.internal.thirdparty.graphics.svg.ms.System.StringUtils;
import com.belvovio.signature.internal.thirdparty.graphics.svg.ms.System.SystemArray;

/**
 * Holds per-call state for writing: scale fixes the rounding grid and lastCommand tracks the
 * previous SVG letter so that a repeated command can drop it; parseRect and squaredDistance are
 * static and need no instance.
 */
public class PathSegmenter
{
    /**
     * Shared by every instance and passed to each number conversion in formatNumber and
     * formatSpaced.
     */
    private static final Culture formatter = Culture.getInvariantCulture();

    /** Scale used to round output coordinates */
    private int scale;

    /** Last used command */
    private char lastCommand;

    /**
     * Parses a string and returns a rectangle.
     *
     * @param str - A string representation of the rectangle.
     * @return A {@link FloatRectangle} value structure.
     */
    public static FloatRectangle parseRect(String str)
    {
        // Fields missing from the input keep these zero values; for example "10, -2.5" gives x 10,
        // y -2.5, w 0 and h 0.
        float x = 0;
        float y = 0;
        float w = 0;
        float h = 0;

        // pos is the single cursor shared by all four fields; each stage only moves it forward and
        // every loop stops at the end of str, so short input just leaves the later fields empty.
        int pos=0;

        // Every character at or below a space, control characters included, counts as whitespace
        // here and in the separator loops below.
        for (; pos < str.length(); pos++)
            if (str.charAt(pos) > ' ')
                break;
        // The start is taken before the optional sign, so the sign becomes part of the parsed
        // substring.
        int xPos = pos;

        // Allow minus and plus signs
        if (pos < str.length() && (str.charAt(pos) == '-' || str.charAt(pos) == '+'))
        {
            pos++;

            for (; pos < str.length(); pos++)
                if (str.charAt(pos) > ' ')
                    break;
        }

        // X value
        for (; pos < str.length(); pos++)
            if ((str.charAt(pos) < '0' || str.charAt(pos) > '9') && str.charAt(pos) != '.')
                break;

        // Only digits and '.' are accepted, so an exponent or any other character ends the number;
        // this length counts the sign as well.
        int xLen = pos - xPos;
        // An empty run leaves x at zero; the substring call is given a start and a length, not an
        // end index.
        if (xPos != pos)
            x = DoubleUtils.parse(StringUtils.substring(str,xPos, xLen));

        // Skip separator whitespace
        for (; pos < str.length(); pos++)
            if (str.charAt(pos) > ' ')
                break;

        // Skip a potential comma separator
        if (pos < str.length() && str.charAt(pos) == ',')
            pos++;

        // Skip separator whitespace
        for (; pos < str.length(); pos++)
            if (str.charAt(pos) > ' ')
                break;

        // Between fields at most one comma is consumed, with whitespace allowed on either side, so
        // "1 2", "1,2" and "1 , 2" split alike, while ",," leaves an empty field that stays zero.
        int yPos = pos;

        // Allow minus and plus signs
        if (pos < str.length() && (str.charAt(pos) == '-' || str.charAt(pos) == '+'))
        {
            pos++;

            for (; pos < str.length(); pos++)
                if (str.charAt(pos) > ' ')
                    break;
        }

        // Y value
        for (; pos < str.length(); pos++)
            if ((str.charAt(pos) < '0' || str.charAt(pos) > '9') && str.charAt(pos) != '.')
                break;

        // Same pattern as x: a sign and its digits form the y substring, and an empty run keeps y
        // at zero.
        int yLen = pos - yPos;
        if (yPos != pos)
            y = DoubleUtils.parse(StringUtils.substring(str,yPos, yLen));

        // Skip separator whitespace
        for (; pos < str.length(); pos++)
            if (str.charAt(pos) > ' ')
                break;

        // Skip a potential comma separator
        if (pos < str.length() && str.charAt(pos) == ',')
            pos++;

        // Skip separator whitespace
        for (; pos < str.length(); pos++)
            if (str.charAt(pos) > ' ')
                break;

        // Width may carry a minus sign here; nothing rejects or normalizes a negative value.
        int wPos = pos;

        // Allow minus and plus signs
        if (pos < str.length() && (str.charAt(pos) == '-' || str.charAt(pos) == '+'))
        {
            pos++;

            for (; pos < str.length(); pos++)
                if (str.charAt(pos) > ' ')
                    break;
        }

        // Width value
        for (; pos < str.length(); pos++)
            if ((str.charAt(pos) < '0' || str.charAt(pos) > '9') && str.charAt(pos) != '.')
                break;

        int wLen = pos - wPos;
        if (wPos != pos)
            w = DoubleUtils.parse(StringUtils.substring(str,wPos, wLen));

        // Skip separator whitespace
        for (; pos < str.length(); pos++)
            if (str.charAt(pos) > ' ')
                break;

        // Skip a potential comma separator
        if (pos < str.length() && str.charAt(pos) == ',')
            pos++;

        // Skip separator whitespace
        for (; pos < str.length(); pos++)
            if (str.charAt(pos) > ' ')
                break;

        int hPos = pos;

        // Allow minus and plus signs
        if (pos < str.length() && (str.charAt(pos) == '-' || str.charAt(pos) == '+'))
        {
            pos++;

            for (; pos < str.length(); pos++)
                if (str.charAt(pos) > ' ')
                    break;
        }

        // Height value
        for (; pos < str.length(); pos++)
            if ((str.charAt(pos) < '0' || str.charAt(pos) > '9') && str.charAt(pos) != '.')
                break;

        // Anything after the height digits is ignored.
        int hLen = pos - hPos;
        if (hPos != pos)
            h = DoubleUtils.parse(StringUtils.substring(str,hPos, hLen));

        // The four values are used exactly as read, in the order x, y, width, height, with no
        // check that width or height is positive.
        return new FloatRectangle(x, y, w, h);
    }

    /**
     * Splits a path into its subpaths and writes them as SVG path data.
     *
     * @param data The source path to split.
     * @param left Receives the closed subpaths, or <c>null</c> to skip.
     * @param right Receives the open subpaths, or <c>null</c> to skip.
     */
    public static void split(DrawingPath data, ManagedStringBuilder left, ManagedStringBuilder right)
    {
        // Zero offsets make subdivide treat the path as hidden, so every subpath is written
        // without trimming.
        split(data, left, right, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Splits a path into its subpaths and writes them as SVG path data.
     *
     * @param data The source path to split.
     * @param left Receives the closed subpaths, or <c>null</c> to skip.
     * @param right Receives the open subpaths, or <c>null</c> to skip.
     * @param svo The start variable offset.
     * @param evo The end variable offset.
     * @param lineWidth The width of the line.
     */
    public static void split(DrawingPath data, ManagedStringBuilder left, ManagedStringBuilder right, float svo, float evo, float lineWidth)
    {
        // Each call builds its own instance, so scale and lastCommand live only for the duration
        // of this split.
        PathSegmenter segmenter = new PathSegmenter();
        FloatRectangle rect = data.getBounds3().copy();
        // Only the larger absolute side of the bounds decides the rounding precision.
        float size = MathUtils.maxFloat(MathUtils.abs(rect.getWidth()), MathUtils.abs(rect.getHeight()));

        // scale grows by tens until 1000 / scale is no longer above size, that is until size *
        // scale is at least 1000; a 500-unit path gets scale 10 (rounding to 0.1), a 5-unit path
        // scale 1000 (0.001), and 1000 units or more keep scale 1.
        segmenter.scale = 1;

        for (; 1000.0 / segmenter.scale > size; segmenter.scale *= 10)
        {
        }

        // scale has to be set before this call, because buildPath rounds every coordinate through
        // it.
        segmenter.subdivide(data, left, right, svo, evo, lineWidth);
    }

    /**
     * Subdivides a path and stores the sub-paths in the output streams.
     *
     * @param style The path to split.
     * @param left Receives the closed subpaths, or <c>null</c> to skip.
     * @param right Receives the open subpaths, or <c>null</c> to skip.
     * @param startVariableOffset The start variable offset.
     * @param endVariableOffset The end variable offset.
     * @param lineWidth The width of the line.
     */
    private void subdivide(DrawingPath style, ManagedStringBuilder left, ManagedStringBuilder right,
                           float startVariableOffset, float endVariableOffset, float lineWidth)
    {
        // An empty path writes nothing to either builder.
        if (style.getPointCount() == 0)
        {
            return;
        }

        // Each command byte pairs with the point at the same index: its low five bits give the
        // type (0 moveto, 1 lineto, 2 quadratic, 3 cubic) and bit 128 marks a point that closes
        // the subpath. A quadratic segment spans two points and a cubic three, all following the
        // previous end point.
        byte[] commands = style.getPointTypes();
        PointF[] points = style.getPoints();

        int commandPos = 0;

        // Offsets whose absolute values sum below 0.01 count as absent, for example 0.004 and
        // -0.003; such subpaths are written untrimmed.
        boolean hidden = MathUtils.abs(startVariableOffset) + MathUtils.abs(endVariableOffset) < 0.01;

		float lw = 0;

		// The inset length is half the line width below 16 and a quarter from 16 up, so a width of
		// 10 gives 5 and a width of 20 also gives 5.
		if (lineWidth < 16.00f)
		{
			lw = lineWidth / 2.00f;
}
else
{
			lw = lineWidth / 4.00f;
}

		// Radius of the start trim circle, kept squared so it can be compared with
		// squaredDistance; for offset 3 and lw 2 the radius is 5 and this value 25. A non-positive
		// offset leaves zero.
		float startHalfWidthSquared = 0;
        if (startVariableOffset > 0)
        {
            float w = startVariableOffset + lw;
            startHalfWidthSquared = w * w;
        }

		// Same for the circle around the subpath's last point.
		float endHalfWidthSquared = 0;
        if (endVariableOffset > 0)
        {
            float w = endVariableOffset + lw;
            endHalfWidthSquared = w * w;
        }

		// Subpath scanning is bounded by the point count, while the outer loop runs over the
		// command array.
		int maxPos = style.getPointCount();

        // Each pass handles one subpath from commandPos up to endPos, exclusive, and then
        // continues from endPos.
        while (commandPos < commands.length)
        {
            // Get subpath size

            boolean isClosed = false;
            // Scans forward to find where the subpath ends: the first entry is taken whatever its
            // type, and the scan stops before the next moveto, after an entry carrying the close
            // bit, or at the point count.
            int endPos = commandPos;
            while (endPos < maxPos && !isClosed && ((commands[endPos] & 0xFF & 0x1f) != 0 || endPos <= commandPos))
            {
                switch (commands[endPos] & 0xFF & 0x1F)
                {
                    // Steps by the number of points the segment uses, so endPos lands on the entry
                    // after a whole segment; any other type counts as one point.
                    case 0: // moveto
                        endPos++;
                        break;
                    case 1: // lineto
                    default:
                        endPos++;
                        break;
                    case 2: // quadto
                        endPos += 2;
                        break;
                    case 3: // cubeto
                        endPos += 3;
                        break;
                }

                // Only the last entry of the segment just stepped over is tested for the close
                // bit.
                isClosed = (commands[endPos - 1] & 0xFF & 128) != 0;
            }

            // A curve whose points run past the point count would leave endPos beyond it; clamping
            // keeps the range inside the points array.
            if (endPos > maxPos)
            {
                endPos = maxPos;
            }

            // Subdivide single subpath

            ManagedStringBuilder currentPath;

            // These cases are written unchanged, a one-entry subpath among them; only open
            // subpaths with at least one segment and a real offset reach the trimming below.
            if (isClosed || hidden || endPos - commandPos == 1)
            {
                // Closed path, no variable offset, or single point
                currentPath = buildPath(commands, points, commandPos, endPos);
            }
            else
            {
                // subCommandPos walks forward over segments from the first one after the start
                // point; subStartPos walks backward from the last point, beginning at subEndPos.
                int subCommandPos = commandPos + 1;
                int subEndPos = endPos - 1;
                int subStartPos = subEndPos;

                // Find the curve parameters where the path leaves the circles of the squared
                // half widths around its start and end points.
                double startT = -1;
                // Both stay -1 while no cut has been found; -1 lies outside the 0..1 parameter
                // range and is tested with >= 0 later.
                double endT = -1;

                // Curve points are taken relative to the first point, so the start circle is
                // centred at the origin in the equations below.
                double x0 = points[commandPos].getX();
                double y0 = points[commandPos].getY();
                double x9 = points[subEndPos].getX();
                double y9 = points[subEndPos].getY();

                // An offset under 0.0001 needs no cut at that end, so its search is skipped and
                // its parameter stays -1.
                boolean startFound = startVariableOffset < 0.0001;
                boolean endFound = endVariableOffset < 0.0001;

                // Stops at the first segment that crosses the start circle, leaving subCommandPos
                // on that segment's first entry.
                while (subCommandPos < endPos && !startFound)
                {
                    switch (commands[subCommandPos] & 0xFF & 0x1f)
                    {
                        case 2: // quadto
                            // If every point of the quadratic lies within the circle, the whole
                            // curve does too, since a Bezier curve stays within the convex hull of
                            // its points; such a segment is skipped.
                            if (squaredDistance(points[commandPos].copy(), points[subCommandPos].copy()) > startHalfWidthSquared
                                    || squaredDistance(points[commandPos].copy(), points[subCommandPos + 1].copy()) > startHalfWidthSquared)
                            {
                                // a0..a5 are the segment's start point, control point and end
                                // point, relative to the circle centre.
                                double a0 = points[subCommandPos - 1].getX() - x0;
                                double a1 = points[subCommandPos - 1].getY() - y0;
                                double a2 = points[subCommandPos].getX() - x0;
                                double a3 = points[subCommandPos].getY() - y0;
                                double a4 = points[subCommandPos + 1].getX() - x0;
                                double a5 = points[subCommandPos + 1].getY() - y0;

                                // Power-basis form: x(t) = c0 t² + c1 t + c2 and y(t) = c3 t² + c4
                                // t + c5.
                                double c0 = (a0 - 2 * a2 + a4);
                                double c1 = 2 * (a2 - a0);
                                double c2 = a0;
                                double c3 = (a1 - 2 * a3 + a5);
                                double c4 = 2 * (a3 - a1);
                                double c5 = a1;

                                // Coefficients of x(t)² + y(t)² - r², listed from the constant
                                // term up to t⁴; a root is a parameter where the curve's distance
                                // from the centre equals the radius.
                                double[] rootsX = PolynomialUtils.findRootsInInterval(
                                		new double[] {c2 * c2 + c5 * c5 - startHalfWidthSquared, 2 * (c2 * c1 + c5 * c4), c1 * c1 + 2 * (c2 * c0 + c5 * c3) + c4 * c4, 2 * (c0 * c1 + c3 * c4), c0 * c0 + c3 * c3},
                                        0, 1);

                                if (rootsX.length > 0)
                                {
                                    // The first value returned becomes the cut parameter; break
                                    // leaves only the switch, and startFound then ends the loop
                                    // before subCommandPos can advance.
                                    startT = rootsX[0]; // accept the first root
                                    startFound = true;
                                    break;
                                }
                            }

                            // No crossing in this segment, so move past both of its points.
                            subCommandPos += 2;
                            break;
                        case 3: // cubeto
                            // Same convex-hull test over the three points of a cubic.
                            if (squaredDistance(points[commandPos].copy(), points[subCommandPos].copy()) > startHalfWidthSquared
                                    || squaredDistance(points[commandPos].copy(), points[subCommandPos + 1].copy()) > startHalfWidthSquared
                                    || squaredDistance(points[commandPos].copy(), points[subCommandPos + 2].copy()) > startHalfWidthSquared)
                            {
                                double a0 = points[subCommandPos - 1].getX() - x0;
                                double a1 = points[subCommandPos - 1].getY() - y0;
                                double a2 = points[subCommandPos].getX() - x0;
                                double a3 = points[subCommandPos].getY() - y0;
                                double a4 = points[subCommandPos + 1].getX() - x0;
                                double a5 = points[subCommandPos + 1].getY() - y0;
                                double a6 = points[subCommandPos + 2].getX() - x0;
                                double a7 = points[subCommandPos + 2].getY() - y0;

                                // Cubic power basis: x(t) = c0 t³ + c1 t² + c2 t + c3 and y(t) =
                                // c4 t³ + c5 t² + c6 t + c7.
                                double c0 = (a6 - 3 * a4 + 3 * a2 - a0);
                                double c1 = 3 * (a4 - 2 * a2 + a0);
                                double c2 = 3 * (a2 - a0);
                                double c3 = a0;
                                double c4 = (a7 - 3 * a5 + 3 * a3 - a1);
                                double c5 = 3 * (a5 - 2 * a3 + a1);
                                double c6 = 3 * (a3 - a1);
                                double c7 = a1;

                                // Squaring the cubic gives a degree-six polynomial, again listed
                                // from the constant term up.
                                double[] rootsX = PolynomialUtils.findRootsInInterval(
                                    new double[] {c3 * c3 + c7 * c7 - startHalfWidthSquared, 2 * (c3 * c2 + c7 * c6), c2 * c2 + 2 * (c3 * c1 + c7 * c5) + c6 * c6, 2 * (c0 * c3 + c2 * c1 + c4 * c7 + c6 * c5), c1 * c1 + 2 * (c0 * c2 + c4 * c6) + c5 * c5, 2 * (c0 * c1 + c4 * c5), c0 * c0 + c4 * c4 },
                                    0, 1);

                                if (rootsX.length > 0)
                                {
                                    startT = rootsX[0]; // accept the first root
                                    startFound = true;
                                    break;
                                }
                            }

                            // Skips all three points of the cubic.
                            subCommandPos += 3;
                            break;
                        default: // moveto, lineto
                            // A line segment is tested only by its end point.
                            if (squaredDistance(points[commandPos].copy(), points[subCommandPos].copy()) > startHalfWidthSquared)
                            {
                                // Intersect the line segment with the circle
                                double a0 = points[subCommandPos - 1].getX() - x0;
                                // Solves |A + tD|² = r² for the segment from A to A + D, which
                                // gives a t² + b t + (|A|² - r²) = 0.
                                double a1 = points[subCommandPos - 1].getY() - y0;
                                double dx = points[subCommandPos].getX() - x0 - a0;
                                double dy = points[subCommandPos].getY() - y0 - a1;
                                double b = 2 * (a0 * dx + a1 * dy);
                                double a = dx * dx + dy * dy;
                                double root = MathUtils.sqrt(b * b - 4 * a * (a0 * a0 + a1 * a1 - startHalfWidthSquared));
                                // The smaller root is tried first; if it lies outside 0..1 the
                                // larger one is used instead.
                                double t = (-b - root) / 2 / a;

                                // For example, with A at the centre (0,0), D = (10,0) and r = 5: a
                                // = 100, b = 0 and root = 100, so t = -0.5 is rejected and (0 +
                                // 100) / 200 = 0.5 is chosen, the point (5,0).
                                startT = t >= 0 && t <= 1 ? t : (-b + root) / 2 / a;
                                startFound = true;
                                break;
                            }

                            // Lines, and any other type, advance one point.
                            subCommandPos++;
                            break;
                    }
                }

                // Mirror of the forward search: it walks segments backward from the last point
                // until one leaves the end circle, leaving subStartPos on that segment's last
                // entry.
                while (subStartPos > commandPos && !endFound)
                {
                    // Here the type is read from a segment's last entry, while the forward search
                    // reads it from the first, so this walk relies on every entry of a curve
                    // segment carrying the segment's type.
                    switch (commands[subStartPos] & 0xFF & 0x1f)
                    {
                        case 2: // quadto
                            // Tests the two earlier points of the quadratic against the end
                            // circle.
                            if (squaredDistance(points[subEndPos].copy(), points[subStartPos - 1].copy()) > endHalfWidthSquared
                                    || squaredDistance(points[subEndPos].copy(), points[subStartPos - 2].copy()) > endHalfWidthSquared)
                            {
                                // Points are taken in reverse order, end point first, so the
                                // parameter found runs from the segment's end back toward its
                                // start.
                                double a0 = points[subStartPos].getX() - x9;
                                double a1 = points[subStartPos].getY() - y9;
                                double a2 = points[subStartPos - 1].getX() - x9;
                                double a3 = points[subStartPos - 1].getY() - y9;
                                double a4 = points[subStartPos - 2].getX() - x9;
                                double a5 = points[subStartPos - 2].getY() - y9;

                                double c0 = (a0 - 2 * a2 + a4);
                                double c1 = 2 * (a2 - a0);
                                double c2 = a0;
                                double c3 = (a1 - 2 * a3 + a5);
                                double c4 = 2 * (a3 - a1);
                                double c5 = a1;

                                // Same quartic as in the start search, with the end radius.
                                double[] rootsX = PolynomialUtils.findRootsInInterval(
                                        new double[] {c2 * c2 + c5 * c5 - endHalfWidthSquared, 2 * (c2 * c1 + c5 * c4), c1 * c1 + 2 * (c2 * c0 + c5 * c3) + c4 * c4, 2 * (c0 * c1 + c3 * c4), c0 * c0 + c3 * c3 },
                                        0, 1);

                                if (rootsX.length > 0)
                                {
                                    endT = rootsX[0]; // accept the first root
                                    endFound = true;
                                    break;
                                }
                            }

                            subStartPos -= 2;
                            break;
                        case 3: // cubeto
                            if (squaredDistance(points[subEndPos].copy(), points[subStartPos - 1].copy()) > endHalfWidthSquared
                                    || squaredDistance(points[subEndPos].copy(), points[subStartPos - 2].copy()) > endHalfWidthSquared
                                    || squaredDistance(points[subEndPos].copy(), points[subStartPos - 3].copy()) > endHalfWidthSquared)
                            {
                                // Reverse order again: a0,a1 is the cubic's end point and a6,a7
                                // its start point, all relative to the subpath's last point.
                                double a0 = points[subStartPos].getX() - x9;
                                double a1 = points[subStartPos].getY() - y9;
                                double a2 = points[subStartPos - 1].getX() - x9;
                                double a3 = points[subStartPos - 1].getY() - y9;
                                double a4 = points[subStartPos - 2].getX() - x9;
                                double a5 = points[subStartPos - 2].getY() - y9;
                                double a6 = points[subStartPos - 3].getX() - x9;
                                double a7 = points[subStartPos - 3].getY() - y9;

                                double c0 = (a6 - 3 * a4 + 3 * a2 - a0);
                                double c1 = 3 * (a4 - 2 * a2 + a0);
                                double c2 = 3 * (a2 - a0);
                                double c3 = a0;
                                double c4 = (a7 - 3 * a5 + 3 * a3 - a1);
                                double c5 = 3 * (a5 - 2 * a3 + a1);
                                double c6 = 3 * (a3 - a1);
                                double c7 = a1;

                                double[] rootsX = PolynomialUtils.findRootsInInterval(
                                    new double[] {c3 * c3 + c7 * c7 - endHalfWidthSquared, 2 * (c3 * c2 + c7 * c6), c2 * c2 + 2 * (c3 * c1 + c7 * c5) + c6 * c6, 2 * (c0 * c3 + c2 * c1 + c4 * c7 + c6 * c5), c1 * c1 + 2 * (c0 * c2 + c4 * c6) + c5 * c5, 2 * (c0 * c1 + c4 * c5), c0 * c0 + c4 * c4 },
                                    0, 1);

                                if (rootsX.length > 0)
                                {
                                    endT = rootsX[0]; // accept the first root
                                    endFound = true;
                                    break;
                                }
                            }

                            subStartPos -= 3;
                            break;
                        default: // moveto, lineto
                            // A line is tested by its start point, the entry before subStartPos.
                            if (squaredDistance(points[subEndPos].copy(), points[subStartPos - 1].copy()) > endHalfWidthSquared)
                            {
                                // Intersect the line segment with the circle
                                double a0 = points[subStartPos].getX() - x9;
                                // A is the line's end and D points back toward its start, so endT
                                // is measured from the end.
                                double a1 = points[subStartPos].getY() - y9;
                                double dx = points[subStartPos - 1].getX() - x9 - a0;
                                double dy = points[subStartPos - 1].getY() - y9 - a1;
                                double b = 2 * (a0 * dx + a1 * dy);
                                double a = dx * dx + dy * dy;
                                double root = MathUtils.sqrt(b * b - 4 * a * (a0 * a0 + a1 * a1 - endHalfWidthSquared));
                                double t = (-b - root) / 2 / a;

                                // Same root choice as at the start.
                                endT = t >= 0 && t <= 1 ? t : (-b + root) / 2 / a;
                                endFound = true;
                                break;
                            }

                            subStartPos--;
                            break;
                    }
                }

                // When the end search stopped at or after the entry where the start search
                // stopped, a middle section remains and is copied; otherwise the two cuts overlap
                // and a four-point line is built instead.
                if (subStartPos >= subCommandPos)
                {
                    // We have a variable width section
                    int pathLen = subStartPos - subCommandPos + 2;

                    // The section spans entries subCommandPos - 1 through subStartPos, which is
                    // subStartPos - subCommandPos + 2 points, plus one slot for each positive
                    // offset; for a single cubic at entries 5..7 cut at both ends, that is 7 - 5 +
                    // 2 + 2 = 6.
                    if (startVariableOffset > 0)
                    {
                        pathLen++; // inset
                    }

                    if (endVariableOffset > 0)
                    {
                        pathLen++; // inset
                    }

                    // Both arrays are indexed alike: subByte[k] is the command for subPoints[k].
                    PointF[] subPoints = (PointF[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(PointF.class), pathLen));
                    byte[] subByte = new byte[pathLen];

                    // With a start cut, slot 0 is left free for the start inset point.
                    int bindex = startT >= 0 ? 1 : 0;

                    // Copies the segment's start point and every entry of the section, command
                    // bytes included, so curve types and close bits carry over.
                    for (int j = subCommandPos - 1; j <= subStartPos; j++)
                    {
                        subByte[bindex] = commands[j];
                        points[j].copyTo(subPoints[bindex++]);
                    }

                    // Slot 0 always starts the new subpath with a moveto, whatever byte was copied
                    // there.
                    subByte[0] = 0; // move

                    if (startT >= 0)
                    {
                        // subByte[2] holds the type of the first copied segment; & 3 keeps only
                        // the two bits that the types 0 to 3 need.
                        switch (subByte[2] & 0xFF & 3)
                        {
                            // Splits the quadratic at startT with de Casteljau and keeps the later
                            // half: its new start is the curve point at startT, and its new
                            // control point lies between the old control point and the end point.
                            case 2:
                                {
                                    // equation of quadratic bezier curve
                                    double nt = 1 - startT;
                                    double t2 = startT * startT;
                                    double tt = 2 * (nt * startT);
                                    double nt2 = nt * nt;

                                    // s(t)=(1-t)²*p0+2t(1-t)p1+t²p2
                                    PointF v1 = new PointF((float)(nt2 * subPoints[1].getX() + tt * subPoints[2].getX() + t2 * subPoints[3].getX()), (float)(nt2 * subPoints[1].getY() + tt * subPoints[2].getY() + t2 * subPoints[3].getY()));
                                    PointF v2 = new PointF((float)(nt * subPoints[2].getX() + startT * subPoints[3].getX()), (float)(nt * subPoints[2].getY() + startT * subPoints[3].getY()));

                                    v1.copyTo(subPoints[1]);
                                    v2.copyTo(subPoints[2]);
                                }

                                break;
                            // Cubic split at startT: v1 is the curve point, and v2 and v3 are the
                            // control points of the part after startT; the end point in
                            // subPoints[4] stays.
                            case 3:
                                {
                                    // equation of cubic bezier curve
                                    double nt = 1 - startT;
                                    double t2 = startT * startT;
                                    double t3 = t2 * startT;
                                    double t2nt = t2 * nt * 3;
                                    double nt2 = nt * nt;
                                    double n2t = nt2 * startT * 3;
                                    double n3 = nt2 * nt;

                                    // s(t)=(1-t)³*p0+3t(1-t)²p1+3t²(1-t)p2+t³p3
                                    PointF v1 = new PointF((float)(n3 * subPoints[1].getX() + n2t * subPoints[2].getX() + t2nt * subPoints[3].getX() + t3 * subPoints[4].getX()), (float)(n3 * subPoints[1].getY() + n2t * subPoints[2].getY() + t2nt * subPoints[3].getY() + t3 * subPoints[4].getY()));
                                    PointF v2 = new PointF((float)(nt2 * subPoints[2].getX() + 2 * (nt * startT) * subPoints[3].getX() + t2 * subPoints[4].getX()), (float)(nt2 * subPoints[2].getY() + 2 * (nt * startT) * subPoints[3].getY() + t2 * subPoints[4].getY()));
                                    PointF v3 = new PointF((float)(nt * subPoints[3].getX() + startT * subPoints[4].getX()), (float)(nt * subPoints[3].getY() + startT * subPoints[4].getY()));

                                    v1.copyTo(subPoints[1]);
                                    v2.copyTo(subPoints[2]);
                                    v3.copyTo(subPoints[3]);
                                }

                                break;
                            default:
                                // A line just moves its start point to startT along the segment.
                                subPoints[1] = new PointF((float)((1 - startT) * subPoints[1].getX() + startT * subPoints[2].getX()), (float)((1 - startT) * subPoints[1].getY() + startT * subPoints[2].getY()));
                                break;
                        }

                        // Direction from the cut point back toward the subpath's first point,
                        // normalised by its length.
                        double lengthStart = points[commandPos].getX() - subPoints[1].getX();

                        double lengthStart2 = points[commandPos].getY() - subPoints[1].getY();

                        double lengthStart3Root = MathUtils.sqrt(lengthStart * lengthStart + lengthStart2 * lengthStart2);

                        // The start inset point sits lw from the cut point toward the first point;
                        // with the first point at (0,0), a cut at (5,0) and lw 2 it is (3,0), so
                        // the output begins with a move to (3,0) and a line to (5,0).
                        subPoints[0] = new PointF((float)(subPoints[1].getX() + lengthStart / lengthStart3Root * lw), (float)(subPoints[1].getY() + lengthStart2 / lengthStart3Root * lw));

                        // The cut point is reached from the inset point by a lineto.
                        subByte[1] = 1;
                    }

                    if (endT >= 0)
                    {
                        // subStartPos - subCommandPos is below the segment's point count only when
                        // both searches stopped on the same segment, for example 1 for a quadratic
                        // or 2 for a cubic; that segment has already been shortened by the start
                        // cut.
                        if (subStartPos - subCommandPos < (commands[subStartPos] & 0xFF & 3) && startT >= 0)
                        {
                            // endT was measured on the whole reversed segment; dividing by the
                            // remaining length 1 - startT puts it on the shortened one, so startT
                            // 0.2 and endT 0.4 give 0.4 / 0.8 + 0.001 = 0.501.
                            endT = (endT / (1 - startT)) + 0.001;
                        }

                        // i is the last curve point, and the final slot is kept for the end inset
                        // point; that slot exists because endT >= 0 implies a positive end offset.
                        int i = subByte.length - 2;

                        // The type is read from the last entry, as in the backward search.
                        switch (subByte[i] & 0xFF & 0x1f)
                        {
                            // Reversed split: point i is the segment end and i-1 and i-2 are its
                            // control point and start, so v1 becomes the new end at endT from the
                            // end and v2 the new control point.
                            case 2:
                                {
                                    // equation of quadratic bezier curve
                                    double nt = 1 - endT;
                                    double t2 = endT * endT;
                                    double tt = 2 * (nt * endT);
                                    double nt2 = nt * nt;

                                    // s(t)=(1-t)²*p0+2t(1-t)p1+t²p2
                                    PointF v1 = new PointF((float)(nt2 * subPoints[i].getX() + tt * subPoints[i - 1].getX() + t2 * subPoints[i - 2].getX()), (float)(nt2 * subPoints[i].getY() + tt * subPoints[i - 1].getY() + t2 * subPoints[i - 2].getY()));
                                    PointF v2 = new PointF((float)(nt * subPoints[i - 1].getX() + endT * subPoints[i - 2].getX()), (float)(nt * subPoints[i - 1].getY() + endT * subPoints[i - 2].getY()));

                                    v1.copyTo(subPoints[i]);
                                    v2.copyTo(subPoints[i - 1]);
                                }

                                break;
                            // Cubic version, again working from i downward: v1 is the new end
                            // point, and v2 and v3 are the control points nearest it.
                            case 3:
                                {
                                    // equation of cubic bezier curve
                                    double nt = 1 - endT;
                                    double t2 = endT * endT;
                                    double t3 = t2 * endT;
                                    double t2nt = t2 * nt * 3;
                                    double nt2 = nt * nt;
                                    double n2t = nt2 * endT * 3;
                                    double n3 = nt2 * nt;

                                    // s(t)=(1-t)³*p0+3t(1-t)²p1+3t²(1-t)p2+t³p3
                                    PointF v1 = new PointF((float)(n3 * subPoints[i].getX() + n2t * subPoints[i - 1].getX() + t2nt * subPoints[i - 2].getX() + t3 * subPoints[i - 3].getX()), (float)(n3 * subPoints[i].getY() + n2t * subPoints[i - 1].getY() + t2nt * subPoints[i - 2].getY() + t3 * subPoints[i - 3].getY()));
                                    PointF v2 = new PointF((float)(nt2 * subPoints[i - 1].getX() + 2 * (nt * endT) * subPoints[i - 2].getX() + t2 * subPoints[i - 3].getX()), (float)(nt2 * subPoints[i - 1].getY() + 2 * (nt * endT) * subPoints[i - 2].getY() + t2 * subPoints[i - 3].getY()));
                                    PointF v3 = new PointF((float)(nt * subPoints[i - 2].getX() + endT * subPoints[i - 3].getX()), (float)(nt * subPoints[i - 2].getY() + endT * subPoints[i - 3].getY()));

                                    v1.copyTo(subPoints[i]);
                                    v2.copyTo(subPoints[i - 1]);
                                    v3.copyTo(subPoints[i - 2]);
                                }

                                break;
                            default:
                                // A line moves its end point endT of the way back toward its
                                // start.
                                subPoints[i] = new PointF((float)((1 - endT) * subPoints[i].getX() + endT * subPoints[i - 1].getX()), (float)((1 - endT) * subPoints[i].getY() + endT * subPoints[i - 1].getY()));
                                break;
                        }

                        // Direction from the new end point toward the subpath's original last
                        // point.
                        double lengthEnd = points[subEndPos].getX() - subPoints[i].getX();

                        double lengthEnd2 = points[subEndPos].getY() - subPoints[i].getY();
                        double lengthEnd3Root = MathUtils.sqrt(lengthEnd * lengthEnd + lengthEnd2 * lengthEnd2);

                        // The end inset point lies lw beyond the cut, toward the original end, and
                        // is reached by a lineto.
                        subPoints[i + 1] =
                            new PointF(
                                (float)(subPoints[i].getX() + lengthEnd / lengthEnd3Root * lw),
                                (float)(subPoints[i].getY() + lengthEnd2 / lengthEnd3Root * lw));

                        subByte[i + 1] = 1;
                    }

                    // The whole trimmed section is written starting from slot 0.
                    currentPath = buildPath(subByte, subPoints, 0, subByte.length);
                }
                else
                {
                    // Variable width subpath is empty
                    byte[] subByte = new byte[] { 0, 1, 1, 1 };
                    // Four points joined by lines: start inset, start cut, end cut and end inset.
                    PointF[] subPoints = (PointF[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(PointF.class), 4));

                    // With a start cut, point 1 is the curve evaluated at startT on the segment
                    // where the forward search stopped, using the original points.
                    if (startT >= 0)
                    {
                        switch (commands[subCommandPos] & 0xFF & 3)
                        {
                            case 2:
                                {
                                    // equation of quadratic bezier curve
                                    double nt = 1 - startT;
                                    double t2 = startT * startT;
                                    double tt = 2 * (nt * startT);
                                    double nt2 = nt * nt;

                                    // s(t)=(1-t)²*p0+2t(1-t)p1+t²p2
                                    subPoints[1] = new PointF((float)(nt2 * points[subCommandPos - 1].getX() + tt * points[subCommandPos].getX() + t2 * points[subCommandPos + 1].getX()), (float)(nt2 * points[subCommandPos - 1].getY() + tt * points[subCommandPos].getY() + t2 * points[subCommandPos + 1].getY()));
                                }

                                break;
                            case 3:
                                {
                                    // equation of cubic bezier curve
                                    double nt = 1 - startT;
                                    double t2 = startT * startT;
                                    double n2 = nt * nt;
                                    double t3 = t2 * startT;
                                    double n3 = n2 * nt;

                                    // s(t)=(1-t)³*p0+3t(1-t)²p1+3t²(1-t)p2+t³p3
                                    subPoints[1] =
                                        new PointF(
                                            (float)(n3 * points[subCommandPos - 1].getX() + 3 * startT * n2 * points[subCommandPos].getX() + 3 * t2 * nt * points[subCommandPos + 1].getX() + t3 * points[subCommandPos + 2].getX()),
                                            (float)(n3 * points[subCommandPos - 1].getY() + 3 * startT * n2 * points[subCommandPos].getY() + 3 * t2 * nt * points[subCommandPos + 1].getY() + t3 * points[subCommandPos + 2].getY()));
                                }

                                break;
                            default:
                                subPoints[1] =
                                    new PointF(
                                        (float)((1 - startT) * points[subCommandPos - 1].getX() + startT * points[subCommandPos].getX()),
                                        (float)((1 - startT) * points[subCommandPos - 1].getY() + startT * points[subCommandPos].getY()));
                                break;
                        }
                    }
                    else
                    {
                        // Without a start cut, point 1 is placed at the start radius from the
                        // first point, along the straight line to the last point; for a
                        // non-positive start offset the radius is zero and point 1 is the first
                        // point itself.
                        double lengthStart = points[subEndPos].getX() - points[commandPos].getX();
                        double lengthStart2 = points[subEndPos].getY() - points[commandPos].getY();
                        double length = MathUtils.sqrt(lengthStart * lengthStart + lengthStart2 * lengthStart2);
                        double sqrt2 = MathUtils.sqrt(startHalfWidthSquared);

                        subPoints[1] = new PointF(
                            (float)(points[commandPos].getX() + lengthStart / length * sqrt2),
                            (float)(points[commandPos].getY() + lengthStart2 / length * sqrt2));
                    }

                    // Point 2 is found the same way at the end: either the reversed curve at endT,
                    // or the end radius in from the last point along the line to the first.
                    if (endT >= 0)
                    {
                        // subStartPos is the last entry of the segment where the backward search
                        // stopped, and the evaluation runs backward from there.
                        switch (commands[subStartPos] & 0xFF & 3)
                        {
                            case 2:
                                {
                                    // equation of quadratic bezier curve
                                    double nt = 1 - endT;
                                    double t2 = endT * endT;
                                    double tt = 2 * (nt * endT);
                                    double nt2 = nt * nt;

                                    // s(t)=(1-t)²*p0+2t(1-t)p1+t²p2
                                    subPoints[2] = new PointF((float)(nt2 * points[subStartPos].getX() + tt * points[subStartPos - 1].getX() + t2 * points[subStartPos - 2].getX()), (float)(nt2 * points[subStartPos].getY() + tt * points[subStartPos - 1].getY() + t2 * points[subStartPos - 2].getY()));
                                }

                                break;
                            case 3:
                                {
                                    // equation of cubic bezier curve
                                    double nt = 1 - endT;
                                    double t2 = endT * endT;
                                    double n2 = nt * nt;
                                    double t3 = t2 * endT;
                                    double n3 = n2 * nt;

                                    // s(t)=(1-t)³*p0+3t(1-t)²p1+3t²(1-t)p2+t³p3
                                    subPoints[2] = new PointF((float)(n3 * points[subStartPos].getX() + 3 * endT * n2 * points[subStartPos - 1].getX() + 3 * t2 * nt * points[subStartPos - 2].getX() + t3 * points[subStartPos - 3].getX()), (float)(n3 * points[subStartPos].getY() + 3 * endT * n2 * points[subStartPos - 1].getY() + 3 * t2 * nt * points[subStartPos - 2].getY() + t3 * points[subStartPos - 3].getY()));
                                }

                                break;
                            default:
                                subPoints[2] =
                                    new PointF((float)((1 - endT) * points[subStartPos].getX() + endT * points[subStartPos - 1].getX()), (float)((1 - endT) * points[subStartPos].getY() + endT * points[subStartPos - 1].getY()));
                                break;
                        }
                    }
                    else
                    {
                        // Straight-line fallback from the last point toward the first, scaled to
                        // the end radius.
                        double lengthEnd = points[commandPos].getX() - points[subEndPos].getX();
                        double lengthEnd2 = points[commandPos].getY() - points[subEndPos].getY();
                        double sqrt = MathUtils.sqrt(lengthEnd * lengthEnd + lengthEnd2 * lengthEnd2);
                        double sqrt2 = MathUtils.sqrt(endHalfWidthSquared);

                        subPoints[2] =
                            new PointF(
                                (float)(points[subEndPos].getX() + lengthEnd / sqrt * sqrt2),
                                (float)(points[subEndPos].getY() + lengthEnd2 / sqrt * sqrt2));
                    }

                    // Point 0 is lw from point 1 toward the subpath's first point, as in the
                    // trimmed case.
                    double len = points[commandPos].getX() - subPoints[1].getX();
                    double len2 = points[commandPos].getY() - subPoints[1].getY();
                    double sqrt3 = MathUtils.sqrt(len * len + len2 * len2);

                    subPoints[0] =
                        new PointF(
                            (float)(subPoints[1].getX() + len / sqrt3 * lw),
                            (float)(subPoints[1].getY() + len2 / sqrt3 * lw));

                    // Point 3 is lw from point 2 toward the subpath's last point.
                    double len5 = points[subEndPos].getX() - subPoints[2].getX();
                    double len6 = points[subEndPos].getY() - subPoints[2].getY();
                    double sqrt4 = MathUtils.sqrt(len5 * len5 + len6 * len6);

                    subPoints[3] =
                        new PointF(
                            (float)(subPoints[2].getX() + len5 / sqrt4 * lw),
                            (float)(subPoints[2].getY() + len6 / sqrt4 * lw));

                    currentPath = buildPath(subByte, subPoints, 0, subByte.length);
                }
            }

            // Closed subpaths go to left and all others to right; a null builder drops that kind.
            if (isClosed)
            {
                if (left != null)
                {
                    left.appendObject(currentPath);
                }
            }
            else
            {
                if (right != null)
                {
                    right.appendObject(currentPath);
                }
            }

            // The next subpath starts where this one's scan ended.
            commandPos = endPos;
        }
    }

    /**
     * Writes the commands in the given range as SVG path data, using whichever of the
     * absolute and relative forms is shorter.
     */
    private ManagedStringBuilder buildPath(byte[] bytes, PointF[] points, int firstEntry, int maxPos)
    {
        // Each call fills a fresh builder, so callers get one string per subpath.
        ManagedStringBuilder data = new ManagedStringBuilder();
        int location = firstEntry;
        // '*' matches no command letter, so the first command always writes its letter.
        lastCommand = '*';

        // lastX and lastY hold the rounded end point of the previous command, starting at (0,0); a
        // relative moveto is measured from them.
        double lastX = 0.0;
        double lastY = 0.0;

        while (location < maxPos)
        {
            // Same low-five-bit type as in subdivide; each case consumes exactly that type's
            // points.
            switch (bytes[location] & 0xFF & 0x1f)
            {
                case 0: // moveto
                    // Coordinates are rounded to the grid set by scale before formatting, so both
                    // forms are compared on the digits actually written.
                    double posX1 = round(points[location].getX());
                    double posY1 = round(points[location].getY());
                    location++;

                    String from = StringUtils.format("M{0}{1}", formatNumber(posX1), formatSpaced(posY1));
                    // The relative form writes the offset from the previous rounded point; after
                    // (100,100), a move to (101,100) is shorter written as an offset of (1,0).
                    String fromRelative = StringUtils.format("m{0}{1}", formatNumber(posX1 - lastX), formatSpaced(posY1 - lastY));

                    lastX = posX1;
                    lastY = posY1;

                    // Ties keep the absolute form.
                    if (from.length() <= fromRelative.length())
                    {
                        data.appendString(from);
                        lastCommand = 'M';
                    }
                    else
                    {
                        data.appendString(fromRelative);
                        lastCommand = 'm';
                    }

                    break;
                case 1: // lineto
                    double posX2 = round(points[location].getX());
                    double posY2 = round(points[location].getY());
                    location++;

                    // When the previous command has the same letter, only the coordinates are
                    // written, since SVG path data repeats the last command for extra coordinate
                    // groups.
                    String line = lastCommand == 'L'
                        ? StringUtils.concatAll(formatSpaced(posX2), formatSpaced(posY2))
                        : StringUtils.format("L{0}{1}", formatNumber(posX2), formatSpaced(posY2));

                    String lineRelative = lastCommand == 'l'
                        ? StringUtils.concatAll(formatSpaced(posX2), formatSpaced(posY2))
                        : StringUtils.format("l{0}{1}", formatNumber(posX2), formatSpaced(posY2));

                    lastX = posX2;
                    lastY = posY2;

                    // The shorter string wins and its letter becomes lastCommand, which decides
                    // whether the next segment can leave out its letter.
                    if (line.length() <= lineRelative.length())
                    {
                        data.appendString(line);
                        lastCommand = 'L';
                    }
                    else
                    {
                        data.appendString(lineRelative);
                        lastCommand = 'l';
                    }

                    break;
                case 2: // quadto
                    // A quadratic uses two entries: the control point, then the end point.
                    double posX3 = round(points[location].getX());
                    double posY3 = round(points[location].getY());
                    location++;

                    double posX4 = round(points[location].getX());
                    double posY4 = round(points[location].getY());
                    location++;

                    // Same letter-omission rule as for lines.
                    String quadTo = lastCommand == 'Q'
                        ? StringUtils.format("{0}{1}{2}{3}", formatSpaced(posX3), formatSpaced(posY3), formatSpaced(posX4), formatSpaced(posY4))
                        : StringUtils.format("Q{0}{1}{2}{3}", formatNumber(posX3), formatSpaced(posY3), formatSpaced(posX4), formatSpaced(posY4));

                    String quadToRelative = lastCommand == 'q'
                        ? StringUtils.format("{0}{1}{2}{3}", formatSpaced(posX3), formatSpaced(posY3), formatSpaced(posX4), formatSpaced(posY4))
                        : StringUtils.format("q{0}{1}{2}{3}", formatNumber(posX3), formatSpaced(posY3), formatSpaced(posX4), formatSpaced(posY4));

                    // Only the end point becomes the reference for the next command.
                    lastX = posX4;
                    lastY = posY4;

                    if (quadTo.length() <= quadToRelative.length())
                    {
                        data.appendString(quadTo);
                        lastCommand = 'Q';
                    }
                    else
                    {
                        data.appendString(quadToRelative);
                        lastCommand = 'q';
                    }

                    break;
                case 3: // cubeto
                    // A cubic uses three entries: two control points and the end point.
                    double posX5 = round(points[location].getX());
                    double posY5 = round(points[location].getY());
                    location++;

                    double posX6 = round(points[location].getX());
                    double posY6 = round(points[location].getY());
                    location++;

                    double posX7 = round(points[location].getX());
                    double posY7 = round(points[location].getY());
                    location++;

                    String cubeTo = lastCommand == 'C'
                        ? StringUtils.format("{0}{1}{2}{3}{4}{5}", formatSpaced(posX5), formatSpaced(posY5), formatSpaced(posX6), formatSpaced(posY6), formatSpaced(posX7), formatSpaced(posY7))
                        : StringUtils.format("C{0}{1}{2}{3}{4}{5}", formatNumber(posX5), formatSpaced(posY5), formatSpaced(posX6), formatSpaced(posY6), formatSpaced(posX7), formatSpaced(posY7));

                    String cubeToRelative = lastCommand == 'c'
                        ? StringUtils.format("{0}{1}{2}{3}{4}{5}", formatSpaced(posX5), formatSpaced(posY5), formatSpaced(posX6), formatSpaced(posY6), formatSpaced(posX7), formatSpaced(posY7))
                        : StringUtils.format("c{0}{1}{2}{3}{4}{5}", formatNumber(posX5), formatSpaced(posY5), formatSpaced(posX6), formatSpaced(posY6), formatSpaced(posX7), formatSpaced(posY7));

                    lastX = posX7;
                    lastY = posY7;

                    if (cubeTo.length() <= cubeToRelative.length())
                    {
                        data.appendString(cubeTo);
                        lastCommand = 'C';
                    }
                    else
                    {
                        data.appendString(cubeToRelative);
                        lastCommand = 'c';
                    }

                    break;
                // Any other type consumes one entry and writes nothing, though the close check
                // below still runs on it.
                default:
                    location++;
                    break;
            }

            // The close bit is read on the last entry this command consumed, so a closed curve
            // gets z after its end point.
            if ((bytes[location - 1] & 0xFF & 128) != 0)
            {
                data.appendString("z");
                // After z, the next line or curve has to write its letter again.
                lastCommand = 'z';
            }
        }

        return data;
    }

    /**
     * Snaps to a grid of 1/scale: with scale 10, 12.346 becomes 123.46, rounds to 123 and returns
     * 12.3.
     */
    private double round(double d)
    {
        return MathUtils.roundToEven(d * scale) / scale;
    }

    /**
     * Used for the first number after a command letter, which needs no separator in front.
     */
    private String formatNumber(double d)
    {
        return DoubleUtil.toStringWithProvider(d, formatter);
    }

    /**
     * Later numbers need a separator: a non-negative value gets a leading space, while a negative
     * one relies on its minus sign, which saves a character for each negative number.
     */
    private String formatSpaced(double d)
    {
        return d < 0
            ? DoubleUtil.toStringWithProvider(d, formatter)
            : StringUtils.concatAll(" ", DoubleUtil.toStringWithProvider(d, formatter));
    }

    /**
     * Calculates the squared distance between the two specified points.
     *
     * @param v1 The first point.
     * @param v2 Second point.
     * @return The square of the distance between v1 and v2.
     */
    private static float squaredDistance(PointF v1, PointF v2)
    {
        // Computed in float; the callers compare the result against the squared trim radii.
        float dx = v1.getX() - v2.getX();
        float dy = v1.getY() - v2.getY();

        return (dx * dx) + (dy * dy);
    }
}
