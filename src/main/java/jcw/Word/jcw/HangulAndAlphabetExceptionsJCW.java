package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.HangulAndAlphabetExceptions;

public class HangulAndAlphabetExceptionsJCW extends IDispatchJCW implements HangulAndAlphabetExceptions, IDispatch {
	protected HangulAndAlphabetExceptionsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public HangulAndAlphabetExceptions getHangulAndAlphabetExceptionsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new HangulAndAlphabetExceptionsJCW(pUnk, noAddRef);
	}
}
