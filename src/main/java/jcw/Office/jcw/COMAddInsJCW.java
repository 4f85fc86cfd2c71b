package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.COMAddIns;

public class COMAddInsJCW extends IDispatchJCW implements COMAddIns, IDispatch {
	protected COMAddInsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected COMAddInsJCW(int pUnk) throws ComJniException {
		super(pUnk, COMAddIns.IID);
	}

	protected COMAddInsJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, COMAddIns.IID);
	}

	protected COMAddInsJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public COMAddIns getCOMAddInsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new COMAddInsJCW(pUnk, noAddRef);
	}

	static public COMAddIns getCOMAddInsFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new COMAddInsJCW(pUnk);
	}
}
