package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Words;

public class WordsJCW extends IDispatchJCW implements Words, IDispatch {
	protected WordsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected WordsJCW(int pUnk) throws ComJniException {
		super(pUnk, Words.IID);
	}

	protected WordsJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, Words.IID);
	}

	protected WordsJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Words getWordsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new WordsJCW(pUnk, noAddRef);
	}

	static public Words getWordsFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new WordsJCW(pUnk);
	}
}
