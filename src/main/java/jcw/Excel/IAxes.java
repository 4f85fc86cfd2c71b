/*
 * Declares the COM dispatch contract for a collection of Axis objects, reached through a count, an
 * indexed lookup and an enumerator. Every call declares ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.util.Guid;

public interface IAxes extends com.inzoom.comjni.IDispatch {

	public final static Guid IID = new Guid(0x2085B, (short) 0x1, (short) 0,
			new char[] {});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public com.inzoom.comjni.IDispatch getParent() throws ComJniException;

	public int getCount() throws ComJniException;

	/**
	 * Selects an axis by Type alone; the second overload also passes AxisGroup.
	 */
	public Axis item(int Type) throws ComJniException;

	public Axis item(int Type, int AxisGroup)
			throws ComJniException;

	public com.inzoom.comjni.IUnknown _NewEnum() throws ComJniException;

}
