package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.WorksheetFunction;

public class WorksheetFunctionJCW extends IDispatchJCW implements WorksheetFunction, IDispatch {
	protected WorksheetFunctionJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected WorksheetFunctionJCW(int pUnk) throws ComJniException {
		super(pUnk, WorksheetFunction.IID);
	}

	protected WorksheetFunctionJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, WorksheetFunction.IID);
	}

	protected WorksheetFunctionJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public WorksheetFunction getWorksheetFunctionFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new WorksheetFunctionJCW(pUnk, noAddRef);
	}

	static public WorksheetFunction getWorksheetFunctionFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new WorksheetFunctionJCW(pUnk);
	}
}
