/*
 * Row collection returned by ListObject.getListRows; its elements are ListRow objects found by a
 * Variant index or through the enumerator, and add creates one.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ListRows extends IDispatch {
	public Application getApplication() throws ComJniException;
	public int getCreator() throws ComJniException;
	public IDispatch getParent() throws ComJniException;
	public ListRow add() throws ComJniException;
	/**
	 * The Variant overload passes one optional argument to add; the no-argument overload omits it.
	 */
	public ListRow add(Variant option1) throws ComJniException;
	public ListRow get_Default(Variant index) throws ComJniException;
	public IUnknown get_NewEnum() throws ComJniException;
	public ListRow getItem(Variant index) throws ComJniException;
	public int getCount() throws ComJniException;

	public static final Guid DIID =  new Guid(148596, (short) 0, (short) 0, new char[] { });
}
