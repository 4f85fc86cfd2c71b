package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.ReadabilityStatistic;

public class ReadabilityStatisticJCW extends IDispatchJCW implements ReadabilityStatistic, IDispatch {
	protected ReadabilityStatisticJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public ReadabilityStatistic getReadabilityStatisticFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ReadabilityStatisticJCW(pUnk, noAddRef);
	}
}
