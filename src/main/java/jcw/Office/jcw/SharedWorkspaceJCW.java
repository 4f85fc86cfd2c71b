package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.SharedWorkspace;

public class SharedWorkspaceJCW extends IDispatchJCW implements SharedWorkspace, IDispatch {
	protected SharedWorkspaceJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected SharedWorkspaceJCW(int pUnk) throws ComJniException {
		super(pUnk, SharedWorkspace.IID);
	}

	protected SharedWorkspaceJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, SharedWorkspace.IID);
	}

	protected SharedWorkspaceJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public SharedWorkspace getSharedWorkspaceFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new SharedWorkspaceJCW(pUnk, noAddRef);
	}

	static public SharedWorkspace getSharedWorkspaceFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new SharedWorkspaceJCW(pUnk);
	}
}
