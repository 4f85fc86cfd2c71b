/*
 * Holds the reference objects of one VBA project in an untyped list, because VbaProject adds
 * objects of several types to it through getItems. Counting, copying and both enumeration forms
 * all delegate to that one list.
 */
package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.chart.layout.presentation.collections.IEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.presentation.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.chart.layout.presentation.ms.System.SystemArray;

public class VbaReferenceCollection implements TokenList
{
	private final GenericList<Object> items = new GenericList<Object>();
	
	@Override
	public final int size()
	{
		return items.size();
	}
	
	
	@Override
	public final IEnumerator<Object> getGenericEnumerator()
	{
		return items.getEnumerator();
	}
	
	
	@Override
	public final void copyTo(SystemArray array, int index)
	{
		items.copyTo(array, index);
	}
	
	
	@Override
	public final Object getSyncRoot()
	{
		return this;
	}
	
	private final VbaProject project;
	
	VbaReferenceCollection(VbaProject project)
	{
		this.project = project;
	}
	
	/**
	 * Returns the live list, so additions through it show up in size and enumeration at once.
	 */
	final GenericList<Object> getItems()
	{
		return this.items;
	}
	
	@Override
	public IEnumeratorBase getEnumeratorBase()
	{
		return getGenericEnumerator();
	}
	
	@Override
	public Iterator iterator()
	{
		return getGenericEnumerator();
	}
	
}
