/*
 * Picture settings: dpi and fill mode as settable ints, four settable float crop edges, four
 * read-only float stretch offsets, and a LinkedObject.
 */
package com.belvovio.signature.internal.chart.layout;

public interface PictureFormat extends ObjectBase
{
    public abstract int getDpi();
    
    public abstract void setDpi(final int p0);
    
    public abstract int getPictureFillMode();
    
    public abstract void setPictureFillMode(final int p0);
    
    public abstract LinkedObject getLinkedObject();
    
    /**
     * Each crop edge has its own getter and setter pair, so one side can be changed without
     * touching the others.
     */
    public abstract float getCropLeft();
    
    public abstract void setCropLeft(final float p0);
    
    public abstract float getCropTop();
    
    public abstract void setCropTop(final float p0);
    
    public abstract float getCropRight();
    
    public abstract void setCropRight(final float p0);
    
    public abstract float getCropBottom();
    
    public abstract void setCropBottom(final float p0);
    
    /**
     * Stretch offsets have getters only, so this interface gives no way to change them.
     */
    public abstract float getStretchOffsetLeft();
    
    public abstract float getStretchOffsetTop();
    
    public abstract float getStretchOffsetRight();
    
    public abstract float getStretchOffsetBottom();
}
