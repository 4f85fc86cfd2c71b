/*
 * Declares the COM dispatch contract for one calculated member. It has only getters, for name,
 * formula, source name, solve order, validity and type, plus a delete action. Every member
 * declares ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.util.Guid;

public interface ICalculatedMember extends com.inzoom.comjni.IDispatch {

	/**
	 * Identifier Guid for this interface, built as a static constant.
	 */
	public final static Guid IID = new Guid(0x24455, (short) 0x1,
			(short) 0, new char[] {});

	public Application getApplication()
			throws ComJniException;

	public int getCreator() throws ComJniException;

	public com.inzoom.comjni.IDispatch getParent()
			throws ComJniException;

	public String getName() throws ComJniException;

	public String getFormula() throws ComJniException;

	public String getSourceName() throws ComJniException;

	public int getSolveOrder() throws ComJniException;

	public boolean getIsValid() throws ComJniException;

	/**
	 * get_Default returns a String, separate from getName and getFormula.
	 */
	public String get_Default() throws ComJniException;

	/**
	 * Returns void, unlike the Variant-returning delete in IAxis.
	 */
	public void delete() throws ComJniException;

	public int getType() throws ComJniException;

}
