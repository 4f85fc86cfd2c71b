/*
 * Declares one edit range: a String title, the Range it covers, a password that can be changed or
 * passed to unprotect, and a UserAccessList of users. AllowEditRanges creates and looks up these
 * objects.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface AllowEditRange extends IDispatch {

	public static final Guid DIID = new Guid(148587, (short) 0x0, (short) 0x0, new char[] {});

	public abstract String getTitle() throws ComJniException;

	public abstract void setTitle(String title) throws ComJniException;

	public abstract Range getRange() throws ComJniException;

	/**
	 * No getRefRange is declared; getRange is the only Range getter here.
	 */
	public abstract void setRefRange(Range refRange) throws ComJniException;

	public abstract void changePassword(String password) throws ComJniException;

	public abstract void delete() throws ComJniException;

	public abstract void unprotect() throws ComJniException;

	/**
	 * The password travels as a Variant so it can be supplied; the no-argument unprotect overload
	 * above takes none.
	 */
	public abstract void unprotect(Variant password) throws ComJniException;

	public abstract UserAccessList getUsers() throws ComJniException;
}
