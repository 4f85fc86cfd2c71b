package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;

import jcw.Excel.Filter;

public class FilterJCW extends IFilterJCW implements Filter {
	protected FilterJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public Filter getFilterFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FilterJCW(pUnk, noAddRef);
	}
}
