/*
 * Declares a read-only automation view of one filter: an on flag, an int operator and two criteria
 * held as Variants. No setters are declared.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public  interface Filter extends IDispatch {

	final Guid DIID = new Guid(148532,(short)0,(short)0,new char[]{});

	Application getApplication() throws ComJniException/* Application */;

	int getCreator() throws ComJniException;

	IDispatch getParent() throws ComJniException;

	boolean getOn() throws ComJniException;

	Variant getCriteria1() throws ComJniException;

	int getOperator() throws ComJniException;

	Variant getCriteria2() throws ComJniException;

}
