package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.UpBars;

public class UpBarsJCW extends IDispatchJCW implements UpBars, IDispatch {
	protected UpBarsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected UpBarsJCW(int pUnk) throws ComJniException {
		super(pUnk, UpBars.IID);
	}

	protected UpBarsJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, UpBars.IID);
	}

	protected UpBarsJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public UpBars getUpBarsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new UpBarsJCW(pUnk, noAddRef);
	}

	static public UpBars getUpBarsFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new UpBarsJCW(pUnk);
	}
}
