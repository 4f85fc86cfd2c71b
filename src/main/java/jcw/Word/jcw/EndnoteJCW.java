package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Endnote;

public class EndnoteJCW extends IDispatchJCW implements Endnote, IDispatch {
	protected EndnoteJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected EndnoteJCW(int pUnk) throws ComJniException {
		super(pUnk, Endnote.IID);
	}

	protected EndnoteJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, Endnote.IID);
	}

	protected EndnoteJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Endnote getEndnoteFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new EndnoteJCW(pUnk, noAddRef);
	}

	static public Endnote getEndnoteFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new EndnoteJCW(pUnk);
	}
}
