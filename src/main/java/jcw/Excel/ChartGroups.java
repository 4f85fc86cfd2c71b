/*
 * Declares a COM dispatch collection of chart groups with a count, lookup by a Variant index and
 * an enumerator returned as IUnknown.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ChartGroups extends IDispatch 
{
	public static Guid DIID = new Guid(133210, (short)0, (short)0, new char [] { });
	public Application getApplication() throws ComJniException;
	public int getCreator() throws ComJniException;
	public IDispatch getParent() throws ComJniException;
	public int getCount() throws ComJniException;
	/**
	 * Lookup is named item and returns the typed ChartGroup directly, whereas CalculatedMembers
	 * uses getItem.
	 */
	public ChartGroup item(Variant index) throws ComJniException;
	public IUnknown _NewEnum() throws ComJniException;
} // interface ChartGroups
