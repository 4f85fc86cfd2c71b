package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.IUnknown;
import com.inzoom.comjni.jcw.IDispatchJCW;
import com.inzoom.util.Guid;

import jcw.Office.FileSearch;

public class FileSearchJCW extends IDispatchJCW implements FileSearch, IDispatch {
	protected FileSearchJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	protected FileSearchJCW(int pUnk) throws ComJniException {
		super(pUnk, FileSearch.IID);
	}

	protected FileSearchJCW(IUnknown pUnk) throws ComJniException {
		super(pUnk, FileSearch.IID);
	}

	protected FileSearchJCW(int pUnk, Guid iid, boolean noAddRef) throws ComJniException {
		super(pUnk, iid, noAddRef);
	}

	static public FileSearch getFileSearchFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FileSearchJCW(pUnk, noAddRef);
	}

	static public FileSearch getFileSearchFromComPtr(int pUnk) throws ComJniException {
		return (0 == pUnk) ? null : new FileSearchJCW(pUnk);
	}
}
