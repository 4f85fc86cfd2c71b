package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.util.Guid;

import jcw.Excel.Filters;

public class FiltersJCW extends IFiltersJCW implements Filters {
	protected FiltersJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Filters convertComPtrToFilters(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FiltersJCW(pUnk, Filters.DIID, noAddRef);
	}
}
