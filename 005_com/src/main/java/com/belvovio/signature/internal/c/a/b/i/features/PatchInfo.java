/*
 * A mutable record for one output patch. StrokeAnalyzer.getResults returns a list of these, and
 * each starts with count 1 and weight 1.
 */
package com.belvovio.signature.internal.c.a.b.i.features;

import com.belvovio.signature.internal.engine.vision.processing.analysis.geometry.Rect;

public class PatchInfo
{
    public float score = 0.0f;
    public boolean isTerminal = false;

    public Rect area = new Rect(0, 0, 0, 0);
    public int count = 1;
    
    public boolean isClosed = false;
    public boolean isEdge = false;

    public float weight = 1.0f;
}
