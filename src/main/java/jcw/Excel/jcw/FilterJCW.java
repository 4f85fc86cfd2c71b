package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IUnknown;
import com.inzoom.util.Guid;

import jcw.Excel.Filter;

public class FilterJCW extends IFilterJCW implements Filter {
	protected FilterJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected FilterJCW(int pUnk) throws ComJniException {
		super(pUnk, Filter.DIID);
	}

	protected FilterJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, Filter.DIID);
	}

	protected FilterJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Filter getFilterFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FilterJCW(pUnk, noAddRef);
	}

	static public Filter getFilterFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new FilterJCW(pUnk);
	}
}
