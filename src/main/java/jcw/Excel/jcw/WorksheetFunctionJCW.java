package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Excel.WorksheetFunction;

public class WorksheetFunctionJCW extends IDispatchJCW implements WorksheetFunction, IDispatch {
	protected WorksheetFunctionJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public WorksheetFunction getWorksheetFunctionFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new WorksheetFunctionJCW(pUnk, noAddRef);
	}
}
