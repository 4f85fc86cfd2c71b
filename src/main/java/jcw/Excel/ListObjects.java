/*
 * Collection of ListObject instances: indexed by a Variant through getItem or get_Default, counted
 * with getCount, enumerated through the IUnknown from get_NewEnum, and grown with add.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface ListObjects extends IDispatch {
	public Application getApplication() throws ComJniException;
	public int getCreator() throws ComJniException;
	public IDispatch getParent() throws ComJniException;
	/**
	 * The six add overloads take the same arguments in the same order, so a caller supplies only a
	 * leading prefix of sourceType, option1, option2, mode and option3 and leaves the rest out.
	 */
	public ListObject add() throws ComJniException;
	public ListObject add(int sourceType) throws ComJniException;
	public ListObject add(int sourceType, Variant option1) throws ComJniException;
	public ListObject add(int sourceType, Variant option1, Variant option2) throws ComJniException;
	public ListObject add(int sourceType, Variant option1, Variant option2, int mode) throws ComJniException;
	public ListObject add(int sourceType, Variant option1, Variant option2, int mode, Variant option3) throws ComJniException;
	public ListObject get_Default(Variant index) throws ComJniException;
	public IUnknown get_NewEnum() throws ComJniException;
	public ListObject getItem(Variant index) throws ComJniException;
	public int getCount() throws ComJniException;

	public static final Guid DIID =  new Guid(148592, (short) 0, (short) 0, new char[] { });
}
