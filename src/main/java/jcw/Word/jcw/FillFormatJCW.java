package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.FillFormat;

public class FillFormatJCW extends IDispatchJCW implements FillFormat, IDispatch {
	protected FillFormatJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected FillFormatJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public FillFormat getFillFormatFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FillFormatJCW(pUnk, noAddRef);
	}

	static public FillFormat convertComPtrToFillFormat(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FillFormatJCW(pUnk, FillFormat.IID, noAddRef);
	}
}
