/*
 * Declares the COM dispatch collection of add-ins. add creates an entry from a file name and
 * returns it as an AddIn, getCount reports the size, getItem and get_Default look an entry up by a
 * Variant index, and get_NewEnum returns an enumerator only as a bare IUnknown.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface AddIns extends IDispatch {

	public static final Guid DIID = new Guid(133208, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract AddIn add(String fileName) throws ComJniException;

	/**
	 * Same as add(String), plus a copyFile value wrapped in a Variant for callers who need to pass
	 * that optional COM argument.
	 */
	public abstract AddIn add(String fileName, Variant copyFile) throws ComJniException;

	public abstract int getCount() throws ComJniException;

	public abstract AddIn getItem(Variant index) throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;

	public abstract AddIn get_Default(Variant index) throws ComJniException;
}
