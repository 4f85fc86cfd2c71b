/*
 * Declares a COM dispatch interface for a list column that returns its Range, ListDataFormat and
 * XPath wrappers, an index, a settable name, a totals-calculation code and a formula string.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.util.Guid;

public interface ListColumn extends IDispatch { 
	static final Guid DIID = new Guid(148595, (short)0, (short)0, new char[] {});
	Application getApplication() throws ComJniException;
	int getCreator() throws ComJniException;
	IDispatch getParent() throws ComJniException;
	void delete() throws ComJniException;
	/**
	 * get_Default returns a String and is declared separately from getName.
	 */
	String get_Default() throws ComJniException;
	ListDataFormat getListDataFormat() throws ComJniException;
	int getIndex() throws ComJniException;
	String getName() throws ComJniException;
	void setName(String prop) throws ComJniException; 
	Range getRange() throws ComJniException;
	/**
	 * The totals calculation is an int code with a matching setter, so any int can be passed.
	 */
	int getTotalsCalculation() throws ComJniException;
	void setTotalsCalculation(int prop) throws ComJniException; 
	XPath getXPath() throws ComJniException;
	String getSharePointFormula() throws ComJniException;
}
