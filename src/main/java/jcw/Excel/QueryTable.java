package jcw.Excel;

import com.inzoom.comjni.ComJniException;
import jcw.Excel.jcw._QueryTableJCW;

public class QueryTable extends _QueryTableJCW implements _QueryTable {

	public static QueryTable getQueryTableFromComPtr(int comPtr, boolean noAddRef) throws ComJniException {
		return (comPtr == 0) ? null : new QueryTable(comPtr, noAddRef);
	}

	public static QueryTable convertComPtrToQueryTable(int comPtr, boolean noAddRef) throws ComJniException {
		return (comPtr == 0) ? null : new QueryTable(comPtr, true, noAddRef);
	}

	protected QueryTable(int comPtr, boolean noAddRef) throws ComJniException {
		super(comPtr, noAddRef);
	}

	protected QueryTable(int comPtr, boolean ignored, boolean noAddRef) throws ComJniException {
		super(comPtr, true, noAddRef);
	}
}
