/*
 * Computes the points of an open arrowhead at a path's tip and finds where one of its sides
 * crosses the path. buildOpenArrowHead must run first. It sets leftPoint behind the tip, center
 * beyond it, and topPoint and bottomPoint on either side of the tip. findSideIntersection then
 * starts its edge from leftPoint.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

import com.belvovio.signature.internal.cad.internal.imaging.font.FloatPoint;
import com.belvovio.signature.internal.core.formats.cad.internal.imaging.drawing.paths.PathNode;
import com.belvovio.signature.internal.core.formats.cad.internal.imaging.drawing.paths.PathStyle;
import java.util.Iterator;

public abstract class OpenArrowLineEnd extends LineEnd {
    protected FloatPoint center;
    protected FloatPoint leftPoint;
    protected FloatPoint topPoint;
    protected FloatPoint bottomPoint;
    protected LineEnd.Hit leftHit;
    protected LineEnd.Hit rightHit;

    protected OpenArrowLineEnd(float size, PathStyle style, FloatPoint pointA, FloatPoint pointB, FloatPoint pointC, FloatPoint pointD) {
        super(size, style, pointA, pointB, pointC, pointD);
    }

    protected void buildOpenArrowHead(FloatPoint from, FloatPoint tip) {
        // Sizes of 1 or less are widened by sqrt(4.5), about 2.12, so size 1 reaches 2.12 units;
        // larger sizes use a reach equal to size.
        float factor = this.size <= 1.0F ? (float)Math.sqrt((double)4.5F) : 1.0F;
        float reach = this.size * factor;
        float deltaY = Math.abs(from.getY() - tip.getY());
        float deltaX = Math.abs(from.getX() - tip.getX());
        float length = (float)Math.sqrt((double)(deltaX * deltaX + deltaY * deltaY));
        // sin and cos come from absolute deltas, and the comparisons below restore the sign; a
        // from equal to the tip gives length 0 and NaN offsets.
        float sin = deltaY / length;
        float cos = deltaX / length;
        float offsetY = reach * sin;
        float offsetX = reach * cos;
        float tipX = tip.getX();
        float tipY = tip.getY();
        // back steps reach from the tip toward from, and front steps reach past the tip; from
        // (0,0), tip (10,0) and size 2 give back (8,0) and front (12,0).
        float backX = from.getX() < tip.getX() ? tipX - offsetX : tipX + offsetX;
        float backY = from.getY() < tip.getY() ? tipY - offsetY : tipY + offsetY;
        float frontX = from.getX() < tip.getX() ? tipX + offsetX : tipX - offsetX;
        float frontY = from.getY() < tip.getY() ? tipY + offsetY : tipY - offsetY;
        FloatPoint direction = new FloatPoint(tipX - backX, tipY - backY);
        // normal is perpendicular to direction; a horizontal direction takes the vertical form so
        // that nothing is divided by a zero y.
        FloatPoint normal = direction.getY() == 0.0F ? new FloatPoint(-direction.getY() / direction.getX(), 1.0F) : new FloatPoint(1.0F, -direction.getX() / direction.getY());
        normal = normalize(normal, this.size * factor);
        float halfX = Math.abs(normal.getX());
        float halfY = Math.abs(normal.getY());
        // The offsets get opposite signs in x and y when direction's components are both positive
        // or both not positive, and the same sign otherwise, which keeps them perpendicular. The
        // example above gives top (10,2) and bottom (10,-2).
        if (direction.getX() > 0.0F) {
            if (direction.getY() > 0.0F) {
                this.topPoint = new FloatPoint(tipX - halfX, tipY + halfY);
                this.bottomPoint = new FloatPoint(tipX + halfX, tipY - halfY);
            } else {
                this.topPoint = new FloatPoint(tipX + halfX, tipY + halfY);
                this.bottomPoint = new FloatPoint(tipX - halfX, tipY - halfY);
            }
        } else if (direction.getY() > 0.0F) {
            this.topPoint = new FloatPoint(tipX - halfX, tipY - halfY);
            this.bottomPoint = new FloatPoint(tipX + halfX, tipY + halfY);
        } else {
            this.topPoint = new FloatPoint(tipX + halfX, tipY - halfY);
            this.bottomPoint = new FloatPoint(tipX - halfX, tipY + halfY);
        }

        this.center = new FloatPoint(frontX, frontY);
        this.leftPoint = new FloatPoint(backX, backY);
    }

    /**
     * Intersects the straight edge from leftPoint to sideEnd with the path nodes.
     */
    protected LineEnd.Hit findSideIntersection(FloatPoint sideEnd, Iterator<PathNode> nodes) {
        return this.findFirstIntersection(this.leftPoint, sideEnd, nodes);
    }
}
