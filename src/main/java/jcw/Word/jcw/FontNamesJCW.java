package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.FontNames;

public class FontNamesJCW extends IDispatchJCW implements FontNames, IDispatch {
	protected FontNamesJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public FontNames getFontNamesFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FontNamesJCW(pUnk, noAddRef);
	}
}
