package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.TablesOfAuthoritiesCategories;

public class TablesOfAuthoritiesCategoriesJCW extends IDispatchJCW implements TablesOfAuthoritiesCategories, IDispatch {
	protected TablesOfAuthoritiesCategoriesJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public TablesOfAuthoritiesCategories getTablesOfAuthoritiesCategoriesFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new TablesOfAuthoritiesCategoriesJCW(pUnk, noAddRef);
	}
}
