package jcw.VBIDE.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.VBIDE.VBE;

public class VBEJCW extends IDispatchJCW implements VBE, IDispatch {
	protected VBEJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected VBEJCW(int pUnk) throws ComJniException {
		super(pUnk, VBE.IID);
	}

	protected VBEJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, VBE.IID);
	}

	protected VBEJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public VBE getVBEFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new VBEJCW(pUnk, noAddRef);
	}

	static public VBE getVBEFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new VBEJCW(pUnk);
	}
}
