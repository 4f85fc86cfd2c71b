/*
 * Adapts a GeneralPath to the Shape interface: each Shape query (containment, intersection,
 * bounds, path iteration) is forwarded to the one wrapped path, and the building methods change
 * that same path in place. The path is the only state, so anyone holding the object from getPath
 * or passed to the GeneralPath constructor shares every change; clone gives an independent copy.
 */
package com.belvovio.signature.internal.c.a.s.i.geom;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * Shape backed by a {@link GeneralPath}.
 */
public class PathShape  implements Shape, Cloneable
{
    private GeneralPath path;

    public GeneralPath getPath()
    {
        return path;
    }

    public PathShape()
    {
        this.path = new GeneralPath();
    }

    /**
     * Copies the geometry and winding rule of the given shape into a new path, so later changes to
     * the source shape are not seen here.
     */
    public PathShape(final Shape shape)
    {
        this.path = new GeneralPath(shape);
    }

    /**
     * Wraps the given path without copying; the caller and this shape then share one path.
     */
    public PathShape(final GeneralPath path)
    {
        this.path = path;
    }

    @Override
    public boolean contains(final double x, final double y)
    {
        return this.path.contains(x, y);
    }

    @Override
    public boolean contains(final double x, final double y, final double w, final double h)
    {
        return this.path.contains(x, y, w, h);
    }

    @Override
    public boolean contains(final Point2D p)
    {
        return this.path.contains(p);
    }

    @Override
    public boolean contains(final Rectangle2D r)
    {
        return this.path.contains(r);
    }

    @Override
    public Rectangle getBounds()
    {
        return this.path.getBounds();
    }

    @Override
    public Rectangle2D getBounds2D()
    {
        return this.path.getBounds2D();
    }

    @Override
    public PathIterator getPathIterator(final AffineTransform transform)
    {
        return this.path.getPathIterator(transform);
    }

    @Override
    public PathIterator getPathIterator(final AffineTransform transform, final double flatness)
    {
        return this.path.getPathIterator(transform, flatness);
    }

    @Override
    public boolean intersects(final double x, final double y, final double w, final double h)
    {
        return this.path.intersects(x, y, w, h);
    }

    @Override
    public boolean intersects(final Rectangle2D r)
    {
        return this.path.intersects(r);
    }

    /**
     * With connect true and this path not empty, a leading moveTo in the appended segments becomes
     * a lineTo, joining the pieces into one subpath.
     */
    public void appendPathIterator(final PathIterator iterator, final boolean connect)
    {
        this.path.append(iterator, connect);
    }

    public void appendShape(final Shape shape, final boolean connect)
    {
        this.path.append(shape, connect);
    }

    /**
     * Clones the wrapped path so the copy and the original can be edited independently.
     */
    @Override
    public Object clone()
    {
        return new PathShape((GeneralPath) this.path.clone());
    }

    public void closePath()
    {
        this.path.closePath();
    }

    /**
     * Like the other segment builders, needs a current point from an earlier moveTo; GeneralPath
     * throws IllegalPathStateException otherwise.
     */
    public void curveTo(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3)
    {
        this.path.curveTo(x1, y1, x2, y2, x3, y3);
    }

    public void lineTo(final float x, final float y)
    {
        this.path.lineTo(x, y);
    }

    public void moveTo(final float x, final float y)
    {
        this.path.moveTo(x, y);
    }

    public void quadTo(final float x1, final float y1, final float x2, final float y2)
    {
        this.path.quadTo(x1, y1, x2, y2);
    }

    /**
     * Rewrites the stored coordinates in place, unlike getPathIterator(transform), which only
     * transforms the points it reports.
     */
    public void transformPath(final AffineTransform transform)
    {
        this.path.transform(transform);
    }

    public int getWindingRule()
    {
        return this.path.getWindingRule();
    }

    public void setWindingRule(final int rule)
    {
        this.path.setWindingRule(rule);
    }

    public void reset()
    {
        this.path.reset();
    }
}
