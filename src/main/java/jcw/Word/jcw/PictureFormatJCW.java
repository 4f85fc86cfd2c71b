package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.PictureFormat;

public class PictureFormatJCW extends IDispatchJCW implements PictureFormat, IDispatch {
	protected PictureFormatJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected PictureFormatJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public PictureFormat getPictureFormatFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new PictureFormatJCW(pUnk, noAddRef);
	}

	static public PictureFormat convertComPtrToPictureFormat(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new PictureFormatJCW(pUnk, PictureFormat.IID, noAddRef);
	}
}
