/*
 * Slide with a theme: a number and hidden flag, thumbnails as BufferedImage built from two floats
 * or a Dimension, a SmartArt root node, a fill pair, comments per author, and removal of itself.
 */
package com.belvovio.signature.internal.chart.layout;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

public interface Slide2 extends ISlide, ThemeHolder
{
    public abstract int getSlideNumber();
    
    public abstract boolean getHidden();
    
    public abstract BufferedImage getThumbnail(final float p0, final float p1);
    
    public abstract BufferedImage getThumbnail(final Dimension p0);
    
    public abstract SmartArtNode getRootNode();
    
    public abstract ShapeFillPair getFillPair();
    
    public abstract CommentInfo[] getComments(final CommentAuthor2 p0);
    
    public abstract void remove();
}
