/*
 * Path segment given as float points, an int command type, a relative flag and a points type.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.geom.Point2D;

/**
 * Represents a path segment.
 */
public interface PathSegment3 {

    Point2D.Float[] getPoints();

    int getCommandType();

    boolean isRelative();

    int getPointsType();

}
