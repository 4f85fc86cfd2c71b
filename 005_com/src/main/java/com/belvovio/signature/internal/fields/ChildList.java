/*
 * Keeps an element's children in an ArrayList and mirrors their order in the previous and next
 * links of each Node3, and stamps each added or inserted node with the owning element. add, insert
 * and remove patch the neighbours' links before changing the list, so the links and the list order
 * stay in step. findByRange builds on remove and insert to wrap a run of consecutive children in a
 * new element.
 */
package com.belvovio.signature.internal.fields;

import java.util.ArrayList;
import java.util.Iterator;

final class ChildList implements ItemCollection2
{
    /**
     * Element set as owner on every node added or inserted here.
     */
    private Element3 owner;
    private ArrayList children;
    
    ChildList(final Element3 owner)
    {
        this.children = new ArrayList();
        this.owner = owner;
    }
    
    @Override
    public final void add(final Node3 node)
    {
        node.setOwner(this.owner);
        Node3 next;
        if (this.children.size() > 0)
        {
            (next = (Node3)this.children.get(this.children.size() - 1)).setNext(node);
        }
        else
        {
            next = null;
        }
        node.setPrevious(next);
        node.setNext(null);
        com.belvovio.signature.internal.pdf.Adapters.addItem(this.children, node);
    }
    
    @Override
    public final void insert(final int n, final Node3 node)
    {
        if (n >= 0)
        {
            this.children.size();
        }
        node.setOwner(this.owner);
        // With n of 0 there is no previous neighbour, and with n equal to the count there is no
        // next one, so the node becomes first or last; an n outside 0 to count makes ArrayList get
        // or add throw.
        if (n > 0)
        {
            final Node3 previous;
            (previous = (Node3)this.children.get(n - 1)).setNext(node);
            node.setPrevious(previous);
        }
        if (n < this.children.size())
        {
            final Node3 next;
            (next = (Node3)this.children.get(n)).setPrevious(node);
            node.setNext(next);
        }
        this.children.add(n, node);
    }
    
    @Override
    public final void remove(final Node3 node)
    {
        this.children.indexOf(node);
        // Neighbours are joined to each other before the node's own links are cleared, so the
        // chain skips it; a node not held here still has its links and owner reset, while the list
        // removal finds nothing.
        if (node.getPrevious() != null)
        {
            node.getPrevious().setNext(node.getNext());
        }
        if (node.getNext() != null)
        {
            node.getNext().setPrevious(node.getPrevious());
        }
        node.setOwner(null);
        node.setPrevious(null);
        node.setNext(null);
        this.children.remove(node);
    }
    
    @Override
    public final Element3 findByName(final String anotherString)
    {
        Iterator iterator;
        while (true)
        {
            iterator = this.children.iterator();
            while (iterator.hasNext())
            {
                Node3 next;
                // Returns the first direct child element with a matching name; deeper descendants
                // are not searched, and null means none.
                if ((next = (Node3)iterator.next()) instanceof Element3 && com.belvovio.signature.internal.pdf.StringHelper.equals(((Element3)next).getName(), anotherString))
                {
                    return (Element3)next;
                }
            }
            break;
        }
        return null;
    }
    
    @Override
    public final Element3 findByRange(final String s, final int n, int i)
    {
        com.belvovio.signature.internal.pdf.StringHelper2.isNotEmpty(s);
        this.children.size();
        // Example: with five children, n 2 and i 3 copy children 2 to 4, detach them, append them
        // in the same order to a new element named s, and insert that element at index 2, leaving
        // three children.
        final Node3[] array = new Node3[i];
        com.belvovio.signature.internal.pdf.Adapters.copyTo(this.children, n, array, 0, i);
        for (int j = 0; j < i; ++j)
        {
            this.remove(array[j]);
        }
        final Element3 element3 = new Element3(s);
        for (int j = 0; j < i; ++j)
        {
            element3.getChildren6().add(array[j]);
        }
        this.insert(n, element3);
        return element3;
    }
    
    @Override
    public final void clear()
    {
        this.children.trimToSize();
    }
    
    @Override
    public final int getCount()
    {
        return this.children.size();
    }
    
    @Override
    public final Node3 get(final int index)
    {
        return (Node3)this.children.get(index);
    }
    
    @Override
    public final Iterator iterator()
    {
        return this.children.iterator();
    }
}
