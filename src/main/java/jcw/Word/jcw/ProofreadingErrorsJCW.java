package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.ProofreadingErrors;

public class ProofreadingErrorsJCW extends IDispatchJCW implements ProofreadingErrors, IDispatch {
	protected ProofreadingErrorsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public ProofreadingErrors getProofreadingErrorsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ProofreadingErrorsJCW(pUnk, noAddRef);
	}
}
