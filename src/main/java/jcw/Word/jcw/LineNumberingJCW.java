package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.LineNumbering;

public class LineNumberingJCW extends IDispatchJCW implements LineNumbering, IDispatch {
	protected LineNumberingJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public LineNumbering getLineNumberingFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new LineNumberingJCW(pUnk, noAddRef);
	}
}
