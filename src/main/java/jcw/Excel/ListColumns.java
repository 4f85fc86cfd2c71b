/*
 * Declares the ComJni dispatch view of a list's column collection: a caller counts, indexes or
 * enumerates ListColumn elements, or appends one through add, and any call can fail with
 * ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ListColumns extends IDispatch {
	public Application getApplication() throws ComJniException;
	public int getCreator() throws ComJniException;
	public IDispatch getParent() throws ComJniException;
	public ListColumn add() throws ComJniException;
	public ListColumn add(Variant option1) throws ComJniException;
	public ListColumn get_Default(Variant index) throws ComJniException;
	public IUnknown get_NewEnum() throws ComJniException;
	public ListColumn getItem(Variant index) throws ComJniException;
	public int getCount() throws ComJniException;

	/**
	 * Static Guid constant, built once from an int, two zero shorts and an empty char array, and
	 * shared by every implementer.
	 */
	public static final Guid DIID =  new Guid(148594, (short) 0, (short) 0, new char[] { });
}
