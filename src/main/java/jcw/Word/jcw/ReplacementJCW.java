package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Replacement;

public class ReplacementJCW extends IDispatchJCW implements Replacement, IDispatch {
	protected ReplacementJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected ReplacementJCW(int pUnk) throws ComJniException {
		super(pUnk, Replacement.IID);
	}

	protected ReplacementJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, Replacement.IID);
	}

	protected ReplacementJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Replacement getReplacementFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ReplacementJCW(pUnk, noAddRef);
	}

	static public Replacement getReplacementFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new ReplacementJCW(pUnk);
	}
}
