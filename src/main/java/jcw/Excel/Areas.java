/*
 * Declares a read-only COM collection of Range areas: getCount gives the size, getItem and
 * get_Default each fetch one Range by int index, and get_NewEnum returns a bare IUnknown
 * enumerator.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

public interface Areas extends IDispatch {

	public static final Guid DIID = new Guid(133216, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract int getCount() throws ComJniException;

	/**
	 * Takes a plain int index, where AddIns and AllowEditRanges take a Variant.
	 */
	public abstract Range getItem(int index) throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract Range get_Default(int index) throws ComJniException;
}
