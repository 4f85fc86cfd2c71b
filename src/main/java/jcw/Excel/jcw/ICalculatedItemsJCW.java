/*
 * Wraps a raw COM interface pointer for a collection of calculated pivot items so that Java code
 * can read its properties, add items and look items up. The static factories turn an int pointer
 * or an IUnknown into a wrapper, and return null instead when the pointer is zero or the object is
 * null. The protected constructors hand the pointer to IDispatchJCW together with this interface's
 * IID or a caller-supplied one. Every accessor follows one pattern: it builds a Variant array of
 * input arguments with one output slot at the end, calls vtblCall with a fixed slot number and the
 * IID, reads or wraps the output slot, and then releases every Variant in the array.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.comjni.jcw.IUnknownJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ICalculatedItems;
import jcw.Excel.PivotItem;

public class ICalculatedItemsJCW extends IDispatchJCW implements ICalculatedItems, IDispatch {
	
	/**
	 * A zero pointer means there is no interface, so the caller gets null rather than a wrapper
	 * around nothing; doesOwnRef is passed on as the constructor's second argument.
	 */
	public static ICalculatedItems getICalculatedItemsFromComPtr(int comPtr, boolean doesOwnRef) throws ComJniException {
		return comPtr == 0 ? null : new ICalculatedItemsJCW(comPtr, doesOwnRef);
	}

	public static ICalculatedItems getICalculatedItemsFromComPtr(int comPtr) throws ComJniException {
		return comPtr == 0 ? null : new ICalculatedItemsJCW(comPtr);
	}

	public static ICalculatedItems getICalculatedItemsFromUnknown(IUnknown obj) throws ComJniException {
		return obj == null ? null : new ICalculatedItemsJCW(obj);
	}
	
	/**
	 * Unlike the factories above, this one goes through the three-argument constructor, so
	 * doesOwnRef reaches the superclass as its addRef flag alongside the class IID.
	 */
	public static ICalculatedItems convertComPtrToICalculatedItems(int comPtr, boolean doesOwnRef) throws ComJniException {
		return ((comPtr == 0) ? null : new ICalculatedItemsJCW(comPtr, true, doesOwnRef));
	}

	protected ICalculatedItemsJCW(int comPtr, boolean tryQI) throws ComJniException {
		super(comPtr, tryQI);
	}
	
	protected ICalculatedItemsJCW(int comPtr) throws ComJniException {
		super(comPtr, ICalculatedItems.IID);
	}
	
	protected ICalculatedItemsJCW(int comPtr, Guid newIID) throws ComJniException {
		super(comPtr, newIID);
	}
	
	protected ICalculatedItemsJCW(IUnknown obj) throws ComJniException {
		super(obj, ICalculatedItems.IID);
	}
	
	protected ICalculatedItemsJCW(IUnknown obj, Guid newIID) throws ComJniException {
		super(obj, newIID);
	}
	
	/**
	 * Only the class IID and addRef are passed to the superclass; the tryQI value takes no part in
	 * construction.
	 */
	protected ICalculatedItemsJCW(int obj, boolean tryQI, boolean addRef) throws ComJniException {
		super(obj, ICalculatedItems.IID, addRef);
	}
	
	protected ICalculatedItemsJCW(int comPtr, Guid newIID, boolean addRef) throws ComJniException {
		super(comPtr, newIID, addRef);
	}

	/**
	 * The output slot starts as a null Application marked as output. After the call its pointer is
	 * detached and wrapped before the loop releases every entry in args, output slot included, so
	 * the order of those two steps matters.
	 */
	public Application getApplication() throws ComJniException {

		Application raw_returnValue = (Application)null;
		Variant[] args = new Variant[] { new Variant(raw_returnValue, true) };
		vtblCall(28, args, ICalculatedItems.IID);
		Application returnValue = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	public int getCreator() throws ComJniException {

		// The output slot is seeded as a VT_I4 zero and read back with toInt, whereas getCount
		// below uses getInt.
		Variant[] args = new Variant[] { new Variant(0, Variant.VT_I4, true) };
		vtblCall(32, args, ICalculatedItems.IID);
		int returnValue = args[0].toInt();
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	public IDispatch getParent() throws ComJniException {

		IDispatch raw_returnValue = (IDispatch)null;
		Variant[] args = new Variant[] { new Variant(raw_returnValue, true) };
		vtblCall(36, args, ICalculatedItems.IID);
		IDispatch returnValue = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	public int getCount() throws ComJniException {

		Variant[] args = new Variant[] { new Variant(0, Variant.VT_I4, true) };
		vtblCall(40, args, ICalculatedItems.IID);
		int returnValue = args[0].getInt();
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	/**
	 * Arguments sit in declaration order: cell at args[0], formula at args[1], and the result slot
	 * last at args[2]. That is why index 2 is the one detached after the call.
	 */
	public PivotItem _Add(String cell, String formula) throws ComJniException {

		PivotItem raw_returnValue = (PivotItem)null;
		Variant[] args = new Variant[] {
			new Variant(cell, Variant.VT_BSTR, false),
			new Variant(formula, Variant.VT_BSTR, false),
			new Variant(raw_returnValue, true)
		};
		vtblCall(44, args, ICalculatedItems.IID);
		PivotItem returnValue = PivotItemJCW.getPivotItemFromComPtr(args[2].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	/**
	 * item and get_Default both pass the index through createVTblVArg and put the result at
	 * args[1]; they differ only in the slot number they call, 48 versus 52.
	 */
	public PivotItem item(Variant index) throws ComJniException {

		PivotItem raw_returnValue = (PivotItem)null;
		Variant[] args = new Variant[] { createVTblVArg(index), new Variant(raw_returnValue, true) };
		vtblCall(48, args, ICalculatedItems.IID);
		PivotItem returnValue = PivotItemJCW.getPivotItemFromComPtr(args[1].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	public PivotItem get_Default(Variant index) throws ComJniException {

		PivotItem raw_returnValue = (PivotItem)null;
		Variant[] args = new Variant[] { createVTblVArg(index), new Variant(raw_returnValue, true) };
		vtblCall(52, args, ICalculatedItems.IID);
		PivotItem returnValue = PivotItemJCW.getPivotItemFromComPtr(args[1].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	/**
	 * The enumerator is wrapped only as a plain IUnknown through IUnknownJCW, with no more
	 * specific interface applied here.
	 */
	public IUnknown _NewEnum() throws ComJniException {

		IUnknown raw_returnValue = (IUnknown)null;
		Variant[] args = new Variant[] { new Variant(raw_returnValue, true) };
		vtblCall(56, args, ICalculatedItems.IID);
		IUnknown returnValue = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	/**
	 * The optional third argument is filled with Variant.createNoParam, and the call uses slot 60,
	 * the same as the three-argument overload. Both overloads therefore reach one COM method, and
	 * each reads its result from args[3].
	 */
	public PivotItem add(String cell, String formula) throws ComJniException {

		Variant defaultArg2 = Variant.createNoParam();
		PivotItem raw_returnValue = (PivotItem)null;
		Variant[] args = new Variant[] {
			new Variant(cell, Variant.VT_BSTR, false),
			new Variant(formula, Variant.VT_BSTR, false),
			createVTblVArg(defaultArg2),
			new Variant(raw_returnValue, true)
		};
		vtblCall(60, args, ICalculatedItems.IID);
		PivotItem returnValue = PivotItemJCW.getPivotItemFromComPtr(args[3].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	/**
	 * equation goes through createVTblVArg as supplied, in place of the no-parameter marker that
	 * the shorter overload uses.
	 */
	public PivotItem add(String cell, String formula, Variant equation) throws ComJniException {

		PivotItem raw_returnValue = (PivotItem)null;
		Variant[] args = new Variant[] {
			new Variant(cell, Variant.VT_BSTR, false),
			new Variant(formula, Variant.VT_BSTR, false),
			createVTblVArg(equation),
			new Variant(raw_returnValue, true)
		};
		vtblCall(60, args, ICalculatedItems.IID);
		PivotItem returnValue = PivotItemJCW.getPivotItemFromComPtr(args[3].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

}
