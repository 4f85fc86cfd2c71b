package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Office.WebPageFonts;

public class WebPageFontsJCW extends IDispatchJCW implements WebPageFonts, IDispatch {
	protected WebPageFontsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public WebPageFonts getWebPageFontsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new WebPageFontsJCW(pUnk, noAddRef);
	}
}
