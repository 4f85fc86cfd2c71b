package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Revision;

public class RevisionJCW extends IDispatchJCW implements Revision, IDispatch {
	protected RevisionJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected RevisionJCW(int pUnk) throws ComJniException {
		super(pUnk, Revision.IID);
	}

	protected RevisionJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, Revision.IID);
	}

	protected RevisionJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Revision getRevisionFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new RevisionJCW(pUnk, noAddRef);
	}

	static public Revision getRevisionFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new RevisionJCW(pUnk);
	}
}
