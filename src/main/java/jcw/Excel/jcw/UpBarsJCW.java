package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Excel.UpBars;

public class UpBarsJCW extends IDispatchJCW implements UpBars, IDispatch {
	protected UpBarsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public UpBars getUpBarsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new UpBarsJCW(pUnk, noAddRef);
	}
}
