/*
 * Stand-in for com.inzoom.comjni.jcw.IDispatchJCW of the COM bridge to Excel and Word (host
 * programs not on this machine): the base of every wrapper; its calls go to the stand-in host
 * object behind the pointer (ComLib.HostObject).
 */
package com.inzoom.comjni.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.ComLib;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.Variant;
import com.inzoom.util.Guid;

public class IDispatchJCW extends IUnknownJCW implements IDispatch {
	public static final int DISPATCH_METHOD = 1, DISPATCH_PROPERTYGET = 2, DISPATCH_PROPERTYPUT = 4;
	public static final short VT_I4 = Variant.VT_I4;

	protected IDispatchJCW(int comPtr, boolean noAddRef) throws ComJniException {
		super(comPtr, noAddRef);
	}

	protected IDispatchJCW(int comPtr, Guid iid) throws ComJniException {
		super(comPtr, iid);
	}

	protected IDispatchJCW(IUnknown unknown, Guid iid) throws ComJniException {
		super(unknown, iid);
	}

	protected IDispatchJCW(int comPtr, Guid iid, boolean noAddRef) throws ComJniException {
		super(comPtr, iid, noAddRef);
	}

	public static IDispatch getIDispatchFromComPtr(int comPtr, boolean noAddRef) throws ComJniException {
		return comPtr == 0 ? null : new IDispatchJCW(comPtr, noAddRef);
	}

	public static IDispatch getIDispatchFromPtr(int comPtr, boolean noAddRef) throws ComJniException {
		return getIDispatchFromComPtr(comPtr, noAddRef);
	}

	public static IDispatch convertComPtrToIDispatch(int comPtr, boolean noAddRef) throws ComJniException {
		return getIDispatchFromComPtr(comPtr, noAddRef);
	}

	private ComLib.HostObject host() throws ComJniException {
		ComLib.HostObject host = ComLib.hostObject(getComPtr());
		if (host == null)
			throw new ComJniException("no object at " + getComPtr());
		return host;
	}

	public Variant invoke(int dispid, int lcid, int flags, Variant[] args, int[] namedArgs) throws ComJniException {
		return host().invoke(dispid, flags, args);
	}

	public void vtblCall(int slot, Variant[] args, Guid iid) throws ComJniException {
		host().vtblCall(slot, args);
	}

	public Variant createVTblVArg(Variant arg) {
		return new Variant(arg, false);
	}
}
