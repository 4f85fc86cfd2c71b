package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.IFind;

public class IFindJCW extends IDispatchJCW implements IFind, IDispatch {
	protected IFindJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected IFindJCW(int pUnk) throws ComJniException {
		super(pUnk, IFind.IID);
	}

	protected IFindJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, IFind.IID);
	}

	protected IFindJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public IFind getIFindFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new IFindJCW(pUnk, noAddRef);
	}

	static public IFind getIFindFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new IFindJCW(pUnk);
	}
}
