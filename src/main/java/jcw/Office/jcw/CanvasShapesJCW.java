package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.CanvasShapes;

public class CanvasShapesJCW extends IDispatchJCW implements CanvasShapes, IDispatch {
	protected CanvasShapesJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected CanvasShapesJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public CanvasShapes getCanvasShapesFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new CanvasShapesJCW(pUnk, noAddRef);
	}

	static public CanvasShapes convertComPtrToCanvasShapes(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new CanvasShapesJCW(pUnk, CanvasShapes.IID, noAddRef);
	}
}
