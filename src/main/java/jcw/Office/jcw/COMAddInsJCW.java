package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Office.COMAddIns;

public class COMAddInsJCW extends IDispatchJCW implements COMAddIns, IDispatch {
	protected COMAddInsJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public COMAddIns getCOMAddInsFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new COMAddInsJCW(pUnk, noAddRef);
	}
}
