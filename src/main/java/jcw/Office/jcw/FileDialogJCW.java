package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.FileDialog;

public class FileDialogJCW extends IDispatchJCW implements FileDialog, IDispatch {
	protected FileDialogJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected FileDialogJCW(int pUnk) throws ComJniException {
		super(pUnk, FileDialog.IID);
	}

	protected FileDialogJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, FileDialog.IID);
	}

	protected FileDialogJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public FileDialog getFileDialogFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FileDialogJCW(pUnk, noAddRef);
	}

	static public FileDialog getFileDialogFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new FileDialogJCW(pUnk);
	}
}
