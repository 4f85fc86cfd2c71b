/*
 * Holds ComponentEntry points in a GlyphList keyed by each point's own index, with a shared
 * DataLabelProperties rule set, a lazily created integer index list and a ChartType context.
 * createAt builds points bound to the shared rule set and the current context. setContext pushes a
 * new chart type into every stored point, and copy builds an independent instance with deep copies
 * of the rule set, the index list and the points.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.GlyphList;

import java.util.ArrayList;
import java.util.Iterator;

public class Cell2 implements Iterable
{
    private DataLabelProperties ruleSet;
    private ArrayList indexList;
    private GlyphList items;
    private ChartType context;

    Cell2(ChartType chartType)
    {
        this.ruleSet = new DataLabelProperties();
        this.items = new GlyphList();
        this.context = chartType;
    }

    final Cell2 copy()
    {
        // The new instance gets its own fresh rule set from the constructor, which is then
        // replaced by a deep copy of this one.
        Cell2 copy = new Cell2(this.context);
        if (this.ruleSet != null)
            copy.ruleSet = this.ruleSet.deepCopy();

        if (this.indexList != null)
        {
            copy.indexList = new ArrayList();
            Iterator iterator = this.indexList.iterator();

            while (iterator.hasNext())
            {
                int index = (Integer)iterator.next();
                // Indices are unboxed and added back one by one, so the copy's list does not share
                // storage with this one.
                Adapters.add(copy.indexList, index);
            }
        }


        if (this.getCount() > 0)
        {
            Iterator iterator = this.iterator();

            while (iterator.hasNext())
            {
                ComponentEntry entry = (ComponentEntry)iterator.next();
                // Each deep-copied point is stored through put, so it lands at the slot given by
                // its own index.
                copy.put(entry.deepCopy());
            }
        }


        return copy;
    }

    final void setContext(ChartType chartType)
    {
        this.context = chartType;
        Iterator iterator = this.iterator();

        while (iterator.hasNext())        {
            ComponentEntry pt = (ComponentEntry)iterator.next();
            pt.setChartType(chartType);
        }
    }

    public ComponentEntry get(int index)
    {
        return (ComponentEntry)this.items.get(index);
    }

    @Override
    public Iterator iterator()
    {
        return this.items.asList().iterator();
    }

    /**
     * The point is created with this instance's rule set and context, given its index, and then
     * stored under that index.
     */
    public ComponentEntry createAt(int index)
    {
        ComponentEntry pt = new ComponentEntry(this.ruleSet, this.context);
        pt.setIndex(index);
        this.put(pt);
        return pt;
    }

    /**
     * The slot comes from the point's own index, so setIndex must run before put, as createAt
     * does.
     */
    final void put(ComponentEntry dataPoint)
    {
        this.items.set(dataPoint.getIndex(), dataPoint);
    }

    public int getCount()
    {
        return this.items.getCount();
    }

    final DataLabelProperties getRuleSet()
    {
        return this.ruleSet;
    }

    /**
     * Returns null-free access to the index list, which stays null until first requested here.
     * This is why copy checks it for null.
     */
    final ArrayList getOrCreateIndexList()
    {
        if (this.indexList == null)
            this.indexList = new ArrayList();

        return this.indexList;
    }

    final Iterable getItemView()
    {
        return this.items.asList();
    }
}
