package com.belvovio.signature.internal.barcode.core.finder;

import com.belvovio.signature.internal.barcode.core.collections.ObjectList;
import com.belvovio.signature.internal.barcode.core.drawing.Point2;
import com.belvovio.signature.internal.core.api.barcode.impl.points.ShortPoint;
import com.belvovio.signature.internal.barcode.core.imaging.Bitmap;
import com.belvovio.signature.internal.barcode.core.maps.Dictionary2;

import java.util.Set;

/**
 * Searches a bitmap for finder pattern candidates by tracing connected regions of pixels.
 */
public class Finder {

    /**
     * Filters all regions of 0xff pixels in a bitmap based on how many pixels are present in each region. Regions with
     * fewer pixels than the threshold are cleared. With a threshold of -1 it is derived from the most frequent region
     * size (counted in steps of ten, above ten); with 0 the bitmap is returned unchanged.
     *
     * @param bitmap   - The bitmap to filter.
     * @param minWidth - The minimum number of pixels a region needs to be kept, or -1 or 0 as described above.
     * @return Returns a new filtered bitmap.
     */
    public static Bitmap filterRegions(Bitmap bitmap, int minWidth) {
        // Zero skips all work and returns the input itself, not a copy.
        if (minWidth == 0)
            return bitmap;

        Dictionary2 minMods = new Dictionary2();
        ObjectList<ObjectList<ShortPoint>> regions = new ObjectList<ObjectList<ShortPoint>>();

        // Tracing marks pixels 0xfe, so the work is done on a copy. Kept regions stay 0xfe in the
        // result, and cleared ones become 0.
        bitmap = new Bitmap(bitmap);

        int height = bitmap.height, width = bitmap.width;
        // Tracing starts only from interior pixels, though a region may extend onto the border.
        for (int y = 1; y < height - 1; y++)
            for (int x = 1; x < width - 1; x++)
                if ((bitmap.getPixel(x, y) & 0xff) == 0xff) {
                    // Traced pixels turn 0xfe, so each region is traced once even though the scan
                    // passes over all its pixels.
                    ObjectList<ShortPoint> region = Finder.traceRegion(bitmap,
                            ShortPoint.fromInts(x, y).copy(), (byte) 0xff).points;
                    regions.add(region);
                    // Rounds up to the next multiple of ten above the size: 23 gives 30, and 30
                    // gives 40.
                    int res = (region.size() - (region.size() % 10)) + 10;
                    if (!minMods.containsKey(res))
                        minMods.add(res, 0);
                    minMods.set(res, (Integer) minMods.get(res) + 1);
                }

        if (minWidth == -1) {
            int bestRes = -1;
            int bestCnt = 0;
            for (int res : (Set<Integer>) minMods.getKeys()) {
                // Buckets of 10 (regions under 10 pixels) are ignored. With none left, bestRes
                // stays -1 and minWidth becomes 9. On equal counts the first key met is kept.
                if (res > 10 && bestCnt < (Integer) minMods.get(res)) {
                    bestCnt = (Integer) minMods.get(res);
                    bestRes = res;
                }
            }
            // The limit lies one bucket past the most frequent one: bucket 40 (sizes 30 to 39)
            // gives 50.
            minWidth = bestRes + 10;
        }

        for (ObjectList<ShortPoint> region : regions) {
            if (region.size() < minWidth) {
                for (ShortPoint p : region) { 
                    bitmap.setPixelAt(p, (byte) 0);
                }
            }
        }

        return bitmap;
    }

    /**
     * Clears the 0xff regions that touch the top or bottom edge of a bitmap. This removes data that may interfere with
     * a search for finder patterns.
     *
     * @param bitmap - The bitmap to clear.
     * @param edge   - An array whose first element receives how many edge pixels were found and removed.
     * @return The bitmap with it's edges cleared.
     */
    public static Bitmap clearEdges(Bitmap bitmap, int[] edge) {
        // Flooding marks pixels 0xfe, so the input is copied first.
        bitmap = new Bitmap(bitmap);
        int height = bitmap.height, width = bitmap.width;
        byte[] pix = bitmap.pixels;
        // Floods 0xff regions from the top and bottom rows, leaving them marked 0xfe. Corner
        // pixels are never used as starts.
        for (short x = 1; x < width - 1; x++) {
            markIfMatch(bitmap, x, (short) 0, (byte) 0xff);
            markIfMatch(bitmap, x, (short) (height - 1), (byte) 0xff);
        }

        // edge must have at least one element.
        edge[0] = 0;
        // Pixels still 0xff were not reached from the top or bottom row, so they are cleared and
        // counted. The 0xfe marks turn back into 0xff.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte px = pix[y * width + x];
                if ((px & 0xff) == 0xff) {
                    pix[y * width + x] = 0;
                    edge[0]++;
                }
                // Tests the value read before the write above, so a pixel just cleared is not
                // examined again.
                if ((px & 0xff) == 0xfe)
                    pix[y * width + x] = ((byte) (0xff));
            }
        }

        return bitmap;
    }

    /**
     * Finds the regions within a bitmap based on if the regions have pixels of a specified value.
     *
     * @param bitmap      - The bitmap to search.
     * @param pixelValues - The specified value of the pixels.
     * @return Returns a list of all regions that were found. A Region is a successive flood fill of pixels.
     */
    public static ObjectList<Component> findRegions(Bitmap bitmap, byte pixelValues) {
        ObjectList<Component> regions = new ObjectList<Component>();

        // Tracing marks pixels 0xfe, so searching a copy leaves the caller's bitmap unchanged.
        bitmap = new Bitmap(bitmap);
        int height = bitmap.height, width = bitmap.width;
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                // For any value other than 0xfe, traced pixels no longer match, so each region is
                // added once.
                if ((bitmap.getPixel(x, y) & 0xff) == (pixelValues & 0xff)) {
                    regions.add(Finder.traceRegion(bitmap,
                            ShortPoint.fromInts(x, y).copy(), pixelValues));
                }
            }
        }

        return regions;
    }

    /**
     * Smooths a bitmap by replacing each pixel of value 253 or above with the average of its four neighbours, as long
     * as none of these neighbours is 253 or above itself.
     *
     * @param bitmap - The bitmap to smooth
     * @return Returns a smoothed bitmap.
     */
    public static Bitmap smooth(Bitmap bitmap) {
        Bitmap smoothed = new Bitmap(bitmap);
        for (int x = 0; x < bitmap.width; x++) {
            for (int y = 0; y < bitmap.height; y++) {
                // Values of 253 and above include the 0xfe and 0xff marks left by region tracing.
                if ((((smoothed.getPixel(x, y) & 0xff) >= 253)) == true) {
                    byte[] average = new byte[]{0};
                    // neighbours are read from the unmodified input
                    boolean empty = Finder.averageNeighbours(bitmap, x, y, average);
                    // Pixels on the border or next to another pixel of 253 or above keep their
                    // value. Since neighbours come from the input, the result does not depend on
                    // scan order.
                    if (!empty)
                        smoothed.setPixel(x, y, average[0]);
                }
            }
        }
        return smoothed;
    }

    /**
     * Finds all finder pattern candidates in a bitmap. It does this by finding regions in the bitmap and then gathering
     * all regions that have the correct properties to make it up a finder pattern.
     *
     * @param bitmap      - The bitmap to search.
     * @param pixelValues - The pixel values the regions should be made up out of.
     * @return Returns a list of all finder pattern candidates.
     */
    public static ObjectList<Candidate> findCandidates(Bitmap bitmap, byte pixelValues) {
        ObjectList<Component> regions = Finder.findRegions(bitmap, pixelValues);
        ObjectList<Candidate> candidates = new ObjectList<Candidate>(regions.size());
        for (Component region : regions) {
            Candidate pre = Finder.toCandidate(region.points);
            if (pre != null) {
                candidates.add(pre);
            }
        }

        return candidates;
    }

    /**
     * Converts a list of points that are presumed to be in the shape of a finder pattern into a Candidate.
     *
     * @param locations - The list of points that represents the finder pattern.
     * @return Returns a finder Candidate or null.
     */
    public static Candidate toCandidate(ObjectList<ShortPoint> locations) {
        // traceRegion returns a Component with null points when it refuses a start, and such a
        // component ends up here.
        if (locations == null)
            return null;

        // 32767 is the largest short, above any coordinate. An empty list therefore yields center
        // (16383, 16383) and pixelCount 0.
        Point2 minX = new Point2(32767, 32767);
        Point2 maxX = new Point2(0, 0);
        Point2 minY = new Point2(32767, 32767);
        Point2 maxY = new Point2(0, 0);

        for (int x = 0; x < locations.size(); x++) {
            ShortPoint point = locations.get(x);

            // Largest coordinates
            if (maxX.getX() < point.xCoord) {
                // Strict comparisons keep the first point found at each extreme.
                point.toPoint().copyTo(maxX);
            }
            if (maxY.getY() < point.yCoord) {
                point.toPoint().copyTo(maxY);
            }

            // Smallest coordinates
            if (minX.getX() > point.xCoord) {
                point.toPoint().copyTo(minX);
            }
            if (minY.getY() > point.yCoord) {
                point.toPoint().copyTo(minY);
            }
        }

        Candidate details = new Candidate();

        // Midpoint of the bounding box, rounded down, so x from 4 to 9 gives 6.
        int centerX = (minX.getX() + maxX.getX()) / 2;
        int centerY = (minY.getY() + maxY.getY()) / 2;
        details.center = new Point2(centerX, centerY);
        minX.copyTo(details.minX);
        maxX.copyTo(details.maxX);
        minY.copyTo(details.minY);
        maxY.copyTo(details.maxY);

        details.pixelCount = locations.size();
        return details;
    }

    /*
    Flood fill from the given x, y pixel if it lies inside the bitmap, has the
    given value and has been neither visited nor holds the inverse value.
    */

    private static void markIfMatch(Bitmap bitmap, short x, short y, byte pixel) {

        if(x < 0 || x > bitmap.width - 1)
            return;
        if(y < 0 || y > bitmap.height - 1)
            return;

        byte px = bitmap.getPixel(x, y);

        boolean match = (px & 0xff) == (0xff - (pixel & 0xff));
        boolean same = (px & 0xff) == (pixel & 0xff);
        boolean visit = (px & 0xff) == 0xfe;

        if(visit || match)
            return;

        if(same)
            Finder.floodFill(bitmap, new ShortPoint(x, y), pixel);
    }

    /*
    Averages the four direct neighbours of a pixel into result[0]. Returns true,
    leaving 0xff in result[0], if the pixel lies on the border or a neighbour
    has a value of 253 or above.
    */

    private static boolean averageNeighbours(Bitmap bitmap, int x, int y, byte[] result) {
        result[0] = ((byte) (0xff));
        // Border pixels lack a full set of neighbours and are left unchanged.
        if ((x) <= 0 || (x) >= bitmap.width - 1)
            return true;
        if ((y) <= 0 || (y) >= bitmap.height - 1)
            return true;

        byte left = bitmap.getPixel(x - 1, y);
        if ((left & 0xff) >= 253) return true;

        byte right = bitmap.getPixel(x + 1, y);
        if ((right & 0xff) >= 253) return true;

        byte above = bitmap.getPixel(x, y - 1);
        if ((above & 0xff) >= 253) return true;

        byte below = bitmap.getPixel(x, y + 1);
        if ((below & 0xff) >= 253) return true;

        // Each neighbour is divided by 4 before summing, so the result is at most 252 and never
        // triggers smoothing again. For example, 10, 10, 11, 11 gives 2 + 2 + 2 + 2 = 8.
        result[0] = (byte) ((bitmap.getPixel(x - 1, y) & 0xff) / 4
                + (bitmap.getPixel(x + 1, y) & 0xff) / 4
                + (bitmap.getPixel(x, y + 1) & 0xff) / 4
                + (bitmap.getPixel(x, y - 1) & 0xff) / 4);
        return false;
    }

    /**
     * A refused start returns a Component whose points and boundary are null.
     */
    public static Component traceRegion(Bitmap bitmap, ShortPoint point, byte pixelValue) {
        if (!inBounds(bitmap, point.copy()) || isVisited(bitmap, point.copy(), (pixelValue)))
            return new Component();

        return floodFill(bitmap, point.copy(), pixelValue);
    }

    private static boolean isVisited(Bitmap bitmap, ShortPoint point, byte value) {
        byte px = bitmap.getPixelAt(point.copy());
        return px == (0xff - (value & 0xff)) || px == 0xfe;
    }

    /**
     * Returns the region's pixels and its non-matching neighbours, and the bitmap keeps the 0xfe
     * marks afterwards.
     */
    private static Component floodFill(Bitmap bitmap, ShortPoint point, byte value) {
        // Current perimeter level
        ObjectList<ShortPoint> locationsToVisit = new ObjectList<ShortPoint>();
        locationsToVisit.add(point.copy());
        // The start is marked before its neighbours are visited, so it is not queued again.
        bitmap.setPixel(point.xCoord, point.yCoord, ((byte) (0xfe)));

        ObjectList<ShortPoint> boundary = new ObjectList<ShortPoint>();
        ObjectList<ShortPoint> currentRegion = new ObjectList<ShortPoint>();
        currentRegion.add(point.copy());

        // Breadth-first by rings. Every pixel is marked 0xfe when queued, so points holds each
        // region pixel once.
        while (true) {
            // Next perimeter level
            ObjectList<ShortPoint> visited = new ObjectList<ShortPoint>();
            for (ShortPoint current : locationsToVisit) {
                short x = current.xCoord, y = current.yCoord;

                Finder.visit(bitmap, (short) (x - 1), y, visited, boundary, (value));
                Finder.visit(bitmap, (short) (x + 1), y, visited, boundary, (value));
                Finder.visit(bitmap, x, (short) (y - 1), visited, boundary, (value));
                Finder.visit(bitmap, x, (short) (y + 1), visited, boundary, (value));
            }

            // No more locations. We're done.
            if (visited.size() == 0) {
                Component region = new Component();
                region.points = currentRegion;
                region.boundary = boundary;
                return region;
            }

            // Keep track of this level's points and move up a perimeter level
            try {
                currentRegion.addRange(visited);
                locationsToVisit = visited;
            } catch (RuntimeException e) {
            }
        }
    }

    /**
     * Only the four direct neighbours are followed, so pixels touching only diagonally stay in
     * separate regions. A non-matching pixel is added to border once for each region neighbour, so
     * border may hold duplicates.
     */
    private static void visit(Bitmap bitmap, short x, short y, ObjectList<ShortPoint> visited, ObjectList<ShortPoint> border, byte foreground) {
        ShortPoint sp = new ShortPoint(x, y);
        if (!inBounds(bitmap, sp))
            return;

        if (bitmap.getPixelAt(sp) == foreground) {
            // Accept and continue
            bitmap.setPixelAt(sp, ((byte) (0xfe)));
            visited.add(sp.copy());
        } else if ((bitmap.getPixelAt(sp) & 0xff) != 0xfe)
            border.add(sp.copy());
    }

    private static boolean inBounds(Bitmap bitmap, ShortPoint point) {
        return point.xCoord >= 0 && point.xCoord < bitmap.width &&
                point.yCoord >= 0 && point.yCoord < bitmap.height;
    }
}
