package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.ProofreadingErrors;

public class ProofreadingErrorsJCW extends IDispatchJCW implements ProofreadingErrors, IDispatch {
	protected ProofreadingErrorsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected ProofreadingErrorsJCW(int pUnk) throws ComJniException {
		super(pUnk, ProofreadingErrors.IID);
	}

	protected ProofreadingErrorsJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, ProofreadingErrors.IID);
	}

	protected ProofreadingErrorsJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public ProofreadingErrors getProofreadingErrorsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ProofreadingErrorsJCW(pUnk, noAddRef);
	}

	static public ProofreadingErrors getProofreadingErrorsFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new ProofreadingErrorsJCW(pUnk);
	}
}
