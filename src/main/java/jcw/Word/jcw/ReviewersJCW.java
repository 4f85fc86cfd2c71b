package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.Reviewers;

public class ReviewersJCW extends IDispatchJCW implements Reviewers, IDispatch {
	protected ReviewersJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected ReviewersJCW(int pUnk) throws ComJniException {
		super(pUnk, Reviewers.IID);
	}

	protected ReviewersJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, Reviewers.IID);
	}

	protected ReviewersJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public Reviewers getReviewersFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ReviewersJCW(pUnk, noAddRef);
	}

	static public Reviewers getReviewersFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new ReviewersJCW(pUnk);
	}
}
