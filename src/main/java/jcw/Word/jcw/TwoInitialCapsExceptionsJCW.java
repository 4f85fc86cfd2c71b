package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.TwoInitialCapsExceptions;

public class TwoInitialCapsExceptionsJCW extends IDispatchJCW implements TwoInitialCapsExceptions, IDispatch {
	protected TwoInitialCapsExceptionsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public TwoInitialCapsExceptions getTwoInitialCapsExceptionsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new TwoInitialCapsExceptionsJCW(pUnk, noAddRef);
	}
}
