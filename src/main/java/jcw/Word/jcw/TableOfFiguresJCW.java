package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.TableOfFigures;

public class TableOfFiguresJCW extends IDispatchJCW implements TableOfFigures, IDispatch {
	protected TableOfFiguresJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public TableOfFigures getTableOfFiguresFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new TableOfFiguresJCW(pUnk, noAddRef);
	}
}
