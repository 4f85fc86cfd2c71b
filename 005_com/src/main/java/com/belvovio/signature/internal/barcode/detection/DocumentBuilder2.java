package com.belvovio.signature.internal.barcode.detection;

/**
 * Holds two new Point2 fields filled from the constructor's arguments through copyTo. projectPoint
 * maps a point onto the line through them using only integer arithmetic.
 */
public class DocumentBuilder2
{
    public com.belvovio.signature.internal.barcode.drawing.Point2 startPoint;
    public com.belvovio.signature.internal.barcode.drawing.Point2 endPoint;

    public DocumentBuilder2(com.belvovio.signature.internal.barcode.drawing.Point2 startPoint, com.belvovio.signature.internal.barcode.drawing.Point2 endPoint)
    {
        this.startPoint = new com.belvovio.signature.internal.barcode.drawing.Point2();
        this.endPoint = new com.belvovio.signature.internal.barcode.drawing.Point2();
        startPoint.copyTo(this.startPoint);
        endPoint.copyTo(this.endPoint);
    }

    // Projects the point onto the line through startPoint and endPoint (integer arithmetic).
    public com.belvovio.signature.internal.barcode.drawing.Point2 projectPoint(com.belvovio.signature.internal.barcode.drawing.Point2 point)
    {
        int dx = startPoint.getX() - endPoint.getX( );
        int dy = startPoint.getY() - endPoint.getY( );

        int dx2 = dx * dx;
        int dy2 = dy * dy;

        // Both coordinates are divided by the squared length dx2+dy2, truncating toward zero.
        // Example: start (0,0), end (10,0) gives dx=-10, dy=0, so x=(100*px)/100=px and y=0, and
        // (3,7) maps to (3,0). If the two points are equal the divisor is 0 and an
        // ArithmeticException is thrown.
        final int x = (dy2 * startPoint.getX() + dx2 * point.getX() + dx * dy * (point.getY() - startPoint.getY())) / (dx2 + dy2);
        final int y = (dx2 * startPoint.getY() + dy2 * point.getY() + dx * dy * (point.getX() - startPoint.getX())) / (dx2 + dy2);

        return new com.belvovio.signature.internal.barcode.drawing.Point2( x, y);
    }
}
