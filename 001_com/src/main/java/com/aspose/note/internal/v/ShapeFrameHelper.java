/*
 * Finds where shapes of the same solid colour touch and fills the gaps between them, and marks
 * text elements mostly hidden under shapes higher in z-order. addSelectionFrames indexes every
 * shape whose region is one rectangle in a ShapeIndex, then probes each shape's top, bottom, left
 * and right edges through addEdgeFrames. That method queries the index around the edge and walks
 * neighbours from the highest z-order down. It stops at the first neighbour whose colour differs,
 * and adds a filled rectangle over the gap in the current shape's fill. markCoveredItems
 * separately queries an index of text elements with each shape's rectangles and accumulates the
 * area covered per text element.
 */
package com.aspose.note.internal.v;

import com.aspose.note.internal.conversion.MatrixHelper;
import com.aspose.note.internal.core.IDisposable;
import com.aspose.note.internal.drawing2d.Matrix;
import com.aspose.note.internal.fixed2float.RenderContext;
import com.aspose.note.internal.geometry.Bounds;
import com.aspose.note.internal.geometry.PointF;
import com.aspose.note.internal.geometry.Region;
import com.aspose.note.internal.graphics.GraphicsContainer;
import com.aspose.note.internal.graphics.GraphicsElement;
import com.aspose.note.internal.graphics.GraphicsGroup;
import com.aspose.note.internal.graphics.RectangleGeometry;
import com.aspose.note.internal.style.Color;
import com.aspose.note.internal.style.Fill;
import com.aspose.note.internal.style.GradientFill;
import com.aspose.note.internal.style.GradientStop;
import com.aspose.note.internal.style.SolidFill;
import com.aspose.note.internal.style.TransformMatrix;
import com.aspose.note.internal.util.CastHelper;
import com.aspose.note.system.collections.ArrayList;
import com.aspose.note.system.collections.Generic.Dictionary;
import com.aspose.note.system.collections.Generic.List;

import java.util.Comparator;
import java.util.Iterator;

public class ShapeFrameHelper
{
    /**
     * Writes the colour into slot 0 of realizedStyle and returns whether a solid colour was found.
     * A non-null fill replaces the stroke's result, so a solid stroke combined with a gradient
     * fill yields false.
     */
    private static boolean tryResolveStyle(GraphicsElement style, Color[] realizedStyle) {
        realizedStyle[0] = Color.Empty;
        
        SolidFill ls = null;
        if (style.getStroke() != null && style.getStroke().getFill() != null)
        {
            ls = CastHelper.as(style.getStroke().getFill(), SolidFill.class); 
        }
        if (style.getFill() != null)
        {
            ls = CastHelper.as(style.getFill(), SolidFill.class); 
        }
            
        if (ls != null) {
            realizedStyle[0] = ls.getColor();
            return true;
        } else {
            return false;
        }
    }

    /**
     * False when either element has no solid colour, so two unstyled shapes never match.
     */
    private static boolean haveSameStyle(GraphicsElement first, GraphicsElement second) {
        Color[] s1 = {null};
        if (!tryResolveStyle(first, s1))
        {
            return false;
        }
        Color v1 = s1[0];

        Color[] s2 = {null};
        if (!tryResolveStyle(second, s2))
        {
            return false;
        }
        Color v2 = s2[0];

        return v1.equals(v2);
    }

    public static void addSelectionFrames(GraphicsContainer canvas, List<ShapeEntry> elements)
    {
        ShapeIndex index = new ShapeIndex();
        List<ShapeIndex.IndexEntry> indexedEntries = new List<ShapeIndex.IndexEntry>();
        for (ShapeEntry e : elements) 
        {
            // Regions are flattened with an identity matrix; shapes that give zero or several
            // rectangles are left out of the index and get no frames.
            Bounds[] elemBounds = e.getBounds().getRectangles(new Matrix());
            if (elemBounds.length == 1)
            {
                indexedEntries.addItem(new ShapeIndex.IndexEntry(elemBounds[0].copy(), e));
            }
        }
        index.build(indexedEntries);

        GraphicsGroup frameCanvas = new GraphicsGroup();
        // The group is attached before any frame is drawn, so it stays in the canvas even when no
        // gap is found.
        canvas.add(frameCanvas);

        // Frames are checked on the top, bottom, left and right edge of every shape.
        for (ShapeIndex.IndexEntry cur : indexedEntries) 
        {
            ShapeEntry shape = CastHelper.as(cur.getItem(), ShapeEntry.class); 
            if (shape == null)
            {
                continue;
            }
            Bounds bounds = cur.getBounds().copy();
            // For a shape at left 10, top 20 and width 50, the top edge queries a band from y 19.9
            // that is 2 tall. It probes a line from y 19 to 20 just outside the shape and a line
            // from y 20.5 to 21.5 just inside it. The gap area runs from x 10.25 to 59.75 and from
            // y 19.5 to 21.
            final float frameLineSize = 0.1f;
            final float frameEdgeSize = 0.5f;

            addEdgeFrames(frameCanvas, index, shape,
                true,
                new Bounds(bounds.getLeft(), (bounds.getTop() - frameLineSize), bounds.getWidth(), 2),
                new Bounds(bounds.getLeft(), (bounds.getTop() - 1), bounds.getWidth(), 1),
                new Bounds(bounds.getLeft(), (bounds.getTop() + frameEdgeSize), bounds.getWidth(), 1),
                Bounds.fromLTRB((bounds.getLeft() + 0.25f), (bounds.getTop() - frameEdgeSize), (bounds.getRight() - 0.25f), (bounds.getTop() + 1)).copy(),
                Color.TopFrame);

            addEdgeFrames(frameCanvas, index, shape,
                true,
                new Bounds(bounds.getLeft(), (bounds.getBottom() - 2 + frameLineSize), bounds.getWidth(), 2),
                new Bounds(bounds.getLeft(), bounds.getBottom(), bounds.getWidth(), 1),
                new Bounds(bounds.getLeft(), (bounds.getBottom() - frameEdgeSize - 1), bounds.getWidth(),1),
                Bounds.fromLTRB((bounds.getLeft() + 0.25f), (bounds.getBottom() - 1), (bounds.getRight() - 0.25f), (bounds.getBottom() + frameEdgeSize)).copy(),
                Color.BottomFrame);

            // Left and right edges swap the axes: bands are 2 wide and as tall as the shape, and
            // ortho is false, so clipping keeps the horizontal extent.
            addEdgeFrames(frameCanvas, index, shape,
                false,
                new Bounds((bounds.getLeft() - frameLineSize), bounds.getTop(), 2, bounds.getHeight()),
                new Bounds((bounds.getLeft() - 1), bounds.getTop(), 1, bounds.getHeight()),
                new Bounds((bounds.getLeft() + 1.5f), bounds.getTop(), 1, bounds.getHeight()),
                Bounds.fromLTRB((bounds.getLeft() - frameEdgeSize), (bounds.getTop() + 0.25f), (bounds.getLeft() + 1), (bounds.getBottom() - 0.25f)).copy(),
                Color.LeftFrame);

            addEdgeFrames(frameCanvas, index, shape,
                false,
                new Bounds((bounds.getRight() - 2 + frameLineSize), bounds.getTop(), 2, bounds.getHeight()),
                new Bounds(bounds.getRight(), bounds.getTop(), 1, bounds.getHeight()),
                new Bounds((bounds.getRight() - frameEdgeSize - 1), bounds.getTop(), 1, bounds.getHeight()),
                Bounds.fromLTRB((bounds.getRight() - 1), (bounds.getTop() + 0.25f), (bounds.getRight() + frameEdgeSize), (bounds.getBottom() - 0.25f)).copy(),
                Color.RightFrame);
        }
    }
    private static void addEdgeFrames(GraphicsContainer sink, 
                          ShapeIndex index,
                          ShapeEntry currentShape,
                          boolean ortho,
                          Bounds rangeMain,
                          Bounds lineSecondary,
                          Bounds lineMain,
                          Bounds rangeSecondaryEdges,
                          Color fillStyle)
    {
        // Only the first rectangle is used, matching the single rectangle that indexing required.
        Bounds[] bnds = currentShape.getBounds().getRectangles(new Matrix());
        Bounds bounds = bnds[0].copy();
        // Because && binds tighter than ||, any shape narrower than 2 is skipped on every edge,
        // while a height under 2 only matters for top and bottom edges.
        if ((ortho == true) && (bounds.getHeight() < 2) || (bounds.getWidth() < 2))
        {
            return;
        }
        ArrayList receptors = new ArrayList();
        index.query(rangeMain.copy(), receptors);
        // Sorting puts the highest z-order first, so nearer shapes are tested before those below
        // them.
        receptors.sort(new ZOrderComparator());

        for (ShapeEntry entry : (Iterable<ShapeEntry>) receptors) 
        {
            // Equal z-order is taken as the current shape itself, so any other entry sharing that
            // value is skipped as well.
            if (entry.getZOrder() == currentShape.getZOrder())
            {
                continue;
            }

            if (!haveSameStyle(currentShape.getStyle(), entry.getStyle()))
            {
                // The walk stops at the first neighbour with a different or unresolved colour, so
                // lower shapes behind it are never considered.
                break;
            }

            Bounds[] entryBnds = entry.getBounds().getRectangles(new Matrix());
            Bounds entryBounds = entryBnds[0].copy();
            if ((ortho == true) && (entryBounds.getHeight() < 2) || (entryBounds.getWidth() < 2))
            {
                continue;
            }

            Bounds lengthenedLineSecondary = lineSecondary;
            // The outside probe line is cut to the neighbour's extent along the edge and must hit
            // at least 5 of the neighbour's 16 sample points.
            lengthenedLineSecondary = clipRange(ortho, lengthenedLineSecondary.copy(), entryBounds.copy()).copy();
            
            if (!lineSecondary.isEmpty() && entry.hitsEnoughPoints(lengthenedLineSecondary.copy(), true))
            {
                Bounds shorternedLineMain = lineMain;
                // The inside probe line is cut to the current shape's extent; a gap is drawn only
                // when the neighbour does not already reach into the current shape.
                shorternedLineMain = clipRange(ortho, shorternedLineMain.copy(), bounds.copy()).copy();
                if (shorternedLineMain.isEmpty() || !entry.hitsEnoughPoints(shorternedLineMain.copy(), false))
                {
                    Bounds gapBetweenShapes = rangeSecondaryEdges;
                    gapBetweenShapes = clipRange(ortho, gapBetweenShapes.copy(), entryBounds.copy()).copy();
                    if (!gapBetweenShapes.isEmpty())
                    {
                        // Gaps under 4 square units are skipped, so 2 by 1.5 gives 3 and is
                        // dropped, while 49.5 by 1.5 gives 74.25 and is drawn.
                        if (gapBetweenShapes.getHeight() * gapBetweenShapes.getWidth() < 4)
                        {
                            continue;
                        }
                        RectangleGeometry cmd = new RectangleGeometry();
                        cmd.setRectangle(gapBetweenShapes.copy());
                        cmd.setFilled(true);
                        GraphicsElement style = new GraphicsElement();
                        style.setGeometry(cmd);
                        // The frame reuses the current shape's fill, cast to SolidFill.
                        style.setFill((SolidFill)currentShape.getStyle().getFill());
                        sink.add(style);
                    }
                }
            }
        }
    }
        
    // Intersects the range with the constraint along one axis and keeps the range's extent on the other.
    private static Bounds clipRange(boolean ortho, Bounds range, Bounds constraint)
    {
        // With ortho true, range LTRB(10, 19, 60, 20) and constraint LTRB(30, 19.5, 80, 50)
        // intersect to LTRB(30, 19.5, 60, 20), and restoring the range's top gives LTRB(30, 19,
        // 60, 20).
        Bounds result = Bounds.intersect(range.copy(), constraint.copy()).copy();
        if (ortho == true)
        {
            Bounds.fromLTRB(result.getLeft(), range.getTop(), result.getRight(), range.getBottom()).copyTo(result);
        }
        else
        {
            Bounds.fromLTRB(range.getLeft(), result.getTop(), range.getRight(), result.getBottom()).copyTo(result);
        }
        return result;
    }

    /// <summary>
    /// This function marks text which are covered with something 
    /// </summary>
    static void markCoveredItems(ShapeIndex index, List<ShapeEntry> elements) 
    {
        Dictionary<String, ArrayList> textElements = new Dictionary<String, ArrayList>();
        Iterator entryIterator = elements.iterator();
        try
        {
            while (entryIterator.hasNext())
            {
                ShapeEntry e = (ShapeEntry) entryIterator.next();
                // A missing transform defaults to identity, but the transform is only applied when
                // a transform origin is set; otherwise the rectangles use an identity matrix.
                TransformMatrix styleTransform = e.getStyle().getTransform();
                if (styleTransform == null)
                {
                    styleTransform = new TransformMatrix(1, 0, 0, 1, 0, 0);
                }

                Matrix transform = e.getStyle().getTransformOrigin() != null ? MatrixHelper.toMatrix(styleTransform) : new Matrix();
                Bounds[] bnds = e.getBounds().getRectangles(transform);

                for (Bounds bnd : bnds) 
                {
                    ArrayList candidates = null;
                    // Queries are cached by the rectangle's string form, so equal rectangles from
                    // several shapes share one candidate list, which is reused as built.
                    String key = bnd.toString();
                    if (!textElements.containsKey(key))
                    {
                        candidates = new ArrayList();
                        index.query(bnd.copy(), candidates);
                        textElements.addItem(key, candidates);
                    }
                    else
                    {
                        candidates = textElements.get_Item(key);
                    }

                    Iterator candidateIterator = candidates.iterator();
                    try
                    {
                        while (candidateIterator.hasNext())
                        {
                            // Every item in the index must be a TextElement, or this cast throws
                            // ClassCastException.
                            TextElement candidate = (TextElement) candidateIterator.next();
                            if (candidate.isCovered())
                            {
                                continue;
                            }
                            // Only shapes strictly above a text element in z-order can cover it.
                            if (e.getZOrder() <= candidate.getZOrder())
                            {
                                continue;
                            }

                            Bounds common = Bounds.intersect(bnd.copy(), candidate.getDisplayBounds().copy()).copy();
                            if ((common.getWidth() > 0) || (common.getHeight() > 0))
                            {
                                // Scaling every edge by 10 multiplies the area by 100, which
                                // coverageRatio divides back out; the covered region keeps growing
                                // across shapes until the element is marked.
                                Bounds.fromLTRB((common.getLeft() * 10), (common.getTop() * 10), (common.getRight() * 10), (common.getBottom() * 10)).copyTo(common);
                                candidate.getCoveredRegion().union(common.copy());
                                float coverage = coverageRatio(candidate);
                                // Over 80 percent counts as covered; in mode 0 the element is also
                                // hidden.
                                if (coverage > 0.8f)
                                {
                                    candidate.setCovered(true);
                                    if (RenderContext.getInstance().getOptions().getMode() == 0)
                                    {
                                        candidate.hide();
                                    }
                                }
                            }
                        }
                    }
                    finally
                    {
                        // Iterators that implement IDisposable are disposed even when the loop
                        // throws.
                        if (CastHelper.is(candidateIterator, IDisposable.class))
                        {
                            ((IDisposable) candidateIterator).dispose();
                        }
                    }
                }
            }
        }
        finally
        {
            if (CastHelper.is(entryIterator, IDisposable.class))
            {
                ((IDisposable) entryIterator).dispose();
            }
        }
    }

    /**
     * Sums the covered rectangles, stored at 10 times scale, and divides by 100 times the display
     * area. A 20 by 10 element with a 180 by 100 scaled cover gives 18000 / 20000 = 0.9.
     */
    private static float coverageRatio(TextElement candidate)
    {
        float commonArea = 0;
        Bounds[] bnds = candidate.getCoveredRegion().getRectangles(new Matrix());
        for (Bounds bnd : bnds) 
        {
            commonArea += bnd.getWidth() * bnd.getHeight();
        }
        float elementArea = candidate.getDisplayBounds().getWidth() * candidate.getDisplayBounds().getHeight();
        float coverage = commonArea / (elementArea * 100);
        return coverage;
    }

    /**
     * Returns true unless the fill has visible colour. That means a solid fill with alpha above 0,
     * a gradient with any stop above 0, or, when there are no stops, a start or end colour above
     * 0. A null fill and other fill types give true.
     */
    public static boolean hasNoDecoration(Fill fillStyle)
    {
        if (fillStyle instanceof SolidFill)
        {
            if (((SolidFill)fillStyle).getColor().getAlpha() > 0)
            {
                return false;
            }
        }
        if (fillStyle instanceof GradientFill)
        {
            GradientFill lsf = (GradientFill)fillStyle;
            if (lsf.getStops() != null)
            {
                for (GradientStop color : lsf.getStops()) 
                {
                    if (color.getColor().getAlpha() > 0)
                    {
                        return false;
                    }
                }
            }
            else
            {
                if (lsf.getStartColor().getAlpha() > 0 || lsf.getEndColor().getAlpha() > 0)
                {
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * Pairs a shape's z-order with its region and its style for indexing and frame checks.
     */
    public static class ShapeEntry
    {
        public int getZOrder() {
            return zOrder;
        }

        public void setZOrder(int value) {
            zOrder = value;
        }
        private int zOrder;

        public Region getBounds() {
            return bounds;
        }

        public void setBounds(Region value) {
            bounds = value;
        }
        private Region bounds;

        public GraphicsElement getStyle() {
            return style;
        }

        public void setStyle(GraphicsElement value) {
            style = value;
        }
        private GraphicsElement style;
        
        public ShapeEntry(int z, Region bnds, GraphicsElement st)
        {
            zOrder = z;
            bounds = bnds;
            style = st;
        }

        // Samples points along the border of the range and counts how many lie inside this shape.
        public boolean hitsEnoughPoints(Bounds rangeToHit, boolean lookForExactHit)
        {
            if (rangeToHit.isEmpty())
            {
                return false;
            }
            // Sixteen points are tested: the four corners and three quarter points on each side.
            // An exact hit needs 5 of them; otherwise 9 are needed, plus the centre inside the
            // shape.
            final int checkedPoints = 5;
            final int checkedPoints2 = 9;
            int points = lookForExactHit ? checkedPoints : checkedPoints2;

            // The centre is only required for the non-exact check, which is the one used on the
            // inside probe line.
            PointF centerPoint = new PointF(rangeToHit.getX() + rangeToHit.getWidth() / 2, rangeToHit.getY() + rangeToHit.getHeight() / 2);
            int hits = 0;
            if (!lookForExactHit)
            {
                if (this.getBounds().contains(centerPoint.copy()) == false)
                {
                    return false;
                }
            }
            if (this.getBounds().contains(rangeToHit.getLocation().copy()))
            {
                ++hits;
            }
            if (this.getBounds().contains(new PointF(rangeToHit.getX() + rangeToHit.getWidth() * 0.25f, rangeToHit.getTop())))
            {
                ++hits;
            }
            if (this.getBounds().contains(new PointF(rangeToHit.getX() + rangeToHit.getWidth() * 0.5f, rangeToHit.getTop())))
            {
                ++hits;
            }
            if (this.getBounds().contains(new PointF(rangeToHit.getX() + rangeToHit.getWidth() * 0.75f, rangeToHit.getTop())))
            {
                ++hits;
            }
            if (this.getBounds().contains(new PointF(rangeToHit.getRight(), rangeToHit.getTop())))
            {
                ++hits;
            }
            if (this.getBounds().contains(new PointF(rangeToHit.getRight(), rangeToHit.getY() + rangeToHit.getHeight() * 0.25f)))
            {
                ++hits;
            }
            if (this.getBounds().contains(new PointF(rangeToHit.getRight(), rangeToHit.getY() + rangeToHit.getHeight() * 0.5f)))
            {
                ++hits;
            }
            if (this.getBounds().contains(new PointF(rangeToHit.getRight(), rangeToHit.getY() + rangeToHit.getHeight() * 0.75f)))
            {
                ++hits;
            }
            if (this.getBounds().contains(new PointF(rangeToHit.getRight(), rangeToHit.getBottom())))
            {
                ++hits;
            }
            if (this.getBounds().contains(new PointF(rangeToHit.getX() + rangeToHit.getWidth() * 0.25f, rangeToHit.getBottom())))
            {
                ++hits;
            }
            if (this.getBounds().contains(new PointF(rangeToHit.getX() + rangeToHit.getWidth() * 0.5f, rangeToHit.getBottom())))
            {
                ++hits;
            }
            if (this.getBounds().contains(new PointF(rangeToHit.getX() + rangeToHit.getWidth() * 0.75f, rangeToHit.getBottom())))
            {
                ++hits;
            }
            if (this.getBounds().contains(new PointF(rangeToHit.getLeft(), rangeToHit.getBottom())))
            {
                ++hits;
            }
            if (this.getBounds().contains(new PointF(rangeToHit.getLeft(), rangeToHit.getY() + rangeToHit.getHeight() * 0.25f)))
            {
                ++hits;
            }
            if (this.getBounds().contains(new PointF(rangeToHit.getLeft(), rangeToHit.getY() + rangeToHit.getHeight() * 0.5f)))
            {
                ++hits;
            }
            if (this.getBounds().contains(new PointF(rangeToHit.getLeft(), rangeToHit.getY() + rangeToHit.getHeight() * 0.75f)))
            {
                ++hits;
            }
            return hits >= points;
        }
    }

    // Orders entries by descending z-order.
    private static class ZOrderComparator implements Comparator
    {
        /**
         * Inverted comparison: z 5 against 3 returns -1, so 5 sorts first.
         */
        public int compareZOrder(ShapeEntry lhs, ShapeEntry rhs)
        {
            if (lhs.getZOrder() == rhs.getZOrder())
            {
                return 0;
            }
            else if (lhs.getZOrder() > rhs.getZOrder())
            {
                return -1;
            }
            else
            {
                return 1;
            }
        }

        @Override
        public int compare(Object lhs, Object rhs)
        {
            // Both arguments must be ShapeEntry, so the receptors list may hold nothing else.
            return compareZOrder((ShapeEntry) lhs, (ShapeEntry) rhs);
        }
    }
}
