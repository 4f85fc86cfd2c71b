package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Office.SignatureSet;

public class SignatureSetJCW extends IDispatchJCW implements SignatureSet, IDispatch {
	protected SignatureSetJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public SignatureSet getSignatureSetFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new SignatureSetJCW(pUnk, noAddRef);
	}
}
