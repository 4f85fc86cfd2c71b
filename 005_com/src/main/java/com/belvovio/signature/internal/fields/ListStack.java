/*
 * Keeps open list levels as a last-in, first-out stack of ListItemState for the list builder.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.NumberFormatter;

import java.util.ArrayList;
import java.util.Iterator;

final class ListStack implements Iterable
{
    private ArrayList items = new ArrayList();
    
    @Override
    public final Iterator iterator()
    {
        return this.items.iterator();
    }
    
    final void push(ListItemState item)
    {
        Adapters.addItem(this.items, item);
    }
    
    /**
     * remove(-1) on an empty list throws IndexOutOfBoundsException
     */
    final void pop()
    {
        this.items.remove(this.items.size() - 1);
    }
    
    /**
     * Returns the end numbers of every level except the top, outermost first, e.g. levels ending
     * at 2, 5 and 1 give ["2", "5"]
     */
    final String[] getCounterValues()
    {
        ArrayList values = new ArrayList();
        for (int i = 0; i < this.items.size() - 1; i++)
            Adapters.addItem(values, (Object) NumberFormatter.toStringValue(((ListItemState) this.items.get(i)).getEnd()));
        return (String[]) Adapters.toArray(values, String.class);
    }
    
    final int getCount()
    {
        return this.items.size();
    }
    
    /**
     * Returns null instead of throwing when empty
     */
    final ListItemState peek()
    {
        if (this.items.size() > 0)
            return (ListItemState) this.items.get(this.items.size() - 1);
        return null;
    }
}
