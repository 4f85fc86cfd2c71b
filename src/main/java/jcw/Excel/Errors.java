/*
 * Looks up Error objects by an error type passed as a Variant. getItem and get_Default take the
 * same argument and return the same type.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public  interface Errors extends IDispatch {

	final Guid DIID = new Guid(148572,(short)0,(short)0,new char[]{});

	Application getApplication() throws ComJniException/* Application */;

	int getCreator() throws ComJniException;

	IDispatch getParent() throws ComJniException;

	Error getItem(Variant errorType) throws ComJniException/* Error */;

	Error get_Default(Variant errorType) throws ComJniException/* Error */;

}
