/*
 * Base type for 2D areas that answer point-containment and boundary tests.
 */
package com.aspose.tasks.private_.region;

public abstract class Region {
    public abstract boolean contains(double x, double y);

    public abstract boolean onBoundary(double x, double y);
}
