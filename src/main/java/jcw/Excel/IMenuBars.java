/*
 * Declares a dispatch collection of MenuBar objects that can be counted, indexed by a Variant
 * through getItem or get_Default, enumerated via get_NewEnum, and extended with add. Every method
 * may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IMenuBars  extends IDispatch {

	public final static Guid IID = new Guid(133219,(short)1,(short)0,new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	public MenuBar add() throws ComJniException;

	/**
	 * This is the only overload that passes the Variant type; the no-argument add leaves it out.
	 */
	public MenuBar add(Variant type) throws ComJniException;

	public int getCount() throws ComJniException;

	public MenuBar get_Default(Variant index) throws ComJniException;

	public MenuBar getItem(Variant index) throws ComJniException;

	public IUnknown get_NewEnum() throws ComJniException;

}
