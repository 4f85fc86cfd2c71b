package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.FirstLetterExceptions;

public class FirstLetterExceptionsJCW extends IDispatchJCW implements FirstLetterExceptions, IDispatch {
	protected FirstLetterExceptionsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public FirstLetterExceptions getFirstLetterExceptionsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FirstLetterExceptionsJCW(pUnk, noAddRef);
	}
}
