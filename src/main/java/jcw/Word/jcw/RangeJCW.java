package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Range;

public class RangeJCW extends IDispatchJCW implements Range, IDispatch {
	protected RangeJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected RangeJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Range getRangeFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new RangeJCW(pUnk, noAddRef);
	}

	static public Range convertComPtrToRange(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new RangeJCW(pUnk, Range.IID, noAddRef);
	}
}
