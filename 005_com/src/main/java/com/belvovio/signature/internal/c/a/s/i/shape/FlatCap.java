package com.belvovio.signature.internal.c.a.s.i.shape;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.core.graphics.drawing.geom.stroke.PathBuilder;

/// <summary>
/// End cap drawn as a triangle whose apex lies half a pen width beyond the end point.
/// </summary>
public class FlatCap extends CapBase {
    /// <summary>Whether this cap is at the path start (true) or end (false).</summary>
    private boolean reversed;

    /// <summary>Apex of the triangle, half a pen width beyond the end point.</summary>
    private PointF innerTip;

    /// <summary>First base point of the triangle, beside the end point.</summary>
    private PointF leftTip;

    /// <summary>Second base point of the triangle, beside the end point.</summary>
    private PointF rightTip;

    /// <summary>
    /// Initializes the cap shape.
    /// </summary>
    ///
    /// <param name="reversed">True if this is the start cap; false if end cap.</param>
    /// <param name="width">Pen width.</param>
    /// <param name="graphics">Path builder for the cap geometry.</param>
    /// <param name="pointA">First boundary point.</param>
    /// <param name="pointB">Second boundary point.</param>
    /// <param name="pointC">Third boundary point.</param>
    /// <param name="pointD">Fourth boundary point.</param>
    protected FlatCap(boolean reversed, float width, PathBuilder graphics, PointF pointA, PointF pointB, PointF pointC, PointF pointD) {
        super(width, graphics, pointA, pointB, pointC, pointD);
        this.reversed = reversed;
    }

    /// <summary>
    /// Prepares the cap by computing the base and apex points.
    /// </summary>
    @Override
    public void prepare() {
        // The start cap is built on the B to A segment, so it sits at pointA. The end cap uses D
        // to C and sits at pointC.
        if (reversed) {
            computeEdgePoints(pointB, pointA);
        }
        else {
            computeEdgePoints(pointD, pointC);
            // Swaps coordinates in place, so the end cap lists its base points in the opposite
            // order to the start cap before drawBody runs.
            swapPoints(leftTip, rightTip);
        }
    }

    /// <summary>Does nothing for this cap.</summary>
    @Override
    public void drawEnds() {
        // do nothing
    }

    /// <summary>
    /// Draws the cap body as a triangle.
    /// </summary>
    @Override
    public void drawBody() {
        // Only the first base point is joined with lineTo; the apex and the other base point go
        // through lineToReversed. prepare() must run first, or the tips are null.
        if (reversed) {
            graphics.lineTo(rightTip.getX(), rightTip.getY());
            graphics.lineToReversed(innerTip.getX(), innerTip.getY());
            graphics.lineToReversed(leftTip.getX(), leftTip.getY());
        }
        else {
            graphics.lineTo(leftTip.getX(), leftTip.getY());
            graphics.lineToReversed(innerTip.getX(), innerTip.getY());
            graphics.lineToReversed(rightTip.getX(), rightTip.getY());
        }
    }

    /// <summary>
    /// Computes the two base points and the apex of the triangle.
    /// </summary>
    ///
    /// <param name="p1">Start point of the cap segment.</param>
    /// <param name="p2">End point of the cap segment.</param>
    private void computeEdgePoints(PointF p1, PointF p2) {
        // The base reaches width/2 on each side of the end point, so it is one pen width long.
        float halfWidth = width / 2;
        float deltaY = Math.abs(p1.getY() - p2.getY());
        float deltaX = Math.abs(p1.getX() - p2.getX());
        // p1 and p2 must differ, because len divides sinA and cosA.
        float len = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
        float sinA = deltaY / len;
        float cosA = deltaX / len;
        float ofssetWidth = halfWidth * sinA;
        float ofssetLen = halfWidth * cosA;
        float x1 = p1.getX();
        float y1 = p1.getY();
        float x2 = p2.getX();
        float y2 = p2.getY();
        // Moves x2,y2 half a width past p2, away from p1. This point becomes the apex.
        x2 = (x1 < p2.getX() ? x2 + ofssetLen : x2 - ofssetLen);
        y2 = (y1 < p2.getY() ? y2 + ofssetWidth : y2 - ofssetWidth);
        // Steps back half a width from the apex, which lands on p2 again, so the base sits on the
        // end point itself. Example: width 4, p1 (0,0) and p2 (10,0) give apex (12,0) and base
        // points (10,2) and (10,-2).
        x1 = (x1 < p2.getX() ? x2 - ofssetLen : x2 + ofssetLen);
        y1 = (y1 < p2.getY() ? y2 - ofssetWidth : y2 + ofssetWidth);
        PointF direction = new PointF(x2 - x1, y2 - y1);
        PointF perp = (direction.getY() == 0) ? new PointF(-direction.getY() / direction.getX(), 1) : new PointF(1, -direction.getX() / direction.getY());
        perp = normalize(perp, width / 2);
        float px = Math.abs(perp.getX());
        float py = Math.abs(perp.getY());
        if (direction.getX() > 0) {
            if (direction.getY() > 0) {
                leftTip = new PointF(x1 - px, y1 + py);
                rightTip = new PointF(x1 + px, y1 - py);
            }
            else {
                leftTip = new PointF(x1 + px, y1 + py);
                rightTip = new PointF(x1 - px, y1 - py);
            }
        }
        else {
            if (direction.getY() > 0) {
                leftTip = new PointF(x1 - px, y1 - py);
                rightTip = new PointF(x1 + px, y1 + py);
            }
            else {
                leftTip = new PointF(x1 + px, y1 - py);
                rightTip = new PointF(x1 - px, y1 + py);
            }
        }
        innerTip = new PointF(x2, y2);
    }
}
