package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Office.SharedWorkspace;

public class SharedWorkspaceJCW extends IDispatchJCW implements SharedWorkspace, IDispatch {
	protected SharedWorkspaceJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public SharedWorkspace getSharedWorkspaceFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new SharedWorkspaceJCW(pUnk, noAddRef);
	}
}
