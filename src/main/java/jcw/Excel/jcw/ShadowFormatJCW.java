package jcw.Excel.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Excel.ShadowFormat;

public class ShadowFormatJCW extends IDispatchJCW implements ShadowFormat, IDispatch {
	protected ShadowFormatJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected ShadowFormatJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public ShadowFormat getShadowFormatFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ShadowFormatJCW(pUnk, noAddRef);
	}

	static public ShadowFormat convertComPtrToShadowFormat(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new ShadowFormatJCW(pUnk, ShadowFormat.IID, noAddRef);
	}
}
