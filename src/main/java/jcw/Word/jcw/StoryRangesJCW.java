package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.StoryRanges;

public class StoryRangesJCW extends IDispatchJCW implements StoryRanges, IDispatch {
	protected StoryRangesJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public StoryRanges getStoryRangesFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new StoryRangesJCW(pUnk, noAddRef);
	}
}
