package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.DiagramNodes;

public class DiagramNodesJCW extends IDispatchJCW implements DiagramNodes, IDispatch {
	protected DiagramNodesJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public DiagramNodes convertComPtrToDiagramNodes(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new DiagramNodesJCW(pUnk, DiagramNodes.IID, noAddRef);
	}
}
