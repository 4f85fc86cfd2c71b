/*
 * Declares a COM dispatch interface with boolean get and set pairs for automatic updating and
 * locking, plus an update call that returns nothing; each method may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface LinkFormat extends IDispatch { 
	static final Guid DIID = new Guid(148546, (short)0, (short)0, new char[] {});
	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	boolean getAutoUpdate() throws ComJniException;
	void setAutoUpdate(boolean prop) throws ComJniException; 
	boolean getLocked() throws ComJniException;
	void setLocked(boolean prop) throws ComJniException; 
	void update() throws ComJniException;
}
