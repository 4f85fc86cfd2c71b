/*
 * Holds four integer corners and the tilt angle that QuadFinder.buildQuad computes.
 */
package com.belvovio.signature.internal.clustering;

import com.belvovio.signature.internal.common.lib.base.impl.drawing.Point2;

public class Quadrangle
{
    public double angle;
    public Point2 pointA = new Point2();
    public Point2 pointB = new Point2();
    public Point2 pointC = new Point2();
    public Point2 pointD = new Point2();
}
