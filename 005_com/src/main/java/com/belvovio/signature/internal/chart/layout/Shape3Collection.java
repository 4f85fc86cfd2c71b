/*
 * Indexed, mutable collection of Shape3 with insert, removeAt, clear and addCopy, factory methods
 * for shapes, pictures and freeforms, and shared ShapeLocks4.
 */
package com.belvovio.signature.internal.chart.layout;

public interface Shape3Collection extends ObjectCollection<Shape3>
{
    public abstract Shape3 getItem(final int p0);
    
    public abstract ShapeLocks4 getShapeLocks();
    
    public abstract void insert(final int p0, final Shape3 p1);
    
    /**
     * An int and four floats build a shape; the second overload takes one more boolean.
     */
    public abstract BackgroundFormat addShape(final int p0, final float p1, final float p2, final float p3, final float p4);
    
    public abstract BackgroundFormat addShape(final int p0, final float p1, final float p2, final float p3, final float p4, final boolean p5);
    
    public abstract ShapeFrameWrapper addPicture(final int p0, final float p1, final float p2, final float p3, final float p4, final PictureData p5);
    
    /**
     * A freeform takes two floats and two double arrays.
     */
    public abstract StyleHolder addFreeform(final float p0, final float p1, final double[] p2, final double[] p3);
    
    public abstract void removeAt(final int p0);
    
    public abstract void clear();
    
    public abstract Shape3 addCopy(final Shape3 p0);
}
