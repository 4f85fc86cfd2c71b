/*
 * One line of layout items. addItem adds each item's width to the total and keeps the largest
 * height in maxAscent and the largest baseline in maxDescent. layoutItems draws the items from
 * left to right, each at the line's y plus maxDescent, moving x on by the item's width.
 */
package com.belvovio.signature.internal.biff.records;

import com.belvovio.signature.internal.content.writer.ShapeGroup;
import com.belvovio.signature.internal.system.collections.ListHelper;
import com.belvovio.signature.internal.system.drawing.PointF;

import java.util.ArrayList;

class LineGroup
{
    private ArrayList items;
    public float maxAscent = 0F;
    public float totalWidth = 0F;
    public float maxDescent = 0F;

    public LineGroup()
    {
        this.items = new ArrayList();
    }

    public void addItem(LayoutElement item)
    {
        ListHelper.add(this.items, item);
        this.totalWidth += item.width;

        if (this.maxAscent < item.height)
        {
            this.maxAscent = item.height;
        }

        if (this.maxDescent < item.baseline)
        {
            this.maxDescent = item.baseline;
        }
    }

    boolean hasItems()
    {
        return this.items.size() > 0;
    }

    /**
     * The page array lets an item's draw replace the page group. Every item in the line shares one
     * y, so items line up on the largest baseline.
     */
    public void layoutItems(ShapeGroup[] page, PointF pos) throws Exception
    {
        float currentLeft = pos.getX();
        float currentTop = 0F;
        for (Object item1 : items)
        {
            LayoutElement item = (LayoutElement) item1;
            PointF point;
            currentTop = pos.getY() + this.maxDescent;
            point = new PointF(currentLeft, currentTop);
            item.draw(page, point);
            currentLeft += item.width;
        }
    }
}
