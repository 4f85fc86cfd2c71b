/*
 * Stand-in for com.inzoom.comjni.jcw.IUnknownJCW of the COM bridge to Excel and Word (host
 * programs not on this machine): the Java side of a COM object, its pointer.
 */
package com.inzoom.comjni.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

public class IUnknownJCW implements IUnknown {
	private final int comPtr;

	protected IUnknownJCW(int comPtr, boolean noAddRef) throws ComJniException {
		this.comPtr = comPtr;
	}

	protected IUnknownJCW(int comPtr, Guid iid) throws ComJniException {
		this(comPtr, iid, false);
	}

	protected IUnknownJCW(IUnknown unknown, Guid iid) throws ComJniException {
		this(((IUnknownJCW) unknown).comPtr, iid, false);
	}

	protected IUnknownJCW(int comPtr, Guid iid, boolean noAddRef) throws ComJniException {
		this(comPtr, noAddRef);
	}

	public int getComPtr() {
		return comPtr;
	}

	public static IUnknown getIUnknownFromComPtr(int comPtr, boolean noAddRef) throws ComJniException {
		return comPtr == 0 ? null : new IUnknownJCW(comPtr, noAddRef);
	}

	public static IUnknown convertComPtrToIUnknown(int comPtr, boolean noAddRef) throws ComJniException {
		return getIUnknownFromComPtr(comPtr, noAddRef);
	}
}
