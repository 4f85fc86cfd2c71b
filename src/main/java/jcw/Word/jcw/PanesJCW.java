package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Panes;

public class PanesJCW extends IDispatchJCW implements Panes, IDispatch {
	protected PanesJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected PanesJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Panes getPanesFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new PanesJCW(pUnk, noAddRef);
	}

	static public Panes convertComPtrToPanes(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new PanesJCW(pUnk, Panes.IID, noAddRef);
	}
}
