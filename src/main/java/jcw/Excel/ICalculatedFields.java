/*
 * Declares the COM dispatch contract for a collection of calculated PivotField objects. Count
 * gives the size, item, get_Default and the enumerator give access, and two add forms and _Add
 * create fields. Every member declares ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.util.Guid;

public interface ICalculatedFields extends com.inzoom.comjni.IDispatch {

	/**
	 * Identifier Guid for this interface, built as a static constant.
	 */
	public final static Guid IID = new Guid(0x24420, (short) 0x1,
			(short) 0, new char[] {});

	public Application getApplication()
			throws ComJniException;

	public int getCreator() throws ComJniException;

	public com.inzoom.comjni.IDispatch getParent()
			throws ComJniException;

	public int getCount() throws ComJniException;

	/**
	 * _Add has the same Name and Formula signature as the shorter add overload.
	 */
	public PivotField _Add(String Name, String Formula)
			throws ComJniException;

	/**
	 * item and get_Default both take a Variant Index and return a PivotField.
	 */
	public PivotField item(com.inzoom.comjni.Variant Index)
			throws ComJniException;

	public PivotField get_Default(com.inzoom.comjni.Variant Index)
			throws ComJniException;

	public com.inzoom.comjni.IUnknown _NewEnum()
			throws ComJniException;

	public PivotField add(String Name, String Formula)
			throws ComJniException;

	/**
	 * This overload adds a Variant Before argument after Name and Formula.
	 */
	public PivotField add(String Name, String Formula,
			com.inzoom.comjni.Variant Before) throws ComJniException;

}
