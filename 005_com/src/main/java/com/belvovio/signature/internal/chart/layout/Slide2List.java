/*
 * Mutable Slide2 list: append, insert at an index from a slide or a SmartArtNode, remove, indexOf
 * and array export; each add returns a Slide2.
 */
package com.belvovio.signature.internal.chart.layout;

public interface Slide2List extends ObjectCollection<Slide2>
{
    public abstract Slide2 getItem(final int p0);
    
    public abstract Slide2 add(final Slide2 p0);
    
    public abstract Slide2 add(final int p0, final Slide2 p1);
    
    public abstract Slide2 add(final int p0, final SmartArtNode p1);
    
    public abstract void remove(final Slide2 p0);
    
    public abstract Slide2[] toArray();
    
    public abstract int indexOf(final Slide2 p0);
}
