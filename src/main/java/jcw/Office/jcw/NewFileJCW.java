package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.NewFile;

public class NewFileJCW extends IDispatchJCW implements NewFile, IDispatch {
	protected NewFileJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected NewFileJCW(int pUnk) throws ComJniException {
		super(pUnk, NewFile.IID);
	}

	protected NewFileJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, NewFile.IID);
	}

	protected NewFileJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public NewFile getNewFileFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new NewFileJCW(pUnk, noAddRef);
	}

	static public NewFile getNewFileFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new NewFileJCW(pUnk);
	}
}
