package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.util.Guid;

import jcw.Excel.Arc;

public class ArcJCW extends IArcJCW implements Arc {
	protected ArcJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected ArcJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Arc getArcFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ArcJCW(pUnk, noAddRef);
	}

	static public Arc convertComPtrToArc(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ArcJCW(pUnk, Arc.DIID, noAddRef);
	}
}
