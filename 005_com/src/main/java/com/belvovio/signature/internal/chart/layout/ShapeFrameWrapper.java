/*
 * ShapeDescriptor2 that adds read access to a FillableObject and a PictureFormat.
 */
package com.belvovio.signature.internal.chart.layout;

public interface ShapeFrameWrapper extends ShapeDescriptor2
{
    public abstract FillableObject getFillable();
    
    public abstract PictureFormat getPictureFormat();
}
