/*
 * Declares the collection of AllowEditRange entries. getCount, getItem and get_Default work with a
 * Variant index, add builds an entry from a title and a Range with an optional password Variant,
 * and get_NewEnum returns a bare IUnknown enumerator.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface AllowEditRanges extends IDispatch {

	public static final Guid DIID = new Guid(148586, (short) 0x0, (short) 0x0, new char[] {});

	public abstract int getCount() throws ComJniException;

	public abstract AllowEditRange getItem(Variant index) throws ComJniException;

	/**
	 * Both add overloads return an AllowEditRange, so a caller can go straight to getUsers or
	 * setTitle on it without a second lookup.
	 */
	public abstract AllowEditRange add(String title, Range refRange) throws ComJniException;

	public abstract AllowEditRange add(String title, Range refRange, Variant password) throws ComJniException;

	public abstract AllowEditRange get_Default(Variant index) throws ComJniException;

	public abstract IUnknown get_NewEnum() throws ComJniException;
}
