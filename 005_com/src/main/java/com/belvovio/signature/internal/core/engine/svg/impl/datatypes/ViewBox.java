/*
 * Stores the four viewBox numbers (min-x, min-y, width and height) and prints them separated by
 * spaces, each one passed through FloatFormatter.
 */
package com.belvovio.signature.internal.core.engine.svg.impl.datatypes;

import com.belvovio.signature.internal.core.engine.svg.ms.System.StringUtils;

public class ViewBox
{
    private float minX;
    
    private float minY;
    
    private float width;
    
    private float height;
    
    /**
     * All four fields keep their 0 default.
     */
    public ViewBox()
    {
    }
    
    /**
     * The values are stored as given, without any check, so zero or negative width and height are
     * accepted.
     */
    public ViewBox(float minX, float minY, float width, float height)
    {
    	this.minX = minX;
    	this.minY = minY;
    	this.width = width;
    	this.height = height;
    }
    
    @Override
    public String toString()
    {
        return StringUtils.format("{0} {1} {2} {3}", FloatFormatter.format(minX), FloatFormatter.format(minY), FloatFormatter.format(width),
                FloatFormatter.format(height));
    }
}
