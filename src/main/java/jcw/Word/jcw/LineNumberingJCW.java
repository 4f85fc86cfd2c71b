package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.LineNumbering;

public class LineNumberingJCW extends IDispatchJCW implements LineNumbering, IDispatch {
	protected LineNumberingJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected LineNumberingJCW(int pUnk) throws ComJniException {
		super(pUnk, LineNumbering.IID);
	}

	protected LineNumberingJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, LineNumbering.IID);
	}

	protected LineNumberingJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public LineNumbering getLineNumberingFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new LineNumberingJCW(pUnk, noAddRef);
	}

	static public LineNumbering getLineNumberingFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new LineNumberingJCW(pUnk);
	}
}
