/*
 * Wraps a COM interface pointer for a collection of calculated members so that Java can count
 * them, look them up by index, enumerate them and add new ones. The factories return null for a
 * zero pointer or a null IUnknown and otherwise bind the pointer to this interface's IID through
 * the protected constructors. Each method builds a Variant array of inputs followed by one output
 * slot, calls vtblCall with a fixed slot number, wraps or reads the output, and releases every
 * array entry. The three add overloads share one slot and fill any omitted optional argument with
 * a no-parameter marker.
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
import jcw.Excel.CalculatedMember;
import jcw.Excel.ICalculatedMembers;

public class ICalculatedMembersJCW extends IDispatchJCW implements ICalculatedMembers, IDispatch {
	
	/**
	 * A zero pointer returns null; doesOwnRef is passed unchanged as the constructor's second
	 * argument.
	 */
	public static ICalculatedMembers getICalculatedMembersFromComPtr(int comPtr, boolean doesOwnRef) throws ComJniException {
		return comPtr == 0 ? null : new ICalculatedMembersJCW(comPtr, doesOwnRef);
	}

	public static ICalculatedMembers getICalculatedMembersFromComPtr(int comPtr) throws ComJniException {
		return comPtr == 0 ? null : new ICalculatedMembersJCW(comPtr);
	}

	public static ICalculatedMembers getICalculatedMembersFromUnknown(IUnknown obj) throws ComJniException {
		return obj == null ? null : new ICalculatedMembersJCW(obj);
	}
	
	/**
	 * Uses the three-argument constructor, so doesOwnRef becomes the superclass's addRef flag
	 * together with the class IID.
	 */
	public static ICalculatedMembers convertComPtrToICalculatedMembers(int comPtr, boolean doesOwnRef) throws ComJniException {
		return ((comPtr == 0) ? null : new ICalculatedMembersJCW(comPtr, true, doesOwnRef));
	}

	protected ICalculatedMembersJCW(int comPtr, boolean tryQI) throws ComJniException {
		super(comPtr, tryQI);
	}
	
	protected ICalculatedMembersJCW(int comPtr) throws ComJniException {
		super(comPtr, ICalculatedMembers.IID);
	}
	
	protected ICalculatedMembersJCW(int comPtr, Guid newIID) throws ComJniException {
		super(comPtr, newIID);
	}
	
	protected ICalculatedMembersJCW(IUnknown obj) throws ComJniException {
		super(obj, ICalculatedMembers.IID);
	}
	
	protected ICalculatedMembersJCW(IUnknown obj, Guid newIID) throws ComJniException {
		super(obj, newIID);
	}
	
	/**
	 * tryQI is not forwarded; the superclass receives the class IID and addRef.
	 */
	protected ICalculatedMembersJCW(int obj, boolean tryQI, boolean addRef) throws ComJniException {
		super(obj, ICalculatedMembers.IID, addRef);
	}
	
	protected ICalculatedMembersJCW(int comPtr, Guid newIID, boolean addRef) throws ComJniException {
		super(comPtr, newIID, addRef);
	}

	/**
	 * The result pointer is detached and wrapped before the release loop runs, since that loop
	 * releases every Variant in args, the output slot included.
	 */
	public Application getApplication() throws ComJniException {

		Application raw_returnValue = (Application)null;
		Variant[] args = new Variant[] { new Variant(raw_returnValue, true) };
		vtblCall(28, args, ICalculatedMembers.IID);
		Application returnValue = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	public int getCreator() throws ComJniException {

		Variant[] args = new Variant[] { new Variant(0, Variant.VT_I4, true) };
		vtblCall(32, args, ICalculatedMembers.IID);
		int returnValue = args[0].toInt();
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	public IDispatch getParent() throws ComJniException {

		IDispatch raw_returnValue = (IDispatch)null;
		Variant[] args = new Variant[] { new Variant(raw_returnValue, true) };
		vtblCall(36, args, ICalculatedMembers.IID);
		IDispatch returnValue = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	/**
	 * The count is read with getInt, whereas getCreator above uses toInt.
	 */
	public int getCount() throws ComJniException {

		Variant[] args = new Variant[] { new Variant(0, Variant.VT_I4, true) };
		vtblCall(40, args, ICalculatedMembers.IID);
		int returnValue = args[0].getInt();
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	/**
	 * The index goes through createVTblVArg, and the result, at args[1], is wrapped by
	 * CalculatedMemberJCW. get_Default follows the same steps with slot 48 instead of 44.
	 */
	public CalculatedMember getItem(Variant index) throws ComJniException {

		CalculatedMember raw_returnValue = (CalculatedMember)null;
		Variant[] args = new Variant[] { createVTblVArg(index), new Variant(raw_returnValue, true) };
		vtblCall(44, args, ICalculatedMembers.IID);
		CalculatedMember returnValue = CalculatedMemberJCW.getCalculatedMemberFromComPtr(args[1].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	public CalculatedMember get_Default(Variant index) throws ComJniException {

		CalculatedMember raw_returnValue = (CalculatedMember)null;
		Variant[] args = new Variant[] { createVTblVArg(index), new Variant(raw_returnValue, true) };
		vtblCall(48, args, ICalculatedMembers.IID);
		CalculatedMember returnValue = CalculatedMemberJCW.getCalculatedMemberFromComPtr(args[1].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	/**
	 * The enumerator is wrapped only as a plain IUnknown.
	 */
	public IUnknown get_NewEnum() throws ComJniException {

		IUnknown raw_returnValue = (IUnknown)null;
		Variant[] args = new Variant[] { new Variant(raw_returnValue, true) };
		vtblCall(52, args, ICalculatedMembers.IID);
		IUnknown returnValue = IUnknownJCW.getIUnknownFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	/**
	 * A single no-parameter Variant fills both optional slots, and it is converted twice by
	 * createVTblVArg. The array has five entries: name, formula, the two optional arguments, and
	 * the result at args[4].
	 */
	public CalculatedMember add(String name, String formula) throws ComJniException {

		Variant defaultArg2 = Variant.createNoParam();
		CalculatedMember raw_returnValue = (CalculatedMember)null;
		Variant[] args = new Variant[] {
			new Variant(name, Variant.VT_BSTR, false),
			new Variant(formula, Variant.VT_BSTR, false),
			createVTblVArg(defaultArg2),
			createVTblVArg(defaultArg2),
			new Variant(raw_returnValue, true)
		};
		vtblCall(56, args, ICalculatedMembers.IID);
		CalculatedMember returnValue = CalculatedMemberJCW.getCalculatedMemberFromComPtr(args[4].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	/**
	 * operator is sent as given, and flags is filled with a no-parameter marker. The call uses the
	 * same slot 56 and the same result index 4 as the other overloads.
	 */
	public CalculatedMember add(String name, String formula, Variant operator) throws ComJniException {

		Variant defaultArg3 = Variant.createNoParam();
		CalculatedMember raw_returnValue = (CalculatedMember)null;
		Variant[] args = new Variant[] {
			new Variant(name, Variant.VT_BSTR, false),
			new Variant(formula, Variant.VT_BSTR, false),
			createVTblVArg(operator),
			createVTblVArg(defaultArg3),
			new Variant(raw_returnValue, true)
		};
		vtblCall(56, args, ICalculatedMembers.IID);
		CalculatedMember returnValue = CalculatedMemberJCW.getCalculatedMemberFromComPtr(args[4].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	/**
	 * Both optional arguments come from the caller, so this overload needs no no-parameter marker.
	 */
	public CalculatedMember add(String name, String formula, Variant operator, Variant flags) throws ComJniException {

		CalculatedMember raw_returnValue = (CalculatedMember)null;
		Variant[] args = new Variant[] {
			new Variant(name, Variant.VT_BSTR, false),
			new Variant(formula, Variant.VT_BSTR, false),
			createVTblVArg(operator),
			createVTblVArg(flags),
			new Variant(raw_returnValue, true)
		};
		vtblCall(56, args, ICalculatedMembers.IID);
		CalculatedMember returnValue = CalculatedMemberJCW.getCalculatedMemberFromComPtr(args[4].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

}
