package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.SignatureSet;

public class SignatureSetJCW extends IDispatchJCW implements SignatureSet, IDispatch {
	protected SignatureSetJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected SignatureSetJCW(int pUnk) throws ComJniException {
		super(pUnk, SignatureSet.IID);
	}

	protected SignatureSetJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, SignatureSet.IID);
	}

	protected SignatureSetJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public SignatureSet getSignatureSetFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new SignatureSetJCW(pUnk, noAddRef);
	}

	static public SignatureSet getSignatureSetFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new SignatureSetJCW(pUnk);
	}
}
