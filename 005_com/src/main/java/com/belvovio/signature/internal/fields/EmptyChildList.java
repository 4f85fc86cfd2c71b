/*
 * Child collection for elements that may not hold children: add, insert, remove, findByRange and
 * get throw IllegalStateException, while findByName gives null, getCount gives 0, clear does
 * nothing and iteration yields nothing, so writing such an element visits no children.
 */
package com.belvovio.signature.internal.fields;

import java.util.Iterator;

final class EmptyChildList implements ItemCollection2
{
    @Override
    public final void add(final Node3 node3)
    {
        throw new IllegalStateException();
    }
    
    @Override
    public final void insert(final int n, final Node3 node3)
    {
        throw new IllegalStateException();
    }
    
    @Override
    public final void remove(final Node3 node3)
    {
        throw new IllegalStateException();
    }
    
    @Override
    public final Element3 findByName(final String s)
    {
        return null;
    }
    
    @Override
    public final Element3 findByRange(final String s, final int n, final int n2)
    {
        throw new IllegalStateException();
    }
    
    @Override
    public final void clear()
    {
    }
    
    @Override
    public final int getCount()
    {
        return 0;
    }
    
    @Override
    public final Node3 get(final int n)
    {
        throw new IllegalStateException();
    }
    
    @Override
    public final Iterator iterator()
    {
        // A fresh zero-length array makes the iterator empty from the start.
        return com.belvovio.signature.internal.pdf.ArrayHelper.toIterator(new Element3[0]);
    }
}
