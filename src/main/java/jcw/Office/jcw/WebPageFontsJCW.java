package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.WebPageFonts;

public class WebPageFontsJCW extends IDispatchJCW implements WebPageFonts, IDispatch {
	protected WebPageFontsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected WebPageFontsJCW(int pUnk) throws ComJniException {
		super(pUnk, WebPageFonts.IID);
	}

	protected WebPageFontsJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, WebPageFonts.IID);
	}

	protected WebPageFontsJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public WebPageFonts getWebPageFontsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new WebPageFontsJCW(pUnk, noAddRef);
	}

	static public WebPageFonts getWebPageFontsFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new WebPageFontsJCW(pUnk);
	}
}
