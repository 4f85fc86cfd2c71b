/*
 * Builds vector geometry and fills for drawn shapes: zigzag wave outlines as EMF+ path data,
 * inflated polygons, polygon intersections, and solid, image or shape brushes. Points travel
 * between methods packed into a long, with x in the low 32 bits and y in the high 32 bits; the
 * wave code reads the low half as float bits, while the polygon code reads both halves as ints.
 * Intersection turns each polygon into PointList region data, runs a RegionIntersector over the
 * pair, and converts any result back into polygons. The fill factories fall back from image bytes
 * to a solid colour brush when no bytes are available, so callers get a Candidate either way.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.core.layout.shapes.holders.IntHolder;
import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.Brush2;
import com.belvovio.signature.internal.pdf.EmfPlusFigure;
import com.belvovio.signature.internal.pdf.EmfPlusImageInfo;
import com.belvovio.signature.internal.pdf.EmfPlusPathData;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Metrics;
import com.belvovio.signature.internal.pdf.PathCurve;
import com.belvovio.signature.internal.pdf.PointList;
import com.belvovio.signature.internal.pdf.PointListCollection;
import com.belvovio.signature.internal.pdf.RegionIntersector;
import com.belvovio.signature.internal.pdf.VertexList;

class ShapeUtils implements ContentWriter2 {

    // Points are packed into a long: x as float bits in the low 32 bits.
    static EmfPlusPathData buildWavePath(long start, long end, float width, Brush2 brush, boolean vertical) {
        // The brush travels inside the path's EmfPlusImageInfo; the zigzag figure and the covering
        // rectangle are both added to this one path.
        EmfPlusPathData path = new EmfPlusPathData(new EmfPlusImageInfo(brush));
        float margin = width + 3;
        // The curve starts a full margin before the start point along the run and half a margin to
        // the side; for example start (0,0) with width 2 gives margin 5 and, when vertical, the
        // point (-5, 2.5).
        long point = vertical
                ? Metrics.toPoint(Float.intBitsToFloat((int) start) - margin, (Metrics.getY(start) + margin / 2))
                : Metrics.toPoint(Float.intBitsToFloat((int) start) + margin / 2, (Metrics.getY(start) - margin));
        EmfPlusFigure figure = new EmfPlusFigure();
        path.addFigure(figure);
        float length = measureSpan(start, end, vertical);
        float totalLength = length + margin * 2;
        // Two curve points per unit of run including both margins; for length 10 and margin 5,
        // totalLength is 20, giving 40 points and 82 floats, because slots 0 and 1 hold the start
        // point.
        int pointCount = (int) (totalLength * 2);
        float[] curve = new float[(pointCount + 1) << 1];
        curve[0] = Float.intBitsToFloat((int) (point));
        curve[1] = Metrics.getY(point);
        // Step counter for nextWaveStep, shared by both rails for the whole loop; it is passed
        // through an IntHolder because nextWaveStep updates it.
        int seed = 0;
        if (vertical) {
            float second = Float.intBitsToFloat((int) (point));
            float first = second + margin;
            for (int i = 0; i < pointCount; ++i) {
                // Bit 1 of i switches rails every two points: i = 0,1 use the +margin/2 rail, i =
                // 2,3 the -margin/2 rail, and so on, which makes the curve zigzag between two
                // parallel lines.
                boolean isHorizontal = (i & 2) == 2;
                if (isHorizontal) {
                    boolean isSecondPass = (i & 1) == 1;
                    // Only odd i advance a rail, so each rail emits a point, moves one step, then
                    // emits again; the other rail is re-pinned a margin away so the two rails stay
                    // exactly margin apart.
                    if (isSecondPass) {
                        IntHolder holder = new IntHolder(seed);
                        first += nextWaveStep(holder);
                        seed = holder.get();
                        second = first - margin;
                    }
                    curve[(i << 1) + 2] = first;
                    curve[(i << 1) + 3] = Metrics.getY(start) - margin / 2;
                } else {
                    boolean isSecondPass = (i & 1) == 1;
                    if (isSecondPass) {
                        IntHolder holder = new IntHolder(seed);
                        second += nextWaveStep(holder);
                        seed = holder.get();
                        first = second + margin;
                    }
                    curve[(i << 1) + 2] = second;
                    curve[(i << 1) + 3] = Metrics.getY(start) + margin / 2;
                }
            }
        } else {
            // Same zigzag with the axes swapped: the run advances along y and the rails sit at
            // start x plus or minus margin/2.
            float second = Metrics.getY(point);
            float first = second + margin;
            for (int i = 0; i < pointCount; ++i) {
                boolean isHorizontal = (i & 2) == 2;
                if (isHorizontal) {
                    boolean isSecondPass = (i & 1) == 1;
                    if (isSecondPass) {
                        IntHolder holder = new IntHolder(seed);
                        first += nextWaveStep(holder);
                        seed = holder.get();
                        second = first - margin;
                    }
                    curve[(i << 1) + 2] = Float.intBitsToFloat((int) (start)) - margin / 2;
                    curve[(i << 1) + 3] = first;
                } else {
                    boolean isSecondPass = (i & 1) == 1;
                    if (isSecondPass) {
                        IntHolder holder = new IntHolder(seed);
                        second += nextWaveStep(holder);
                        seed = holder.get();
                        first = second + margin;
                    }
                    curve[(i << 1) + 2] = Float.intBitsToFloat((int) (start)) + margin / 2;
                    curve[(i << 1) + 3] = second;
                }
            }
        }
        figure.add(new PathCurve(curve));
        // Adds a rectangle over the plain run, without the margins, as a second path.
        addBoundingBox(path, start, length, width, vertical);
        return path;
    }

    /**
     * Counter runs 1..6 then resets, giving steps 0.75, 0.75, 0.75, 0.75, 2.25, 2.25, which total
     * 7.5 per cycle of six calls.
     */
    private static float nextWaveStep(IntHolder holder) {
        holder.set(holder.get() + 1);
        if ((holder.get() % 5) == 0)
            return 2.25f;

        // Reset the counter after every so many segments
        int resetAt = 6;
        // Reached only when the counter is not a multiple of 5, so at 6 the counter goes back to 0
        // and the next call starts a new cycle at 1.
        if ((holder.get() % resetAt) == 0) {
            holder.set(0);
            return 2.25f;
        }
        return 0.75f;
    }

    private static void addBoundingBox(EmfPlusPathData path, long start, float length, float width, boolean vertical) {
        // Rectangle as x, y, width, height; for a vertical run it starts at start x and is centred
        // on start y, so start (0,0), width 2 and length 10 give (0, -1, 10, 2).
        EmfPlusPoint boundingBox = vertical
                ? new EmfPlusPoint(Float.intBitsToFloat((int) (start)), Metrics.getY(start) - (width / 2), length, width)
                : new EmfPlusPoint(Float.intBitsToFloat((int) (start)) - (width / 2), Metrics.getY(start), width, length);

        path.addPath(EmfPlusPathData.fromRectangle(boundingBox));
    }

    private static float measureSpan(long start, long end, boolean vertical) {
        // Signed difference; buildWavePath adds twice the margin to it before sizing the curve
        // array.
        return vertical
                ? Float.intBitsToFloat((int) end) - Float.intBitsToFloat((int) start)
                : Metrics.getY(end) - Metrics.getY(start);
    }

    /**
     * Returns null rather than an empty array when the polygons do not overlap, which intersects
     * relies on.
     */
    public static Polygon[] intersect(Polygon primary, Polygon secondary) {
        // Convert to "region data"
        PointList primaryData = toPolygonRegion(primary);
        PointList secondaryData = toPolygonRegion(secondary);
        PointListCollection result = new PointListCollection();
        RegionIntersector shape = new RegionIntersector();
        // The two inputs are tagged 0 and 1 so the intersector can tell them apart.
        shape.addPolygon(primaryData, 0);
        shape.addPolygon(secondaryData, 1);
        // A false result from execute is turned into an exception, so a failed run is never
        // reported as "no intersection".
        if (!shape.execute(0, result))
            throw new IllegalStateException("Shape bounds intersection failed.");

        if (result.getCount() > 0)
            return toPolygons(result);

        return null;
    }

    /**
     * Output points are offsets of each vertex, chosen from the directions of the edges entering
     * and leaving it, with left, top, right and bottom added to x or y as needed.
     */
    static Polygon inflatePolygon(Polygon shape, int left, int top, int right, int bottom) {
        // Runs on the caller's polygon before its points are read, so the input object itself is
        // affected.
        shape.normalize();

        long[] points = shape.getPoints();
        // return if no points to process
        if (points.length == 0)
            return shape;

        // List of newly inflated points
        VertexList inflatedShape = new VertexList();

        long center, next;

        // Process each point, emitting one to four offset points around the following point.
        for (int i = 0, n = points.length; i < n; ++i) {
            center = points[i];
            next = points[(i + 1) % n];
            boolean south = true;
            boolean east = true;
            boolean west = true;
            boolean north = true;
            double rotation = 0;
            // With a single point, all four flags stay true and rotation stays 0, so the point
            // becomes a diamond: (10,10) with all offsets 2 gives (12,10), (10,12), (8,10),
            // (10,8).
            if (n > 1) {
                // Angle of the edge from next back to center; with dx 3 and dy -4 computeAngle
                // gives 72.
                rotation = computeAngle((int) center - (int) next, (int) (center >> 32) - (int) (next >> 32));
                if (n == 2) {
                    // For a two-point polygon only axis-aligned segments change the flags: a
                    // vertical segment picks one of east and north, and a horizontal segment picks
                    // one of south and west.
                    if ((int) center == (int) next) {
                        east = (int) (next >> 32) < (int) (center >> 32);
                        north = !east;
                    } else if ((int) (center >> 32) == (int) (next >> 32)) {
                        south = (int) next < (int) center;
                        west = !south;
                    }
                } else {
                    long next2 = points[(i + 2) % n];
                    // Direction of the edge leaving next, toward the point after it.
                    double angle = n > 2
                            ? computeAngle((int) next2 - (int) next, (int) (next2 >> 32) - (int) (next >> 32))
                            : computeAngle(
                            (int) next - (int) center,
                            (int) (next >> 32) - (int) (center >> 32));
                    // Each flag asks whether the compass angle lies on the inner side between the
                    // incoming and outgoing edge angles; see isOnSide.
                    south = isOnSide(rotation, angle, 180);
                    east = isOnSide(rotation, angle, 90);
                    west = isOnSide(rotation, angle, 0);
                    north = isOnSide(rotation, angle, 270);
                }
            }

            if (south) {
                if (east) {
                    if (west) {
                        if (north) {
                            // With all four sides set, rotation picks which offset comes first, so
                            // the emitted points keep a consistent winding.
                            if (rotation < 90) {
                                inflatedShape.add(Adapters.pack((int) next + right, (int) (next >> 32)));
                                inflatedShape.add(Adapters.pack((int) next, (int) (next >> 32) + bottom));
                                inflatedShape.add(Adapters.pack((int) next - left, (int) (next >> 32)));
                                inflatedShape.add(Adapters.pack((int) next, (int) (next >> 32) - top));
                            } else if (rotation < 180) {
                                inflatedShape.add(Adapters.pack((int) next, (int) (next >> 32) - top));
                                inflatedShape.add(Adapters.pack((int) next + right, (int) (next >> 32)));
                                inflatedShape.add(Adapters.pack((int) next, (int) (next >> 32) + bottom));
                                inflatedShape.add(Adapters.pack((int) next - left, (int) (next >> 32)));
                            } else if (rotation < 270) {
                                inflatedShape.add(Adapters.pack((int) next - left, (int) (next >> 32)));
                                inflatedShape.add(Adapters.pack((int) next, (int) (next >> 32) - top));
                                inflatedShape.add(Adapters.pack((int) next + right, (int) (next >> 32)));
                                inflatedShape.add(Adapters.pack((int) next, (int) (next >> 32) + bottom));
                            } else {
                                inflatedShape.add(Adapters.pack((int) next, (int) (next >> 32) + bottom));
                                inflatedShape.add(Adapters.pack((int) next - left, (int) (next >> 32)));
                                inflatedShape.add(Adapters.pack((int) next, (int) (next >> 32) - top));
                                inflatedShape.add(Adapters.pack((int) next + right, (int) (next >> 32)));
                            }
                        } else {
                            inflatedShape.add(Adapters.pack((int) next - left, (int) (next >> 32) - top));
                            inflatedShape.add(Adapters.pack((int) next + right, (int) (next >> 32) - top));
                        }
                    } else if (north) {
                        inflatedShape.add(Adapters.pack((int) next - left, (int) (next >> 32) + bottom));
                        inflatedShape.add(Adapters.pack((int) next - left, (int) (next >> 32) - top));
                    } else inflatedShape.add(Adapters.pack((int) next - left, (int) (next >> 32) - top));
                } else if (west) {
                    if (north) {
                        inflatedShape.add(Adapters.pack((int) next + right, (int) (next >> 32) + bottom));
                        inflatedShape.add(Adapters.pack((int) next - left, (int) (next >> 32) + bottom));
                    } else
                        throw new IllegalStateException();
                } else if (north) {
                    inflatedShape.add(Adapters.pack((int) next - left, (int) (next >> 32) + bottom));
                } else inflatedShape.add(Adapters.pack((int) next - left, (int) (next >> 32)));
            } else if (east) {
                if (west) {
                    if (north) {
                        inflatedShape.add(Adapters.pack((int) next + right, (int) (next >> 32) - top));
                        inflatedShape.add(Adapters.pack((int) next + right, (int) (next >> 32) + bottom));
                    } else inflatedShape.add(Adapters.pack((int) next + right, (int) (next >> 32) - top));
                } else {
                    // East without south, west or north is the only single-side east case handled;
                    // adding north throws.
                    if (north)
                        throw new IllegalStateException();
                    inflatedShape.add(Adapters.pack((int) next, (int) (next >> 32) - top));
                }
            } else if (west) {
                if (north)
                    inflatedShape.add(Adapters.pack((int) next + right, (int) (next >> 32) + bottom));
                else inflatedShape.add(Adapters.pack((int) next + right, (int) (next >> 32)));
            } else if (north)
                inflatedShape.add(Adapters.pack((int) next, (int) (next >> 32) + bottom));
            else inflatedShape.add(next);
        }
        return new Polygon(inflatedShape);
    }

    /**
     * Compares where rotation and next fall relative to value; for example next 200, rotation 100
     * and value 180 give deltas 20 and -80, so it returns true, while swapping them returns false,
     * and either one equal to value returns false.
     */
    private static boolean isOnSide(double next, double rotation, double value) {
        double delta1 = next - value;
        double delta2 = rotation - value;
        if (delta1 == 0 || delta2 == 0)
            return false;
        if (delta1 > 0 && delta2 < 0)
            return true;
        if (delta2 > 0 && delta1 < 0)
            return false;

        if (delta1 < delta2)
            return true;

        return false;
    }

    /**
     * Returns degrees in [0, 360) with 90 for a vector pointing to negative y, so angles grow
     * counterclockwise when y grows downward.
     */
    private static double computeAngle(double dx, double dy) {
        if (dy == 0)
            return (dx > 0)
                    ? 0
                    : 180;

        if (dx == 0)
            return (dy > 0)
                    ? 270
                    : 90;

        // Scales 90 by |dy| over the vector length; for dx 3 and dy -4 that is 90 times 0.8, which
        // is 72, kept as is because dx > 0 and dy < 0.
        double x = 90 * Math.sqrt(1.0 / ((double) (dx * dx) / (double) (dy * dy) + 1));
        if (dx > 0)
            return (dy < 0)
                    ? x
                    : 360 - x;

        // dx < 0
        return (dy < 0)
                ? 180 - x
                : x + 180;

    }

    /**
     * True whenever intersect finds at least one result polygon.
     */
    public static boolean intersects(Polygon primary, Polygon secondary) {
        Polygon[] result = intersect(primary, secondary);
        return (result != null) ? true : false;
    }

    /**
     * Unpacks each long as x from the low int and y from the high int, in the polygon's point
     * order.
     */
    private static com.belvovio.signature.internal.pdf.PointList toPolygonRegion(Polygon p) {
        com.belvovio.signature.internal.pdf.PointList region = new com.belvovio.signature.internal.pdf.PointList();
        long[] points = p.getPoints();
        for (long point : points) {
            region.add(new com.belvovio.signature.internal.pdf.PointValue(
                    (int) point,
                    (int) (point >> 32)));
        }
        return region;
    }

    private static Polygon[] toPolygons(com.belvovio.signature.internal.pdf.PointListCollection polygons) {
        Polygon[] shapes = new Polygon[polygons.getCount()];

        for (int j = 0; j < shapes.length; j++) {
            com.belvovio.signature.internal.pdf.PointList region = polygons.getPolygon(j);
            long[] points = new long[region.getCount()];
            // Region coordinates are cast to int before packing, so any fractional part is
            // dropped.
            for (int i = 0, n = points.length; i < n; i++)
                points[i] = com.belvovio.signature.internal.pdf.Adapters.pack(
                        (int) region.get(i).getX(),
                        (int) region.get(i).getY());
            shapes[j] = new Polygon(points);
        }
        return shapes;
    }

    /**
     * A brush that already has its own alpha keeps it, and only a fully opaque brush takes the
     * given opacity; opacity 0.5 gives alpha 127 because of truncation.
     */
    private static com.belvovio.signature.internal.pdf.Brush2 withOpacity(com.belvovio.signature.internal.pdf.Brush2 brush, double opacity) {
        int alpha = brush.getAlpha() != 255
                ? brush.getAlpha()
                : (int) (opacity * 255);
        return new com.belvovio.signature.internal.pdf.Brush2(alpha, brush);
    }

    static com.belvovio.signature.internal.pdf.Candidate createColorFill(com.belvovio.signature.internal.pdf.Brush2 color, double alpha) {
        return new com.belvovio.signature.internal.pdf.SolidBrush(withOpacity(color, alpha));
    }

    static com.belvovio.signature.internal.pdf.Candidate createImageFill(
            byte[] picture,
            byte[] texture,
            com.belvovio.signature.internal.pdf.Brush2 fillColor,
            com.belvovio.signature.internal.pdf.Brush2 lineColor,
            float opacity) {
        // The texture falls back to the picture, and with neither present the result is a solid
        // fill at full opacity.
        if (texture == null)
            texture = picture;
        if (texture == null)
            return createColorFill(fillColor, 1);

        com.belvovio.signature.internal.pdf.ImageFill imageBrush = new com.belvovio.signature.internal.pdf.ImageFill(texture, true);
        // Pairs each placeholder colour with its real colour: fill placeholder to fillColor and
        // line placeholder to lineColor.
        imageBrush.setColorMap(new com.belvovio.signature.internal.pdf.Brush2[]{
                com.belvovio.signature.internal.pdf.Brush2.FILL_PLACEHOLDER,
                fillColor,
                com.belvovio.signature.internal.pdf.Brush2.LINE_PLACEHOLDER,
                lineColor});

        imageBrush.setOpacity(opacity);
        // The texture is scaled by 0.75 on both axes.
        imageBrush.getTransform().scale(0.75f, 0.75f, 0);
        return imageBrush;
    }

    static com.belvovio.signature.internal.pdf.Candidate createImageBrush(
            StampWrapper wrapper,
            byte[] texture,
            ShapeTransform m,
            boolean tile) throws Exception {
        // The texture falls back to the wrapper's image bytes, and with neither present the
        // wrapper's colour and opacity give a solid fill.
        if (texture == null)
            texture = wrapper.getImageBytes();
        if (texture == null)
            return createColorFill(wrapper.getColorData(), wrapper.getOpacity());

        // Tiled images use mode 0 and are sized from their resolution; stretched images use mode 4
        // and a transform computed from the image size read from the header.
        com.belvovio.signature.internal.pdf.ImageFill imageBrush = new com.belvovio.signature.internal.pdf.ImageFill(
                texture,
                tile ? 0 : 4);
        imageBrush.setOpacity((float) wrapper.getOpacity());
        if (tile) {
            applyImageResolution(imageBrush);
        } else
            imageBrush.setTransform(m.computeTransform(com.belvovio.signature.internal.pdf.ImageHeaders.read(texture).getSize(), wrapper.isVisible()));
        return imageBrush;
    }

    /**
     * Reads the image header again to get its resolution, so a 144 dpi image is scaled by 0.5 on
     * both axes.
     */
    private static void applyImageResolution(com.belvovio.signature.internal.pdf.ImageFill imageBrush) throws Exception {
        com.belvovio.signature.internal.pdf.ImageInfo info = com.belvovio.signature.internal.pdf.ImageHeaders.read(imageBrush.getImageBytes());
        float horizontal = (float) (72 / info.getVerticalResolution());
        float vertical = (float) (72 / info.getVerticalResolution());
        imageBrush.getTransform().scale(horizontal, vertical, 1);
    }

    /**
     * Simple means no image points, colour and fill data with the same ARGB value, and getOpacity
     * equal to getRotation; only then is a single solid brush used.
     */
    private static boolean isSimpleFill(StampWrapper fill) {
        return hasNoImageData(fill)
                && fill.getColorData().toArgb() == fill.getFillData().toArgb()
                && fill.getOpacity() == fill.getRotation();
    }

    /**
     * Null and empty point arrays both count as no image data.
     */
    private static boolean hasNoImageData(StampWrapper fill) {
        return fill.getPoints() == null || fill.getPoints().length == 0;
    }

    /**
     * Builds a ShapeFill from the path and rotation and passes it with the shape to applyShapeFill
     * before returning it, unless the fill is simple.
     */
    static com.belvovio.signature.internal.pdf.Candidate createShapeFill(DrawingShape shape, com.belvovio.signature.internal.pdf.EmfPlusPathData path, long rotation) {
        StampWrapper fill = shape.getFillFormat();
        if (isSimpleFill(fill))
            return createColorFill(fill.getColorData(), fill.getOpacity());

        com.belvovio.signature.internal.pdf.ShapeFill shapeFill = new com.belvovio.signature.internal.pdf.ShapeFill(path, rotation);
        applyShapeFill(shape, shapeFill);
        return shapeFill;
    }
}
