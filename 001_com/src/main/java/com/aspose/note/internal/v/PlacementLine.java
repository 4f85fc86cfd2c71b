/*
 * Holds one row of layout elements as the single inner list of an ElementList and exposes its
 * members as indexed segments. Text elements added through add are snapped to the Y of the first
 * text element the line received, and shift moves every element by an offset. Weight, padding and
 * the tallest text height are derived from the members. getLine and getLineCount throw when the
 * row is missing or when more than one inner list exists, so most accessors expect exactly one
 * list.
 */
package com.aspose.note.internal.v;

import com.aspose.note.internal.core.FloatComparer;
import com.aspose.note.internal.core.FloatMath;
import com.aspose.note.internal.geometry.PointF;
import com.aspose.note.internal.layout.ElementSpacing;
import com.aspose.note.internal.util.CastHelper;
import com.aspose.note.system.exceptions.ArgumentException;
import com.aspose.note.system.exceptions.InvalidOperationException;

import java.util.Iterator;
import java.util.List;

public class PlacementLine extends ElementList
{
    /**
     * -1 marks that no text element has set the baseline yet.
     */
    private float baseY = NO_VALUE;

    private static final float NO_VALUE = -1f;

    public PlacementLine()
    {

    }

    /**
     * The list is stored directly rather than through add, so text in it is not aligned to a
     * baseline.
     */
    public PlacementLine(List<Element> elements)
    {
        super();
        lines.add(elements);
    }

    public PlacementLine(Element el)
    {
        super();
        // Another PlacementLine is flattened: its elements are added one by one, and so pass
        // through baseline alignment here.
        PlacementLine othLine = CastHelper.as(el, PlacementLine.class);

        if (othLine != null)
        {
            for (int i = 0; i < othLine.getSegmentCount(); i++)
            {
                this.add(othLine.getLine(i));
            }
        }
        else
        {
            this.add(el);
        
        }
    }


    public Placement getSegment(int index)
    {
        return new Placement(0, index, lines);
    }

    @Override
    public boolean add(Element value)
    {
        TextElement text = CastHelper.as(value, TextElement.class);
        if (text != null)
        {
            alignToBaseline(text);
        }
        return super.add(value);
    }

    /**
     * The first text element fixes baseY; a later one at Y 12 when baseY is 10 is moved to (x,
     * 10), keeping its X.
     */
    private void alignToBaseline(TextElement text)
    {
        if (FloatComparer.areEqual(this.baseY, NO_VALUE))
        {
            this.baseY = text.getLocation().getY();
        }
        else
        {
            if (text.getLocation().getY() != this.baseY)
            {
                text.setLocation(new PointF(text.getLocation().getX() , this.baseY));
            }
        }
    }
    
    public void shift(PointF offset)
    {
        for (int i = 0; i < this.getSegmentCount(); i++)
        {
            // Each element's location is replaced with a new point, so (5, 7) shifted by (2, -1)
            // becomes (7, 6).
            PointF pos = this.getLine(i).getLocation().copy();
            this.getLine(i).setLocation(new PointF(pos.getX() + offset.getX(), pos.getY() + offset.getY()));
        }
    }

    // Averages the element weights together with the spacing between neighbouring elements.
    @Override
    public float getWeight()
    {
        // Every weight and each of the n - 1 gaps is summed and divided by 2n - 1. Weights 2, 4
        // and 6 with spacings 1 and 3 give 16 / 5 = 3.2. A single element gives its own weight,
        // and an empty line gives 0.
        float totalWeight = 0;
        if (this.getSegmentCount() > 0)
        {
            totalWeight += this.getLine(this.getSegmentCount() - 1).getWeight();
        }

        for (int i = 0; i < this.getSegmentCount() - 1; i++)
        {
            float hSpace = (float)ElementSpacing.getHorizontalSpace(this.getLine(i), this.getLine(i+1));
            totalWeight += hSpace;
            totalWeight += this.getLine(i).getWeight();
        }

        if (this.getSegmentCount() > 0)
        {
            totalWeight /= 2 * this.getSegmentCount() - 1;
        }

        return totalWeight;
    }

    public Element getLine(int index)
    {
        // Also throws when the line holds no list at all, as getLineCount then returns 0.
        if (getLineCount() == 1)
        {
            if (index >= 0 && index < lines.get(0).size())
            {
                return (Element) lines.get(0).get(index);
            }
            else
            {
                throw new InvalidOperationException("Please report exception. Index of PlacementLine is invalid.");
            }
        }
        else
        {
            throw new InvalidOperationException("Please report exception. Referenced empty placement Line instance.");
        }
    }

    public boolean contains(Element eli)
    {
        for (Placement v : this)
        {
            Element e = v.getElement();
            // Compares by reference, so an equal but distinct element is not found.
            if (e == eli)
            {
                return true;
            }
        }
        return false;
    }

    public float getMaxExtent()
    {
        // Takes the tallest measured title among text elements, looking one level into group
        // elements and their attached placements; other elements add nothing, and an empty line
        // gives 0.
        float extent = 0;
        for (Placement v : this)
        {
            Element e = v.getElement();
            TextElement text = CastHelper.as(e, TextElement.class);
            if (text != null)
            {
                float ex = text.getFont().measureString(text.getTitle()).getHeight();
                extent = FloatMath.max(extent, ex);
            }
            else
            {
                GroupElement ge = CastHelper.as(e, GroupElement.class);
                if (ge != null)
                {
                    Iterator placements = ge.iterator();
                    while (placements.hasNext())
                    {
                        extent = extendExtent(extent, (Placement) placements.next());
                    }
                    Iterator attached = ge.getAttachedPlacements().iterator();
                    while (attached.hasNext())
                    {
                        extent = extendExtent(extent, (Placement) attached.next());
                    }
                }
            }
        }
        return extent;
    }

    private static float extendExtent(float extent, Placement v)
    {
        Element e = v.getElement();
        TextElement te = CastHelper.as(e, TextElement.class);
        if (te != null)
        {
            float ex = te.getFont().measureString(te.getTitle()).getHeight();
            extent = FloatMath.max(extent, ex);
        }
        return extent;
    }

    @Override
    public float getPadding()
    {
        float total = 0;
        for (Placement v : this)
        {
            total += v.getElement().getPadding();
        }
        return total;
    }

    public int getLineCount()
    {
        if (super.size() > 1)
        {
            // Guards the single-list rule that getLine relies on.
            throw new ArgumentException("Please report exception. PlacementLine contains more than one line.");
        }
        return super.size();
    }

    @Override
    public PointF getLocation()
    {
        // Reads the first element, so an empty line throws InvalidOperationException.
        return getLine(0).getLocation();
    }

    @Override
    public void setLocation(PointF value)
    {
        super.setLocation(value.copy());
    }

    public int getSegmentCount()
    {
        // Zero unless there is exactly one inner list; unlike getLineCount, this does not throw
        // when there are more.
        int result = 0;
        if(lines.getCount() == 1)
        {
            result = lines.get(0).size();
        }

        return result;
    }
}
