package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.ReadabilityStatistic;

public class ReadabilityStatisticJCW extends IDispatchJCW implements ReadabilityStatistic, IDispatch {
	protected ReadabilityStatisticJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected ReadabilityStatisticJCW(int pUnk) throws ComJniException {
		super(pUnk, ReadabilityStatistic.IID);
	}

	protected ReadabilityStatisticJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, ReadabilityStatistic.IID);
	}

	protected ReadabilityStatisticJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public ReadabilityStatistic getReadabilityStatisticFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ReadabilityStatisticJCW(pUnk, noAddRef);
	}

	static public ReadabilityStatistic getReadabilityStatisticFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new ReadabilityStatisticJCW(pUnk);
	}
}
