package jcw.Word.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Word.TextInput;

public class TextInputJCW extends IDispatchJCW implements TextInput, IDispatch {
	protected TextInputJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public TextInput getTextInputFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new TextInputJCW(pUnk, noAddRef);
	}
}
