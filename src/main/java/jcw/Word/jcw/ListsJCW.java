package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Lists;

public class ListsJCW extends IDispatchJCW implements Lists, IDispatch {
	protected ListsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected ListsJCW(int pUnk) throws ComJniException {
		super(pUnk, Lists.IID);
	}

	protected ListsJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, Lists.IID);
	}

	protected ListsJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Lists getListsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ListsJCW(pUnk, noAddRef);
	}

	static public Lists getListsFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new ListsJCW(pUnk);
	}
}
