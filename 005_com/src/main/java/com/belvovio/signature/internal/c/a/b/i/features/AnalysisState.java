/*
 * A mutable record of public fields that FeatureSet creates one of per instance as its state
 * field. Every field starts at zero or as a fresh object, except parent and the four edge lines,
 * which start null.
 */
package com.belvovio.signature.internal.c.a.b.i.features;

import com.belvovio.signature.internal.engine.vision.processing.analysis.geometry.Point2;
import com.belvovio.signature.internal.engine.vision.processing.analysis.geometry.Rect;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;

class AnalysisState
{
    public float meanWidth = 0.0f;
    public float meanHeight = 0.0f;
    public float variance = 0.0f;
    /**
     * Fixed at four slots when constructed, so any code filling it must keep to indices 0 to 3.
     */
    public float[] histogram = new float[4];
    public int pixelCount = 0;

    public float angle = 0.0f;
    public float skew = 0.0f;

    public float centerX = 0.0f;
    public float centerY = 0.0f;
    public float radius = 0.0f;

    public BoundsTracker parent;
    
    public Line edgeA;
    public Line edgeB;
    public Line edgeC;
    public Line edgeD;

    public Point2 pointA = new Point2();
    public Point2 pointB = new Point2();
    public Point2 pointC = new Point2();
    public Point2 pointD = new Point2();

    /**
     * These have no initializer, so both start at 0.0, and nothing here derives them from angle.
     */
    public double cosAngle;
    public double sinAngle;

    public Rect rect = new Rect();
}
