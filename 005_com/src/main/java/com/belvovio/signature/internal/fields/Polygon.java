/*
 * Models a polygon as an ordered ring of packed integer points plus a cached bounding rectangle,
 * and offers overlap, translation, inflation and clipping on it. Polygons built from a rectangle
 * keep the rectangular flag, and most operations then work on the bounds alone; other polygons
 * pass through removeCollinear and computeBounds when built. The clip operations copy the vertex
 * list, edit it in place with index helpers that wrap around the ring, and wrap the result in a
 * new Polygon. Methods that change shape return a new Polygon instead of changing this one.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.LongList;
import com.belvovio.signature.internal.pdf.Rectangle;

//
// Represents a polygon
//
class Polygon
{
    /**
     * Set to true only by the x/y/width/height constructor, so polygons built from raw vertices
     * stay false even when their shape is a rectangle; overlaps, translate, inflate and
     * clipAgainstEdge take shortcuts when it is set.
     */
    private boolean rectangular;
    // Vertices are packed points: x in the low 32 bits, y in the high 32 bits
    private LongList vertices;
    /**
     * Cached bounding box; every constructor assigns it, and shape-changing methods build a new
     * Polygon rather than updating it.
     */
    private Rectangle bounds = new Rectangle();

    static
    {
        new Polygon(0, 0, 0, 0);
    }

    // Constructs a polygon from rectangle
    Polygon(Rectangle rect)
    {
        this(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    // Constructs a polygon from chain of points
    Polygon(PointChain chain)
    {
        // Delegates to the long[] constructor, so the chain's points get collinear removal and a
        // bounds calculation.
        this(chain.toAlternateLongs());
    }

    // Constructs a polygon from rectangle coordinates
    Polygon(int x, int y, int width, int height)
    {
        // This path skips removeCollinear, so a zero-width or zero-height rectangle keeps all four
        // corners even where they coincide.
        this.rectangular = true;
        this.bounds = new Rectangle(x, y, width, height);
        this.vertices = new LongList(4);
        // Corners run (x, y+h), (x, y), (x+w, y), (x+w, y+h); for rect (10, 20, 5, 8) that is
        // (10,28), (10,20), (15,20), (15,28).
        this.vertices.add(Adapters.packPoint(x, y + height));
        this.vertices.add(Adapters.packPoint(x, y));
        this.vertices.add(Adapters.packPoint(x + width, y));
        this.vertices.add(Adapters.packPoint(x + width, y + height));
    }

    // Constructs a polygon from packed vertices
    Polygon(long polygon[])
    {
        // Passes copy=false, so the LongList built here is used directly and not copied a second
        // time.
        this(new LongList(polygon), false);
    }

    // Constructs a polygon from vertex list
    Polygon(LongList vertices)
    {
        // Passes copy=true, because removeCollinear edits the list in place and the list the
        // caller passed in must not be changed.
        this(vertices, true);
    }

    // Performs removal of collinear vertices
    final void normalizeVertices()
    {
        // Changes only the vertices and leaves the cached bounds as they were; removing collinear
        // or duplicate points does not move the outer extremes.
        Polygon.removeCollinear(this.vertices);
    }

    private Polygon(LongList vertices, boolean copy)
    {
        this.rectangular = false;

        this.vertices = copy ? new LongList(vertices) : vertices;
        // Collinear removal must run before computeBounds, though dropping points that lie inside
        // a segment does not change the box.
        Polygon.removeCollinear(this.vertices);
        this.bounds = computeBounds();
    }

    // Performs removal of collinear vertices
    private static void removeCollinear(LongList vertices)
    {
        // For each position i, the inner loop keeps deleting the vertex after i while it repeats
        // vertex i or lies on the straight segment from i to the vertex two places on. It then
        // moves to i+1, so one pass removes runs of any length.
        for (int i = 0; i < vertices.getCount(); i += 1)
        {
            while (i < vertices.getCount())
            {
                boolean shouldRemove = false;

                // With one vertex left, the index (i+1) % 1 is 0, so the last vertex is removed
                // and the list ends up empty.
                if (vertices.getCount() <= 1
                    || Adapters.pointEquals(vertices.get(i), vertices.get((i + 1) % vertices.getCount())))
                {
                    shouldRemove = true;
                }
                else
                {
                    // Two distinct vertices cannot form a collinear triple, so the inner loop
                    // stops.
                    if (vertices.getCount() <= 2)
                    {
                        break;
                    }

                    long v0 = vertices.get(i);
                    long v1 = vertices.get((i + 1) % vertices.getCount());
                    long v2 = vertices.get((i + 2) % vertices.getCount());

                    // When v0 equals v2 the ring turns straight back; v1 is the tip of that spike
                    // and is kept.
                    if (Adapters.pointEquals(v0, v1)
                        || Adapters.pointEquals(v0, v2))
                    {
                        shouldRemove = false;
                    }
                    else
                    {
                        // Removal needs v1 to lie inside the box spanned by v0 and v2 on both axes
                        // and the cross product to be zero. For (0,0),(5,0),(10,0), both box tests
                        // pass and 10*0 == 0*5, so (5,0) is dropped. For (0,0),(10,0),(10,10) the
                        // products are 0 and 100, so (10,0) stays.
                        shouldRemove = Polygon.isBetween((int) v0, (int) v1, (int) v2)
                            & Polygon.isBetween((int) (v0 >> 32), (int) (v1 >> 32), (int) (v2 >> 32));
                        if (shouldRemove)
                        {
                            // The first factor of each product is cast to long, so the
                            // multiplication runs in 64 bits.
                            shouldRemove =
                                (long) ((int) v2 - (int) v0) * ((int) (v1 >> 32) - (int) (v0 >> 32)) ==
                                    (long) ((int) (v2 >> 32) - (int) (v0 >> 32)) * ((int) v1 - (int) v0);
                        }
                    }
                }

                if (shouldRemove)
                {
                    // Removes the vertex after i, wrapping to index 0 at the end, and the loop
                    // tests i again against its new neighbour.
                    vertices.removeAt((i + 1) % vertices.getCount());
                }
                else
                {
                    break;
                }
            }
        }
    }

    private static boolean isBetween(
        int a,
        int b,
        int c)
    {
        // Inclusive in both directions, so b equal to a or c counts as between, and so does a case
        // where all three are equal.
        return (a <= b && b <= c) || (a >= b && b >= c);
    }

    // Gets a bounding rectangle
    final Rectangle getRectangle()
    {
        return this.bounds;
    }

    final long getArea()
    {
        return this.bounds.getArea();
    }

    final int getMaxY()
    {
        return this.bounds.getLeft();
    }

    // Gets the x-coordinate of bounding rectangle
    final int getX()
    {
        return this.bounds.getX();
    }

    // Gets the max x-coordinate of bounding rectangle
    final int getMaxX()
    {
        return this.bounds.getRight();
    }

    // Gets the width of bounding rectangle
    final int getWidth()
    {
        return this.bounds.getWidth();
    }

    final int getCenterX()
    {
        return this.bounds.getTop();
    }

    // Gets the y-coordinate of bounding rectangle
    final int getY()
    {
        return this.bounds.getY();
    }

    final int getCenterY()
    {
        return this.bounds.getBottom();
    }

    // Gets the height of bounding rectangle
    final int getHeight()
    {
        return this.bounds.getHeight();
    }

    // Checks whether a rectangle overlaps this polygon
    final boolean overlaps(Rectangle rect)
    {
        if (this.rectangular)
        {
            return this.bounds.intersectsWith(rect);
        }

        // For a non-rectangular polygon the rectangle is turned into a four-vertex Polygon and the
        // test is handed to ShapeUtils.
        return ShapeUtils.intersects(this, new Polygon(rect));
    }

    // Translates this polygon by specified amount
    final Polygon translate(int dx, int dy)
    {
        if (this.rectangular)
        {
            // A rectangular polygon moves by shifting its bounds origin; the size and the
            // rectangular flag carry over.
            return new Polygon(
                this.getX() + dx, this.getY() + dy, this.getWidth(), this.getHeight());
        }

        // getVertices returns a new array, so shifting entries here leaves this polygon's list
        // unchanged; the long[] constructor then runs collinear removal and a new bounds
        // calculation, and the result is not flagged rectangular.
        long vertices[] = this.getVertices();
        for (int i = 0; i < vertices.length; i += 1)
        {
            vertices[i] = Adapters
                .packPoint((int) vertices[i] + dx, (int) (vertices[i] >> 32) + dy);
        }

        return new Polygon(vertices);
    }

    // Inflates this polygon by specified amount for each side
    final Polygon inflate(int dxLeft, int dyTop, int dxRight, int dyBottom)
    {
        if (this.rectangular)
        {
            // Each side grows by its own amount, so for bounds (10, 20, 5, 8) and amounts (1, 2,
            // 3, 4) the result is (9, 18, 9, 14); negative amounts shrink the rectangle.
            return new Polygon(new Rectangle(
                this.getX() - dxLeft,
                this.getY() - dyTop,
                this.getWidth() + dxLeft + dxRight,
                this.getHeight() + dyTop + dyBottom));
        }

        return ShapeUtils.inflate(this, dxLeft, dyTop, dxRight, dyBottom);
    }

    // Clips to specified side of rectangle
    final Polygon clipSide(
        int side,
        int alignment)
    {
        // A side value of 1 is replaced by the alignment, and clip then runs with horiz 0 and an
        // empty rectangle, so only the vertical step of clip applies.
        if (side == 1)
        {
            side = alignment;
        }

        return this.clip(side, 0, Rectangle.EMPTY);
    }

    /**
     * vert chooses the first step: 1 returns the clipAgainstEdge(0) result at once, 2 swaps in the
     * bounding rectangle, 4 fills dents in the outline, 5 keeps the shape, and any other value
     * returns this unchanged. horiz then chooses an optional clipAgainstEdge with sign 1, -1, or
     * whichever of the two the bounds comparison picks.
     */
    final Polygon clip(
        int vert,
        int horiz,
        Rectangle rect)
    {
        rect.isEmpty();

        Polygon self = this;
        switch (vert)
        {
            case 1:
                return self
                    .clipAgainstEdge(0, rect);
            case 2:
                self = new Polygon(self
                    .bounds.getX(), self.bounds.getY(), self.bounds.getWidth(), self.bounds.getHeight());

                break;
            case 4:
                // The dent fill needs at least four vertices and works on a copy. Each pass finds
                // an extreme vertex, joins it to the nearest edge that crosses its y, and drops
                // the vertices in between. The next pass starts from the index that
                // removeCollinearEdge returns.
                if (self.vertices.getCount() >= 4)
                {
                    LongList vertices = Polygon.copyVertices(self);
                    ScanState scanState = new ScanState();
                    int index = 0;
                    while (true)
                    {
                        scanState.scan(index, vertices);
                        // scan finds nothing once the start index reaches the vertex count or no
                        // qualifying extreme is left, and that ends the loop.
                        if (scanState.direction == 0)
                        {
                            break;
                        }

                        // Without a crossing edge nothing is cut, and the scan moves on past the
                        // extreme vertex.
                        if (scanState.hasMaxCandidate() || scanState.hasMinCandidate())
                        {
                            // The extreme vertex's y is the height at which the crossing edge gets
                            // a new point.
                            long pt = Polygon.getVertexWrapped(vertices, scanState.extremeIndex);
                            if (scanState.direction > 0)
                            {
                                // For a direction-1 extreme, a crossing on the max side is
                                // preferred and its vertices are removed from the extreme forward
                                // to the edge (dir false). The min side removes from the edge
                                // forward to the extreme (dir true).
                                if (scanState.hasMaxCandidate())
                                {
                                    index = Polygon.removeCollinearEdge(
                                        vertices, scanState.maxIndex, scanState.extremeIndex, scanState.maxCandidate, (int) (pt >> 32), false);
                                }
                                else
                                {
                                    if (scanState.hasMinCandidate())
                                    {
                                        index = Polygon.removeCollinearEdge(
                                            vertices, scanState.minIndex, scanState.extremeIndex, scanState.minCandidate, (int) (pt >> 32), true);
                                    }
                                    else
                                    {
                                        index = scanState.extremeIndex + 1;
                                    }
                                }
                            }
                            else
                            {
                                // For a direction -1 extreme the dir flags are swapped: the max
                                // side removes from the edge forward, and the min side from the
                                // extreme forward.
                                if (scanState.hasMaxCandidate())
                                {
                                    index = Polygon.removeCollinearEdge(
                                        vertices, scanState.maxIndex, scanState.extremeIndex, scanState.maxCandidate, (int) (pt >> 32), true);
                                }
                                else
                                {
                                    if (scanState.hasMinCandidate())
                                    {
                                        index = Polygon.removeCollinearEdge(
                                            vertices, scanState.minIndex, scanState.extremeIndex, scanState.minCandidate, (int) (pt >> 32), false);
                                    }
                                    else
                                    {
                                        index = scanState.extremeIndex + 1;
                                    }
                                }
                            }
                        }
                        else
                        {
                            index = scanState.extremeIndex + 1;
                        }
                    }

                    // The edited list goes through the LongList constructor, which copies it and
                    // runs collinear removal on the new outline.
                    self = Polygon.fromVertices(vertices);
                }

                break;
            case 5:
                break;
            default:
                return self;
        }

        switch (horiz)
        {
            case 1:
                self = self
                    .clipAgainstEdge(1, rect);

                break;
            case 2:
                self = self
                    .clipAgainstEdge(-1, rect);

                break;
            case 3:
                // Compares how far the bounds' getLeft and getRight values sit beyond the
                // rectangle's. A larger second gap chooses sign -1, and otherwise sign 1, with
                // ties also going to 1.
                int topClipArea = self
                    .bounds.getLeft() - rect.getLeft();

                int bottomClipArea = rect.getRight()
                    - self.bounds.getRight();

                self = self.clipAgainstEdge(bottomClipArea > topClipArea ? -1 : 1, rect);
                break;
            default:
                break;
        }

        return self;
    }

    // Gets a flag indicating whether this instance is rectangular
    final boolean isRectangular()
    {
        return this.rectangular;
    }

    // Gets a copy of the vertices
    final long[] getVertices()
    {
        // Each call builds a new array, so callers may change it without touching this polygon.
        final long vertices[] = new long[this.vertices.getCount()];
        for (int i = 0; i < this.vertices.getCount(); i += 1)
        {
            vertices[i] = this.getVertex(i);
        }

        return vertices;
    }

    // Computes bounding rectangle from vertices
    private Rectangle computeBounds()
    {
        // Starting at the opposite int extremes makes the first vertex set all four values; an
        // empty list leaves them unchanged.
        int x1 = Integer.MAX_VALUE;
        int y1 = Integer.MAX_VALUE;
        int x2 = Integer.MIN_VALUE;
        int y2 = Integer.MIN_VALUE;

        for (int i = 0; i < this.vertices.getCount(); i += 1)
        {
            long v = getVertex(i);
            x1 = Math.min(x1, (int) v);
            y1 = Math.min(y1, (int) (v >> 32));
            x2 = Math.max(x2, (int) v);
            y2 = Math.max(y2, (int) (v >> 32));
        }

        return new Rectangle(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * Gives clip operations their own list to edit, so the source polygon keeps its vertices.
     */
    private static LongList copyVertices(Polygon poly)
    {
        return new LongList(poly.vertices);
    }

    private static Polygon fromVertices(LongList vertices)
    {
        return new Polygon(vertices);
    }

    /**
     * Joins the extreme vertex at index extremeIndex to the crossing edge that starts at
     * lastIndex. If an endpoint of the edge already lies at height y, that endpoint becomes the
     * anchor. Otherwise the start vertex (dir false) or end vertex (dir true) is overwritten with
     * the crossing point (x, y). The vertices strictly between anchor and extreme are then removed
     * in the order dir selects, and the method returns the index where the next scan starts.
     */
    private static int removeCollinearEdge(
        LongList vertices,
        int lastIndex,
        int extremeIndex,
        int x,
        int y,
        boolean dir)
    {
        long firstEdgePt = Polygon.getVertexWrapped(vertices, lastIndex);
        long secondEdgePt = Polygon.getVertexWrapped(vertices, lastIndex + 1);

        if ((int) (firstEdgePt >> 32) == y)
        {
            // dont do anything
        }
        else
        {
            if ((int) (secondEdgePt >> 32) == y)
            {
                lastIndex += 1;
            }
            else
            {
                if (dir)
                {
                    lastIndex += 1;
                }

                // The modulo handles an edge that closes the ring, where lastIndex + 1 equals the
                // vertex count.
                vertices.set(lastIndex % vertices.getCount(), Adapters.packPoint(x, y));
            }
        }

        int removed = dir
            ? Polygon.removeVerticesBetween(vertices, lastIndex, extremeIndex)
            : Polygon.removeVerticesBetween(vertices, extremeIndex, lastIndex);

        // After a removal the scan restarts just past the smaller of the two indices, because
        // later positions have shifted; if nothing was removed it restarts right after the
        // extreme.
        int nextStart = removed > 0
            ? Math.min(lastIndex, extremeIndex) + 1
            : extremeIndex + 1;

        return nextStart;
    }

    /**
     * Removes the vertices strictly between low and high, walking forward around the ring, and
     * returns how many it removed. For low 1 and high 4 it removes indices 2 and 3. For 6 vertices
     * with low 4 and high 1 it removes index 5 and then index 0.
     */
    private static int removeVerticesBetween(
        LongList vertices,
        int low,
        int high)
    {
        int removed = 0;

        // Every removal is made at low + 1, because each one shifts the rest of the list left by
        // one.
        if (high > low)
        {
            int count = high - low - 1;
            removed += count;
            while (--count >= 0)
            {
                vertices.removeAt(low + 1);
            }
        }
        else
        {
            // First one after lowIndex to the end, then zero to hiIndex
            int count = vertices.getCount() - low - 1;
            // When high equals low this branch removes every vertex except the one at low, which
            // is count - 1 in total.
            removed += count;
            while (--count >= 0)
            {
                vertices.removeAt(low + 1);
            }

            // The tail has already been removed, so the first high vertices are the ones that come
            // before high and can be dropped at index 0.
            count = high;
            removed += count;
            while (--count >= 0)
            {
                vertices.removeAt(0);
            }
        }

        return removed;
    }

    /**
     * edgeSign 0 keeps only the rectangle's x span, a positive sign keeps from this polygon's left
     * side to the rectangle's right, and a negative sign keeps from the rectangle's left side to
     * this polygon's right. If the x ranges do not overlap, the polygon is returned unchanged.
     */
    private Polygon clipAgainstEdge(
        int edgeSign,
        Rectangle rect)
    {
        if (this.bounds.getRight() <= rect.getX() || rect
            .getRight() <= this.bounds.getX())
        {
            return this;
        }

        if (this.rectangular)
        {
            // For a rectangular polygon only x1 and x2 change; the bounds' y and height are kept.
            int x1 = edgeSign > 0 ? this.bounds.getX() : rect.getLeft();
            int x2 = edgeSign < 0 ? this.bounds.getRight() : rect.getRight();
            return new Polygon(x1, this.bounds.getY(), x2 - x1, this.bounds.getHeight());
        }

        LongList vertices = Polygon.copyVertices(this);
        Bounds bounds = new Bounds();
        bounds.computeExtents(vertices);

        if (edgeSign == 0)
        {
            // The result is a rectangle made from the rectangle's x span and the polygon's actual
            // min-to-max vertex y.
            return new Polygon(rect.getX(), bounds.minY, rect.getWidth(), bounds.maxY - bounds.minY);
        }
        else
        {
            if (edgeSign < 0)
            {
                long maxYPt = Adapters.packPoint(0, bounds.maxY);
                long minYPt = Adapters.packPoint(0, bounds.minY);
                // Points at the min and max y are inserted next to the recorded max-x vertices on
                // those rows, and then the arc between them is removed. The +2 and +1 offsets
                // allow for the first insertion shifting later indices by one when it comes before
                // them.
                if (bounds.maxXAtMinY < bounds.maxXAtMaxY)
                {
                    vertices.insert(bounds.maxXAtMinY, minYPt);
                    vertices.insert((bounds.maxXAtMaxY + 2), maxYPt);
                    Polygon.removeVerticesBetween(vertices, bounds.maxXAtMaxY + 2, bounds.maxXAtMinY);
                }
                else
                {
                    vertices.insert(bounds.maxXAtMinY, minYPt);
                    vertices.insert((bounds.maxXAtMaxY + 1), maxYPt);
                    Polygon.removeVerticesBetween(vertices, bounds.maxXAtMaxY + 1, bounds.maxXAtMinY);
                }
            }
            else
            {
                if (edgeSign > 0)
                {
                    // Here the inserted points lie on the rectangle's right edge, at the polygon's
                    // min and max y, next to the recorded min-x vertices on those rows.
                    long maxYPt = Adapters.packPoint(rect.getRight(), bounds.maxY);
                    long minYPt = Adapters.packPoint(rect.getRight(), bounds.minY);
                    if (bounds.minXAtMinY < bounds.minXAtMaxY)
                    {
                        vertices.insert(bounds.minXAtMaxY, maxYPt);
                        vertices.insert((bounds.minXAtMinY + 1), minYPt);
                        // The two insertions happen in either order, so the offsets on both
                        // indices differ between the two branches.
                        Polygon.removeVerticesBetween(vertices, bounds.minXAtMinY + 1, bounds.minXAtMaxY + 1);
                    }
                    else
                    {
                        vertices.insert((bounds.minXAtMinY + 1), minYPt);
                        vertices.insert(bounds.minXAtMaxY, maxYPt);
                        Polygon.removeVerticesBetween(vertices, bounds.minXAtMinY + 2, bounds.minXAtMaxY);
                    }
                }
            }

            // The edited copy goes through the copying constructor, so collinear removal also
            // drops any inserted point that falls on a straight run.
            return Polygon.fromVertices(vertices);
        }
    }

    private long getVertex(int n)
    {
        return Polygon.getVertexWrapped(this.vertices, n);
    }

    /**
     * Maps any index onto the ring; with 4 vertices, -1 and -5 both become 3 and 6 becomes 2. An
     * empty list makes the modulo divide by zero, so callers need at least one vertex.
     */
    private static long getVertexWrapped(
        LongList vertices,
        int index)
    {
        while (index < 0)
        {
            index += vertices.getCount() - (index / vertices.getCount()) * vertices.getCount();
        }

        return vertices.get(index % vertices.getCount());
    }

    /**
     * Two polygons are equal when their vertices match in the same order from the same starting
     * index, so the same ring with a rotated start is unequal; the rectangular flag and the bounds
     * are not compared.
     */
    public final boolean equals(Polygon other)
    {
        if (Adapters.referenceEquals(null, other))
        {
            return false;
        }

        if (Adapters.referenceEquals(this, other))
        {
            return true;
        }

        if (Adapters.equals(other.vertices, this.vertices))
        {
            return true;
        }

        if (other.vertices == null || this.vertices == null)
        {
            return false;
        }

        if (other.vertices.getCount() != this.vertices.getCount())
        {
            return false;
        }

        for (int i = 0; i < this.vertices.getCount(); i += 1)
        {
            if (!Adapters.equals(other.vertices.get(i), this.vertices.get(i)))
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (Adapters.referenceEquals(null, obj))
        {
            return false;
        }

        if (Adapters.referenceEquals(this, obj))
        {
            return true;
        }

        // Requires the exact Polygon class, not merely assignability.
        if (obj.getClass() != Polygon.class)
        {
            return false;
        }

        return equals((Polygon)obj);
    }

    @Override
    public int hashCode()
    {
        // Hashes the vertex list alone, so the result depends on LongList's own hashCode.
        return this.vertices != null ? this.vertices.hashCode() : 0;
    }

    /**
     * Working state for one step of the dent fill in clip: the extreme vertex found and the
     * nearest crossing edge on each side at that vertex's height.
     */
    static final class ScanState
    {
        /**
         * 1 for a vertex that peaks in y while x does not increase along the ring, -1 for a vertex
         * that dips in y while x does not decrease, and 0 when scan found neither.
         */
        public int direction;
        public int extremeIndex;

        /**
         * x values where crossing edges meet the extreme's y; the max field tracks edges whose y
         * increases or stays equal along the ring, and the min field tracks edges whose y
         * decreases. A crossing counts only when the edge reaches the extreme's x from the correct
         * side.
         */
        public int maxCandidate;
        public int minCandidate;

        /**
         * Start indices of the edges that produced the candidates; -1 means no edge was found, and
         * the has... tests check this value.
         */
        public int maxIndex;
        public int minIndex;

        public ScanState()
        {
            this.reset();
        }

        private void reset()
        {
            this.direction = 0;
            this.extremeIndex = -1;
            this.maxCandidate = Integer.MIN_VALUE;
            this.minCandidate = Integer.MAX_VALUE;
            this.maxIndex = -1;
            this.minIndex = -1;
        }

        public final boolean hasMaxCandidate()
        {
            return this.maxIndex >= 0;
        }

        public final boolean hasMinCandidate()
        {
            return this.minIndex >= 0;
        }

        public final void scan(
            int startIndex,
            LongList vertices)
        {
            // Reset first, because clip reuses one instance across passes.
            this.reset();
            int i;

            for (i = startIndex; i < vertices.getCount(); i += 1)
            {
                long pt = Polygon.getVertexWrapped(vertices, i);
                long pt1 = Polygon.getVertexWrapped(vertices, i - 1);
                long pt2 = Polygon.getVertexWrapped(vertices, i + 1);

                // A peak is strictly higher than one neighbour and at least as high as the other.
                // For it to count, x must also be non-increasing across the vertex.
                if (((int) (pt1 >> 32) < (int) (pt >> 32) && (int) (pt >> 32) >= (int) (pt2 >> 32))
                    || ((int) (pt1 >> 32) <= (int) (pt >> 32) && (int) (pt >> 32) > (int) (pt2 >> 32)))
                {
                    if ((int) pt1 >= (int) pt && (int) pt >= (int) pt2)
                    {
                        this.direction = 1;
                        this.extremeIndex = i;
                        break;
                    }
                }

                if (((int) (pt1 >> 32) > (int) (pt >> 32) && (int) (pt >> 32) <= (int) (pt2 >> 32))
                    || ((int) (pt1 >> 32) >= (int) (pt >> 32) && (int) (pt >> 32) < (int) (pt2 >> 32)))
                {
                    if ((int) pt1 <= (int) pt && (int) pt <= (int) pt2)
                    {
                        this.direction = -1;
                        this.extremeIndex = i;
                        break;
                    }
                }
            }

            if (this.direction != 0)
            {
                long extremePt = Polygon.getVertexWrapped(vertices, this.extremeIndex);

                // Second pass over every edge except the two that touch the extreme vertex.
                for (i = 0; i < vertices.getCount(); i += 1)
                {
                    if (i == this.extremeIndex || ((i + 1) % vertices.getCount()) == this.extremeIndex)
                    {
                        continue;
                    }

                    long pt1 = Polygon.getVertexWrapped(vertices, i);
                    long pt2 = Polygon.getVertexWrapped(vertices, i + 1);

                    // An edge counts only if its y range includes the extreme's y, with endpoints
                    // on that line included; horizontal edges are skipped because they have no
                    // single crossing point.
                    if ((int) (extremePt >> 32) > (int) (pt1 >> 32)
                        && (int) (extremePt >> 32) > (int) (pt2 >> 32))
                    {
                        continue;
                    }
                    else if ((int) (extremePt >> 32) < (int) (pt1 >> 32)
                        && (int) (extremePt >> 32) < (int) (pt2 >> 32))
                    {
                        continue;
                    }

                    if ((int) (pt1 >> 32) == (int) (pt2 >> 32))
                    {
                        continue;
                    }

                    // Vertical edges get slope 0 here, and the code below then uses pt1's x
                    // directly as the crossing point.
                    double slope = (int) pt1 == (int) pt2
                        ? 0
                        : ((double) (int) (pt1 >> 32) - (int) (pt2 >> 32)) / ((int) pt1 - (int) pt2);

                    // k is the y-intercept of the edge's line, so solving y = slope * x + k for
                    // the extreme's y gives the crossing x. For the edge (0,0) to (10,10) at y 4
                    // that gives slope 1, k 0 and x 4.
                    double k = (int) (pt1 >> 32) - slope * (int) pt1;

                    // Edges with falling y compete for the smallest crossing x, unless both ends
                    // lie left of the extreme. The others compete for the largest crossing x,
                    // unless both ends lie right of it.
                    if ((int) (pt1 >> 32) > (int) (pt2 >> 32))
                    {
                        if ((int) pt1 < (int) extremePt && (int) pt2 < (int) extremePt)
                        {
                            continue;
                        }

                        // The cast truncates the crossing toward zero.
                        int x = slope != 0 ? (int)((((int) (extremePt >> 32) - k) / slope)) : (int) pt1;
                        if (x < this.minCandidate)
                        {
                            this.minCandidate = x;
                            this.minIndex = i;
                        }
                    }
                    else
                    {
                        if ((int) pt1 > (int) extremePt && (int) pt2 > (int) extremePt)
                        {
                            continue;
                        }

                        int x = slope != 0 ? (int)((((int) (extremePt >> 32) - k) / slope)) : (int) pt1;
                        if (x > this.maxCandidate)
                        {
                            this.maxCandidate = x;
                            this.maxIndex = i;
                        }
                    }
                }
            }
        }
    }

    /**
     * For each of the top and bottom rows, records the min and max y and the indices of the
     * vertices with the smallest and largest x on that row.
     */
    static final class Bounds
    {
        public int minY;
        public int maxY;
        public int maxXAtMaxY;
        public int minXAtMaxY;
        public int maxXAtMinY;
        public int minXAtMinY;

        public final void computeExtents(LongList vertices)
        {
            this.minY = Integer.MAX_VALUE;
            this.maxY = Integer.MIN_VALUE;

            // Indices stay -1 when the list is empty.
            this.maxXAtMaxY = -1;
            this.minXAtMaxY = -1;

            this.maxXAtMinY = -1;
            this.minXAtMinY = -1;

            int minYMinX = Integer.MAX_VALUE;
            int maxYMinX = Integer.MAX_VALUE;

            int minYMaxX = Integer.MIN_VALUE;
            int maxYMaxX = Integer.MIN_VALUE;

            for (int i = 0; i < vertices.getCount(); i += 1)
            {
                long pt = Polygon.getVertexWrapped(vertices, i);
                // A strictly smaller y restarts that row with this vertex as both its min-x and
                // max-x entry. An equal y updates only one side; a vertex that sets a new min x
                // cannot also exceed the current max x.
                if (this.minY >= (int) (pt >> 32))
                {
                    if (this.minY > (int) (pt >> 32))
                    {
                        minYMinX = (int) pt;
                        this.minXAtMinY = i;

                        minYMaxX = (int) pt;
                        this.maxXAtMinY = i;
                    }
                    else
                    {
                        if (minYMinX > (int) pt)
                        {
                            minYMinX = (int) pt;
                            this.minXAtMinY = i;
                        }
                        else
                        {
                            if (minYMaxX < (int) pt)
                            {
                                minYMaxX = (int) pt;
                                this.maxXAtMinY = i;
                            }
                        }
                    }

                    this.minY = (int) (pt >> 32);
                }

                // Same logic for the max-y row; one vertex can update both rows when all the
                // vertices share a single y.
                if (this.maxY <= (int) (pt >> 32))
                {
                    if (this.maxY < (int) (pt >> 32))
                    {
                        maxYMinX = (int) pt;
                        this.minXAtMaxY = i;

                        maxYMaxX = (int) pt;
                        this.maxXAtMaxY = i;
                    }
                    else
                    {
                        if (maxYMinX > (int) pt)
                        {
                            maxYMinX = (int) pt;
                            this.minXAtMaxY = i;
                        }
                        else
                        {
                            if (maxYMaxX < (int) pt)
                            {
                                maxYMaxX = (int) pt;
                                this.maxXAtMaxY = i;
                            }
                        }
                    }

                    this.maxY = (int) (pt >> 32);
                }
            }
        }

        /**
         * Only Polygon creates instances, by calling computeExtents on a new object.
         */
        private Bounds()
        {
        }
    }
}
