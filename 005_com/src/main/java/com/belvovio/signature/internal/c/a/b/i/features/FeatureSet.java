/*
 * Bundles one region's data: a point list, a bounding rectangle, paired four-slot min and max
 * arrays, scalar measures, step sizes, a nested AnalysisState and two flags. All of it is public
 * and mutable, and BoundsTracker reads the boxes list.
 */
package com.belvovio.signature.internal.c.a.b.i.features;

import com.belvovio.signature.internal.engine.vision.processing.analysis.collections.ObjectList;
import com.belvovio.signature.internal.engine.vision.processing.analysis.geometry.Point2;
import com.belvovio.signature.internal.engine.vision.processing.analysis.geometry.Rect;

public class FeatureSet
{
    public ObjectList<Point2> boxes = new ObjectList<Point2>();

    public Rect bounds = new Rect();

    public float[] minValues = new float[4];
    public float threshold = 0.0f;
    public float scale = 0.0f;
    public float[] maxValues = new float[4];

    public float ratio = 0.0f;
    public int count = 0;

    /**
     * Steps start at 1 rather than 0.
     */
    public int stepX = 1;
    public int stepY = 1;

    public AnalysisState state = new AnalysisState();

    public boolean isValid = false;
    public boolean isDone = false;
}
