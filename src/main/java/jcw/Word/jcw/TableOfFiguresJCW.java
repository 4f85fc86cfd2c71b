package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.TableOfFigures;

public class TableOfFiguresJCW extends IDispatchJCW implements TableOfFigures, IDispatch {
	protected TableOfFiguresJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected TableOfFiguresJCW(int pUnk) throws ComJniException {
		super(pUnk, TableOfFigures.IID);
	}

	protected TableOfFiguresJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, TableOfFigures.IID);
	}

	protected TableOfFiguresJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public TableOfFigures getTableOfFiguresFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new TableOfFiguresJCW(pUnk, noAddRef);
	}

	static public TableOfFigures getTableOfFiguresFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new TableOfFiguresJCW(pUnk);
	}
}
