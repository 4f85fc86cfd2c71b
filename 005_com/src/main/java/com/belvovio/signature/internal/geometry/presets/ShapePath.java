/*
 * Records an outline as a list of PathCommand objects and replays them into a GraphicsPath on
 * render. Each add method wraps its arguments in one command. render starts from the origin, hands
 * every command a copy of the current point, and takes the point it returns as the next start.
 * copy duplicates every command through its own copy. copyEmpty keeps the size, fill mode, flags
 * and origin but no commands.
 */
package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.ported.base.runtime.collections.Generic.GenericList;
import com.belvovio.signature.internal.c.a.s.ms.System.Disposable;
import java.util.Iterator;

/**
 * Shape path.
 * 
 */
final class ShapePath implements com.belvovio.signature.internal.chart.layout.Copyable
{
    private PointD origin = new PointD();
    private final GenericList<PathCommand> segments;
    private final boolean stroked;
    private final double width;
    private final double height;
    private final int fillMode;
    private final boolean filled;
    /**
     * This flag is set only by close. close adds no command, so render ignores the flag, which is
     * only reported by isFinished and carried over by copy.
     */
    private boolean finished;
    public ShapePath(double width, double height, int fillMode, boolean stroked, boolean filled)
    {
        this.width = width;
        this.height = height;
        this.fillMode = fillMode;
        this.stroked = stroked;
        this.filled = filled;
        this.segments = new GenericList<PathCommand>();
        this.origin = new PointD();
    }
    public final boolean isFinished()
    {
        return this.finished;
    }
    public final boolean isEmpty()
    {
        return 0 == this.segments.size();
    }
    public final void setOrigin(PointD value)
    {
        // The value is copied into the existing origin, so the caller's object stays separate.
        value.copyTo(this.origin);
    }
    public final void addArc(double theta, double x, double a, double b)
    {
        this.addCommand(new RotatedOffset(x, theta, a, b));
    }
    public final void addCubicCurve(PointD p1, PointD p2, PointD p3)
    {
        // The points are copied on the way in, so later changes to the caller's points do not
        // alter the recorded curve.
        this.addCommand(new CubicCurve(p1.copy(), p2.copy(), p3.copy()));
    }
    public final void close()
    {
        this.finished = true;
    }
    public final void addLineTo(double x, double y)
    {
        this.addCommand(new Point3(x, y));
    }
    public final void moveTo(double x, double y)
    {
        this.addCommand(new PointD(x, y));
    }
    public final ShapePath copyEmpty()
    {
        ShapePath copy = new ShapePath(this.width, this.height, this.fillMode, this.stroked, this.filled);
        // The origin is carried across here, but finished is left false, and copy sets it
        // afterwards.
        this.origin.copyTo(copy.origin);
        return copy;
    }
    public final void addQuadCurve(PointD p1, PointD p2)
    {
        this.addCommand(new CurvedSegmentGeometry(p1.copy(), p2.copy()));
    }
    private void addCommand(PathCommand command)
    {
        this.segments.addItem(command);
    }
    final GraphicsPath render()
    {
        GraphicsPath path = new GraphicsPath(0);
        PointD winding = this.origin.copy(); 
        Iterator iterator = this.segments.getIterator();
        try
        {
            while (iterator.hasNext())
            {
                PathCommand command = (PathCommand) iterator.next();
                // Each command gets a copy, so it cannot change winding directly. The returned
                // point is then copied into winding to become the next start.
                command.applyTo(path, winding.copy()).copyTo(winding);
            }
        }
        finally
        {
            // The iterator is disposed when it is Disposable, even if a command throws.
            if (com.belvovio.signature.internal.c.a.s.i.types.TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
        return path;
    }
    public final ShapePath copy()
    {
        ShapePath copy = this.copyEmpty();
        copy.finished = this.finished;
        Iterator iterator = this.segments.getIterator();
        try
        {
            while (iterator.hasNext())
            {
                PathCommand s2 = (PathCommand) iterator.next();
                copy.segments.addItem(s2.copy());
            }
        }
        finally
        {
            if (com.belvovio.signature.internal.c.a.s.i.types.TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
        return copy;
    }
    @Override
    public Object cloneT()
    {
        return this.copy();
    }
}
