package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.ShapeNodes;

public class ShapeNodesJCW extends IDispatchJCW implements ShapeNodes, IDispatch {
	protected ShapeNodesJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected ShapeNodesJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public ShapeNodes getShapeNodesFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ShapeNodesJCW(pUnk, noAddRef);
	}

	static public ShapeNodes convertComPtrToShapeNodes(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ShapeNodesJCW(pUnk, ShapeNodes.IID, noAddRef);
	}
}
