package com.belvovio.signature.internal.chart.layout;

import java.util.Iterator;

import com.belvovio.signature.internal.chart.layout.presentation.collections.IEnumeratorBase;
import com.belvovio.signature.internal.chart.layout.presentation.collections.Generic.GenericList;
import com.belvovio.signature.internal.chart.layout.presentation.collections.Generic.IEnumerator;
import com.belvovio.signature.internal.chart.layout.presentation.ms.System.SystemArray;

/** 
 Represnts collection of the VBA modules
*/
public final class VbaModuleCollection implements ChartItemCollection
{
	/**
	 * Items are typed as ChartItem, but VbaProject casts them to VbaModule when comparing and
	 * copying, so only VbaModule instances may be added.
	 */
	private final GenericList<ChartItem> modules = new GenericList<ChartItem>();
	
	/** 
	 Gets the number of the modules.
	*/
	@Override
	public final int size()
	{
		return modules.size();
	}
	
	/** 
	 Adds new module.
	 
	 @param holder The module to be added.
	*/
	final void addModule(ChartItem holder)
	{
		this.modules.addItem(holder);
	}
	
	
	/** 
	 Gets element of the collection at the specified index
	 
	 @param index Index of the item in collection.
	*/
	@Override
	public final ChartItem getChartItemAt(int index)
	{
		return modules.get_Item(index);
	}
	
	
	@Override
	public final IEnumerator<ChartItem> getGenericEnumerator()
	{
		return modules.getEnumerator();
	}
	
	
	/** 
	 Copies all modules to an Array
	 
	 @param array Destination array.
	 
	 @param index Starting index in array.
	*/
	@Override
	public final void copyTo(SystemArray array, int index)
	{
		modules.copyTo(array, index);
	}
	
	
	/**
	 * The collection itself serves as the sync root.
	 */
	@Override
	public final Object getSyncRoot()
	{
		return this;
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
	
	/**
	 * Back-reference to the owning project, set once by the constructor.
	 */
	private final VbaProject project;
	
	VbaModuleCollection(VbaProject project)
	{
		this.project = project;
	}
	
	
}
