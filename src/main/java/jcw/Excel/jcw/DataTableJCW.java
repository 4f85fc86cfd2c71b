package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Excel.DataTable;

public class DataTableJCW extends IDispatchJCW implements DataTable, IDispatch {
	protected DataTableJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public DataTable getDataTableFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new DataTableJCW(pUnk, noAddRef);
	}
}
