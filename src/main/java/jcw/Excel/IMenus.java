/*
 * Declares a dispatch collection of Menu objects that can be counted, looked up by a Variant index
 * through getItem or get_Default, enumerated via get_NewEnum, and extended with add. Every method
 * may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IMenus  extends IDispatch {

	public final static Guid IID = new Guid(133221,(short)1,(short)0,new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	/**
	 * Caption is required; before and then restore are optional Variants, so restore can only be
	 * passed alongside before.
	 */
	public Menu add(String caption) throws ComJniException;

	public Menu add(String caption, Variant before) throws ComJniException;

	public Menu add(String caption, Variant before, Variant restore) throws ComJniException;

	public int getCount() throws ComJniException;

	public Menu get_Default(Variant index) throws ComJniException;

	public Menu getItem(Variant index) throws ComJniException;

	public IUnknown get_NewEnum() throws ComJniException;

}
