package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

import jcw.Excel.Floor;

public class FloorJCW extends IFloorJCW implements Floor {
	protected FloorJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected FloorJCW(int pUnk) throws ComJniException {
		super(pUnk, Floor.DIID);
	}

	protected FloorJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, Floor.DIID);
	}

	protected FloorJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Floor getFloorFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FloorJCW(pUnk, noAddRef);
	}

	static public Floor getFloorFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new FloorJCW(pUnk);
	}
}
