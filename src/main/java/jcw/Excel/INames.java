/*
 * Declares a dispatch collection of Name objects with add, count, enumeration and two lookup
 * families, item and _Default, each taking up to three Variant indices. Every method may throw
 * ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface INames  extends IDispatch {

	public final static Guid IID = new Guid(133304,(short)1,(short)0,new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	/**
	 * Add takes up to eleven Variants, any of which can be left off from the end. They are
	 * appended in the fixed order name, refersTo, visible, macroType, shortcutKey, category,
	 * nameLocal, refersToLocal, categoryLocal, refersToR1C1, refersToR1C1Local, so a later one can
	 * only be passed together with every earlier one.
	 */
	public Name add() throws ComJniException;

	public Name add(Variant name) throws ComJniException;

	public Name add(Variant name, Variant refersTo) throws ComJniException;

	public Name add(Variant name, Variant refersTo, Variant visible) throws ComJniException;

	public Name add(Variant name, Variant refersTo, Variant visible, Variant macroType) throws ComJniException;

	public Name add(Variant name, Variant refersTo, Variant visible, Variant macroType, Variant shortcutKey) throws ComJniException;

	public Name add(Variant name, Variant refersTo, Variant visible, Variant macroType, Variant shortcutKey, Variant category) throws ComJniException;

	public Name add(Variant name, Variant refersTo, Variant visible, Variant macroType, Variant shortcutKey, Variant category, Variant nameLocal) throws ComJniException;

	public Name add(Variant name, Variant refersTo, Variant visible, Variant macroType, Variant shortcutKey, Variant category, Variant nameLocal, Variant refersToLocal) throws ComJniException;

	public Name add(Variant name, Variant refersTo, Variant visible, Variant macroType, Variant shortcutKey, Variant category, Variant nameLocal, Variant refersToLocal, Variant categoryLocal) throws ComJniException;

	public Name add(Variant name, Variant refersTo, Variant visible, Variant macroType, Variant shortcutKey, Variant category, Variant nameLocal, Variant refersToLocal, Variant categoryLocal, Variant refersToR1C1) throws ComJniException;

	public Name add(Variant name, Variant refersTo, Variant visible, Variant macroType, Variant shortcutKey, Variant category, Variant nameLocal, Variant refersToLocal, Variant categoryLocal, Variant refersToR1C1, Variant refersToR1C1Local) throws ComJniException;

	/**
	 * Unlike the other collections here, lookup is named item rather than getItem. Both item and
	 * _Default return Name and come in the same four shapes, from no index up to three Variant
	 * indices.
	 */
	public Name item() throws ComJniException;

	public Name item(Variant index) throws ComJniException;

	public Name item(Variant index, Variant index2) throws ComJniException;

	public Name item(Variant index, Variant index2, Variant index3) throws ComJniException;

	public Name _Default() throws ComJniException;

	public Name _Default(Variant index) throws ComJniException;

	public Name _Default(Variant index, Variant index2) throws ComJniException;

	public Name _Default(Variant index, Variant index2, Variant index3) throws ComJniException;

	/**
	 * getCount returns an int, and get_NewEnum returns a bare IUnknown rather than a typed
	 * enumerator.
	 */
	public int getCount() throws ComJniException;

	public IUnknown get_NewEnum() throws ComJniException;

}
