package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.LineFormat;

public class LineFormatJCW extends IDispatchJCW implements LineFormat, IDispatch {
	protected LineFormatJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected LineFormatJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public LineFormat getLineFormatFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new LineFormatJCW(pUnk, noAddRef);
	}

	static public LineFormat convertComPtrToLineFormat(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new LineFormatJCW(pUnk, LineFormat.IID, noAddRef);
	}
}
