package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Office.NewFile;

public class NewFileJCW extends IDispatchJCW implements NewFile, IDispatch {
	protected NewFileJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public NewFile getNewFileFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new NewFileJCW(pUnk, noAddRef);
	}
}
