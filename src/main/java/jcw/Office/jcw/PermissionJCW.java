package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Office.Permission;

public class PermissionJCW extends IDispatchJCW implements Permission, IDispatch {
	protected PermissionJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public Permission getPermissionFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new PermissionJCW(pUnk, noAddRef);
	}
}
