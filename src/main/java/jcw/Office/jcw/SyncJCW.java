package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.Sync;

public class SyncJCW extends IDispatchJCW implements Sync, IDispatch {
	protected SyncJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected SyncJCW(int pUnk) throws ComJniException {
		super(pUnk, Sync.IID);
	}

	protected SyncJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, Sync.IID);
	}

	protected SyncJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Sync getSyncFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new SyncJCW(pUnk, noAddRef);
	}

	static public Sync getSyncFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new SyncJCW(pUnk);
	}
}
