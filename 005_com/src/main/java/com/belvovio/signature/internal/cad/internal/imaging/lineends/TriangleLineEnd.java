/*
 * Computes an equilateral arrowhead whose apex is the path's tip and finds where the path crosses
 * its base. buildArrowHead must run before findArrowIntersection, which uses the leftPoint and
 * rightPoint it sets as the base edge; center holds the apex.
 */
package com.belvovio.signature.internal.cad.internal.imaging.lineends;

import com.belvovio.signature.internal.cad.internal.imaging.font.FloatPoint;
import com.belvovio.signature.internal.core.formats.cad.internal.imaging.drawing.paths.PathNode;
import com.belvovio.signature.internal.core.formats.cad.internal.imaging.drawing.paths.PathStyle;
import java.util.Iterator;

public abstract class TriangleLineEnd extends LineEnd {
    protected FloatPoint center;
    protected FloatPoint leftPoint;
    protected FloatPoint rightPoint;
    protected LineEnd.Hit leftHit;
    protected LineEnd.Hit rightHit;

    protected TriangleLineEnd(float size, PathStyle style, FloatPoint pointA, FloatPoint pointB, FloatPoint pointC, FloatPoint pointD) {
        super(size, style, pointA, pointB, pointC, pointD);
    }

    protected void buildArrowHead(FloatPoint from, FloatPoint tip) {
        float side = 2.0F * this.size;
        // The side is twice size and the height is sqrt(3)/2 of the side, so the base has
        // half-width size; size 2 gives side 4 and height about 3.464.
        float height = (float)Math.sqrt((double)3.0F) * side / 2.0F;
        float deltaY = Math.abs(from.getY() - tip.getY());
        float deltaX = Math.abs(from.getX() - tip.getX());
        float length = (float)Math.sqrt((double)(deltaX * deltaX + deltaY * deltaY));
        float sin = deltaY / length;
        float cos = deltaX / length;
        float offsetY = height * sin;
        float offsetX = height * cos;
        float tipX = tip.getX();
        float tipY = tip.getY();
        // The base center steps height back from the tip toward from; from (0,0), tip (10,0) and
        // size 2 give (6.536,0).
        float baseX = from.getX() < tip.getX() ? tipX - offsetX : tipX + offsetX;
        float baseY = from.getY() < tip.getY() ? tipY - offsetY : tipY + offsetY;
        FloatPoint direction = new FloatPoint(tipX - baseX, tipY - baseY);
        // The normal is perpendicular to direction and scaled to size, so the two base ends are
        // one side length apart.
        FloatPoint normal = direction.getY() == 0.0F ? new FloatPoint(-direction.getY() / direction.getX(), 1.0F) : new FloatPoint(1.0F, -direction.getX() / direction.getY());
        normal = normalize(normal, this.size);
        float halfX = Math.abs(normal.getX());
        float halfY = Math.abs(normal.getY());
        // The offsets go opposite ways in x and y when direction's components are both positive or
        // both not positive, and the same way otherwise. The example gives left (6.536,2) and
        // right (6.536,-2), each 4 from the tip.
        if (direction.getX() > 0.0F) {
            if (direction.getY() > 0.0F) {
                this.leftPoint = new FloatPoint(baseX - halfX, baseY + halfY);
                this.rightPoint = new FloatPoint(baseX + halfX, baseY - halfY);
            } else {
                this.leftPoint = new FloatPoint(baseX + halfX, baseY + halfY);
                this.rightPoint = new FloatPoint(baseX - halfX, baseY - halfY);
            }
        } else if (direction.getY() > 0.0F) {
            this.leftPoint = new FloatPoint(baseX - halfX, baseY - halfY);
            this.rightPoint = new FloatPoint(baseX + halfX, baseY + halfY);
        } else {
            this.leftPoint = new FloatPoint(baseX + halfX, baseY - halfY);
            this.rightPoint = new FloatPoint(baseX - halfX, baseY + halfY);
        }

        this.center = new FloatPoint(tipX, tipY);
    }

    /**
     * Finds where the path crosses the base edge from leftPoint to rightPoint.
     */
    protected LineEnd.Hit findArrowIntersection(Iterator<PathNode> nodes) {
        return this.findFirstIntersection(this.leftPoint, this.rightPoint, nodes);
    }
}
