package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.HangulHanjaConversionDictionaries;

public class HangulHanjaConversionDictionariesJCW extends IDispatchJCW implements HangulHanjaConversionDictionaries, IDispatch {
	protected HangulHanjaConversionDictionariesJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected HangulHanjaConversionDictionariesJCW(int pUnk) throws ComJniException {
		super(pUnk, HangulHanjaConversionDictionaries.IID);
	}

	protected HangulHanjaConversionDictionariesJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, HangulHanjaConversionDictionaries.IID);
	}

	protected HangulHanjaConversionDictionariesJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public HangulHanjaConversionDictionaries getHangulHanjaConversionDictionariesFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new HangulHanjaConversionDictionariesJCW(pUnk, noAddRef);
	}

	static public HangulHanjaConversionDictionaries getHangulHanjaConversionDictionariesFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new HangulHanjaConversionDictionariesJCW(pUnk);
	}
}
