package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.HangulHanjaConversionDictionaries;

public class HangulHanjaConversionDictionariesJCW extends IDispatchJCW implements HangulHanjaConversionDictionaries, IDispatch {
	protected HangulHanjaConversionDictionariesJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public HangulHanjaConversionDictionaries getHangulHanjaConversionDictionariesFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new HangulHanjaConversionDictionariesJCW(pUnk, noAddRef);
	}
}
