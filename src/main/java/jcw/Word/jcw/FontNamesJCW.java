package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.FontNames;

public class FontNamesJCW extends IDispatchJCW implements FontNames, IDispatch {
	protected FontNamesJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected FontNamesJCW(int pUnk) throws ComJniException {
		super(pUnk, FontNames.IID);
	}

	protected FontNamesJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, FontNames.IID);
	}

	protected FontNamesJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public FontNames getFontNamesFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FontNamesJCW(pUnk, noAddRef);
	}

	static public FontNames getFontNamesFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new FontNamesJCW(pUnk);
	}
}
