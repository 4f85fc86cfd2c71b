package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.StoryRanges;

public class StoryRangesJCW extends IDispatchJCW implements StoryRanges, IDispatch {
	protected StoryRangesJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected StoryRangesJCW(int pUnk) throws ComJniException {
		super(pUnk, StoryRanges.IID);
	}

	protected StoryRangesJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, StoryRanges.IID);
	}

	protected StoryRangesJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public StoryRanges getStoryRangesFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new StoryRangesJCW(pUnk, noAddRef);
	}

	static public StoryRanges getStoryRangesFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new StoryRangesJCW(pUnk);
	}
}
