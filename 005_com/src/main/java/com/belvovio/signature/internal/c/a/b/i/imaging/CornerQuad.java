/*
 * Holds the four integer corner points of a quadrilateral, each kept in its own Point2 object. A
 * quad can start empty, be built from the four points of a Margins value, be copied from another
 * quad, or be filled from four separate points. toBounds then asks a Hull built from the corners
 * for an enclosing Rect.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.barcode.Margins;
import com.belvovio.signature.internal.core.engine.detection.processing.geometry.Point2;
import com.belvovio.signature.internal.core.engine.detection.processing.geometry.Rect;

public class CornerQuad
{
    /**
     * Corners of the quadrilateral.
     */
    public Point2 topLeft = new Point2();
    public Point2 topRight = new Point2();
    public Point2 bottomRight = new Point2();
    public Point2 bottomLeft = new Point2();    
    
    public CornerQuad()
    {
    }
    
    /**
     * Each corner takes one of the Margins points. Each coordinate is offset by half a pixel and
     * then converted with IntBits.toInt.
     */
    public CornerQuad(Margins margins)
    {
        topLeft = new Point2(
            com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toInt(margins.top.getX() + 0.5f, 13),
            com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toInt(margins.top.getY() + 0.5f, 13));
        topRight = new Point2(
            com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toInt(margins.bottom.getX() + 0.5f, 13),
            com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toInt(margins.bottom.getY() + 0.5f, 13));
        bottomRight = new Point2(
            com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toInt(margins.left.getX() + 0.5f, 13),
            com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toInt(margins.left.getY() + 0.5f, 13));
        bottomLeft = new Point2(
            com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toInt(margins.right.getX() + 0.5f, 13),
            com.belvovio.signature.internal.core.engine.detection.processing.conversion.IntBits.toInt(margins.right.getY() + 0.5f, 13));        
    }
    
    /**
     * Copies the input's corners into the Point2 objects made by the field initializers, so this
     * quad never holds the same corner objects as input. Input and each of its corners must be
     * non-null.
     */
    public CornerQuad(CornerQuad input)
    {
        input.topLeft.copyTo(topLeft);
        input.topRight.copyTo(topRight);
        input.bottomRight.copyTo(bottomRight);
        input.bottomLeft.copyTo(bottomLeft);
    }
    
    /**
     * Fills the quad's own corner objects from the arguments rather than keeping references to
     * them.
     */
    public CornerQuad(Point2 topLeft, Point2 topRight, Point2 bottomRight, Point2 bottomLeft)
    {                        
        topLeft.copyTo(this.topLeft);
        topRight.copyTo(this.topRight);
        bottomRight.copyTo(this.bottomRight);
        bottomLeft.copyTo(this.bottomLeft);
    }
    
    /**
     * The rectangle comes from Hull, so its extent follows Hull.getBounds rather than any rule
     * kept here.
     */
    public Rect toBounds()
    {
        return new Hull(this).getBounds();
    }
}
