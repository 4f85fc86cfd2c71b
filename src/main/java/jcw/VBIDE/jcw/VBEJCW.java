package jcw.VBIDE.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.VBIDE.VBE;

public class VBEJCW extends IDispatchJCW implements VBE, IDispatch {
	protected VBEJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public VBE getVBEFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new VBEJCW(pUnk, noAddRef);
	}
}
