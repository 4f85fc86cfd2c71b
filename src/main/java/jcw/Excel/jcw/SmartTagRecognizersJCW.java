/*
 * Wraps a COM automation object that holds a collection of smart tag recognizers, and turns each
 * Java call into a late-bound invoke on the wrapped pointer. The static factories return null for
 * a zero pointer or a null IUnknown. Otherwise they build a wrapper through one of the protected
 * constructors, which differ in whether an interface id reaches the base class. Each accessor
 * builds a parameter array and calls invoke with a member id. It then converts the result variant
 * to a Java value or to another wrapper and releases the variant.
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
import jcw.Excel.SmartTagRecognizer;
import jcw.Excel.SmartTagRecognizers;

public class SmartTagRecognizersJCW extends IDispatchJCW implements SmartTagRecognizers, IDispatch {

	/**
	 * A zero pointer yields null rather than a wrapper, so callers must check the result.
	 * takeOwnership is handed unchanged to the base class.
	 */
	public static SmartTagRecognizers getSmartTagRecognizersFromComPtr(int comPtr, boolean takeOwnership)
			throws ComJniException {
		if (comPtr == 0)
			return null;
		return new SmartTagRecognizersJCW(comPtr, takeOwnership);
	}

	public static SmartTagRecognizers getSmartTagRecognizersFromComPtr(int comPtr) throws ComJniException {
		if (comPtr == 0)
			return null;
		return new SmartTagRecognizersJCW(comPtr);
	}

	public static SmartTagRecognizers getSmartTagRecognizersFromUnknown(IUnknown unk) throws ComJniException {
		if (unk == null)
			return null;
		return new SmartTagRecognizersJCW(unk);
	}

	/**
	 * Goes through the three-argument constructor, which passes IDispatch.IID to the base class.
	 * The getters below that return wrappers use the equivalent static on the target type, always
	 * with takeOwnership true.
	 */
	public static SmartTagRecognizers convertComPtrToSmartTagRecognizers(int comPtr, boolean takeOwnership)
			throws ComJniException {
		if (comPtr == 0)
			return null;
		return new SmartTagRecognizersJCW(comPtr, true, takeOwnership);
	}

	protected SmartTagRecognizersJCW(int comPtr, boolean takeOwnership) throws ComJniException {
		super(comPtr, takeOwnership);
	}

	/**
	 * Passes IDispatch.IID to the base class, where the two-argument constructor passes no
	 * interface id.
	 */
	protected SmartTagRecognizersJCW(int comPtr) throws ComJniException {
		super(comPtr, IDispatch.IID);
	}

	protected SmartTagRecognizersJCW(IUnknown riid) throws ComJniException {
		super(riid, IDispatch.IID);
	}

	protected SmartTagRecognizersJCW(int comPtr, boolean checkPtr, boolean takeOwnership) throws ComJniException {
		super(comPtr, IDispatch.IID, takeOwnership);
	}

	protected SmartTagRecognizersJCW(int comPtr, Guid riid, boolean takeOwnership) throws ComJniException {
		super(comPtr, riid, takeOwnership);
	}

	@Override
	public Application getApplication() throws ComJniException {
		Variant[] params = {};
		// The pointer is detached from the result variant and given to the new Application with
		// takeOwnership true. Only after that is the variant released.
		Variant v = invoke(148, 1024, 2, params, null);
		Application retVal = null;
		retVal = Application.convertComPtrToApplication(v.detachUnknownPtr(), true);
		v.release();
		return retVal;
	}

	@Override
	public int getCreator() throws ComJniException {
		Variant[] params = {};
		Variant v = invoke(149, 1024, 2, params, null);
		int retVal = 0;
		retVal = v.toInt();
		v.release();
		return retVal;
	}

	@Override
	public IDispatch getParent() throws ComJniException {
		Variant[] params = {};
		Variant v = invoke(150, 1024, 2, params, null);
		IDispatch retVal = null;
		retVal = IDispatchJCW.convertComPtrToIDispatch(v.detachUnknownPtr(), true);
		v.release();
		return retVal;
	}

	@Override
	public int getCount() throws ComJniException {
		Variant[] params = {};
		Variant v = invoke(118, 1024, 2, params, null);
		int retVal = 0;
		retVal = v.getInt();
		v.release();
		return retVal;
	}

	@Override
	public SmartTagRecognizer getItem(Variant index) throws ComJniException {
		Variant[] params = { index };
		// The caller's index variant goes into the array as is and is never released here, so it
		// stays with the caller.
		Variant v = invoke(170, 1024, 2, params, null);
		SmartTagRecognizer retVal = null;
		retVal = SmartTagRecognizerJCW.convertComPtrToSmartTagRecognizer(v.detachUnknownPtr(), true);
		v.release();
		return retVal;
	}

	@Override
	public SmartTagRecognizer get_Default(Variant index) throws ComJniException {
		Variant[] params = { index };
		// Same conversion as getItem, but through member id 0. A zero pointer in the result gives
		// null from convertComPtrToSmartTagRecognizer.
		Variant v = invoke(0, 1024, 2, params, null);
		SmartTagRecognizer retVal = null;
		retVal = SmartTagRecognizerJCW.convertComPtrToSmartTagRecognizer(v.detachUnknownPtr(), true);
		v.release();
		return retVal;
	}

	@Override
	public IUnknown get_NewEnum() throws ComJniException {
		Variant[] params = {};
		// The enumerator comes back wrapped as a plain IUnknown, with no typed interface chosen.
		Variant v = invoke(-4, 1024, 2, params, null);
		IUnknown retVal = null;
		retVal = IUnknownJCW.convertComPtrToIUnknown(v.detachUnknownPtr(), true);
		v.release();
		return retVal;
	}

	@Override
	public boolean getRecognize() throws ComJniException {
		Variant[] params = {};
		Variant v = invoke(2217, 1024, 2, params, null);
		boolean retVal = false;
		retVal = v.getBoolean();
		v.release();
		return retVal;
	}

	@Override
	public void setRecognize(boolean recognize) throws ComJniException {
		// Uses the id 2217 that getRecognize reads, but with call kind 4 and the index list {-3},
		// instead of kind 2 and null. The variant built here is released after the call, and the
		// result only when invoke returned one.
		Variant[] params = { new Variant(recognize, false) };
		int[] unnamedParamIndices = { -3 };
		Variant v = invoke(2217, 1024, 4, params, unnamedParamIndices);
		params[0].release();
		if (v != null)
			v.release();
	}
}
