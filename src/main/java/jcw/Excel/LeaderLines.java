/*
 * Declares a COM dispatch interface that returns its owner objects and a Border, and offers delete
 * and select actions; every call may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface LeaderLines extends IDispatch { 
	static final Guid DIID = new Guid(148535, (short)0, (short)0, new char[] {});
	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	Border getBorder() throws ComJniException;
	void delete() throws ComJniException;
	void select() throws ComJniException;
}
