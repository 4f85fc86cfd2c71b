package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Office.FileDialog;

public class FileDialogJCW extends IDispatchJCW implements FileDialog, IDispatch {
	protected FileDialogJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public FileDialog getFileDialogFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FileDialogJCW(pUnk, noAddRef);
	}
}
