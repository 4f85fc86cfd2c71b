/*
 * Wraps a BaseGraphics list behind the AssignmentList interface and forwards every call to
 * innerList. Adding is expressed as an insert at the current size, so appends and inserts share
 * one path. syncRoot is taken from the wrapped list when it is built.
 */
package com.aspose.email.collections.synced;

import com.aspose.email.system.collections.BigDecimal2;
import com.aspose.email.system.collections.generic.AssignmentList;
import com.aspose.email.system.collections.generic.BaseGraphics;
import com.aspose.email.system.collections.generic.NodeContainer;

import java.util.Iterator;

public class SyncList<T> implements AssignmentList<T>  
{	
    private Object syncRoot;
    private AssignmentList<T> innerList;

    private Object lock = new Object();

    public SyncList()
    {
    	BaseGraphics<T> l = new BaseGraphics<T>();
        syncRoot = l.getSyncRoot();
        innerList = l;
    }


    @Override
    public void addItem(T item)
    {
        // Inserting at index size() appends; with three items the new one lands at index 3.
        insertItem(innerList.size(), item);
    }

    @Override
    public NodeContainer<T> getEnumerator()
    {
        return innerList.getEnumerator();
    }

    @Override
    public void insertItem(int Index, T item)
    {
        innerList.insertItem(Index, item);
    }

    @Override
    public int size()
    {
        return innerList.size();
    }

    @Override
    public T get_Item(int i)
    {
        return innerList.get_Item(i);
    }


    @Override
    public BigDecimal2 getEnumerable()
    {
    	// Both enumeration entry points return the same enumerator from the inner list.
    	return getEnumerator();
    }


	@Override
	public Iterator iterator() {
		return getEnumerator();
	}
}
