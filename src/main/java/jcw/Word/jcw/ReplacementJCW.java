package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.Replacement;

public class ReplacementJCW extends IDispatchJCW implements Replacement, IDispatch {
	protected ReplacementJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public Replacement getReplacementFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ReplacementJCW(pUnk, noAddRef);
	}
}
