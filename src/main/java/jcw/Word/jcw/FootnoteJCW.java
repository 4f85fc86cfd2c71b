package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Footnote;

public class FootnoteJCW extends IDispatchJCW implements Footnote, IDispatch {
	protected FootnoteJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected FootnoteJCW(int pUnk) throws ComJniException {
		super(pUnk, Footnote.IID);
	}

	protected FootnoteJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, Footnote.IID);
	}

	protected FootnoteJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Footnote getFootnoteFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FootnoteJCW(pUnk, noAddRef);
	}

	static public Footnote getFootnoteFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new FootnoteJCW(pUnk);
	}
}
