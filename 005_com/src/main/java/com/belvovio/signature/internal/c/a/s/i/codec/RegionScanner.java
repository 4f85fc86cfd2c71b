/*
 * Breaks a Canvas region into axis-aligned rectangles. getRegionRects returns the bounding box
 * directly for a rectangular region. Otherwise it runs a counting pass to size the array and a
 * filling pass to populate it, both through scanRegion. scanRegion walks each integer row of the
 * rounded bounds, finds horizontal runs of contained points with scanRun and, when it has an
 * array, extends an earlier rectangle downward if the same run continues in the next row. The
 * counting pass cannot merge, so it counts every run, and the result is trimmed to the count the
 * filling pass returns.
 */
package com.belvovio.signature.internal.c.a.s.i.codec;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.c.a.s.i.geom.PathGeometry;
import com.belvovio.signature.internal.c.a.s.i.util.Holder;

import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.Map;

/**
 * Static utility methods for region scanning and rectangle extraction.
 */
final class RegionScanner {

    // Finds the next horizontal run of region pixels in row y, starting at xInt
    private static Boolean scanRun(RegionBounds bounds, int y, Holder<Integer> xInt, Holder<Integer> lenInt) {
        // xInt is both input and output: on entry the column to start from, on return the run's
        // first column, or -1 with lenInt -1 when the rest of the row holds no contained point.
        int x = xInt.value;
        int len = -1;
        xInt.value = len;
        lenInt.value = len;
        while (x < (bounds.getLeft() + bounds.getWidth())) {
            boolean isIn = bounds.region.contains(x, y);
            if (xInt.value == -1) {
                if (isIn) {
                    Holder<Integer> holder = xInt;
                    // xInt is -1 here, so adding x + 1 sets it to x; e.g. a first hit at x = 5
                    // gives -1 + 6 = 5.
                    holder.value += x + 1;
                }
            } else if (!isIn) {
                // With points 3 to 6 inside, the miss at x = 7 gives length 7 - 3 = 4.
                lenInt.value = x - xInt.value;
                return true;
            }
            x++;
        }
        if (xInt.value == -1) {
            return false;
        }
        // A run reaching the right edge ends there; with left 0 and width 10, a run starting at 7
        // gets length 3.
        lenInt.value = x - xInt.value;
        return true;
    }

    // Merges runs of consecutive rows into rectangles; returns the rectangle count
    private static int scanRegion(RegionBounds bounds, FloatRectangle[] rects, int index) {
        Map<String, Integer> cache = new HashMap<>();
        IntRectangle rect = new IntRectangle(-4194304, 0, 8388608, 0);
        Holder<Integer> xInt = new Holder<>(0);
        Holder<Integer> lenInt = new Holder<>(0);
        int scanCount = 0;
        for (int y = bounds.getTop(); y < (bounds.getTop() + bounds.getHeight()); y++) {
            xInt.value = bounds.getLeft();
            while (scanRun(bounds, y, xInt, lenInt)) {
                // Rectangles are cached under x, width and bottom edge, so a run directly below a
                // rectangle of the same x and width matches it. Rows 0 and 1 with x 2 and width 3
                // give one rectangle (2, 0, 3, 2).
                String key = xInt.value + ":" + lenInt.value + ":" + y;
                if (cache.containsKey(key)) {
                    int previousRunCount = cache.get(key);
                    if (rects != null && previousRunCount >= 0) {
                        rects[previousRunCount].setHeight(rects[previousRunCount].getHeight() + 1.0f);
                        cache.remove(key);
                        // Re-keyed under the new bottom edge so the next row can extend it again.
                        cache.put(((int) rects[previousRunCount].getX()) + ":" + ((int) rects[previousRunCount].getWidth()) + ":" + ((int) (rects[previousRunCount].getY() + rects[previousRunCount].getHeight())), previousRunCount);
                    }
                } else {
                    rect.setX(xInt.value);
                    rect.setY(y);
                    rect.setWidth(lenInt.value);
                    rect.setHeight(1);
                    // Only as many rectangles as the array holds are stored and cached, but
                    // scanCount counts every new run, so the returned count can exceed index.
                    if (rects != null && scanCount < index) {
                        rects[scanCount].setX(rect.getX());
                        rects[scanCount].setY(rect.getY());
                        rects[scanCount].setWidth(rect.getWidth());
                        rects[scanCount].setHeight(rect.getHeight());
                        cache.put(rect.getX() + ":" + rect.getWidth() + ":" + (rect.getY() + rect.getHeight()), scanCount);
                    }
                    scanCount++;
                }
                // Skips the column that ended the run, which is known to be outside, and resumes
                // scanning one past it.
                xInt.value = xInt.value + (lenInt.value + 1);
            }
        }
        return scanCount;
    }

    private static boolean countRuns(Canvas region, Holder<Integer> count) {
        // Only null arguments fail; otherwise the method always reports success, with a count of 0
        // when the geometry has no visible area.
        if (region == null || count.value == null) {
            throw new ArgumentException2("count or region");
        }
        PathGeometry geom = new PathGeometry();
        geom.appendShape(region.getRegionShape());
        if (RegionBounds.hasVisibleArea(geom)) {
            RegionBounds dirtyRegion = new RegionBounds(region.getRegionCanvas());
            // A null array with capacity -1 makes scanRegion count every run without merging, so
            // this is an upper bound.
            count.value = scanRegion(dirtyRegion, null, -1);
        } else {
            count.value = 0;
        }
        return true;
    }

    private static boolean fillRects(Canvas region, FloatRectangle[] rects, Holder<Integer> count) {
        if (region == null || rects == null || count == null) {
            throw new ArgumentException2("region or rects or count");
        }
        RegionBounds dirtyRegion = new RegionBounds(region.getRegionCanvas());
        // count.value enters as the array capacity and comes back as the number of merged
        // rectangles found.
        count.value = scanRegion(dirtyRegion, rects, count.value);
        return true;
    }

    protected static FloatRectangle[] getRegionRects(Canvas region) {
        Holder<Integer> count = new Holder<>(0);
        if (region == null) {
            return new FloatRectangle[0];
        }
        Rectangle2D bounds = region.getBounds2D();
        // A region that contains its whole bounding box is a single rectangle, so no scanning is
        // needed.
        if (region.contains(bounds)) {
            return new FloatRectangle[]{new FloatRectangle((float) bounds.getX(), (float) bounds.getY(), (float) bounds.getWidth(), (float) bounds.getHeight())};
        }
        if (!countRuns(region, count)) {
            throw new RuntimeException("unknown error in gdiGetRegionScansCount");
        }
        // With no runs, the bounds are still returned when at least 1 unit of width and height
        // lies at or beyond zero; x = -3 with width 3.5 leaves 0.5 and falls through to an empty
        // array.
        if (count.value == 0) {
            Rectangle2D valid = region.getBounds2D();
            double vW = valid.getWidth();
            double vH = valid.getHeight();
            if (valid.getX() < 0.0d) {
                vW += valid.getX();
            }
            if (valid.getY() < 0.0d) {
                vH += valid.getY();
            }
            if (vW >= 1.0d && vH >= 1.0d) {
                return new FloatRectangle[]{new FloatRectangle((float) valid.getX(), (float) valid.getY(), (float) valid.getWidth(), (float) valid.getHeight())};
            }
        }
        FloatRectangle[] rects = new FloatRectangle[count.value];
        for (int i = 0; i < rects.length; i++) {
            rects[i] = FloatRectangle.EMPTY.copy();
        }
        if (count.value > 0 && !fillRects(region, rects, count)) {
            throw new RuntimeException("unknown error in gdiGetRegionScans");
        }
        FloatRectangle[] result = rects;
        // Merging in the filling pass can return fewer rectangles than were counted, so only the
        // filled prefix is kept.
        if (count.value < rects.length) {
            result = new FloatRectangle[count.value];
            for (int i2 = 0; i2 < count.value; i2++) {
                result[i2] = rects[i2];
            }
        }
        return result;
    }

    /**
     * Rounded integer bounds of a region.
     */
    static class RegionBounds {
        private static int scanLimit = 262144;
        private final Canvas region;
        private byte[] scanBuffer;

        public RegionBounds(Canvas region) {
            this.region = region;
            this.scanBuffer = null;
        }

        public int getLeft() {
            // Bounds are re-read and rounded on every call, including each loop check in
            // scanRegion; the cast narrows the long that Math.round returns for a double.
            return (int) Math.round(this.region.getBounds().getX());
        }

        public int getTop() {
            return (int) Math.round(this.region.getBounds().getY());
        }

        public int getWidth() {
            return (int) Math.round(this.region.getBounds().getWidth());
        }

        public int getHeight() {
            return (int) Math.round(this.region.getBounds().getHeight());
        }

        /**
         * Visible only when the geometry has points, its integer bounds can be computed, neither
         * side is zero and width times 4 times height lies between 1 and scanLimit << 5
         * (8,388,608). 1024 by 2048 passes; 1024 by 2049 does not.
         */
        private static boolean hasVisibleArea(PathGeometry rgn) {
            IntRectangle rect = IntRectangle.EMPTY.copy();
            byte[] visual = null;
            if (rgn.getPointCount() == 0) {
                return false;
            }
            if (!rgn.fillIntBounds(new Holder<IntRectangle>(rect), null, null)) {
                return false;
            }
            if (rect.getWidth() == 0 || rect.getHeight() == 0) {
                return false;
            }
            long ln = (rect.getWidth() * 4) * rect.getHeight();
            if (ln < 1 || ln > scanLimit << 5) {
                return false;
            }
            visual = new byte[(int) ln];
            return visual.length != 0;
        }
    }
}
