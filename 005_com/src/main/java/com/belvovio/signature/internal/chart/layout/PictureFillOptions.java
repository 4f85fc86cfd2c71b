/*
 * Read-only picture fill: an int dpi, an int fill mode and a PictureHolder.
 */
package com.belvovio.signature.internal.chart.layout;

public interface PictureFillOptions extends ObjectBase
{
    public abstract int getDpi();
    
    public abstract int getPictureFillMode();
    
    public abstract PictureHolder getPictureHolder();
}
