/*
 * hasNext both advances and stores the next point in current, while next only returns current.
 * Callers must therefore call hasNext before each next. Every call hands back the same Point2
 * object, changed in place. A segment yields majorExtent+1 points, both endpoints included. reset
 * restarts from the stored endpoints.
 */
package com.belvovio.signature.internal.barcode.detection;

// Walks the integer points of a line segment (Bresenham).
public class LineIterator implements ChannelSource
{
    private int x0;
    private int x1;
    private int y0;
    private int y1;
    /**
     * After init this is the larger of the two axis extents, and the number of steps is based on
     * it.
     */
    private int majorExtent;
    private int minorExtent;
    private int majorStep;
    private int minorStep;
    /**
     * 1 when the y extent is larger, so y becomes the axis stepped every time.
     */
    private int steep;
    /**
     * Decision value. While it is positive, the loop in hasNext takes a step on the minor axis.
     */
    private int error;
    private int step;
    private int curX;
    private int curY;
    private com.belvovio.signature.internal.barcode.drawing.Point2 current = new com.belvovio.signature.internal.barcode.drawing.Point2();
    private com.belvovio.signature.internal.barcode.drawing.Point2 start = new com.belvovio.signature.internal.barcode.drawing.Point2();
    private com.belvovio.signature.internal.barcode.drawing.Point2 end = new com.belvovio.signature.internal.barcode.drawing.Point2();

    private void init(com.belvovio.signature.internal.barcode.drawing.Point2 start, com.belvovio.signature.internal.barcode.drawing.Point2 end)
    {
        this.x0 = start.getX();
        this.x1 = end.getX();
        this.y0 = start.getY();
        this.y1 = end.getY();

        this.current = new com.belvovio.signature.internal.barcode.drawing.Point2(this.x0, this.y0);

        // Direction per axis: +1, 0 or -1. The steps stay tied to x and y even after the extents
        // are swapped.
        this.majorStep = LineIterator.compare(this.x0, this.x1);
        this.minorStep = LineIterator.compare(this.y0, this.y1);

        this.majorExtent = com.belvovio.signature.internal.arrays.MathHelper.abs(this.x0 - this.x1);
        this.minorExtent = com.belvovio.signature.internal.arrays.MathHelper.abs(this.y0 - this.y1);

        this.step = 0;
        this.curX = start.getX();
        this.curY = start.getY();

        // Swaps the extents so that majorExtent is always the longer one.
        if (this.minorExtent > this.majorExtent)
        {
            int swap = this.majorExtent;
            this.majorExtent = this.minorExtent;
            this.minorExtent = swap;
            this.steep = 1;
        }
        else
        {
            this.steep = 0;
        }

        // Starts at 2*minor - major. Example: (0,0) to (4,2) starts at 0 and yields (0,0), (1,0),
        // (2,1), (3,1), (4,2).
        this.error = this.minorExtent + this.minorExtent - this.majorExtent;
    }

    private static int compare(int a, int b)
    {
        if (b > a)
        {
            return 1;
        }
        else
        {
            return b == a ? 0 : -1;
        }
    }

    public LineIterator(int x0, int y0, int x1, int y1)
    {
        this.start = new com.belvovio.signature.internal.barcode.drawing.Point2(x0, y0);
        this.end = new com.belvovio.signature.internal.barcode.drawing.Point2(x1, y1);
        this.init(this.start, this.end);
    }

    public LineIterator(com.belvovio.signature.internal.barcode.drawing.Point2 p0, com.belvovio.signature.internal.barcode.drawing.Point2 p1)
    {
        // The caller's Point2 objects are kept by reference, and reset reads them again, so moving
        // them later changes where reset restarts.
        this.start = p0;
        this.end = p1;
        this.init(p0, p1);
    }

    @Override
    public com.belvovio.signature.internal.barcode.drawing.Point2 getChannel()
    {
        return this.current;
    }

    @Override
    public void remove()
    {
        throw new com.belvovio.signature.internal.barcode.exceptions.NotSupportedException2();
    }

    @Override
    public boolean hasNext()
    {
        if (this.step <= this.majorExtent)
        {
            // Publishes the current point first, then applies any pending minor-axis steps while
            // error stays positive, subtracting 2*majorExtent each time.
            for (this.current.setX(this.curX), this.current.setY(this.curY); this.error > 0; this.error -= 2 * this.majorExtent)
            {
                if (this.steep == 1)
                {
                    this.curX += this.majorStep;
                }
                else
                {
                    this.curY += this.minorStep;
                }
            }

            // Takes the step on the major axis, which is y when steep and x otherwise.
            if (this.steep == 1)
            {
                this.curY += this.minorStep;
            }
            else
            {
                this.curX += this.majorStep;
            }

            this.error += 2 * this.minorExtent;
            // Counting steps stops iteration once step passes majorExtent.
            ++this.step;
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void reset()
    {
        // Re-runs init on copies of the endpoints, which resets step to 0 and the position to
        // start.
        this.init(this.start.copy(), this.end.copy());
    }

    @Override
    public Object next()
    {
        // Does not advance; it returns the point stored by the last hasNext.
        return this.getChannel();
    }
}
