package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.HangulAndAlphabetExceptions;

public class HangulAndAlphabetExceptionsJCW extends IDispatchJCW implements HangulAndAlphabetExceptions, IDispatch {
	protected HangulAndAlphabetExceptionsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected HangulAndAlphabetExceptionsJCW(int pUnk) throws ComJniException {
		super(pUnk, HangulAndAlphabetExceptions.IID);
	}

	protected HangulAndAlphabetExceptionsJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, HangulAndAlphabetExceptions.IID);
	}

	protected HangulAndAlphabetExceptionsJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public HangulAndAlphabetExceptions getHangulAndAlphabetExceptionsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new HangulAndAlphabetExceptionsJCW(pUnk, noAddRef);
	}

	static public HangulAndAlphabetExceptions getHangulAndAlphabetExceptionsFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new HangulAndAlphabetExceptionsJCW(pUnk);
	}
}
