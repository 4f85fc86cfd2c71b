package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Languages;

public class LanguagesJCW extends IDispatchJCW implements Languages, IDispatch {
	protected LanguagesJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected LanguagesJCW(int pUnk) throws ComJniException {
		super(pUnk, Languages.IID);
	}

	protected LanguagesJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, Languages.IID);
	}

	protected LanguagesJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Languages getLanguagesFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new LanguagesJCW(pUnk, noAddRef);
	}

	static public Languages getLanguagesFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new LanguagesJCW(pUnk);
	}
}
