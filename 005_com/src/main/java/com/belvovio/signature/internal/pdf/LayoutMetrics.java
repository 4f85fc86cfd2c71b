/*
 * Read-only vertical measurements as doubles: top, line spacing, ascent and height.
 */
package com.belvovio.signature.internal.pdf;

public interface LayoutMetrics
{
    double getTop();
    
    double getLineSpacing();
    
    double getAscent();
    
    double getHeight();
}
