/*
 * Image source that exposes raw bytes, an AWT BufferedImage, a content type string, and int width,
 * height and x, y values.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.image.BufferedImage;

public interface PictureData
{
    public abstract byte[] getBinaryData();
    
    public abstract BufferedImage getSystemImage();
    
    public abstract String getContentType();
    
    public abstract int getWidth();
    
    public abstract int getHeight();
    
    public abstract int getX();
    
    public abstract int getY();
}
