package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.ShapeRange;

public class ShapeRangeJCW extends IDispatchJCW implements ShapeRange, IDispatch {
	protected ShapeRangeJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected ShapeRangeJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public ShapeRange getShapeRangeFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ShapeRangeJCW(pUnk, noAddRef);
	}

	static public ShapeRange convertComPtrToShapeRange(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ShapeRangeJCW(pUnk, ShapeRange.IID, noAddRef);
	}
}
