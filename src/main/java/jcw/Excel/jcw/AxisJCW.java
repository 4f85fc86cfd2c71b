package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.Axis;

public class AxisJCW extends IDispatchJCW implements Axis, IDispatch {
	protected AxisJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Axis convertComPtrToAxis(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new AxisJCW(pUnk, Axis.IID, noAddRef);
	}
}
