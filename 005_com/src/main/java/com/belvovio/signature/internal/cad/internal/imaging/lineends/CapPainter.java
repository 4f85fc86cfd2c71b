/*
 * Contract for line caps: compute the shape, then adjust the line's endpoints and draw the cap.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

public interface CapPainter {
    void computeShape();
    
    void applyEndpoints();
    
    void drawBody();
}
