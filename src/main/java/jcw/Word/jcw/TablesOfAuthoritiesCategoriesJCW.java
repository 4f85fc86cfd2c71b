package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.TablesOfAuthoritiesCategories;

public class TablesOfAuthoritiesCategoriesJCW extends IDispatchJCW implements TablesOfAuthoritiesCategories, IDispatch {
	protected TablesOfAuthoritiesCategoriesJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected TablesOfAuthoritiesCategoriesJCW(int pUnk) throws ComJniException {
		super(pUnk, TablesOfAuthoritiesCategories.IID);
	}

	protected TablesOfAuthoritiesCategoriesJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, TablesOfAuthoritiesCategories.IID);
	}

	protected TablesOfAuthoritiesCategoriesJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public TablesOfAuthoritiesCategories getTablesOfAuthoritiesCategoriesFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new TablesOfAuthoritiesCategoriesJCW(pUnk, noAddRef);
	}

	static public TablesOfAuthoritiesCategories getTablesOfAuthoritiesCategoriesFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new TablesOfAuthoritiesCategoriesJCW(pUnk);
	}
}
