package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.CalloutFormat;

public class CalloutFormatJCW extends IDispatchJCW implements CalloutFormat, IDispatch {
	protected CalloutFormatJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected CalloutFormatJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public CalloutFormat getCalloutFormatFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new CalloutFormatJCW(pUnk, noAddRef);
	}

	static public CalloutFormat convertComPtrToCalloutFormat(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new CalloutFormatJCW(pUnk, CalloutFormat.IID, noAddRef);
	}
}
