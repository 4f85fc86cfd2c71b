/*
 * Declares the COM dispatch calls for a collection of smart-tag actions. The calls cover a count,
 * two indexed getters taking a Variant and returning SmartTagAction, and an IUnknown enumerator.
 * Each call declares ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ISmartTagActions extends IDispatch {

	public static final Guid IID = new Guid(148575, (short) 1, (short) 0, new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	public int getCount() throws ComJniException;

	public SmartTagAction get_Default(Variant index) throws ComJniException;

	/**
	 * getItem and get_Default share one signature, so either serves for indexed lookup.
	 */
	public SmartTagAction getItem(Variant index) throws ComJniException;

	public IUnknown get_NewEnum() throws ComJniException;

}
