package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Word.TextInput;

public class TextInputJCW extends IDispatchJCW implements TextInput, IDispatch {
	protected TextInputJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected TextInputJCW(int pUnk) throws ComJniException {
		super(pUnk, TextInput.IID);
	}

	protected TextInputJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, TextInput.IID);
	}

	protected TextInputJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public TextInput getTextInputFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new TextInputJCW(pUnk, noAddRef);
	}

	static public TextInput getTextInputFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new TextInputJCW(pUnk);
	}
}
