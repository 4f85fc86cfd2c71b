/*
 * Declares an indexed list of float adjustment values on the _IMsoDispObj base: getCount gives the
 * size, and getItem and setItem read and write one entry by int index.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

import jcw.Office._IMsoDispObj;

public interface Adjustments extends _IMsoDispObj {

	/**
	 * The sibling interfaces built on IDispatch call this constant DIID; here it is named IID.
	 */
	public static final Guid IID = new Guid(787216, (short) 0x0, (short) 0x0, new char[] {});

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract float getItem(int index) throws ComJniException;

	public abstract void setItem(int index, float adjustment) throws ComJniException;
}
