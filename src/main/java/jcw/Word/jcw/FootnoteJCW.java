package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.Footnote;

public class FootnoteJCW extends IDispatchJCW implements Footnote, IDispatch {
	protected FootnoteJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public Footnote getFootnoteFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FootnoteJCW(pUnk, noAddRef);
	}
}
