/*
 * Declares the automation view of one error-check entry, with a read-only boolean value and an
 * ignore flag that can be read and set. Errors returns these by error type.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public  interface Error extends IDispatch {

	final Guid DIID = new Guid(148573,(short)0,(short)0,new char[]{});

	Application getApplication() throws ComJniException/* Application */;

	int getCreator() throws ComJniException;

	IDispatch getParent() throws ComJniException;

	boolean getValue() throws ComJniException;

	boolean getIgnore() throws ComJniException;

	void setIgnore(boolean rhs) throws ComJniException;

}
