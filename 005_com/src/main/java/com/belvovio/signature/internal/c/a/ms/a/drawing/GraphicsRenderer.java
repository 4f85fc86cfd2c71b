/*
 * Renders vector and text output on a RenderContext: path ends are drawn with the pen's custom
 * caps offset onto a private clone, fills and rectangles go to the inherited pen drawing routines,
 * and the two string entry points pass a rectangle's coordinates and an optional format to a
 * shared string routine. The text helpers share one mutable model, a list of Line objects holding
 * TextRun entries and per-tab-segment widths. layoutWords appends one run per call, measureBounds
 * unions the laid-out runs, and alignLines moves each run for alignment and draws it. measureText
 * supplies widths in page units, while hasCustomTabs and collectNumbers inspect the raw text.
 */
package com.belvovio.signature.internal.c.a.ms.a.drawing;

import com.belvovio.signature.internal.common.api.ms.core.imaging.graphics.ImageResampler;
import com.belvovio.signature.internal.common.api.ms.core.imaging.graphics.paths.PathData;
import com.belvovio.signature.internal.common.api.ms.lang.Ref;
import com.belvovio.signature.internal.common.api.ms.system.ArgumentNullException;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.CustomLineCap;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.VectorPath;
import com.belvovio.signature.internal.common.api.ms.system.drawing.text.LayoutLine;
import com.belvovio.signature.internal.common.api.ms.system.drawing.text.StringLayout;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class GraphicsRenderer extends RenderContext {
    /**
     * Width and height used wherever layout or measurement should be effectively unbounded, and
     * the clamp limit in measureText.
     */
    static int MAX_VALUE = 999999;
    /**
     * Index into ImageResampler's unit conversion table; measureText divides every measured size
     * by that entry, so changing it rescales all widths the layout uses.
     */
    private int pageUnit = 1;

    /// <summary>
    /// Draws the ends of a path using a pen.
    /// </summary>
    /// <param name="pen">The Pen to use.</param>
    /// <param name="path">The path to draw.</param>
    /**
     Draws the ends of a path using a pen.

     @param pen The Pen to use.
     @param path The path to draw.
     */
    private void drawPathEnds(Pen pen, VectorPath path) {
        if (path == null)
            throw new ArgumentNullException("Value of 'path' cannot be null");

        PathData untransformedPath = path.getPath();

        CustomLineCap[] customCaps;
        // Caps apply only to an open last figure with at least two points; closed or shorter
        // figures get a pair of null caps, so both ends stay the unmodified clone.
        if (!untransformedPath.getLastFigureClosed() && untransformedPath.getPointCount() >= 2) {
            customCaps = pen.getCustomCaps();
        } else {
            customCaps = new CustomLineCap[]{null, null};
        }

        // Caps are offset on a deep clone so the caller's path keeps its geometry; both array
        // slots start as that same clone.
        VectorPath pathClone = (VectorPath) path.deepClone();
        VectorPath[] ends = new VectorPath[]{pathClone, pathClone};

        // The start cap, index 0, is applied when the pen has a visible width or the cap carries a
        // start outline; offsetPaths returns the pair of paths used below.
        if (customCaps[0] != null && (pen.getWidth() > 0.0f || customCaps[0].getStartOutline() != null)) {
            ends = CustomLineCap.offsetPaths(pathClone, pen.getEffectiveWidth(), customCaps[0], true);
        }

        // The end cap is offset from the second path produced so far, so it builds on the
        // start-cap result when both caps are present.
        if (customCaps[1] != null && (pen.getWidth() > 0.0f || customCaps[1].getStartOutline() != null)) {
            ends = CustomLineCap.offsetPaths(ends[1], pen.getEffectiveWidth(), customCaps[1], false);
        }

        // Both resulting paths are handed together to drawPenShape.
        drawPenShape(pen, ends[0], ends[1]);
    }

    /// <summary>
    /// Fills the interior of a Path with the current brush of specified pen.
    /// </summary>
    /// <param name="pen">The Pen to use.</param>
    /// <param name="path">The path to fill.</param>
    /**
     Fills the interior of a Path with the current brush of specified pen.

     @param pen The Pen that determines the fill.
     @param path Path that represents the outline to fill.
     */
    @Override
    public void fillPathWithPen(Pen pen, VectorPath path) {
        if (path == null)
            throw new ArgumentNullException("Value of 'path' cannot be null");

        // Round coords
        for (int i = 0; i < path.getPointCount(); i++) {
            // Rounds the coordinates of the underlying path data in place, so the caller's path is
            // altered; the loop runs once per point, so an empty path is drawn without rounding.
            path.getPath().roundCoords();
        }

        drawShapeWithPen(pen, path, null, true);
    }

    @Override
    public void fillRegions(Pen pen, IntPoint[] points) {
        // Builds one polygon from the points and draws it with the pen through the same routine
        // rectangles use.
        VectorPath path = new VectorPath();
        path.addPolygon(points);

        drawWithPen(pen, path);
    }

    /**
     * Draws a rectangle specified by a coordinate pair, a width, and a height and with the pen.
     *
     * @param pen    The pen with which draw the rectangle.
     * @param x      The x-coordinate of the upper-left corner of the rectangle to draw.
     * @param y      The y-coordinate of the upper-left corner of the rectangle to draw.
     * @param width  The width of the rectangle to draw.
     * @param height The height of the rectangle to draw.
     */
    public void drawRectangle(Pen pen, float x, float y, float width, float height) {
        // Zero or negative sizes draw nothing and raise no error; a width of 0, for instance,
        // skips the call entirely.
        if (width > 0 && height > 0) {
            drawWithPen(pen, new Rectangle2D.Float(x, y, width, height));
        }
    }

    /**
     * Draws the specified text string at the specified location with the specified brush and font.
     *
     * @param s      The String to draw.
     * @param font   The Font to draw string.
     * @param brush  The Brush to draw string.
     * @param bounds The bounding rectangle for the text.
     */
    @Override
    public void drawString(String s, Font2 font, TransformedPaint brush, RectangleF bounds) {
        // Passes no format, unlike drawStringLayout, which forwards the caller's StringFormat.
        drawStringWithFont(s, font, brush, bounds.getX(), bounds.getY(), bounds.getWidth(),
                bounds.getHeight(), null);
    }

    /**
     * Draws the specified text string in the specified rectangle with the specified brush and font.
     *
     * @param s      The String to draw.
     * @param font   The Font to draw string.
     * @param brush  The Brush to draw string.
     * @param bounds The bounding rectangle for the text.
     * @param format A Format that specifies formatting attributes, such as line spacing and alignment,
     *               that are applied in string layout.
     */
    @Override
    public void drawStringLayout(String s, Font2 font, TransformedPaint brush, RectangleF bounds,
                                 StringFormat format) {
        drawStringWithFont(s, font, brush, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(),
                format);
    }

    /**
     * One laid-out line: runs in placement order, tab segment widths where each entry after the
     * first begins with the gap jumped to reach its stop, the last run placed on a stop, and the
     * span from the first run's x to the last fitting run's right edge.
     */
    class Line {
        List<TextRun> runs = new ArrayList<>();
        List<Float> tabWidths = new ArrayList<>();
        TextRun lastSegment = null;
        float width = 0;

        @Override
        public String toString() {
            // Lists each tab segment as index and width after the line width, for diagnostics.
            String tabstr = "line: width=" + width + " tabs widthes: ";
            for (int i = 0; i < tabWidths.size(); i++) {
                tabstr += i + "-" + tabWidths.get(i) + " ";
            }
            return tabstr;
        }
    }

    ;

    /**
     * One placed piece of text: a single space, a word, a tab-led word or an empty newline marker;
     * position is its start index in the source string, so the next piece starts at position plus
     * text length.
     */
    class TextRun {
        float x = 0, y = 0, width = 0, height = 0;
        String text = "";
        int position = 0;
        boolean tabbed = false;
        boolean printed = false;

        /**
         * Records where drawTextLayout actually placed the run; alignLines calls it only when
         * printing.
         */
        public void markPrinted(float x, float y) {
            this.x = x;
            this.y = y;
            this.printed = true;
        }

        @Override
        public String toString() {
            return "(" + x + ", " + y + ", " + width + ", " + height + "), pos=" + position + ", text=[" + text + "], tabbed=" + tabbed;
        }
    }

    ;


    /**
     Module contains implementation of text rendering functions for
     GraphicsRenderer class
     */
        private int layoutWords(String t, List<Line> lines, int T, Font2 font, RectangleF boundaries, StringFormat strformat) {
            // Each call lays out exactly one token after the last run of the last line and returns
            // the updated tab counter, 0 after a newline, or -1 when the text is used up or no
            // vertical room remains. strformat must not be null, since it is deep-cloned below.
            RectangleF boundsclone = boundaries.copy();

            if (lines.isEmpty()) lines.add(new Line());
            // Runs are always added to the last line; an empty list first gets one empty line.
            Line lastline = lines.get(lines.size() - 1); // can be multiline

            TextRun prev = null;
            // An empty seed run at the top-left corner gives the first token a position, x and y
            // to continue from; it has zero width and height.
            if (lastline.runs.isEmpty()) {
                TextRun last = new TextRun();
                last.x = boundsclone.getX();
                last.y = boundsclone.getY();

                lastline.runs.add(last);
            }

            prev = lastline.runs.get(lastline.runs.size() - 1); // can be tabbed

            // The next token starts right after the previous run's text; a run at position 4
            // holding "word" resumes at 8.
            int p = prev.position + prev.text.length();
            if (p >= t.length()) {
                return -1;
            }
            // Measurement uses a copy with the flag of value 2 cleared, leaving the caller's
            // format unchanged.
            StringFormat fmt = (StringFormat) strformat.deepClone();
            fmt.setFormatFlags(fmt.getFormatFlags() & ~2);

            String tt = t.substring(p);
            // The height of one space at unbounded width serves as the line height for every run
            // and for each move down a line.
            float h = measureStringWithWidth(" ", font, MAX_VALUE, fmt).getHeight();

            TextRun wrd = new TextRun();
            wrd.position = p;
            wrd.x = prev.x;
            wrd.y = prev.y;
            wrd.height = h;

            // A leading space becomes a one-character run placed right after the previous run.
            if (tt.startsWith(" ")) {
                wrd.text = tt.substring(0, 1);
                wrd.x += prev.width;
            } else if (tt.startsWith("\n")) {
//              here we can have finished line only
                wrd.position++;
                // A newline yields an empty run whose position skips the newline, on a new line at
                // the left edge one line height lower; returning 0 resets the tab counter for that
                // line.
                wrd.x = boundsclone.getX();
                wrd.y += h;
                Line line = new Line();
                line.runs.add(wrd);
                lines.add(line);

                return 0;
            } else {
                // A word ends at the first space, newline or tab, but the tab search starts at the
                // second character so a leading tab stays in the token; a tab followed by "ab cd"
                // yields the tab plus "ab".
                int len = tt.length();
                int idx = tt.indexOf(" ");
                if (idx > 0) {
                    len = idx;
                }

                idx = tt.indexOf("\n");
                if (idx > 0 && idx < len) {
                    len = idx;
                }

                idx = tt.substring(1).indexOf("\t") + 1;
                if (idx > 0 && idx < len) {
                    len = idx;
                }

                wrd.text = tt.substring(0, len);
                wrd.x += prev.width;
            }

            // Keeps the incoming tab counter so a tab that ends up clipped can be undone.
            int pt = T;

            /* if there are custom tab stops, use them to get the tab-based step */
            float[] stops = null, tt2 = new float[1];
            // tt2 receives an extra offset from getTabStops, added whenever the first stop of a
            // cycle is used.
            if (strformat != null)
                stops = strformat.getTabStops(tt2);

            // A tab-led word is snapped to the next custom stop; without stops it keeps its tab
            // and is measured as plain text.
            if (wrd.text.startsWith("\t")) {
                if (stops != null && stops.length > 0) {
                    wrd.text = wrd.text.substring(1);
                    wrd.position++;
                    wrd.width = measureText(wrd.text, font, fmt).getWidth();

                    // Stops cycle by the tab counter and are measured from the previous tabbed
                    // run, or from the left edge for the first tab; stops {40}, offset 0, left
                    // edge 10 and a word at x 25 give step 50, a recorded gap of 25 and x 50.
                    float step = stops[T % stops.length] + (lastline.lastSegment == null ? boundsclone.getX() : lastline.lastSegment.x);
                    if (T % stops.length == 0)
                        step += tt2[0];

                    if (step > wrd.x) {
                        lastline.tabWidths.add(step - wrd.x);
                        wrd.x = step;
                    } else {
                        // When the stop is already passed, vertical text recomputes it from the
                        // previous run's x and jumps anyway, while horizontal text records a zero
                        // gap and leaves the word in place.
                        if (strformat.isVertical()) {
                            step = stops[T % stops.length] + prev.x;
                            if (T % stops.length == 0)
                                step += tt2[0];

                            lastline.tabWidths.add(step - wrd.x);
                            wrd.x = step;
                        } else {
                            lastline.tabWidths.add((float) 0);
                        }
                    }

                    // The counter advances and this run becomes the origin for the next stop.
                    lastline.lastSegment = wrd;
                    T++;
                    wrd.tabbed = true;
                } else {
                    wrd.width = measureText(wrd.text, font, fmt).getWidth();
                }
            } else {
                wrd.width = measureText(wrd.text, font, fmt).getWidth();
            }

            // Guarantees a last tab segment for the width accumulation below.
            if (lastline.tabWidths.isEmpty()) {
                lastline.tabWidths.add((float) 0);
            }

            // Without wrapping every run stays on the current line, even past the right edge.
            if (strformat.getNoWrap()) {
                lastline.runs.add(wrd);

                if (wrd.text.length() == 0)
                    return T;

                // Overflow matters only when clipping is on; a padding scaled by font size is
                // reserved after the text except for the generic typographic format.
                if (wrd.x + wrd.width > boundsclone.getWidth() + boundsclone.getX()
                        && !strformat.getNoClip()) {
//                  padding after the text, none for the generic typographic format
                    float padding = strformat.isGenericTypographic() ? 0 : 0.463f * font.getSize();
                    float chunk = measureText(wrd.text.substring(0, 1), font, fmt).getWidth();

                    // Vertical text is cut to a prefix that fits with padding, growing from two
                    // characters; for "abcd" where "abc" first reaches the edge, the loop breaks
                    // at i 3 and keeps "ab".
                    if (strformat.isVertical()) {
//                      if the first (potentialy visible) character doesn't exceed the
//                      right boundary trim the length acording to the boundary value
                        if (wrd.x + chunk + padding < boundsclone.getWidth() + boundsclone.getX()) {
                            int i;
                            float w = chunk;
                            for (i = 2; i < wrd.text.length(); i++) {
                                chunk = measureText(wrd.text.substring(0, i), font, fmt).getWidth();
                                if (wrd.x + chunk + padding >= boundsclone.getWidth() + boundsclone.getX())
                                    break;

                                w = chunk;
                            }

                            wrd.width = w;
                            wrd.text = wrd.text.substring(0, i - 1);
                            lastline.width = (wrd.x + wrd.width) - lastline.runs.get(0).x;
                            lastline.tabWidths.set(lastline.tabWidths.size() - 1, lastline.tabWidths.get(lastline.tabWidths.size() - 1) + wrd.width);

                            return T;
                        }
                    }

                    // Otherwise the tab taken by this run is undone: its gap entry is removed, the
                    // run loses its tabbed mark and the counter returns to its incoming value.
                    if (T > pt) {
                        lastline.tabWidths.remove(lastline.tabWidths.size() - 1);
                    }

                    wrd.tabbed = false;
                    T = pt;
                } else {
                    // Line width spans from the line's first run to this run's right edge; the
                    // run's width also joins the current tab segment.
                    lastline.width = wrd.x + wrd.width - lastline.runs.get(0).x;
                    lastline.tabWidths.set(lastline.tabWidths.size() - 1, lastline.tabWidths.get(lastline.tabWidths.size() - 1) + wrd.width);
                }
            } else if (wrd.x + wrd.width <= boundsclone.getWidth() + boundsclone.getX()) {
                // In wrapping mode a run that ends inside the right edge joins the current line.
                lastline.runs.add(wrd);
                lastline.width = wrd.x + wrd.width - lastline.runs.get(0).x;
                lastline.tabWidths.set(lastline.tabWidths.size() - 1, lastline.tabWidths.get(lastline.tabWidths.size() - 1) + wrd.width);
            } else if (wrd.y + wrd.height + h <= boundsclone.getHeight() + boundsclone.getY()) {
//              skip the word to the next line
                Line line = new Line();

                // Reached when the run overflows but one more line fits. If a tabbed word follows
                // a plain run, that plain run moves down instead and this word is not added, so
                // the next call resumes after the moved run and lays the tab-led word out again on
                // the new line.
                if (wrd.tabbed && prev != null && !prev.tabbed && lastline.runs.size() > 1) {
//                  if the word starts with a tab
//                  restart from the last tab pos

                    lastline.runs.remove(prev);
                    lastline.width -= prev.width;
                    lastline.tabWidths.set(lastline.tabWidths.size() - 1, lastline.tabWidths.get(lastline.tabWidths.size() - 1) - prev.width);

                    T = 0;
                    // The moved run goes one line lower, at the left edge unless the incoming
                    // counter pt is below the reset value.
                    prev.x = pt < T ? boundsclone.getX() + stops[0] : boundsclone.getX();
                    prev.y += h;

                    line.runs.add(prev);
                    line.width = prev.x + prev.width - lastline.runs.get(0).x;
                    line.tabWidths.add(prev.width + (pt < T ? stops[0] : 0));
                } else {
                    // A plain overflow starts the new line with this run at the left edge, one
                    // line height below the previous run.
                    wrd.x = boundsclone.getX();
                    wrd.y += h;

                    line.runs.add(wrd);
                    line.width = wrd.x + wrd.width - lastline.runs.get(0).x;
                    line.tabWidths.add(wrd.width + 0);
                }

                lines.add(line);
            } else {
                // No vertical room is left: the run is blanked and not added, and -1 ends the
                // layout.
                wrd.text = "";
                wrd.x = 0;
                wrd.y = 0;
                wrd.width = 0;
                wrd.height = 0;

                return -1;
            }

            // The possibly advanced tab counter is handed back for the next call.
            return T;
        }

        /**
         * Unions runs ending at or before x equal to width into one rectangle seeded by the first
         * run; width spans from each line's first run x, height from the first run's y. An empty
         * model gives an all-zero rectangle.
         */
        private RectangleF measureBounds(List<Line> lines, float width, float height) {
            if (lines.isEmpty() || lines.get(0).runs.isEmpty()) {
                return new RectangleF(0, 0, 0, 0);
            }

            TextRun first = lines.get(0).runs.get(0);
            RectangleF bounds = new RectangleF(first.x, first.y, first.width, first.height);
            float lastY0 = first.y;

            for (Line line : lines) {
                float startX0 = line.runs.isEmpty() ? 0 : line.runs.get(0).x;

                for (TextRun wrd : line.runs) {
                    if (wrd.x + wrd.width <= width) {
                        if (bounds.getX() > wrd.x) {
                            bounds.setX(wrd.x);
                        }

                        if (bounds.getY() > wrd.y) {
                            bounds.setY(wrd.y);
                        }

//                      compute the most wide line from both alignments
                        if (bounds.getWidth() < wrd.x + wrd.width - startX0) {
                            bounds.setWidth(wrd.x + wrd.width - startX0);
                        }

                        if (bounds.getHeight() < wrd.y + wrd.height - lastY0) {
                            bounds.setHeight(wrd.y + wrd.height - lastY0);
                        }
                    }
                }
            }

            return bounds;
        }

        /**
         * Moves each run for horizontal and vertical alignment and draws it; with isPrinting each
         * run records where it landed. The first line from layoutWords starts with a zero-height
         * seed run, so the second run's height is the line height, and a first line with fewer
         * than two runs draws nothing.
         */
        private void alignLines(List<Line> lines, RectangleF bounds, Font2 font, TransformedPaint brush, StringFormat strformat, boolean isPrinting) {
            if (lines.isEmpty() || lines.get(0).runs.size() < 2) {
                return;
            }

//          padding widths taken into account when placing the runs
            float w1 = StringLayout.getPadding(strformat, font.getSize(), 0.0);

            // w1 is padding from the font size alone and w0 padding measured with the native font
            // render context; w0 trims the right edge of lines and w1 offsets right-to-left
            // placement.
            float w0 = StringLayout.getMeasuredPadding(strformat, this.getNativeObject().getFontRenderContext(), font, 0.0);

            // clip is true only when the format disables both clipping and wrapping; runs beyond
            // the right edge are then still drawn.
            boolean clip = strformat.getNoClip() && strformat.getNoWrap();
            float lastY0 = lines.get(0).runs.get(0).y; // original Y
            float diffY0, diffY1;

            // diffY0 is how far the first run sits below the bounds top, diffY1 the space left
            // below all lines; bounds y 0 and height 100, first y 0 and three lines of height 12
            // give 0 and 64, so line alignment 2 shifts runs down 64 and alignment 1 by 32.
            diffY0 = lastY0 - bounds.getY();

            diffY1 = (bounds.getY() + bounds.getHeight()) - (lastY0 + (lines.size() * (lines.get(0).runs.get(1).height)));

            for (Line line : lines) {
//              if the line clipped remove the excess non-whitespace
                if ((!strformat.isGenericTypographic() || !strformat.getNoClip()) && strformat.getNoWrap()) {
                    // Only the first run whose right edge, measured from the line start, passes
                    // the line width less w0 is examined: a preceding space or tab run has its
                    // width taken off the line, and the scan stops either way.
                    float root = line.runs.isEmpty() ? 0 : line.runs.get(0).x;

                    for (int i = 1; i < line.runs.size(); i++) {
                        TextRun section = line.runs.get(i);

                        if (section.x + section.width - root > line.width - w0) {
//                          drop the width of a preceding whitespace run
                            TextRun prev = line.runs.get(i - 1);
                            if (prev.text.equalsIgnoreCase(" ")
                                    || prev.text.equalsIgnoreCase("\t")) {
                                line.width -= prev.width;
                            } else {
                                break;
                            }

                            break;
                        }
                    }
                }

                // diffX0 is the line's indent from the bounds left edge, diffX1 the free space to
                // its right after the line width and w0; alignment 2 moves runs by their
                // difference, alignment 1 by half of it.
                float startX = line.runs.isEmpty() ? 0 : line.runs.get(0).x;

                float diffX0 = startX - bounds.getX();
                float diffX1 = (bounds.getX() + bounds.getWidth()) - (startX + line.width + w0);

                // t counts runs from 1, q indexes the tab segment reached, offs sums segment
                // widths up to q and pos anchors the current segment's left x, all for mirroring
                // right-to-left lines.
                int t = 0, q = 0;
                float offs = (line.tabWidths.isEmpty() ? 0 : line.tabWidths.get(0));
                float pos = line.runs.isEmpty() ? 0 : line.runs.get(0).x;

                for (TextRun wrd : line.runs) {
                    t++;
                    // Without clip, runs ending past the right edge are skipped and not drawn.
                    if (!clip && wrd.x + wrd.width > bounds.getWidth() + bounds.getX()) {
                        continue;
                    }

//                  align horizontally
                    if (strformat.isRightToLeft() && !strformat.isVertical()) {
                        if (wrd.tabbed) {
                            pos = wrd.x;

                            if (line.tabWidths.size() > ++q) {
                                offs += line.tabWidths.get(q);
                            }
                        }

                        // Bounds x 0 and width 200, offs 50, run x 30, pos 10 and w1 2 give 200 -
                        // 50 + 20 - 2 = 168.
                        wrd.x = bounds.getX() + bounds.getWidth() - offs + wrd.x - pos - w1;

                        if (clip || !(wrd.x + wrd.width > bounds.getWidth() + bounds.getX())) {
                            if (strformat.getAlignment() == 2) {
                                // Under alignment 2 a tab-led first run is pinned to the left
                                // edge; other runs move left by the free-space difference.
                                if (t == 1 && wrd.tabbed) {
                                    wrd.x = bounds.getX();
                                } else {
                                    wrd.x -= diffX1 - diffX0;
                                }
                            } else if (strformat.getAlignment() == 1) {
                                wrd.x -= (diffX1 - diffX0) / 2.0f;
                            }

//                          align line vertical
                            if (strformat.getLineAlignment() == 2) {
                                wrd.y = wrd.y + (diffY1 - diffY0);
                            } else if (strformat.getLineAlignment() == 1) {
                                wrd.y = wrd.y + (diffY1 - diffY0) / 2.0f;
                            }

                            if (wrd.text.length() == 0)
                                continue;

                            if (t == 1) {
                                pos = wrd.x;
                            }

                            if (!clip && !(wrd.x + wrd.width <= bounds.getWidth() + bounds.getX()))
                                continue;

                            // Each run is drawn at its computed x and y from a format copy with
                            // both alignments set to 0 and the flag of value 1 cleared, at
                            // unbounded width.
                            StringFormat fmt = (StringFormat) strformat.deepClone();
                            fmt.setAlignment(0);
                            fmt.setLineAlignment(0);
                            fmt.setFormatFlags(fmt.getFormatFlags() & ~1);

                            FloatPoint pt = drawTextLayout(wrd.text, font, brush,
                                    wrd.x, wrd.y,
                                    MAX_VALUE,
                                    wrd.height, fmt, isPrinting);
                            if (isPrinting) {
                                wrd.markPrinted(pt.getX(), pt.getY());
                            }
                        }

                        // Right-to-left runs never reach the left-to-right placement below.
                        continue;
                    }

                    if (strformat.getAlignment() == 2) {
                        if (t == 1 && wrd.tabbed) {
                            // A tab-led first run under alignment 2 is placed so the line ends w0
                            // before the right edge.
                            wrd.x = bounds.getX() + bounds.getWidth() - (line.width - (wrd.x - bounds.getX()) + w0);
                        } else {
                            wrd.x += diffX1 - diffX0;
                        }
                    } else if (strformat.getAlignment() == 1) {
                        wrd.x += (diffX1 - diffX0) / 2.0f;
                    }

//                  align line vertical
                    if (strformat.getLineAlignment() == 2) {
                        wrd.y = wrd.y + (diffY1 - diffY0);
                    } else if (strformat.getLineAlignment() == 1) {
                        wrd.y = wrd.y + (diffY1 - diffY0) / 2.0f;
                    }

                    if (wrd.tabbed) {
                        q++;
                    }

                    if (wrd.text.length() == 0)
                        continue;

                    // Without clip, only runs starting left of the right edge are drawn.
                    if (!clip && !(wrd.x < bounds.getWidth() + bounds.getX()))
                        continue;

                    StringFormat fmt = (StringFormat) strformat.deepClone();
                    fmt.setAlignment(0);
                    fmt.setLineAlignment(0);
                    // Vertical text swaps axes: the run's y offset becomes a horizontal position
                    // counted back from the bounds height and shifted by the line's index, its x
                    // offset becomes the vertical position, and the run height serves as width.
                    if (strformat.isVertical()) {
                        FloatPoint pt = drawTextLayout(wrd.text, font, brush,
                                bounds.getHeight() + bounds.getX() - (wrd.y - bounds.getY()) + (wrd.height * ((2 * lines.indexOf(line)) - lines.size())),
                                bounds.getY() + wrd.x - bounds.getX(),
                                wrd.height,
                                strformat.getNoClip() ? MAX_VALUE : bounds.getWidth() + bounds.getX() - wrd.x,
                                fmt, isPrinting);
                        if (isPrinting) {
                            wrd.markPrinted(pt.getX(), pt.getY());
                        }
                    } else {
                        // Horizontal runs are limited to the space left before the right edge when
                        // clipping without wrapping, and are unbounded otherwise.
                        FloatPoint pt = drawTextLayout(wrd.text, font, brush,
                                wrd.x, wrd.y,
                                !strformat.getNoClip() && strformat
                                        .getNoWrap() ? bounds.getWidth() + bounds.getX() - wrd.x : MAX_VALUE,
                                wrd.height,
                                fmt, isPrinting);
                        if (isPrinting) {
                            wrd.markPrinted(pt.getX(), pt.getY());
                        }
                    }
                }
            }
        }

        /**
         * Measures the size of the text laid out with the given format.
         */
        private SizeF measureText(String s, Font2 font, StringFormat strformat) {
//          prepare boundaries we'd like to use
            float maxWidth = MAX_VALUE;
            // Width is the largest line advance and height the layout's accumulated height, from a
            // StringLayout at unbounded size; null or empty text returns a copy of SizeF.EMPTY
            // before any layout.
            float maxHeight = MAX_VALUE;

            if (s == null || s.isEmpty()) {
                return SizeF.EMPTY.copy();
            }

            StringLayout layout =
                    new StringLayout(this, s, font,
                            this.getNativeObject().getFontRenderContext(), strformat, maxWidth, maxHeight);

            float w = 0;
            float h = 0;
            float a = 0;

            for (LayoutLine ft = layout.nextLine(); ft != null; ft = layout.nextLine()) {
                a = ft.getNativeObject().getAdvance();
                if (a > w)
                    w = a;
            }

            h = layout.getAccumulatedHeight();

            // Vertical formats swap the two dimensions.
            if (strformat != null && strformat.isVertical()) {
                float tmp = h;
                h = w;
                w = tmp;
            }

            // Unless the format disables clipping, each dimension is capped at MAX_VALUE; a null
            // format counts as clipping.
            if (strformat == null || !strformat.getNoClip()) {
                if (w > maxWidth)
                    w = maxWidth;

                if (h > maxHeight)
                    h = maxHeight;
            }

            // Both dimensions are divided by the conversion entry for pageUnit, giving the
            // page-unit sizes the layout compares against its bounds.
            w = (float) (w / ImageResampler.getUnitConversion()[pageUnit]);
            h = (float) (h / ImageResampler.getUnitConversion()[pageUnit]);

            return new SizeF(w, h);
        }

        /**
         * True only when the text holds a tab and the format has stops other than a single zero
         * stop; stops {} or {0} give false, {0, 20} gives true, and a null format gives false. t
         * must not be null when a format is given.
         */
        private static boolean hasCustomTabs(String t, StringFormat strformat) {
            if (strformat != null && t.contains("\t")) {
                float[] tt = new float[1];
                float[] stops = strformat.getTabStops(tt);
                if (stops.length != 0 && (stops.length != 1 || stops[0] != 0.0F))
                    return true;
            }

            return false;
        }

        /**
         * Appends each signed integer or decimal number in t to numbers and its start index to
         * positions, in order; both Ref values must already hold lists. A comma or dot can
         * separate decimals, so "a -12,5 b 7" yields "-12,5" at 2 and "7" at 10.
         */
        private static void collectNumbers(String t, /*out*/ Ref<List<String>> numbers,
                                           /*out*/ Ref<List<Integer>> positions) {
            String regex = "((-|\\+:?)?[0-9]+((,|\\.:?)[0-9]+:?)?)";
            Pattern re = Pattern.compile(regex, 235);
            Matcher m = re.matcher(t);
            m.reset();
            while (m.find()) {
                numbers.value.add(m.group(1));
                positions.value.add(m.start(1));
            }
        }

    }
