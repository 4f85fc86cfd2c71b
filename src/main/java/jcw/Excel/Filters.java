/*
 * Declares a collection of Filter objects with a count, two int-indexed lookups (get_Default and
 * getItem), and get_NewEnum. Unlike DropDowns and EditBoxes, the enumerator here is a getter
 * rather than _NewEnum.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

public  interface Filters extends IDispatch {

	final Guid DIID = new Guid(148531,(short)0,(short)0,new char[]{});

	Application getApplication() throws ComJniException/* Application */;

	int getCreator() throws ComJniException;

	IDispatch getParent() throws ComJniException;

	int getCount() throws ComJniException;

	Filter get_Default(int index) throws ComJniException/* Filter */;

	Filter getItem(int index) throws ComJniException/* Filter */;

	IUnknown get_NewEnum() throws ComJniException;

}
