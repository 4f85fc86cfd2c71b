package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Shape;

public class ShapeJCW extends IDispatchJCW implements Shape, IDispatch {
	protected ShapeJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected ShapeJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Shape getShapeFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ShapeJCW(pUnk, noAddRef);
	}

	static public Shape convertComPtrToShape(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ShapeJCW(pUnk, Shape.IID, noAddRef);
	}
}
