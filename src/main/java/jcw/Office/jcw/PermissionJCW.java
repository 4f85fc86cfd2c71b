package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.Permission;

public class PermissionJCW extends IDispatchJCW implements Permission, IDispatch {
	protected PermissionJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected PermissionJCW(int pUnk) throws ComJniException {
		super(pUnk, Permission.IID);
	}

	protected PermissionJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, Permission.IID);
	}

	protected PermissionJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Permission getPermissionFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new PermissionJCW(pUnk, noAddRef);
	}

	static public Permission getPermissionFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new PermissionJCW(pUnk);
	}
}
