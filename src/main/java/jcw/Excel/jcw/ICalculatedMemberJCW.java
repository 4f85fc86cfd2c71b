/*
 * Wraps a COM interface pointer for a single calculated member, exposing its name, formula, source
 * name, solve order, validity and type, and allowing it to be deleted. The factories map a zero
 * pointer or a null IUnknown to null and otherwise build a wrapper tied to this interface's IID.
 * Every getter builds a one-element output array, calls vtblCall with its own slot number and the
 * IID, reads the value, and releases the array. delete is the only call with neither arguments nor
 * a result.
 */
package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Application;
import jcw.Excel.ICalculatedMember;

public class ICalculatedMemberJCW extends IDispatchJCW implements ICalculatedMember, IDispatch {
	
	/**
	 * A zero pointer yields null rather than a wrapper; doesOwnRef is passed on as the second
	 * constructor argument.
	 */
	public static ICalculatedMember getICalculatedMemberFromComPtr(int comPtr, boolean doesOwnRef) throws ComJniException {
		return comPtr == 0 ? null : new ICalculatedMemberJCW(comPtr, doesOwnRef);
	}

	public static ICalculatedMember getICalculatedMemberFromComPtr(int comPtr) throws ComJniException {
		return comPtr == 0 ? null : new ICalculatedMemberJCW(comPtr);
	}

	public static ICalculatedMember getICalculatedMemberFromUnknown(IUnknown obj) throws ComJniException {
		return obj == null ? null : new ICalculatedMemberJCW(obj);
	}
	
	/**
	 * Routes through the three-argument constructor, so doesOwnRef becomes the superclass's addRef
	 * flag next to the class IID.
	 */
	public static ICalculatedMember convertComPtrToICalculatedMember(int comPtr, boolean doesOwnRef) throws ComJniException {
		return ((comPtr == 0) ? null : new ICalculatedMemberJCW(comPtr, true, doesOwnRef));
	}

	protected ICalculatedMemberJCW(int comPtr, boolean tryQI) throws ComJniException {
		super(comPtr, tryQI);
	}
	
	protected ICalculatedMemberJCW(int comPtr) throws ComJniException {
		super(comPtr, ICalculatedMember.IID);
	}
	
	protected ICalculatedMemberJCW(int comPtr, Guid newIID) throws ComJniException {
		super(comPtr, newIID);
	}
	
	protected ICalculatedMemberJCW(IUnknown obj) throws ComJniException {
		super(obj, ICalculatedMember.IID);
	}
	
	protected ICalculatedMemberJCW(IUnknown obj, Guid newIID) throws ComJniException {
		super(obj, newIID);
	}
	
	/**
	 * The tryQI value is not used; only the fixed IID and addRef reach IDispatchJCW.
	 */
	protected ICalculatedMemberJCW(int obj, boolean tryQI, boolean addRef) throws ComJniException {
		super(obj, ICalculatedMember.IID, addRef);
	}
	
	protected ICalculatedMemberJCW(int comPtr, Guid newIID, boolean addRef) throws ComJniException {
		super(comPtr, newIID, addRef);
	}

	/**
	 * The returned pointer is detached and wrapped before the release loop, because that loop
	 * releases every entry of args, including the output slot.
	 */
	public Application getApplication() throws ComJniException {

		Application raw_returnValue = (Application)null;
		Variant[] args = new Variant[] { new Variant(raw_returnValue, true) };
		vtblCall(28, args, ICalculatedMember.IID);
		Application returnValue = Application.getApplicationFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	/**
	 * The value is read with toInt here, while getSolveOrder uses getInt on the same kind of VT_I4
	 * slot.
	 */
	public int getCreator() throws ComJniException {

		Variant[] args = new Variant[] { new Variant(0, Variant.VT_I4, true) };
		vtblCall(32, args, ICalculatedMember.IID);
		int returnValue = args[0].toInt();
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	public IDispatch getParent() throws ComJniException {

		IDispatch raw_returnValue = (IDispatch)null;
		Variant[] args = new Variant[] { new Variant(raw_returnValue, true) };
		vtblCall(36, args, ICalculatedMember.IID);
		IDispatch returnValue = IDispatchJCW.getIDispatchFromComPtr(args[0].detachUnknownPtr(), false);
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	/**
	 * The output slot is seeded as a null VT_BSTR, and the string is read with getString before
	 * the array is released. The String getters differ only in slot number: 40 for the name, 44
	 * for the formula, 48 for the source name and 60 for the default.
	 */
	public String getName() throws ComJniException {

		String raw_returnValue = (String)null;
		Variant[] args = new Variant[] { new Variant(raw_returnValue, Variant.VT_BSTR, true) };
		vtblCall(40, args, ICalculatedMember.IID);
		String returnValue = args[0].getString();
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	public String getFormula() throws ComJniException {

		String raw_returnValue = (String)null;
		Variant[] args = new Variant[] { new Variant(raw_returnValue, Variant.VT_BSTR, true) };
		vtblCall(44, args, ICalculatedMember.IID);
		String returnValue = args[0].getString();
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	public String getSourceName() throws ComJniException {

		String raw_returnValue = (String)null;
		Variant[] args = new Variant[] { new Variant(raw_returnValue, Variant.VT_BSTR, true) };
		vtblCall(48, args, ICalculatedMember.IID);
		String returnValue = args[0].getString();
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	public int getSolveOrder() throws ComJniException {

		Variant[] args = new Variant[] { new Variant(0, Variant.VT_I4, true) };
		vtblCall(52, args, ICalculatedMember.IID);
		int returnValue = args[0].getInt();
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	/**
	 * The slot is seeded with false and read with getBoolean, so the method returns whatever value
	 * the COM call writes there.
	 */
	public boolean getIsValid() throws ComJniException {

		Variant[] args = new Variant[] { new Variant(false, true) };
		vtblCall(56, args, ICalculatedMember.IID);
		boolean returnValue = args[0].getBoolean();
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	public String get_Default() throws ComJniException {

		String raw_returnValue = (String)null;
		Variant[] args = new Variant[] { new Variant(raw_returnValue, Variant.VT_BSTR, true) };
		vtblCall(60, args, ICalculatedMember.IID);
		String returnValue = args[0].getString();
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

	/**
	 * The argument array is empty, so the release loop does nothing. Any failure can only show up
	 * as the ComJniException that vtblCall declares.
	 */
	public void delete() throws ComJniException {

		Variant[] args = new Variant[] {};
		vtblCall(64, args, ICalculatedMember.IID);
		for (int i = 0; i < args.length; ++i) args[i].release();
	}

	/**
	 * The type comes back as a raw int; this class maps it to no named constant.
	 */
	public int getType() throws ComJniException {

		Variant[] args = new Variant[] { new Variant(0, Variant.VT_I4, true) };
		vtblCall(68, args, ICalculatedMember.IID);
		int returnValue = args[0].toInt();
		for (int i = 0; i < args.length; ++i) args[i].release();
		return returnValue;
	}

}
