package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.TwoInitialCapsExceptions;

public class TwoInitialCapsExceptionsJCW extends IDispatchJCW implements TwoInitialCapsExceptions, IDispatch {
	protected TwoInitialCapsExceptionsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected TwoInitialCapsExceptionsJCW(int pUnk) throws ComJniException {
		super(pUnk, TwoInitialCapsExceptions.IID);
	}

	protected TwoInitialCapsExceptionsJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, TwoInitialCapsExceptions.IID);
	}

	protected TwoInitialCapsExceptionsJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public TwoInitialCapsExceptions getTwoInitialCapsExceptionsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new TwoInitialCapsExceptionsJCW(pUnk, noAddRef);
	}

	static public TwoInitialCapsExceptions getTwoInitialCapsExceptionsFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new TwoInitialCapsExceptionsJCW(pUnk);
	}
}
