/*
 * Declares the COM dispatch contract for a collection of CalculatedMember objects. Count gives the
 * size, getItem, get_Default and an enumerator give access, and add overloads create members.
 * Every member declares ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

public interface ICalculatedMembers extends com.inzoom.comjni.IDispatch {

	/**
	 * Identifier Guid for this interface, built as a static constant.
	 */
	public final static Guid IID = new Guid(0x24454, (short) 0x1,
			(short) 0, new char[] {});

	public Application getApplication()
			throws ComJniException;

	public int getCreator() throws ComJniException;

	public com.inzoom.comjni.IDispatch getParent()
			throws ComJniException;

	public int getCount() throws ComJniException;

	/**
	 * getItem and get_Default both take a Variant Index and return a CalculatedMember.
	 */
	public CalculatedMember getItem(com.inzoom.comjni.Variant Index)
			throws ComJniException;

	public CalculatedMember get_Default(com.inzoom.comjni.Variant Index)
			throws ComJniException;

	/**
	 * Returns the imported IUnknown type, the same type other collections spell out in full.
	 */
	public IUnknown get_NewEnum()
			throws ComJniException;

	/**
	 * The overloads add Dimension, then Property, both as Variants. Property can only be passed
	 * together with Dimension.
	 */
	public CalculatedMember add(String Name, String Formula)
			throws ComJniException;

	public CalculatedMember add(String Name, String Formula,
			com.inzoom.comjni.Variant Dimension) throws ComJniException;

	public CalculatedMember add(String Name, String Formula,
			com.inzoom.comjni.Variant Dimension,
			com.inzoom.comjni.Variant Property) throws ComJniException;

}
