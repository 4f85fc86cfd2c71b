/*
 * Declares a COM dispatch collection interface: getCount gives its size, item looks up a typed
 * LegendEntry by a Variant index, and _NewEnum returns a raw IUnknown enumerator.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface LegendEntries extends IDispatch { 
	static final Guid DIID = new Guid(133307, (short)0, (short)0, new char[] {});
	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	int getCount() throws ComJniException;
	LegendEntry item(Variant index) throws ComJniException;
	IUnknown _NewEnum() throws ComJniException;
}
