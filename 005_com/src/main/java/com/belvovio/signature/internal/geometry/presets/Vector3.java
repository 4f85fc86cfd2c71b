/*
 * Holds three doubles, width, height and depth, that are set only in the constructor and read
 * through getters. transpose returns a new instance with width and height swapped, zero returns
 * all zeros, and cloneT returns a new instance with the same values.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.chart.layout.Copyable;

public final class Vector3 implements Copyable {
    private double width;

    public double getWidth() {
        return width;
    }

    private double height;

    public double getHeight() {
        return height;
    }

    private double depth;

    public double getDepth() {
        return depth;
    }

    /**
     * The parameter order is height, width, depth, and transpose relies on it: for height 2 and
     * width 5, transpose calls new Vector3(5, 2, depth), which gives height 5 and width 2.
     */
    public Vector3(double height, double width, double depth) {
        this.height = height;
        this.width = width;
        this.depth = depth;
    }

    public Vector3 transpose() {
        return new Vector3(width, height, depth);
    }

    public static Vector3 zero() {
        return new Vector3(0.0, 0.0, 0.0);
    }

    @Override
    public Object cloneT() {
        return new Vector3(height, width, depth);
    }
}
