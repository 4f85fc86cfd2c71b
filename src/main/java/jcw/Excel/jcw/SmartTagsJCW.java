/*
 * Wraps a COM automation object for a collection of smart tags and forwards each Java method to
 * invoke with a fixed member id. The factories and constructors follow the same null-on-zero and
 * interface-id rules as the other wrappers in this package. add is the one call here that passes a
 * Java-built argument. Every other method either reads a property or looks up an item through the
 * default member, and returned pointers are wrapped with takeOwnership true.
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
import jcw.Excel.SmartTag;
import jcw.Excel.SmartTags;

public class SmartTagsJCW extends IDispatchJCW implements SmartTags, IDispatch {

	/**
	 * A zero pointer gives null, and takeOwnership is passed straight to the base class.
	 */
	public static SmartTags getSmartTagsFromComPtr(int comPtr, boolean takeOwnership) throws ComJniException {
		if (comPtr == 0)
			return null;
		return new SmartTagsJCW(comPtr, takeOwnership);
	}

	public static SmartTags getSmartTagsFromComPtr(int comPtr) throws ComJniException {
		if (comPtr == 0)
			return null;
		return new SmartTagsJCW(comPtr);
	}

	public static SmartTags getSmartTagsFromUnknown(IUnknown unk) throws ComJniException {
		if (unk == null)
			return null;
		return new SmartTagsJCW(unk);
	}

	public static SmartTags convertComPtrToSmartTags(int comPtr, boolean takeOwnership) throws ComJniException {
		if (comPtr == 0)
			return null;
		// The three-argument constructor ignores nothing that reaches the base class except the
		// middle flag; it passes IDispatch.IID and takeOwnership.
		return new SmartTagsJCW(comPtr, true, takeOwnership);
	}

	protected SmartTagsJCW(int comPtr, boolean takeOwnership) throws ComJniException {
		super(comPtr, takeOwnership);
	}

	protected SmartTagsJCW(int comPtr) throws ComJniException {
		super(comPtr, IDispatch.IID);
	}

	protected SmartTagsJCW(IUnknown riid) throws ComJniException {
		super(riid, IDispatch.IID);
	}

	protected SmartTagsJCW(int comPtr, boolean checkPtr, boolean takeOwnership) throws ComJniException {
		super(comPtr, IDispatch.IID, takeOwnership);
	}

	protected SmartTagsJCW(int comPtr, Guid riid, boolean takeOwnership) throws ComJniException {
		super(comPtr, riid, takeOwnership);
	}

	@Override
	public Application getApplication() throws ComJniException {
		Variant[] params = {};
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
	public SmartTag add(String name) throws ComJniException {
		Variant[] params = { new Variant(name, (short) 8, false) };
		// Call kind 1 here, where the property reads use kind 2. The name variant is released
		// before the result is wrapped, because by then only the returned pointer is still needed.
		Variant v = invoke(181, 1024, 1, params, null);
		params[0].release();
		SmartTag retVal = null;
		retVal = SmartTagJCW.convertComPtrToSmartTag(v.detachUnknownPtr(), true);
		v.release();
		return retVal;
	}

	@Override
	public int getCount() throws ComJniException {
		Variant[] params = {};
		// The count is read with getInt, and the variant is released only after the value has been
		// copied into retVal.
		Variant v = invoke(118, 1024, 2, params, null);
		int retVal = 0;
		retVal = v.getInt();
		v.release();
		return retVal;
	}

	@Override
	public SmartTag get_Default(Variant index) throws ComJniException {
		Variant[] params = { index };
		// The caller's index is passed through and not released. A zero pointer in the result
		// gives null from convertComPtrToSmartTag.
		Variant v = invoke(0, 1024, 2, params, null);
		SmartTag retVal = null;
		retVal = SmartTagJCW.convertComPtrToSmartTag(v.detachUnknownPtr(), true);
		v.release();
		return retVal;
	}

	@Override
	public IUnknown get_NewEnum() throws ComJniException {
		Variant[] params = {};
		Variant v = invoke(-4, 1024, 2, params, null);
		IUnknown retVal = null;
		retVal = IUnknownJCW.convertComPtrToIUnknown(v.detachUnknownPtr(), true);
		v.release();
		return retVal;
	}
}
