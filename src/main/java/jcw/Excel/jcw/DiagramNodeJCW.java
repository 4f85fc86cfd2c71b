package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.DiagramNode;

public class DiagramNodeJCW extends IDispatchJCW implements DiagramNode, IDispatch {
	protected DiagramNodeJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected DiagramNodeJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public DiagramNode getDiagramNodeFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new DiagramNodeJCW(pUnk, noAddRef);
	}

	static public DiagramNode convertComPtrToDiagramNode(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new DiagramNodeJCW(pUnk, DiagramNode.IID, noAddRef);
	}
}
