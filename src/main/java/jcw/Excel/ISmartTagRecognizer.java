/*
 * Declares the COM dispatch calls for one smart-tag recognizer. They can turn it on or off and
 * read its ProgID, default text and full name. Each call may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface ISmartTagRecognizer extends IDispatch {

	public static final Guid IID = new Guid(148578, (short) 1, (short) 0, new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	public boolean getEnabled() throws ComJniException;

	/**
	 * Enabled is the only setting here that can be written; the string values are read-only.
	 */
	public void setEnabled(boolean newValue) throws ComJniException;

	public java.lang.String getProgID() throws ComJniException;

	public java.lang.String get_Default() throws ComJniException;

	public java.lang.String getFullName() throws ComJniException;

}
