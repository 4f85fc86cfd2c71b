package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office._IMsoDispObj;

public class _IMsoDispObjJCW extends IDispatchJCW implements _IMsoDispObj, IDispatch {
	protected _IMsoDispObjJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected _IMsoDispObjJCW(int pUnk, Guid iid) throws ComJniException {
		super(pUnk, iid);
	}

	protected _IMsoDispObjJCW(IUnknown pUnk, Guid iid) throws ComJniException {
		super(pUnk, iid);
	}

	protected _IMsoDispObjJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}
}
