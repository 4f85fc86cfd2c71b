package com.belvovio.signature.domain.drawing;

import com.belvovio.signature.internal.c.a.ms.convert.D;
import com.belvovio.signature.internal.c.a.ms.convert.aO;
import com.belvovio.signature.internal.c.a.ms.convert.aw;
import com.belvovio.signature.internal.c.a.ms.convert.ay;
import com.belvovio.signature.internal.c.a.ms.a.a.a.n;
import com.belvovio.signature.internal.c.a.ms.a.drawing.d;
import com.belvovio.signature.internal.c.a.ms.a.drawing.f;
import com.belvovio.signature.internal.c.a.ms.a.drawing.i;
import com.belvovio.signature.internal.c.a.ms.a.drawing.o;
import com.belvovio.signature.internal.c.a.ms.a.drawing.p;
import com.belvovio.signature.internal.c.a.ms.a.drawing.s;
import com.belvovio.signature.internal.c.a.ms.a.drawing.t;
import com.belvovio.signature.internal.c.a.ms.a.drawing.v;
import com.belvovio.signature.internal.c.a.ms.a.drawing.w;
import com.belvovio.signature.internal.c.a.ms.a.drawing.x;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.l;
import com.belvovio.signature.internal.c.a.ms.convert.i_2;
import com.belvovio.signature.internal.c.a.ms.c.c;

/**
 * Text path layout.
 *
 */
public class TextPathLayout {

    /**
     * Char alignment
     *
     */
    private int alignment = 0; // 0 - bottom, 1 -center, 2 - top;
    /**
     * Path fill mode
     *
     */
    private int placement = 1; // 0 - atStart, 1 - centred, 2 - atEnd;
    /**
     * Text color
     *
     */
    private com.belvovio.signature.internal.c.a.ms.a.d.e font = com.belvovio.signature.internal.c.a.ms.a.d.e.fjA();
    /**
     * Distance between chars
     */
    private final int padding = 2;

    /**
     * Char alignment
     * Align along to path used
     */
    public void setAlignment(int value) {
        alignment = value;
    }

    /**
     * Path fill mode
     * Method of filling path
     */
    public void setPlacement(int value) {
        placement = value;
    }

    /**
     * Set to font color, for draw text on image
     */
    public void setFont(com.belvovio.signature.internal.c.a.ms.a.d.e value) {
        font = value;
    }

    /**
     * Sets winding fill and calls path.a(null, 1.0F) before reading the points, then returns the
     * traced outline rotated so it starts at the bottom-center point.
     */
    public p[] layoutOutline(com.belvovio.signature.internal.c.a.ms.a.d.a.e path) {
        path.setFillMode(1); // winding
        path.a((l) null, 1.0F);
        // Rotation must follow tracing, because the start point is chosen among the per-pixel
        // traced points.
        return insertAtStart(tracePolygon(path.fjS()));
    }

    /**
     * Rotates the points so that the point of the lowest row (greatest Y) nearest to the row's center comes first.
     * 
     * @param points
     * @return
     */
    public p[] insertAtStart(p[] points) {
        //if array is empty - exit
        if (points.length < 1) {
            // An empty input returns the same array instance, not a copy.
            return points;
        }
        //initialize the lowest point to the first point in the points array
        p minPoint = points[0];
        // These track the leftmost and rightmost points of the lowest row; both reset whenever a
        // lower row is found.
        p minPointInd = points[0];
        p maxPointInd = points[0];
        for (p point : points) {
            // if point is lower (greater Y)
            if (point.getY() > minPoint.getY()) {
                //set it as current
                minPoint = point;
                minPointInd = point;
                maxPointInd = point;
            } else if (aw.equals(point.getY(), minPoint.getY())) {

                if (point.getX() < minPointInd.getX()) {
                    minPointInd = point;
                }
                if (point.getX() > maxPointInd.getX()) {
                    maxPointInd = point;
                }
            }
        }
        // Midpoint of the lowest row: a row from x=10 to x=30 gives centerX 20.
        float centerX = minPointInd.getX() + (maxPointInd.getX() - minPointInd.getX()) / 2;
        float RFR = Float.MAX_VALUE;
        int index_minPoint = 0;
        for (int i = 0; i < points.length; i++) {
            p point = points[i];
            if (aw.equals(point.getY(), minPoint.getY())) {
                float Rcurr = aO.abs(point.getX() - centerX);
                // The strict comparison keeps the earliest index when two points are equally close
                // to the center.
                if (Rcurr < RFR) {
                    RFR = Rcurr;
                    index_minPoint = i;
                }

            }

        }

        // copy the points into a new array, starting from the found point
        p[] pointf = (p[]) i_2.a(i_2.a(c.ar(p.class), points.length));
        // Two copies rotate the array: with 5 points and index 2, the result is [p2, p3, p4, p0,
        // p1].
        i_2.a(i_2.dx(points), index_minPoint, i_2.dx(pointf), 0, points.length - index_minPoint);
        i_2.a(i_2.dx(points), 0, i_2.dx(pointf), points.length - index_minPoint, index_minPoint);

        return pointf;

    }

    /**
     * Connects each point to the next and the last back to the first, closing the polygon; an
     * empty array throws at points[0].
     */
    public p[] tracePolygon(p[] points) {
        n<p> retval = new n<p>();
        p first = new p(points[0].getX(), points[0].getY());

        for (int i = 0; i < points.length; i++) {
            p p2 = (i != points.length - 1) ? points[i + 1] : first;
            retval.b(i_2.E(rasterizeLine(points[i], p2, 1)));
        }
        // Each edge repeats the previous edge's end point as its start; this collapses those
        // repeats.
        return (p[]) removeConsecutiveDuplicates(retval).toArray(new p[0]);
    }

    /**
     * Integer line stepping with an error term; it mutates source and target, and source ends at
     * target's rounded position.
     */
    public p[] rasterizeLine(p source, p target, int sizeFonts) {
        n<p> result = new n<p>();
        float dx, dy, incE, incNE, d, temp;
        int sizefonts = sizeFonts;
        // round points to remove numeric error, which affects on subsequent calculations;
        // the source and target points are modified in place
        source.setX(c.castToInt32(source.getX(), 13));
        source.setY(c.castToInt32(source.getY(), 13));
        target.setX(c.castToInt32(target.getX(), 13));
        target.setY(c.castToInt32(target.getY(), 13));

        dx = target.getX() - source.getX();
        dy = target.getY() - source.getY();
        d = 0;
        // temp and scal hold the step direction (+1 or -1) for x and y.
        if (dx < 0) {
            dx = -dx;
            temp = -1;
        } else {
            temp = 1;
        }
        int scal;
        if (dy < 0) {
            dy = -dy;
            scal = -1;
        } else {
            scal = 1;
        }

        // x-major when |dx| > |dy| (equal deltas take the y-major branch); (0,0) to (4,2) gives
        // (0,0), (1,0), (2,1), (3,1), (4,2).
        if (dx > dy) {
            incNE = dx + dx;
            incE = dy + dy;
            while (true) {
                result.addItem(new p(source.getX(), source.getY()));

                // Only the major axis ends the loop; the error term is what brings the minor axis
                // to the target.
                if (c.castToInt32(Float.valueOf(source.getX()), 13) == c.castToInt32(Float.valueOf(target.getX()), 13)) {
                    break;
                }
                source.setX(source.getX() + temp);
                d += incE;
                if (d > dx) {
                    source.setY(source.getY() + scal);
                    d -= incNE;
                }
            }

        } else {

            incNE = dy + dy;
            incE = dx + dx;
            while (true) {
                result.addItem(new p(source.getX(), source.getY()));
                if (c.castToInt32(Float.valueOf(source.getY()), 13) == c.castToInt32(Float.valueOf(target.getY()), 13)) {
                    break;
                }
                source.setY(source.getY() + scal);
                d += incE;
                if (d > dy) {
                    source.setX(source.getX() + temp);
                    d -= incNE;
                }
            }
        }
        //create an array of points from the resulting list
        return (p[]) result.toArray(new p[0]);
    }

    public n<p> removeConsecutiveDuplicates(n<p> input) {
        n<p> retval = new n<p>();
        p prevPoint = new p(0, 0);

        for (int i = 0; i < input.size(); i++) {
            // skip duplicates
            if (i == 0 || !input.get_Item(i).equals(c.boxing(prevPoint))) {
                retval.addItem(input.get_Item(i));
            }
            prevPoint = input.get_Item(i);
        }

        return retval;
    }

    /**
     * pathLength must not exceed pathPoints.length, since pathPoints is indexed up to pathLength -
     * 1.
     */
    public void drawTextAlongPath(String text, f font, p[] pathPoints, int pathLength, i graphics, int textFill) {
        // The repeat count is based on pathPoints.length, not on pathLength.
        text = repeatTextToWidth(text, graphics, font, textFill, pathPoints.length);
        int startPos = 0;
        // by default paint whole text starting from startPos on the path.
        p start = pathPoints[0];

        int widthOfText = 0;
        s[] charRect = measureGlyphs(text, graphics, font);
        for (int i = 0; i < text.length(); i++) {
            widthOfText += c.castToInt32(charRect[i].getWidth(), 13);
        }
        // Sum of glyph widths plus 2 * n - 1: widths 10, 12 and 8 give 30 + 5 = 35.
        widthOfText += 2 * text.length() - 1;

        // calculate appropriate start position
        switch (placement) {
            // start at the beginning of the path
            case 0:
                startPos = 0;
                start = pathPoints[0];
                break;
            // center the text on the path
            case 1:
                // With pathLength 100 and widthOfText 35, the text starts at point 32; longer text
                // starts at 0.
                startPos = (pathLength - widthOfText) / 2;
                if (startPos > 0) {
                    start = pathPoints[startPos];
                } else {
                    start = pathPoints[0];
                    startPos = 0;
                }
                break;
            // align the text to the end of the path
            case 2:
                startPos = pathLength - widthOfText;
                // Text wider than the path falls back to the path start; glyphs past the end are
                // skipped below.
                if (startPos > 0 && startPos < pathLength) {
                    start = pathPoints[startPos];
                } else {
                    start = pathPoints[0];
                    startPos = 0;
                }
                break;
            default:
                break;
        }

        //iterate through the text and draw it along computed path
        p prevPoint = new p(start.getX(), start.getY());
        double angle;
        for (int i = 0; i < text.length(); i++) {
            int chsize = c.castToInt32(charRect[i].getWidth(), 13) + padding;
            // skip characters that do not fit on the path
            if (startPos + chsize / 2 < 0 || startPos + chsize >= pathLength) {
                startPos += chsize;
                continue;
            }
            startPos += chsize;
            p currPoint = pathPoints[startPos];

            // to draw char in the middle of current width 
            p centerPoint = pathPoints[startPos - (chsize / 2)];

            // The rotation is the direction from the previous slot's end to this slot's end.
            angle = angleBetween(prevPoint, currPoint);
            drawCharacter(graphics, ay.substring(text, i, 1), font, angle, centerPoint);
            prevPoint = pathPoints[startPos];
        }
    }

    /**
     * Returns degrees, and 0 for coincident points: rightward or vertical segments fall in [-90,
     * 90], leftward ones in [-270, -90]. For example, (0,0) to (-1,0) gives -180.
     */
    public double angleBetween(p prev, p curr) {
        double angle = 0;
        double sa = aO.sqrt(aO.pow(curr.getX() - prev.getX(), 2.0) + aO.pow(curr.getY() - prev.getY(), 2.0));
        if (D.equals(sa, 0.0)) {
            angle = 0;
        } else {
            // in the second and third quarters, change the angle sign and subtract 180 grad
            if ((prev.getX() > curr.getX())) {
                angle = (aO.asin((prev.getY() - curr.getY()) / sa) * 180.0 / 3.141592653589793) - 180.0;
            } else {
                angle = (aO.asin((curr.getY() - prev.getY()) / sa) * 180.0 / 3.141592653589793);
            }
        }
        return angle;
    }

    public void drawCharacter(i graphics, String character, f font, double angle, p point) {
        // Create string format and set center alignment
        x format = new x();
        format.setAlignment(1);

        graphics.setSmoothingMode(2);
        graphics.setCompositingQuality(2);
        graphics.setTextRenderingHint(4);

        com.belvovio.signature.internal.c.a.ms.a.d.a.e path = new com.belvovio.signature.internal.c.a.ms.a.d.a.e(1);
        int x = c.castToInt32(point.getX(), 13);
        int y = c.castToInt32(point.getY(), 13);

        o pointAlign = new o(0, 0);
        // 0 shifts the glyph up by the full font size, 1 by half, and 2 not at all; any other
        // value draws at (0, 0).
        switch (alignment) {
            case 0:
                pointAlign = new o(x, c.castToInt32(Float.valueOf(y - font.getSize()), 13));
                break;
            case 1:
                pointAlign = new o(x, c.castToInt32(Float.valueOf(y - font.getSize() / 2.0F), 13));
                break;
            case 2:
                pointAlign = new o(x, y);
                break;
            default:
                break;
        }
        path.a(character, font.fkr(), font.getStyle(), font.getSize(), pointAlign, format);
        l transform = new l();
        // Rotation is about the unshifted center point, so the glyph pivots on the path itself.
        transform.a((float) angle, new p(x, y));
        path.c(transform);

        // Pen and brush use this.font, the color field, not the font parameter that shadows it.
        com.belvovio.signature.internal.c.a.ms.a.d.n pen = new com.belvovio.signature.internal.c.a.ms.a.d.n(this.font);
        w brush = new w(this.font);

        graphics.a(pen, path);
        graphics.a(brush, path);

        path.dispose();
    }

    /**
     * The method measures the bounds of each character of the string,
     * measuring the characters in batches of up to 10 at once.
     */
    public s[] measureGlyphs(String text, i graphics, f font) {
        n<s> charRect = new n<s>();

        // Measures in batches of at most 10 characters: 23 characters give batches of 10, 10 and
        // 3.
        int simbatch = 10;
        int counter;
        for (int k = 0; k < text.length(); k += counter) {
            counter = (text.length() - k) >= simbatch ? simbatch : (text.length() - k);
            String cstring = ay.substring(text, k, counter);

            s[] boundsCharacters = (s[]) i_2.a(i_2.a(c.ar(s.class), cstring.length()));
            d[] regions = (d[]) i_2.a(i_2.a(c.ar(d.class), cstring.length()));

            for (int m = 0; m < cstring.length(); m++) {
                // One one-character range per glyph, so each measured region maps to one
                // character.
                regions[m] = new d(m, 1);
            }

            v sizeF = graphics.a(cstring, font);
            // get layout area for strings
            s alignRect = new s(0, 0, sizeF.getWidth(), sizeF.getHeight());
            x format = new x();
            format.setTrimming(0);
            format.setFormatFlags(16384);
            format.a(regions);
            format.setAlignment(0);

            t[] charRects = graphics.a(cstring, font, alignRect, format);

            for (int j = 0; j < charRects.length; j++) {
                boundsCharacters[j] = charRects[j].e(graphics);
            }
            // Rectangles are appended in text order, so index i matches text character i in
            // drawTextAlongPath.
            charRect.b(i_2.E(boundsCharacters));
        }
        // return the array of rectangles
        return (s[]) charRect.toArray(new s[0]);
    }

    /**
     * Repeat text pattern to fill output width
     */
    private String repeatTextToWidth(String text, i graphics, f font, int repeatedTextFill,
                                     int width) {
        String retval = text;
        // 0 leaves the text unchanged; 1 repeats it floor(width / pattern) times and 2 ceiling
        // times; other values keep a single copy.
        if (repeatedTextFill != 0) {
            float totalWidth = 0;

            s[] boundsCharacters = measureGlyphs(text, graphics, font);

            // simbol's len + padding between simbols
            for (s charRect : boundsCharacters) {
                totalWidth += charRect.getWidth() + padding;
            }
            // this will give an extra blank at end, remove it by subtracting the padding at end
            totalWidth -= padding;

            int coef = 1;
            switch (repeatedTextFill) {
                case 1:
                    // With width 100 and pattern width 30, mode 1 gives 3 copies and mode 2 gives
                    // 4.
                    coef = c.castToInt32(aO.floor((double) width / c.castToInt32(totalWidth, 13)), 14);
                    break;
                case 2:
                    coef = c.castToInt32(aO.ceiling(((double) width / c.castToInt32(totalWidth, 13))), 14);
                    break;

            }
            if (coef > 1) {
                for (int j = 1; j < coef; j++) {
                    retval = ay.plusEqOperator(retval, text);
                }
            }
        }
        return retval;
    }

    /**
     * Repeat text pattern to fill output width
     */
    public static String repeatTextToFill(String text, i graphics, f font, int textFill, int width) {
        // Like repeatTextToWidth, but it measures the whole string at once and adds no padding.
        String retval = text;
        if (textFill != 0) {
            v textSize = graphics.a(text, font);
            int coef = 1;
            switch (textFill) {
                case 1:
                    coef = c.castToInt32(aO.floor((double) width / textSize.getWidth()), 14);
                    break;
                case 2:
                    coef = c.castToInt32(aO.ceiling(((double) width / textSize.getWidth())), 14);
                    break;
            }
            if (coef > 1) {
                for (int j = 1; j < coef; j++) {
                    retval = ay.plusEqOperator(retval, text);
                }
            }
        }
        return retval;
    }

}
