/*
 * Gives the PictureData, a long link path string and an ElementCollection2.
 */
package com.belvovio.signature.internal.chart.layout;

public interface PictureHolder
{
    public abstract PictureData getPicture();
    
    public abstract String getLinkPathLong();
    
    public abstract ElementCollection2 getElements();
}
