package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.Reviewers;

public class ReviewersJCW extends IDispatchJCW implements Reviewers, IDispatch {
	protected ReviewersJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public Reviewers getReviewersFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ReviewersJCW(pUnk, noAddRef);
	}
}
