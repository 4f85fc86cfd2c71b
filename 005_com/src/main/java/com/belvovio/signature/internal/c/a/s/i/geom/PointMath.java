package com.belvovio.signature.internal.c.a.s.i.geom;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

public class PointMath
{
    /**
     * Exact axis angles skip cos and sin, because for example cos(PI/2) is about 6e-17, not 0.
     * Positive angles move toward increasing y.
     */
    public static PointF offsetAlong(PointF pt, double rangeRadian, double distance){
        if (rangeRadian == 0) {
            return new PointF((float)(pt.getX()+distance), pt.getY());
        } else if (rangeRadian == Math.PI) {
            return new PointF((float)(pt.getX()-distance), pt.getY());
        } else if (rangeRadian == Math.PI/2) {
            return new PointF(pt.getX(), (float)(pt.getY()+distance));
        } else if (rangeRadian == -Math.PI/2) {
            return new PointF(pt.getX(), (float)(pt.getY()-distance));
        }
        float tx =(float)( distance * Math.cos(rangeRadian));
        float ty =(float)( distance * Math.sin(rangeRadian));
        return new PointF(pt.getX()+tx, pt.getY()+ty);
    }


    /*
     * Returns 'true' if the three points 'p1', 'p2', and 'p3' are
     * colinear or lie too close to each other.
     */
    public static boolean isDegenerate(PointF p1, PointF p2, PointF p3, float epsilon)
    {
        // slopeAngle ignores direction, so values lie in [-PI/2, PI/2].
        double previousSlope = slopeAngle(p1, p2);
        double nextSlope = slopeAngle(p1, p3);

        double slopeToNext = slopeAngle(p2, p3);

        // if the points are too close together, they are degenerate
        if(distanceBetween(p1, p2) < epsilon)
            return true;
        if(distanceBetween(p1, p3) < epsilon)
            return true;
        if(distanceBetween(p2, p3) < epsilon)
            return true;
        // if the slopes are the same, return true;
        if(Math.abs(previousSlope - nextSlope) < 1.0e-4f)
            return true;
        if(Math.abs(previousSlope - slopeToNext) < 1.0e-4f)
            return true;
        if(Math.abs(nextSlope - slopeToNext) < 1.0e-4f)
            return true;
        return false;
    }

    /**
     * True when the detour through p3 adds less than threshold to the length from p1 to p2.
     * Example: p1(0,0), p2(4,0) and p3(2,0) give 2+2-4=0.
     */
    public static boolean isBetween(PointF p1, PointF p2, PointF p3, float threshold){
        double d = distanceBetween(p1,p2);
        return Math.abs((double) distanceBetween(p1, p3) + distanceBetween(p2, p3) - d) < threshold;
    }

    /*
     * Orders two points from left to right; when they share
     * an x value, from top to bottom.
     */
    public static PointF[] orderPoints(PointF p1, PointF p2)
    {
        if (p1.getX() < p2.getX()) {
            return new PointF[]{p1, p2};
        } else if (p1.getX() > p2.getX()) {
            return new PointF[]{p2, p1};
        } else {
            if (p1.getY() > p2.getY()) {
                return new PointF[]{p2, p1};
            }
        }
        return new PointF[]{p1, p2};
    }

    public static double distance(double x1, double y1, double x2, double y2){
        double dx = x2-x1;
        double dy = y2-y1;
        return Math.sqrt(dx*dx+dy*dy);
    }

    public static float distanceF(float x1, float y1, float x2, float y2){
        float dx = x2-x1;
        float dy = y2-y1;
        return (float)Math.sqrt(dx*dx+dy*dy);
    }

    public static float distanceBetween(PointF p1, PointF p2)
    {
        return distanceF(p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }

    /**
     * Direction from p11 to p12, in (-PI, PI].
     */
    public static double angleBetween(PointF p11, PointF p12){
        float x11 = p11.getX();
        float y11 = p11.getY();
        float x12 = p12.getX();
        float y12 = p12.getY();

        double dx = x12-x11;
        double dy = y12-y11;
        if (dx == 0 && dy == 0){
            // p12 = p11
            return 0;
        } else if (dx == 0 && dy != 0){
            // vertical: up or down
            if (y11>y12) return -Math.PI/2;
            return Math.PI/2;
        } else if (dx != 0 && dy == 0){
            // horizontal: left or right
            if (x11>x12) return Math.PI;
            return 0;
        }
        // atan covers only the right half-plane, so the left quadrants are shifted by PI. Example:
        // from (0,0) to (-1,-1), PI/4-PI gives -3PI/4.
        double a = Math.atan(dy/dx);

        if (dx<0 && dy<0){
            a = a-Math.PI;
        }
        if (dx<0 && dy>=0){
            a = a+Math.PI;
        }
        return a;
    }

    /*
     * Returns the angle of the line between 'p1' and 'p2'
     * with the x-axis, taking the points in left-to-right order.
     */
    private static double slopeAngle(PointF p1, PointF p2)
    {
        // Sorting equal-x points by ascending y makes a vertical line always give PI/2.
        PointF[] orderedPoints = orderPoints(p1, p2);

        float x1 = orderedPoints[0].getX();
        float y1 = orderedPoints[0].getY();

        float x2 = orderedPoints[1].getX();
        float y2 = orderedPoints[1].getY();

        float dx = x2 - x1;
        float dy = y2 - y1;

        if(dx == 0 && dy == 0){
            // p1 == p2
            return 0;
        } else if(dx == 0 && dy != 0){
            // vertical: up or down
            if(y1 > y2){
                return -Math.PI/2;
            }
            return Math.PI/2;
        } else if(dx != 0 && dy == 0){
            // horizontal
            return 0;
        }
        double a = Math.atan(dy / dx);
        return a;
    }

    /*
     * Returns the point at which two line segments
     * intersect. In cases where the line segments do
     * not overlap, this method returns the projected
     * point at which they would intersect. Returns
     * 'null' if the two lines have the same slope.
     */
    public static PointF intersect(PointF line1p1, PointF line1p2, PointF line2p1, PointF line2p2)
    {
        float X;
        float Y;

        float x1 = line1p1.getX();
        float y1 = line1p1.getY();

        // translate so that line1p1 is the origin
        float x2 = line1p2.getX() - x1;
        float y2 = line1p2.getY() - y1;

        float x3 = line2p1.getX() - x1;
        float y3 = line2p1.getY() - y1;

        float x4 = line2p2.getX() - x1;
        float y4 = line2p2.getY() - y1;

        float bdx = x4 - x3;
        float bdy = y4 - y3;

        // Float division by zero yields infinity or NaN, not an exception. A vertical or
        // zero-length segment therefore gives a non-finite slope here.
        float aSlope = y2 / x2;
        float bSlope = bdy / bdx;

        if( bSlope == aSlope ){
            return null;
        }

        // This default holds only when none of the branches below apply.
        X = x4;
        Y = y4;
        if( bdx == 0 && x2 != 0 ){   // second line is vertical
            X = x4;
            Y = aSlope*x4;
        }
        else if( bdx == 0 && x2 == 0 ){  // both lines are vertical
            X = x3;
            Y = y3;
        }

        // y-intercept of the second line
        float bIntercept = y4 - bSlope*x4;
        if( bdx != 0 ){
            if( aSlope != 0 ){
                // Line 1 passes through the origin as y=aSlope*x. Solving it with
                // y=bSlope*x+bIntercept gives this result. Example: aSlope 1, bSlope -1 and
                // bIntercept 2 give Y=1 and X=1.
                Y = bIntercept / (1.0f - bSlope / aSlope);
                X = Y / aSlope;
            }
            else if( bSlope != 0 ){
                // aSlope is 0 here, so Y evaluates to zero and X is where line 2 crosses y=0.
                Y = -1.0f*bIntercept*aSlope / bSlope / (1.0f - aSlope / bSlope);
                X = (Y - bIntercept) / bSlope;
            }
        }

        // put the line segments back into place
        X += x1;
        Y += y1;

        return new PointF(X, Y);
    }
}
