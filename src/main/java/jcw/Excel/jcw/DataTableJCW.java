package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.DataTable;

public class DataTableJCW extends IDispatchJCW implements DataTable, IDispatch {
	protected DataTableJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected DataTableJCW(int pUnk) throws ComJniException {
		super(pUnk, DataTable.IID);
	}

	protected DataTableJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, DataTable.IID);
	}

	protected DataTableJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public DataTable getDataTableFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new DataTableJCW(pUnk, noAddRef);
	}

	static public DataTable getDataTableFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new DataTableJCW(pUnk);
	}
}
