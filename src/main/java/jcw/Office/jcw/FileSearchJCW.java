package jcw.Office.jcw;

import com.inzoom.comjni.ComJniException;
import com.inzoom.comjni.IDispatch;
import com.inzoom.comjni.jcw.IDispatchJCW;

import jcw.Office.FileSearch;

public class FileSearchJCW extends IDispatchJCW implements FileSearch, IDispatch {
	protected FileSearchJCW(int pUnk, boolean noAddRef) throws ComJniException {
		super(pUnk, noAddRef);
	}

	static public FileSearch getFileSearchFromComPtr(int pUnk, boolean noAddRef) throws ComJniException {
		return (0 == pUnk) ? null : new FileSearchJCW(pUnk, noAddRef);
	}
}
