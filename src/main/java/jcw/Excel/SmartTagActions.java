/*
 * Declares the dispatch interface for a collection of SmartTagAction objects. It offers a count,
 * lookup by a Variant index, an IUnknown enumerator, and links back to the owning Application, a
 * creator code and the parent object. Every method declares ComJniException, so any call can fail
 * with it.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public abstract interface SmartTagActions extends IDispatch
{
	/**
	 * Guid constant for this interface, built from one int, two zero shorts and an empty char
	 * array.
	 */
	public static final Guid DIID = new Guid(148575, (short)0, (short)0, new char[0]);
	
	public abstract Application getApplication()
		throws ComJniException;
	
	public abstract int getCreator()
		throws ComJniException;
	
	public abstract IDispatch getParent()
		throws ComJniException;
	
	public abstract int getCount()
		throws ComJniException;
	
	/**
	 * Both get_Default and getItem take the index as a Variant, so one signature covers whatever
	 * index kinds the callee accepts.
	 */
	public abstract SmartTagAction get_Default(Variant index)
		throws ComJniException;
	
	public abstract SmartTagAction getItem(Variant index)
		throws ComJniException;
	
	public abstract IUnknown get_NewEnum()
		throws ComJniException;
}
