/*
 * Implements a drawing surface that keeps a stack of saved graphics states, fills shapes, polygons
 * and regions through a shared brush-fill step, and narrows clipping by intersecting new areas
 * into the clip area held at the end of that stack. State tokens returned by getFontObject are
 * later passed to restoreState, which pops the stack back to that token. The largest part measures
 * text. measureStrings turns each character range of a StringFormat into a Region: text with
 * custom tabs goes through line layout and characterRegion, and other text is walked run by run
 * through a TextLayout. The string-size overloads all funnel into measureTextFull, each with its
 * own bounds and flags.
 */
package com.belvovio.signature.internal.core.lib.ms.system.drawing;

import com.belvovio.signature.internal.c.a.ms.convert.ArgumentException2;
import com.belvovio.signature.internal.c.a.ms.convert.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.GraphicsState;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.Matrix;
import com.belvovio.signature.internal.c.a.ms.a.d.geometry.VectorPath;
import com.belvovio.signature.internal.core.lib.ms.system.drawing.text.LayoutRun;
import com.belvovio.signature.internal.core.lib.ms.system.drawing.text.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

class GraphicsCanvas extends BaseGraphics{
    /**
     * Stack of saved states whose last entry's area is the current clip; clipToArea intersects
     * into it and passes it to the native clip.
     */
    private StateStack nativeGraphics;
    // Layout height used when a string is measured against a given width only
    static int MAX_VALUE = 999999;
   
    /**
     * One laid-out line as used by characterRegion, which reads runs.get(0) for the line's start
     * point and width for its extent, so each line it visits needs at least one run.
     */
    class Line
    {
         /// List of the text runs TextRun parts
        List<TextRun> runs = new ArrayList<TextRun>();
       /// List of the widths of the tabs in line
        List<Float> tabWidths = new ArrayList<Float>();
       /// Last text run in the line
        TextRun lastSegment = null;
       /// Line width from the margin to the end of the text.
        float width = 0;
        
        /**
         * Lists the line width and then each tab as index-width pairs; runs are not included.
         */
        public String toString()
        {
            String result = "line: width=" +width +" tabs widthes: ";
            for (int i = 0; i < tabWidths.size(); ++i)
                result += i+"-"+tabWidths.get(i)+" ";
            return result;
        }
    }
  
    /**
     * A piece of laid-out text. Its position plus text length gives the exclusive end index that
     * characterRegion compares against range bounds.
     */
    class TextRun
    {      
        /// Initial printing cursor position in points.
        float x = 0,
               y = 0,
               width = 0; /// Text width in points
        float height = 0; /// Text height in points
        String text = "";
        int position = 0; /// Position of the text part in the original string
        boolean tabbed = false; /// Tell printer to print this text run at tab boundary
        boolean printed = false;
        
        /**
         * Stores the point where the run was actually drawn. characterRegion adds the first-line
         * and last-line rectangles only for runs marked this way.
         */
        public void markPrinted(float x, float y)
        {
            this.x = x;
            this.y = y;
            this.printed = true;
        }
        public String toString()
        {
            return "("+x+", "+y+", "+width+", "+height+"), pos="+position+", text=["+text +"], tabbed="+tabbed;
        }
    }

    /**
     * Saves the current state of this <see cref="Graphics2"/> and identifies the saved state with a <see cref="GraphicsState2"/>.
     */
    @Override
    public GraphicsState getFontObject()
    {
       // Pushes a fresh state with the identity matrix and combine set to false; the returned
       // object is the token restoreState later expects.
       GraphicsState state = newLayout(Matrix.identity, false);
       return state;
    }
    private GraphicsState newLayout(com.belvovio.signature.internal.c.a.ms.a.d.geometry.Matrix matrix, boolean combine)
    {
        // The state is built from the canvas before it is pushed, so it captures the settings in
        // force at save time.
        GraphicsState state = new GraphicsState(this, matrix, combine);
        pushState(state);
        return state;
    }
    /**
     * Restores the state of this <see cref="Graphics2"/> to the state represented by a <see cref="GraphicsState2"/>.
     */
    @Override
    public void restoreState(GraphicsState state)
    {     
        // A token that is not on the stack is ignored. Otherwise every state saved after it is
        // popped and discarded along with it. Saving A then B and restoring A removes both, and
        // A's settings are then reapplied.
        if (containsState(state))
        {
            GraphicsState popped;
            do
            {
                popped = popState();
            }
            while (popped != state);
            state.restore(this);
        }
    }     
 
    @Override
    public void drawTextRect(TransformedPaint brush, float x, float y, float width, float height)
    {       
        // Fills the ellipse inscribed in the given box rather than the box itself.
        fillWithBrush(brush, new Ellipse2D.Float(x, y, width, height));
    }
    
    @Override
    public void setTextPen(TransformedPaint brush, VectorPath path)
    {   
        // Fills the path's interior with the brush; no outline is stroked.
        fillWithBrush(brush, path); 
    }
    @Override
    public void drawTextPolygon(TransformedPaint pen, FloatPoint[] points)
    {
        // Uses fill mode 0 when none is given.
        drawTextPolygon(pen, points, 0);
    }
    public void drawTextPolygon(TransformedPaint brush, FloatPoint[] points, int fillMode)
    {
        // Builds the polygon outline in a path with the requested fill mode, then fills it like
        // any other path.
        VectorPath path = new VectorPath(fillMode);
        path.addPolygonFromPoints(points);
        setTextPen(brush, path);
    }    
    @Override
    public void drawTextRectangle(TransformedPaint pen, RectangleF rect) {
        fillTextRect(pen, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }
    @Override
    public void drawTextPath(TransformedPaint brush, IntRect pen) {
        // The IntRect goes through the int overload, which widens to float and reaches
        // fillTextRect.
        drawTextRectInt(brush, pen.getX(), pen.getY(), pen.getWidth(), pen.getHeight());
    }
    @Override
    public void drawTextRectInt(TransformedPaint pen, int x, int y, int width, int height)
    {
        fillTextRect(pen, x, y, width, height);
    }
    @Override
    public void fillTextRect(TransformedPaint paint, float x, float y, float width, float height)
    { 
        // For a texture brush with wrap mode 4, the brush transform is read before filling and
        // written back in the finally block. Any change made to it during the fill is undone, even
        // if the fill throws.
        if (paint instanceof TextureBrush2 && ((TextureBrush2)paint).getWrapMode() == 4)
        {
           com.belvovio.signature.internal.c.a.ms.a.d.geometry.Matrix matrix = ((TextureBrush2)paint).getTransform2();
            try
            {
                fillWithBrush(paint, new Rectangle2D.Float(x, y, width, height));
            }
            finally
            {
                ((TextureBrush2)paint).setTransform2(matrix);
            }                
        }
        else
        {
            fillWithBrush(paint, new Rectangle2D.Float(x, y, width, height));
        }
    }

    /**
     * Fills the interior of a <see cref="Region2"/>.
     * @param brush <see cref="Brush2"/> that determines the characteristics of the fill.
     * @param region <see cref="Region2"/> to fill.
     */
    public void drawTextRegion(TransformedPaint brush, Region region)
    {
        // The region is filled directly as a shape, with no conversion.
        fillWithBrush(brush, region);
    }

    /**
     * Converts the area to page coordinates and intersects it into the current clip, so clipping
     * can only shrink. A clip of 0..100 followed by 50..150 leaves 50..100.
     */
    private void clipToArea(Area newArea)
    {
        // Area object expects that object is in transformed (user) coordinates
        AffineTransform prevTransform = getPageTransform();
        if (!prevTransform.isIdentity())
        {
            // Works on a copy so the Area passed in, such as a region's own area, keeps its
            // coordinates.
            newArea = (Area)newArea.clone();
            newArea.transform(prevTransform);
        }

        nativeGraphics.getEnd().getNativeArea().intersect(newArea);
        // The cached clip state is reset before the native clip is replaced, so later clip reads
        // reflect the new intersection.
        resetClipState();
        getNativeObject().clip(nativeGraphics.getEnd());
    }

    public void clipToRegion(Region region)
    {
        // A null region is rejected before any clip state is touched.
        if (region == null) {
            throw new ArgumentNullException2("region");
        }

        clipToArea(region.getNativeArea());
    }
    
    /**
     * Builds the highlight region for the characters from startOfCharacters (inclusive) to
     * startOfCharacters2 (exclusive). It finds the runs holding both ends, then lays rectangles
     * over the rest of the first line, the middle lines and the start of the last line. Each
     * rectangle is padded and clipped to prevRect.
     */
    private Region characterRegion(List<Line> lines, int startOfCharacters, int startOfCharacters2, Font2 f, StringFormat format, RectangleF prevRect)
    {
        TextRun start = null, end = null;
        int startLine = 0, endLine = 0;
        int pos = 0;
        // The start run is the first run ending after the start index, and the end run is the
        // first later run ending at or past the end index. For runs "Hello " at 0 and "world" at
        // 6, range 2..8 starts in the first run (6 > 2) and ends in the second (11 >= 8). pos is
        // left at the end run's position.
        for (Line line : lines)
        {
            if (end != null)
                break;
            for (TextRun run : line.runs)
            {
                pos = run.position;
                if (start == null && pos + run.text.length() > startOfCharacters)
                {
                    start = run;
                    startLine = lines.indexOf(line);
                }

                if (start != null && pos + run.text.length() >= startOfCharacters2)
                {
                    end = run;
                    endLine = lines.indexOf(line);
                    break;
                }
            }
        }
        VectorPath regPath = new VectorPath();

        // Line anchors come from each line's first run: x from the first run, y from the second
        // run when there is one.
        float x1 = start.x, y1 = start.y,
               x2 = end.x, y2 = end.y,
               x1Line = lines.get(startLine).runs.get(0).x, y1Line = lines.get(startLine).runs.size() < 2 ? lines.get(startLine).runs.get(0).y : lines.get(startLine).runs.get(1).y, width1Line = lines.get(startLine).width,
               x2Line = lines.get(endLine).runs.get(0).x, y2Line = lines.get(endLine).runs.size() < 2 ? lines.get(endLine).runs.get(0).y : lines.get(endLine).runs.get(1).y, width2Line = lines.get(endLine).width,
               w1 = 0, w2 = 0, h1 = 0, h2 = 0;

        // s1 measures the start run up to the range start, and s2 measures the end run up to the
        // range end. In the example above, s2 measures "wo", the first 8 - 6 characters of
        // "world".
        SizeF s1 = measureText(start.text.substring(0, startOfCharacters - start.position), f, format);
        SizeF s2 = measureText(end.text.substring(0, startOfCharacters2 - pos), f, format);
        w1 = s1.getWidth();
        w2 = s2.getWidth();
        h1 = s1.getHeight();
        h2 = s2.getHeight();

        // The end run's height, truncated, serves as the thickness of every line band.
        int W = (int)end.height;

        // Both runs were not printed
        if (!start.printed && !end.printed)
            return new Region(regPath);            
        
        int len = 0;
        List<RectangleF> rects = new ArrayList<RectangleF>();
 
        if (format.isVertical())
        {
            int start_y1 = (int)(y1 + h1);
            int end_y1 = Math.min(start_y1, (int)y2);
            if (endLine == startLine)
            {
                int x = (int)Math.min(x1, x2);
                rects.add(new RectangleF(x, end_y1, W, (int)(y2 + h2 - end_y1) ));
            }
            else
            {
                // first part
                int w = (int)(y1Line + width1Line - start_y1);
                float y = x1Line;
                if (start.printed)
                {
                    rects.add(new RectangleF(start_y1, y, W, w));
                }

                // second part (middle lines)
                if (endLine - startLine > 1)
                {
                    float minY = lines.get(startLine + 1).runs.get(0).y;
                    float maxY = minY;
                    for (int i = startLine + 1; i < endLine; ++i)
                    {
                        TextRun lineStart = lines.get(i).runs.get(0);
                        if (lineStart.y < minY)
                            minY = lineStart.y;
                        if (lineStart.y + lines.get(i).width > maxY)
                            maxY = lineStart.y + lines.get(i).width;
                    }
                    rects.add(new RectangleF(x2Line + W, minY, (endLine - startLine - 1) * W, maxY - minY));
                }
              
                // third lines
                len = (int)((lines.get(startLine).runs.isEmpty()?0:y1Line) + width1Line - end_y1);
                if (end.printed)
                {
                    rects.add(new RectangleF(end.x, y2Line, W, h2));
                }
            }
        }
        else
        {
            // Horizontal layout. start_x1 is where the range begins on its line. With x1 = 10 and
            // w1 = 20 it is 30. On a single line with x2 = 50 and w2 = 15, the rectangle runs from
            // 30 with width 50 + 15 - 30 = 35.
            int start_x1 = (int)(x1 + w1);
            int end_x1 = Math.min(start_x1, (int)x2);
            if (endLine == startLine)
            {
                int y = (int)Math.min(y1, y2);
                rects.add(new RectangleF(end_x1, y, (int)(x2 + w2 - end_x1), W));
            }
            else
            {
                // first part
                int w = (int)(x1Line + width1Line - start_x1);
                float y = y1Line;
                if (start.printed)
                {
                    rects.add(new RectangleF(start_x1, y, w, W));
                }

                // second part (middle lines)
                if (endLine - startLine > 1)
                {
                    float minX = lines.get(startLine + 1).runs.get(0).x;
                    float maxX = minX;
                    for (int i = startLine + 1; i < endLine; ++i)
                    {
                        TextRun lineStart = lines.get(i).runs.get(0);
                        if (lineStart.x < minX)
                            minX = lineStart.x;
                        if (lineStart.x + lines.get(i).width > maxX)
                            maxX = lineStart.x + lines.get(i).width;
                    }

                    rects.add(new RectangleF(minX, y + W, maxX - minX, (endLine - startLine - 1) * W));
                }

                // third lines
                len = (int)((lines.get(startLine).runs.isEmpty()?0:x1Line) + width1Line - end_x1);
                // The last-line part runs from the line start for the measured prefix width w2,
                // offset down by one band per line after the first.
                if (end.printed)
                {
                    rects.add(new RectangleF(x2Line, y + (endLine-startLine)*W, w2, W));
                }
            }
        }

        boolean debug = false;

        // draw polygon
        if (debug)
        {
            for (final RectangleF rect: rects)
            {
                if (rect.isEmpty())
                    continue;
                regPath.addRectangleRect(rect);
            }

            Pen p = new Pen(Color2.fromArgbInt(-11513776));
            setPen(p, regPath);
            regPath = new VectorPath();
        }

        // Non-typographic formats shift each rectangle by 0.463 times the font size; a 12-point
        // font gives 5.556.
        float padX = (format.isGenericTypographic()?0:f.getSize()*0.463f);

        // recalc shape
        for (final RectangleF rect: rects)
        {
            if (rect.isEmpty())
                continue;
            
            // Vertical text is padded along y and horizontal text along x.
            if (format.isVertical())
            {
                rect.setY(rect.getY() + padX);
                float offset = prevRect.getX() + rect.getY() - W;
                if (format.getLineAlignment() == 0)
                    offset = prevRect.getX() + prevRect.getWidth() - rect.getY() - W;
            }
            else
            {
                rect.setX(rect.getX() + padX);
            }

            // Clipping to the layout rectangle keeps the region inside it. Rectangles left empty
            // after clipping are dropped.
            rect.intersectWith(prevRect);

            if (rect.isEmpty())
                continue;

            regPath.addRectangleRect(rect);
        }

        // draw region
        if (debug)
        {
            drawRectangle(new Pen(Color2.getKnownColor140()), start.x, start.y, start.width, start.height);
            drawRectangle(new Pen(Color2.getKnownColor39()), end.x, end.y, end.width, end.height);
        }

        Region reg = new Region(regPath);
        return reg;
    }
    @Override
    public Region[] measureStrings(String text, Font2 font, RectangleF layoutArea, StringFormat stringFormat)
    {
        // Null or empty text returns before the font and format checks, so a null font with empty
        // text does not throw.
        if (text == null || text.length() == 0)
        {
            return new Region[0];
        }
        if (font == null)
        {
            throw new ArgumentNullException2("Value of 'font' cannot be null");
        }
        if (stringFormat == null)
        {
            throw new ArgumentException2("Value of 'stringFormat' is invalid");
        }
        // A non-positive width with a negative height gives every range a copy of the infinite
        // region. Otherwise the missing size is taken from the infinite region's bounds. The
        // caller's rectangle is changed in place.
        if (layoutArea.getWidth() <= 0.0)
        {
            if (layoutArea.getHeight() < 0.0)
            {
                Region[] rects = new Region[stringFormat.getRanges().length];
                for (int i = 0; i < stringFormat.getRanges().length; ++i)
                {
                    rects[i] = Region.infinite.copy();
                }
                return rects;
            }
            else
            {
                layoutArea.setWidth(Region.infinite.getBounds().width);
            }
        }

        if (layoutArea.getHeight() <= 0.0)
        {
            layoutArea.setHeight(Region.infinite.getBounds().height);
        }

        Range[] ranges = stringFormat.getRanges();

        if (ranges == null || ranges.length == 0)
        {
            return new Region[0];
        }

        // Each range must start at 0 or later and end within the text; in a 5-character text,
        // first 3 with length 3 ends at 6 and throws.
        for (Range range: stringFormat.getRanges())
        {
            if (range.getFirst() + range.getLength() > text.length() || range.getFirst() < 0)
            {
                throw new ArgumentException2("Value of 'stringFormat' is invalid");
            }
        }

        if (hasCustomTabs(text, stringFormat) )
        {
            // Text with custom tabs is laid out into lines, and each range is resolved by
            // characterRegion. A null layout yields no regions.
            java.util.List<Line> lines = layoutLines(text, font, new SolidBrush2(Color2.getKnownColor35()), layoutArea.getX(), layoutArea.getY(), layoutArea.getWidth(), layoutArea.getHeight(), stringFormat, true);
            
            if (lines == null)
                return new Region[0];

            Region[] regions = new Region[ranges.length];
            for (int i = 0; i < regions.length; ++i)
            { 
                // Ranges that are empty or out of bounds keep a copy of Region.infinite.
                regions[i] = Region.infinite.copy();
                if (ranges[i].getFirst() >= 0 && ranges[i].getFirst() < text.length() &&
                    ranges[i].getLength() > 0 && ranges[i].getFirst() + ranges[i].getLength() <= text.length() )
                {  
                    regions[i] = characterRegion(lines, ranges[i].getFirst(), ranges[i].getFirst() + ranges[i].getLength(), font, stringFormat, layoutArea );   
                }
            }
            return regions;
        }

        // One path per range collects rectangles across all runs.
        VectorPath[] paths = new VectorPath[ranges.length];
        for (int i = 0; i < paths.length; i++)
        {
            VectorPath newPath = new VectorPath();
            paths[i] = newPath;
        }

        TextLayout layout = new TextLayout(this, text, font,
            getNativeObject().getFontRenderContext(), stringFormat,
            layoutArea.getWidth(), layoutArea.getHeight());

        LayoutRun run = layout.nextRun();
        while (run != null)
        {
            for (int i = 0; i < ranges.length; i++)
            {
                int firstIndex = ranges[i].getFirst();
                int rangeLength = ranges[i].getLength();

                String rangeStr = text.substring(firstIndex, firstIndex + rangeLength);
                // A range containing '&' is shortened by one character when a hotkey prefix mode
                // is set, whatever the number of '&' characters.
                if (rangeStr.contains("&") && stringFormat.getHotkeyPrefix() != 0)
                    --rangeLength;

                // Range and run bounds are moved into layout coordinates. With current position 20
                // and an 8-character run, the run covers 12..20, and a range mapped to 15..18
                // overlaps it.
                int firstIndexRun = firstIndex - layout.getCharsConsumed();
                int lastIndexRun = firstIndexRun + rangeLength;
                int pos = layout.getCurrentPosition() - run.getCharacterCount();

                // if pos is inside this run
                if (firstIndexRun >= layout.getCurrentPosition() || lastIndexRun <= pos)
                    continue;

                float x1 = 0, x2 = 0;
                // A range that starts before the run is clamped to the run start with no offset.
                // Otherwise x1 is the advance from the run start to the range start, such as
                // advance(12, 15).
                if (firstIndexRun > pos)
                {
                    x1 = layout.getAdvanceBetween(pos, firstIndexRun);
                }
                else
                {
                    firstIndexRun = pos;
                }

                // If the range ends inside the run, its width is the advance across it. Otherwise
                // it takes the rest of the run width after x1.
                if (lastIndexRun < layout.getCurrentPosition())
                {
                    x2 = layout.getAdvanceBetween(firstIndexRun, lastIndexRun);
                }
                else
                {
                    x2 = run.getWidth() - x1;
                }

                float y1 = run.getAscent() + run.getDescent();
                float width = x2;
                float height = y1;
                float x = run.getNativeX();
                float y = run.getNativeY();

                // In vertical text the offset moves along y and x steps back by the descent. In
                // horizontal text x moves by the offset, and y moves up by the ascent when line
                // alignment is 0.
                if (stringFormat.isVertical())
                {
                    y += x1;
                    x -= run.getDescent();
                }
                else
                {
                    x += x1;
                    if (stringFormat.getLineAlignment() == 0)
                    {
                        y -= run.getAscent();
                    }
                }

                // Too wide runs workaround
                if (run.getAccumulatedHeight() + height > layout.getWrapHeight())
                {
                    double delta = layout.getWrapHeight() - run.getAccumulatedHeight();
                    if (stringFormat.isVertical() && stringFormat.isRightToLeft())
                    {
                        x += delta;
                        height -= delta;
                    }
                    else
                    {
                        height = (float)delta;
                    }
                }

                // Vertical rectangles swap width and height. Positions are offset by the layout
                // origin and truncated, and sizes are rounded up, so a width of 10.2 becomes 11.
                if (stringFormat.isVertical())
                {
                    paths[i].addRectangle((int)(x + layoutArea.getX()), (int)(y + layoutArea.getY()), (float)Math.ceil(height), (float)Math.ceil(width));
                }
                else
                {
                    paths[i].addRectangle((int)(x + layoutArea.getX()), (int)(y + layoutArea.getY()), (float)Math.ceil(width), (float)Math.ceil(height));
                }
            }

            run = layout.nextRun();
        }

        // Line alignment is applied once, after all runs, to every range's path.
        AffineTransform transform = layout.calcLineAlignmentTransform();

        if (transform != null)
        {
            for (int i = 0; i < paths.length; ++i)
            {
                paths[i].getPath().transform(transform);
            }
        }

        Region[] regions = new Region[ranges.length];
        for (int i = 0; i < regions.length; ++i)
        {
            // in case of Infinite rect we have to return Infinite region
            if (layoutArea.getWidth() < 0.0f || layoutArea.getHeight() < 0.0f)
            {
                regions[i] = getClipState();
            }
            else
            {
                regions[i] = new Region(paths[i]);
            }
        }
        return regions;
    }

    /**
     * Every size overload ends in measureTextFull. Only measureStringWidth passes true as the
     * second flag.
     */
    private SizeF measureTextInternal(String text, Font2 font, StringFormat stringFormat, float width, float height, int[] tabStops)
    {
        return measureTextFull(text, font, stringFormat, width, height, tabStops, false, false, true);
    }

    @Override
    public SizeF measureString(String text, Font2 font)
    {
        // Measures with no width or height bound, no format and no tab stops.
        return measureTextInternal(text, font, null, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, null);
    }

    public SizeF measureStringWithWidth(String text, Font2 font, int width, StringFormat stringFormat)
    {
        // The width bounds wrapping, while MAX_VALUE keeps the height effectively open.
        return measureTextInternal(text, font, stringFormat, width, MAX_VALUE, null);
    }

    public SizeF measureTextAt(String text, Font2 font, FloatPoint origin, StringFormat format)
    {
        // Measures with no bounds, the same as measureString but with the given format.
        return measureTextInternal(text, font, format, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, null);
    }

    @Override
    public SizeF measureStringWidth(String text, Font2 font, int width, StringFormat stringFormat)
    {
        return measureTextFull(text, font, stringFormat, width, MAX_VALUE, null, false, true, true);
    }

    /**
     * Removes trailing spaces, tabs, carriage returns and line feeds, and returns null or empty
     * input unchanged. For "ab " the scan passes ' ' (last becomes 2) and stops at 'b', giving
     * "ab". All-whitespace input gives "".
     */
    private static String trimTrailingWhitespace(String text)
    {
        if (text == null || text.length() == 0)
            return text;

        int last = text.length();
        int first = last;
        while (first-- > 0)
        {
            if (text.charAt(first) != ' ' && text.charAt(first) != '\t' && text.charAt(first) != '\r' && text.charAt(first) != '\n')
                break;
            last = first;
        }

        String result = text.substring(0, last);
        return result;
    }

}
