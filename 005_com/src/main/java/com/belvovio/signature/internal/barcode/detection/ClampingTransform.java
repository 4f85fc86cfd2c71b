/*
 * Wraps another PointTransform. transform runs the inner transform, then pulls x,y pairs that land
 * just outside a width by height area back onto its edge, working inward from both ends of the
 * array. setSize must be called first, since both sizes start at 0.
 */
package com.belvovio.signature.internal.barcode.detection;

public class ClampingTransform extends PointTransform {
    private final PointTransform inner;
    private float width;
    private float height;

    public ClampingTransform(PointTransform inner) {
        this.inner = inner;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Coordinates are truncated toward zero by the int cast. So -0.7 becomes 0 and is left alone,
     * while -1.3 becomes -1 and is set to 0.
     */
    private void clampPoints(float[] points) {
        int w = (int)width;
        int h = (int)height;
        boolean clampNeeded;

        clampNeeded = true;
        // Points are x,y pairs. This pass clamps from the front and stops at the first point that
        // needs nothing. It throws DetectionException if a point is two or more pixels out.
        for (int i = 0; i < points.length && clampNeeded; i += 2) {
            int x = (int)points[i];
            int y = (int)points[i + 1];
            // Only this pass first lowers an over-range coordinate by one. With width 100, x 101
            // ends as 99 and x 102 throws, while the back pass throws on 101.
            if (x > w) x--;
            if (y > h) y--;
            if ((x < -1) || (x > w) || (y < -1) || (y > h)) throw new com.belvovio.signature.internal.barcode.Numbers.DetectionException();
            clampNeeded = false;
            if (x == -1) {
                points[i] = 0;
                clampNeeded = true;
            } else if (x == w) {
                points[i] = w - 1;
                clampNeeded = true;
            }
            if (y == -1) {
                points[i + 1] = 0;
                clampNeeded = true;
            } else if (y == h) {
                points[i + 1] = h - 1;
                clampNeeded = true;
            }
        }
        clampNeeded = true;
        // Same clamp from the back; here too a point two or more pixels out throws
        // DetectionException.
        for (int i = points.length - 2; i >= 0 && clampNeeded; i -= 2) {
            int x = (int)points[i];
            int y = (int)points[i + 1];
            if ((x < -1) || (x > w) || (y < -1) || (y > h)) throw new com.belvovio.signature.internal.barcode.Numbers.DetectionException();
            clampNeeded = false;
            if (x == -1) {
                points[i] = 0;
                clampNeeded = true;
            } else if (x == w) {
                points[i] = w - 1;
                clampNeeded = true;
            }
            if (y == -1) {
                points[i + 1] = 0;
                clampNeeded = true;
            } else if (y == h) {
                points[i + 1] = h - 1;
                clampNeeded = true;
            }
        }
    }

    @Override
    public void transform(float[] points) {
        // Clamping runs after the inner transform and edits the same array in place.
        inner.transform(points);
        clampPoints(points);
    }
}
