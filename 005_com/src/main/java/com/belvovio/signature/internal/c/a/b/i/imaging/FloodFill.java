/*
 * Grows a region outward from seed points one ring at a time, breadth-first, writing only into
 * ByteImage pixels that still hold zero. Each ring gets a value one higher than the ring before,
 * so the painted values record the step at which a pixel was reached. Neighbors are either the
 * four straight ones or all eight. Non-zero pixels act both as walls and as already-visited marks.
 * The method returns how many frontier points it processed, and can also collect the early rings
 * into edgePixels.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.core.engine.detection.processing.bitmaps.ByteImage;
import com.belvovio.signature.internal.core.engine.detection.processing.collections.ObjectList;
import com.belvovio.signature.internal.core.engine.detection.processing.geometry.Point2;
import com.belvovio.signature.internal.arrays.MathHelper;

public class FloodFill
{

    /**
     * Fill an image region, starting from a set of "seeds".
     */
    public static int fillRegion(ByteImage canvas, ObjectList<Point2> seeds, byte gray, boolean diagonals, ObjectList<Point2> edgePixels, int borderSize)
    {
        int total = 0;
        // The frontier starts as the seeds themselves, and a seed is never painted by its own
        // pass. A seed that still holds zero is painted later, either when a neighbor's pass
        // reaches back to it or by the center test in the diagonal case.
        ObjectList<Point2> frontier = new ObjectList<>(seeds);

        while (0 < frontier.size())
        {
            // total counts every point taken from a frontier, the seeds included, summed over all
            // rings.
            total += frontier.size();

            // Whole rings are appended while the list holds at most borderSize points, so the list
            // can grow past borderSize. For example, with borderSize 3 and 3 points already
            // listed, a ring of 8 is still added, giving 11. A null edgePixels skips collection.
            if (!(edgePixels == null) && edgePixels.size() <= borderSize)
            {
                edgePixels.addRange(frontier.toArray(new Point2[0]));
            }

            ObjectList<Point2> newFrontier = new ObjectList<>();

            byte[] drawing = canvas.getData();
            Point2 coordinates;
            int x;
            int y;

            for (int i = 0; i < frontier.size(); i++)
            {
                coordinates = ((Point2) frontier.get(i)).copy();

                x = coordinates.getX();
                y = coordinates.getY();

                int k0 = -1;
                int k1 = 1;
                int l0 = -1;
                int l1 = 1;

                // Setting a bound to zero keeps the neighbor window inside the canvas on its first
                // or last column or row. This relies on every frontier point lying inside the
                // canvas.
                if (0 == x) k0 = 0;
                if (canvas.getWidth() - 1 == x) k1 = 0;
                if (0 == y) l0 = 0;
                if (canvas.getHeight() - 1 == y) l1 = 0;

                if (!diagonals)
                {
                    // Include straight neighboring pixels only.
                    for (int l = l0; l <= l1; l++)
                    {
                        int ycl = y + l;
                        // The data array is row-major, so pixel (x, y) sits at index y * width +
                        // x.
                        int yclw = ycl * canvas.getWidth();

                        for (int k = k0; k <= k1; k++)
                        {

                            if (MathHelper.abs(l) == MathHelper.abs(k))
                            {
                                // Skip the center and the diagonal neighbors.
                                continue;
                            }

                            int xck = x + k;
                            // Only zero pixels are filled. While gray is non-zero, marking a pixel
                            // before adding it to newFrontier keeps it from entering the next
                            // frontier twice.
                            if (!(drawing[yclw + xck] == 0))
                            {
                                continue;
                            }

                            drawing[yclw + xck] = gray;
                            newFrontier.add(new Point2(xck, ycl));
                        }
                    }
                }
                else
                {
                    // Include all neighboring pixels, diagonals too.
                    for (int l = l0; l <= l1; l++)
                    {
                        int ycl = y + l;
                        int yclw = ycl * canvas.getWidth();

                        // Here the center offset (0, 0) is tested too. A seed still holding zero
                        // is painted with the current value and joins the next frontier.
                        for (int k = k0; k <= k1; k++)
                        {
                            int xck = x + k;
                            if (!(drawing[yclw + xck] == 0))
                            {
                                continue;
                            }

                            drawing[yclw + xck] = gray;
                            newFrontier.add(new Point2(xck, ycl));
                        }
                    }
                }
            }

            frontier = newFrontier;
            // Rings get consecutive values: starting at 5, the seeds' neighbors get 5, the next
            // ring 6, and so on. After 127 the byte wraps to -128, which the check below turns
            // into 1. Any start value below 1 also becomes 1 after the first ring, so from the
            // second ring on the values stay within 1..127.
            gray++;
            // Keep the fill value positive when the byte wraps around.
            if (gray < 1)
            {
                gray = 1;
            }
        }

        return total;
    }
}
