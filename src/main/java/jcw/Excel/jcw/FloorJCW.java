package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;

import jcw.Excel.Floor;

public class FloorJCW extends IFloorJCW implements Floor {
	protected FloorJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public Floor getFloorFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FloorJCW(pUnk, noAddRef);
	}
}
