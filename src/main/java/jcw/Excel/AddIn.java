/*
 * Declares the Java side of a COM dispatch interface for one add-in, where each member forwards to
 * the COM object and throws ComJniException if that call fails. AddIns hands instances back from
 * add, getItem and get_Default; every member reads a property except setInstalled, the only
 * writer.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface AddIn extends IDispatch {

	/**
	 * Identifier for this dispatch interface, built from the numbers exactly as written; it must
	 * keep matching the COM type it names.
	 */
	public static final Guid DIID = new Guid(133207, (short) 0x0, (short) 0x0, new char[] {});

	public abstract Application getApplication() throws ComJniException;

	public abstract int getCreator() throws ComJniException;

	public abstract IDispatch getParent() throws ComJniException;

	public abstract String getAuthor() throws ComJniException;

	public abstract String getComments() throws ComJniException;

	public abstract String getFullName() throws ComJniException;

	public abstract boolean getInstalled() throws ComJniException;

	public abstract void setInstalled(boolean installed) throws ComJniException;

	public abstract String getKeywords() throws ComJniException;

	public abstract String getName() throws ComJniException;

	public abstract String getPath() throws ComJniException;

	public abstract String getSubject() throws ComJniException;

	public abstract String getTitle() throws ComJniException;

	public abstract String getProgID() throws ComJniException;

	public abstract String getCLSID() throws ComJniException;
}
