/*
 * Declares the automation view of error bars: name, select, delete and clearFormats actions, a
 * Border for line formatting, and an int end style that can be read and set. All calls are
 * declared to throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public  interface ErrorBars extends IDispatch {

	final Guid DIID = new Guid(133326,(short)0,(short)0,new char[]{});

	Application getApplication() throws ComJniException/* Application */;

	int getCreator() throws ComJniException;

	IDispatch getParent() throws ComJniException;

	String getName() throws ComJniException;

	Variant select() throws ComJniException;

	Border getBorder() throws ComJniException/* Border */;

	Variant delete() throws ComJniException;

	Variant clearFormats() throws ComJniException;

	int getEndStyle() throws ComJniException;

	void setEndStyle(int rhs) throws ComJniException;

}
