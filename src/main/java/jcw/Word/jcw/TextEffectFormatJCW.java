package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.TextEffectFormat;

public class TextEffectFormatJCW extends IDispatchJCW implements TextEffectFormat, IDispatch {
	protected TextEffectFormatJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected TextEffectFormatJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public TextEffectFormat getTextEffectFormatFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new TextEffectFormatJCW(pUnk, noAddRef);
	}

	static public TextEffectFormat convertComPtrToTextEffectFormat(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new TextEffectFormatJCW(pUnk, TextEffectFormat.IID, noAddRef);
	}
}
