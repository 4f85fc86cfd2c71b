/*
 * Declares a dispatch collection of module objects that supports counting, lookup by Variant
 * through getItem or get_Default, enumeration via get_NewEnum, and collection-wide actions such as
 * copy, move, delete, select and printing. add returns a typed Module, while lookups return plain
 * IDispatch. Every method may throw ComJniException.
 */
package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public interface IModules  extends IDispatch {

	public final static Guid IID = new Guid(133294,(short)1,(short)0,new char[]{});

	public Application getApplication() throws ComJniException;

	public int getCreator() throws ComJniException;

	public IDispatch getParent() throws ComJniException;

	/**
	 * Add appends optional Variants in the order type, before, after, so after can only be given
	 * together with type and before.
	 */
	public Module add() throws ComJniException;

	public Module add(Variant type) throws ComJniException;

	public Module add(Variant type, Variant before) throws ComJniException;

	public Module add(Variant type, Variant before, Variant after) throws ComJniException;

	/**
	 * Copy, move and delete take no element index, so their signatures express no choice of a
	 * single element.
	 */
	public void copy() throws ComJniException;

	public void copy(Variant before) throws ComJniException;

	public void copy(Variant before, Variant after) throws ComJniException;

	public int getCount() throws ComJniException;

	public void delete() throws ComJniException;

	public void _Dummy7() throws ComJniException;

	/**
	 * Lookups return plain IDispatch rather than Module, so the static type does not fix the kind
	 * of element returned.
	 */
	public IDispatch getItem(Variant index) throws ComJniException;

	public void move() throws ComJniException;

	public void move(Variant before) throws ComJniException;

	public void move(Variant before, Variant after) throws ComJniException;

	public IUnknown get_NewEnum() throws ComJniException;

	/**
	 * There are two print families: _PrintOut stops at collate with seven Variants, while printOut
	 * adds an eighth, printToFileName, after it.
	 */
	public void _PrintOut() throws ComJniException;

	public void _PrintOut(Variant from) throws ComJniException;

	public void _PrintOut(Variant from, Variant to) throws ComJniException;

	public void _PrintOut(Variant from, Variant to, Variant copies) throws ComJniException;

	public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview) throws ComJniException;

	public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter) throws ComJniException;

	public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile) throws ComJniException;

	public void _PrintOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate) throws ComJniException;

	public void _Dummy12() throws ComJniException;

	public void select() throws ComJniException;

	public void select(Variant replace) throws ComJniException;

	/**
	 * HPageBreaks and VPageBreaks come back as separate typed collections.
	 */
	public HPageBreaks getHPageBreaks() throws ComJniException;

	public VPageBreaks getVPageBreaks() throws ComJniException;

	/**
	 * Visibility is a Variant here, not the int of IModule, so the collection-level value is not
	 * bound to an int.
	 */
	public Variant getVisible() throws ComJniException;

	public void setVisible(Variant visible) throws ComJniException;

	public IDispatch get_Default(Variant index) throws ComJniException;

	public void printOut() throws ComJniException;

	public void printOut(Variant from) throws ComJniException;

	public void printOut(Variant from, Variant to) throws ComJniException;

	public void printOut(Variant from, Variant to, Variant copies) throws ComJniException;

	public void printOut(Variant from, Variant to, Variant copies, Variant preview) throws ComJniException;

	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter) throws ComJniException;

	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile) throws ComJniException;

	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate) throws ComJniException;

	public void printOut(Variant from, Variant to, Variant copies, Variant preview, Variant activePrinter, Variant printToFile, Variant collate, Variant printToFileName) throws ComJniException;

}
