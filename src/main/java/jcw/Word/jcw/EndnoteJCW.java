package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.Endnote;

public class EndnoteJCW extends IDispatchJCW implements Endnote, IDispatch {
	protected EndnoteJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public Endnote getEndnoteFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new EndnoteJCW(pUnk, noAddRef);
	}
}
