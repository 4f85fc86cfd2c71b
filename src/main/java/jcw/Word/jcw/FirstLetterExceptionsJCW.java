package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.FirstLetterExceptions;

public class FirstLetterExceptionsJCW extends IDispatchJCW implements FirstLetterExceptions, IDispatch {
	protected FirstLetterExceptionsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected FirstLetterExceptionsJCW(int pUnk) throws ComJniException {
		super(pUnk, FirstLetterExceptions.IID);
	}

	protected FirstLetterExceptionsJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, FirstLetterExceptions.IID);
	}

	protected FirstLetterExceptionsJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public FirstLetterExceptions getFirstLetterExceptionsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FirstLetterExceptionsJCW(pUnk, noAddRef);
	}

	static public FirstLetterExceptions getFirstLetterExceptionsFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new FirstLetterExceptionsJCW(pUnk);
	}
}
