/*
 * Holds a list of rectangles together with a height, a vertical limit, a filled flag and a step,
 * and can move every rectangle by one offset.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.RectangleList;
import com.belvovio.signature.internal.pdf.RectangleShape;

final class ShapeRegion
{
    private RectangleList rects;
    private int height;
    private int limit;
    private boolean filled;
    private int step;



    ShapeRegion(RectangleShape rect, int height)
    {
        this.rects = new RectangleList(1);
        this.rects.add(rect);
        this.height = height;
        // 0x3fffffff marks an unset limit, which offset leaves untouched; filled stays false and
        // step stays 0.
        this.limit = 0x3fffffff;
    }

    ShapeRegion(RectangleList rects, int height, int limit, boolean filled, int step)
    {
        this.rects = rects;
        this.height = height;
        this.limit = limit;
        this.filled = filled;
        this.step = step;
    }



    final RectangleList getRects()
    {
        return rects;
    }

    final int getHeight()
    {
        return height;
    }

    final int getLimit()
    {
        return limit;
    }

    final boolean isFilled()
    {
        return filled;
    }

    final int getStep()
    {
        return step;
    }



    final void offset(int x, int y)
    {
        // Each rectangle is replaced by a moved copy of the same size; the list is the one given
        // to the constructor, so its owner sees the change.
        for (int i = 0; i < rects.getCount(); i++)
        {
            RectangleShape rect = rects.get(i);
            rects.set(i, new RectangleShape(rect.getX() + x, rect.getY() + y, rect.getWidth(), rect.getHeight()));
        }

        // The limit is shifted only when it has been set
        if (this.limit != 0x3fffffff)
            this.limit += y;
    }
}
