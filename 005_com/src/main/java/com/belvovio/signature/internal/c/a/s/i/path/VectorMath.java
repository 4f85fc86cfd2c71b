package com.belvovio.signature.internal.c.a.s.i.path;

/**
 * Calculations with the current vector.
 */
public class VectorMath {
    /**
     * Get the vector for a line segment.
     *
     * @param x1 first x
     * @param y1 first y
     * @param x2 second x
     * @param y2 second y
     * @return direction vectors [dx0, dy0, dx1, dy1] at the start and end of the segment
     */
    public float[] segmentVector(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        // A zero-length line yields the direction (1, 0) instead of a zero vector.
        if (dx == 0 && dy == 0) {
            dx = 1;
        }
        return new float[]{dx, dy, dx, dy};
    }

    /**
     * Get the vector for a quadratic segment.
     *
     * @param x1 start x
     * @param y1 start y
     * @param x2 control x
     * @param y2 control y
     * @param x3 end x
     * @param y3 end y
     * @return direction vectors [dx0, dy0, dx1, dy1] at the start and end of the segment
     */
    public float[] quadVector(float x1, float y1, float x2, float y2, float x3, float y3) {
        float[] coords = new float[8 * 2];
        coords[0] = x1;
        coords[1] = y1;
        coords[2] = x2;
        coords[3] = y2;
        coords[4] = x3;
        coords[5] = y3;
        float dx0 = coords[2] - coords[0];
        float dy0 = coords[3] - coords[1];
        float dx1 = coords[4] - coords[2];
        float dy1 = coords[5] - coords[3];
        // If the control point equals either end, both tangents fall back to the chord from start
        // to end.
        if ((dx0 == 0 && dy0 == 0) || (dx1 == 0 && dy1 == 0)) {
            dx1 = dx0 = coords[4] - coords[0];
            dy1 = dy0 = coords[5] - coords[1];
        }
        // Here all three points are equal, and segmentVector on one point twice returns (1, 0, 1,
        // 0).
        if (dx0 == 0 && dy0 == 0) {
            return segmentVector(x1, y1, coords[0], coords[1]);
        }
        // Returns the start tangent, then the end tangent. Example: (0,0), (1,0), (2,2) gives [1,
        // 0, 1, 2].
        return new float[]{dx0, dy0, dx1, dy1};
    }

    /**
     * Get the vector for a cubic segment.
     *
     * @param x1 start x
     * @param y1 start y
     * @param x2 first control x
     * @param y2 first control y
     * @param x3 second control x
     * @param y3 second control y
     * @param x4 end x
     * @param y4 end y
     * @return direction vectors [dx0, dy0, dx1, dy1] at the start and end of the segment
     */
    public float[] cubicVector(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        float[] coords = new float[8 * 2];
        coords[0] = x1;
        coords[1] = y1;
        coords[2] = x2;
        coords[3] = y2;
        coords[4] = x3;
        coords[5] = y3;
        coords[6] = x4;
        coords[7] = y4;

        float dx0 = coords[2] - coords[0];
        float dy0 = coords[3] - coords[1];
        float dx1 = coords[6] - coords[4];
        float dy1 = coords[7] - coords[5];
        // Each tangent that is zero falls back to the next control point, then to the full chord.
        boolean t0 = (dx0 == 0 && dy0 == 0);
        boolean t1 = (dx1 == 0 && dy1 == 0);
        // Start tangent: first P3 - P1, then P4 - P1.
        if (t0) {
            dx0 = coords[4] - coords[0];
            dy0 = coords[5] - coords[1];
            if (dx0 == 0 && dy0 == 0) {
                dx0 = coords[6] - coords[0];
                dy0 = coords[7] - coords[1];
            }
        }
        // End tangent: first P4 - P2, then P4 - P1.
        if (t1) {
            dx1 = coords[6] - coords[2];
            dy1 = coords[7] - coords[3];
            if (dx1 == 0 && dy1 == 0) {
                dx1 = coords[6] - coords[0];
                dy1 = coords[7] - coords[1];
            }
        }
        // A zero start tangent after both fallbacks means all four points are equal, so the result
        // is (1, 0, 1, 0).
        if (dx0 == 0 && dy0 == 0) {
            return segmentVector(x1, y1, coords[0], coords[1]);
        }
        return new float[]{dx0, dy0, dx1, dy1};
    }
}
